/*
 * Inflates activity_main and swaps one fragment at a time into R.id.container: Home on first
 * creation, then Advance or Home on request, while openVip starts ChargeActivity instead. The
 * public methods take a View so they can serve as click handlers, and the argument is ignored.
 */
package com.briteria.magic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.briteria.cloudloaction.R;
import com.briteria.magic.advance.AdvanceFragment;
import com.briteria.magic.home.HomeFragment;
import com.briteria.magic.vip.ChargeActivity;

/** The launcher: shows the map, switches to the Advance form and opens the VIP charge page. */
public class MainActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Only on first creation: after a recreation the fragment manager restores the fragment that
    // was shown, and adding Home here would replace it.
    if (savedInstanceState == null) {
      showHome(null);
    }
  }

  public void showHome(View view) {
    show(new HomeFragment());
  }

  public void showAdvance(View view) {
    show(new AdvanceFragment());
  }

  public void openVip(View view) {
    startActivity(new Intent(this, ChargeActivity.class));
  }

  private void show(Fragment fragment) {
    // replace removes whatever fragment the container held. commitNow runs the transaction
    // synchronously, so the new fragment is in place when this returns.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
  }
}
