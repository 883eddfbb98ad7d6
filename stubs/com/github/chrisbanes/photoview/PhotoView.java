package com.github.chrisbanes.photoview;

import android.content.Context;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Stand-in for the PhotoView of this package name: the served
 * uk.co.senab.photoview.PhotoView, with a tap on the view reaching its click listener.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {
  public PhotoView(Context context) {
    super(context);
  }

  @Override
  public void setOnClickListener(final OnClickListener listener) {
    super.setOnClickListener(listener);
    setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
      @Override
      public void onViewTap(View view, float x, float y) {
        listener.onClick(view);
      }
    });
  }
}
