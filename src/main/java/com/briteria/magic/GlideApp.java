package com.briteria.magic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/** Entry point for typed Glide requests: hands out the app's {@link GlideRequests}. */
public final class GlideApp {
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
