/*
 * Wires an AdvanceFragment's layout to its fields and sends clicks on the news image and on both
 * create controls to its onClick. The constructor looks up each view by id under source and fails
 * if a required view is missing or has the wrong type. unbind clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.briteria.magic.advance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteria.cloudloaction.R;

public class AdvanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AdvanceFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewNewsImg;

  private View viewCreate;

  private View viewCreateTitle;

  @UiThread
  public AdvanceFragment_ViewBinding(final AdvanceFragment target, View source) {
    this.target = target;

    View view;
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameTxt'", EditText.class);
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.title_edt, "field 'titleEdt'", EditText.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.desEdt = Utils.findRequiredViewAsType(source, R.id.des_edt, "field 'desEdt'", EditText.class);
    target.desTxt = Utils.findRequiredViewAsType(source, R.id.des_txt, "field 'desTxt'", TextView.class);
    target.urlEdt = Utils.findRequiredViewAsType(source, R.id.url_edt, "field 'urlEdt'", EditText.class);
    // newsImg is both a bound field and a click source, so it is fetched as a plain View, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.news_img, "field 'newsImg' and method 'onClick'");
    target.newsImg = Utils.castView(view, R.id.news_img, "field 'newsImg'", ImageView.class);
    viewNewsImg = view;
    // Debouncing ignores a tap that arrives while an earlier click is still pending, so quick
    // repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // create and create_title get a listener but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.create, "method 'onClick'");
    viewCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_title, "method 'onClick'");
    viewCreateTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameTxt = null;
    target.titleEdt = null;
    target.titleTxt = null;
    target.desEdt = null;
    target.desTxt = null;
    target.urlEdt = null;
    target.newsImg = null;
    target.img = null;

    // Dropping the listeners releases the anonymous classes that hold the fragment.
    viewNewsImg.setOnClickListener(null);
    viewNewsImg = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewCreateTitle.setOnClickListener(null);
    viewCreateTitle = null;
  }
}
