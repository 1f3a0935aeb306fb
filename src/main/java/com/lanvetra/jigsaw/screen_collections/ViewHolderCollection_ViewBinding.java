/*
 * Binds the title text and the collection list of ViewHolderCollection from its item view through
 * ButterKnife's required-view lookups, and sets both fields back to null on unbind.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.views.RecyclerView;

public class ViewHolderCollection_ViewBinding implements Unbinder {
  private ViewHolderCollection target;

  @UiThread
  public ViewHolderCollection_ViewBinding(ViewHolderCollection target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvCollectionTitle, "field 'mTitleTv'", TextView.class);
    target.mCollectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewCollection, "field 'mCollectionRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderCollection target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCollectionRecyclerView = null;
  }
}
