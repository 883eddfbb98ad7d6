package com.github.chrisbanes.photoview;

import android.content.Context;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/** Stand-in for this PhotoView: the served 1.2.4 one, with a tap reaching its click listener. */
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
