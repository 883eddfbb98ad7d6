/*
 * A news form. Views are bound with ButterKnife in onCreateView. A click on the news image starts
 * the system image picker, and onActivityResult loads the chosen image into newsImg and keeps it
 * as pickedUri. Any other click routed to onClick, besides img, validates the title and copies
 * title, description and picked image into the preview, making that image previewUri. A click on
 * img then opens GalleryActivity with that one url.
 */
package com.briteria.magic.advance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briteria.cloudloaction.R;
import com.briteria.magic.GlideApp;
import com.briteria.magic.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** A news form: a picked image, title and description fill the preview below it. */
public class AdvanceFragment extends Fragment implements View.OnClickListener {
  /**
   * Request code that lets onActivityResult tell the picker's result apart from others delivered
   * to this fragment.
   */
  private static final int PICK_IMAGE = 1;

  EditText nickNameTxt;
  EditText titleEdt;
  TextView titleTxt;
  EditText desEdt;
  TextView desTxt;
  EditText urlEdt;
  ImageView newsImg;
  ImageView img;

  private Unbinder unbinder;
  private Uri pickedUri;
  /**
   * Kept apart from pickedUri: a picked image shows in newsImg at once but reaches the preview,
   * and the gallery, only when the form is created.
   */
  private Uri previewUri;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_advance, container, false);
    unbinder = ButterKnife.bind(this, view);
    img.setOnClickListener(this);
    return view;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.news_img:
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        break;
      case R.id.img:
        // Before any successful create previewUri is null and a tap on the preview does nothing.
        if (previewUri != null) {
          startActivity(new Intent(getContext(), GalleryActivity.class).putStringArrayListExtra(
              GalleryActivity.EXTRA_URLS, new ArrayList<>(Arrays.asList(previewUri.toString()))));
        }
        break;
      default:
        String title = titleEdt.getText().toString();
        // An empty title stops the whole update: the description, preview image and previewUri all
        // keep their earlier values.
        if (TextUtils.isEmpty(title)) {
          Toast.makeText(getContext(), R.string.title_empty, Toast.LENGTH_SHORT).show();
          return;
        }
        titleTxt.setText(title);
        desTxt.setText(desEdt.getText());
        // With no image picked yet, pickedUri is null, so previewUri becomes null and later taps
        // on the preview are ignored.
        previewUri = pickedUri;
        GlideApp.with(getContext()).load(previewUri).into(img);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled pick, or a result without data, keeps the earlier pickedUri and newsImg image.
    if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
      pickedUri = data.getData();
      GlideApp.with(getContext()).load(pickedUri).into(newsImg);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the bind in onCreateView; the next onCreateView binds the new view again.
    unbinder.unbind();
  }
}
