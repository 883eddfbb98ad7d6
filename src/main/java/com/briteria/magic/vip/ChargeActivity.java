/*
 * Shows activity_charge, binds tipTxt and backImg with ButterKnife, and makes a tap on the back
 * image finish the activity.
 */
package com.briteria.magic.vip;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteria.cloudloaction.R;

/** The VIP charge page: its tip, and a back arrow that closes it. */
public class ChargeActivity extends AppCompatActivity {
  TextView tipTxt;
  ImageView backImg;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_charge);
    // Must follow setContentView, because the bound views are looked up in the layout it inflates.
    ButterKnife.bind(this);
    backImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
