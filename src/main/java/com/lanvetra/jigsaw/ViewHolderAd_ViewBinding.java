/*
 * Connects ViewHolderAd's mRoot field to the view with id root, and clears that field again on
 * unbind.
 */
package com.lanvetra.jigsaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderAd_ViewBinding implements Unbinder {
  private ViewHolderAd target;

  @UiThread
  public ViewHolderAd_ViewBinding(ViewHolderAd target, View source) {
    this.target = target;

    // Fails if the source has no view with that id, naming the field in the error message.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderAd target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
  }
}
