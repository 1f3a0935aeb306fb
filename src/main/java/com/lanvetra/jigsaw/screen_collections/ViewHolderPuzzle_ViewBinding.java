/*
 * Fills ViewHolderPuzzle's container, image, check and badge views from the item view by id,
 * checks that the two image fields are ImageViews, and sets all four fields to null on unbind.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;

public class ViewHolderPuzzle_ViewBinding implements Unbinder {
  private ViewHolderPuzzle target;

  @UiThread
  public ViewHolderPuzzle_ViewBinding(ViewHolderPuzzle target, View source) {
    this.target = target;

    // The container and check views are looked up as plain Views, so only their presence is
    // required.
    target.mContainer = Utils.findRequiredView(source, R.id.root, "field 'mContainer'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mCheckImv = Utils.findRequiredView(source, R.id.imvCheck, "field 'mCheckImv'");
    target.mNewImv = Utils.findRequiredViewAsType(source, R.id.imvNew, "field 'mNewImv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderPuzzle target = this.target;
    // The first call clears target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mImageView = null;
    target.mCheckImv = null;
    target.mNewImv = null;
  }
}
