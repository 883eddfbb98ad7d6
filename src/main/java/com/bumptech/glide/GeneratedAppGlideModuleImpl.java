/*
 * Glide's generated module hook: it excludes no library modules and supplies a request manager
 * factory that builds GlideRequests, so every manager Glide.with returns is of that type.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.briteria.magic.GlideRequests;

import java.util.Collections;
import java.util.Set;

/** Looked up by Glide at start: has {@code Glide.with} hand out the app's {@link GlideRequests}. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      public RequestManager build(Glide glide, Lifecycle lifecycle,
          RequestManagerTreeNode treeNode, Context context) {
        // Each manager built for a lifecycle is a GlideRequests. With Glide's default factory the
        // cast in GlideApp.with would fail with a ClassCastException.
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
