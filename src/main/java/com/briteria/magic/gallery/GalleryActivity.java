package com.briteria.magic.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/** Pages through the image urls that its intent carries, one zoomable page each. */
public class GalleryActivity extends AppCompatActivity {
  public static final String EXTRA_URLS = "urls";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewPager pager = new ViewPager(this);
    setContentView(pager);
    pager.setAdapter(new ImageAdapter(getIntent().getStringArrayListExtra(EXTRA_URLS), this));
  }
}
