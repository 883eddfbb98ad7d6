/*
 * Pages through a list of image URLs, showing each in a zoomable PhotoView loaded by Glide.
 * Tapping any page closes the hosting activity.
 */
package com.briteria.magic.gallery;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.briteria.magic.GlideApp;

import java.util.List;

public class ImageAdapter extends PagerAdapter {

  /**
   * May be null, in which case getCount reports zero pages.
   */
  private List<String> imageUrls;
  private AppCompatActivity activity;

  public ImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
    this.imageUrls = imageUrls;
    this.activity = activity;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The pager asks only for positions 0..getCount()-1, so the list is non-null here.
    String url = imageUrls.get(position);
    PhotoView view = new PhotoView(activity);
    GlideApp.with(activity).load(url).into(view);
    container.addView(view);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.finish();
      }
    });
    return view;
  }

  @Override
  public int getCount() {
    return imageUrls != null ? imageUrls.size() : 0;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so a changed
    // URL list shows at once.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The page key is the PhotoView itself, as returned by instantiateItem.
    return view == object;
  }
}
