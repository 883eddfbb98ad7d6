/*
 * A RequestBuilder subclass whose package-private constructor passes Glide, the request manager,
 * the target class and the context straight to Glide's builder, adding no behaviour of its own.
 */
package com.briteria.magic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** The typed request that {@link GlideRequests} hands out. */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager manager,
    @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, manager, transcodeClass, context);
  }
}
