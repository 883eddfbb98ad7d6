/*
 * Robolectric tests of the app's screens. Each test gets a fresh MainActivity through setup,
 * clicks views by id, runs the main looper so posted work completes, and then checks fragments,
 * toasts, started intents and loaded images. Activities that the app starts are only recorded by
 * the shadow, so tests build them from the captured intent.
 */
package com.briteria.magic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteria.cloudloaction.R;
import com.briteria.magic.advance.AdvanceFragment;
import com.briteria.magic.gallery.GalleryActivity;
import com.briteria.magic.home.HomeFragment;
import com.briteria.magic.vip.ChargeActivity;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * A file URI to a drawable in the source tree; the relative path resolves against the working
   * directory, so tests must run from the module directory.
   */
  private static final String IMAGE = Uri.fromFile(new File("src/main/res/drawable/ic_back.png")).toString();
  /**
   * setup runs create, start and resume, so onCreate has already put HomeFragment in the
   * container.
   */
  private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

  private Fragment shown() {
    return main.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private TextView text(int id) {
    return main.findViewById(id);
  }

  private void click(View view) {
    view.performClick();
    // Idling runs every task queued on the main looper, so anything a click posts has happened
    // before the next assertion.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Glide decodes off the main thread and delivers on the main looper, so this polls up to 500
   * times 10 ms, about 5 s, idling the looper each round, and fails if no drawable arrived.
   */
  private void awaitImage(int id) throws InterruptedException {
    ImageView view = main.findViewById(id);
    for (int n = 0; n < 500 && view.getDrawable() == null; n++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(view.getDrawable());
  }

  @Test
  public void startShowsMapSwitchesAndOpensChargePage() {
    assertNotNull(((HomeFragment) shown()).getMap());
    click(main.findViewById(R.id.advance_btn));
    assertTrue(shown() instanceof AdvanceFragment);
    click(main.findViewById(R.id.home_btn));
    assertTrue(shown() instanceof HomeFragment);

    click(main.findViewById(R.id.vip_btn));
    // openVip's intent was only recorded; building ChargeActivity from it checks the real page and
    // its back arrow.
    ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    assertEquals(charge.getString(R.string.charge_tip), ((TextView) charge.findViewById(R.id.tip)).getText());
    click(charge.findViewById(R.id.back));
    assertTrue(charge.isFinishing());
  }

  @Test
  public void advancePicksImageFillsPreviewAndOpensViewer() throws Exception {
    click(main.findViewById(R.id.advance_btn));
    text(R.id.des_edt).setText("About it");
    // With the title still empty the toast appears and des_txt stays empty although des_edt has
    // text, which shows the early return.
    click(main.findViewById(R.id.create_title));
    assertEquals(main.getString(R.string.title_empty), ShadowToast.getTextOfLatestToast());
    assertEquals("", text(R.id.des_txt).getText().toString());

    click(main.findViewById(R.id.news_img));
    Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("image/*", pick.getType());
    ((ImageView) main.findViewById(R.id.news_img)).setImageDrawable(null);
    // The result goes to the activity, which passes it on to the fragment that started the pick.
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(IMAGE)));
    awaitImage(R.id.news_img);

    text(R.id.title_edt).setText("News");
    click(main.findViewById(R.id.create));
    assertEquals("News", text(R.id.title_txt).getText().toString());
    assertEquals("About it", text(R.id.des_txt).getText().toString());
    awaitImage(R.id.img);
    click(main.findViewById(R.id.img));
    // The gallery gets exactly previewUri's string, which is IMAGE.
    assertEquals(Arrays.asList(IMAGE),
        shadowOf(main).getNextStartedActivity().getStringArrayListExtra(GalleryActivity.EXTRA_URLS));
  }

  @Test
  public void viewerShowsOnePagePerUrlAndTapCloses() {
    Intent intent = new Intent(main, GalleryActivity.class).putStringArrayListExtra(
        GalleryActivity.EXTRA_URLS, new ArrayList<>(Arrays.asList(IMAGE, IMAGE)));
    GalleryActivity viewer = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    // GalleryActivity sets the pager as the content view, so it is the only child of
    // android.R.id.content.
    ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(2, pager.getAdapter().getCount());
    PhotoView page = (PhotoView) pager.getChildAt(0);
    // The PhotoView stub turns a view tap into a click, so this tap must finish the viewer.
    page.getOnViewTapListener().onViewTap(page, 1, 1);
    assertTrue(viewer.isFinishing());
  }

  @Test
  public void glideHandsOutTypedRequestsAndKeepsGlideOptions() throws Exception {
    GlideRequests requests = GlideApp.with(main);
    assertNotNull(requests.load(IMAGE));
    // A plain RequestOptions goes in, yet the test requires the stored default options to be
    // GlideOptions. Reflection reads them because getDefaultRequestOptions is not public.
    requests.setDefaultRequestOptions(new RequestOptions());
    Method options = RequestManager.class.getDeclaredMethod("getDefaultRequestOptions");
    options.setAccessible(true);
    assertTrue(options.invoke(requests) instanceof GlideOptions);
  }
}
