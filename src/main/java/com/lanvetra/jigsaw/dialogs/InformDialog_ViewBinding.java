/*
 * Wires InformDialog's layout to its fields and click handlers. The constructor finds each
 * required view by id, casts it to TextView and stores it on the dialog, then attaches debounced
 * listeners that forward button taps to onNegativeClicked and onPositiveClicked. unbind undoes
 * this once, clearing the dialog's view fields and the listeners.
 */
package com.lanvetra.jigsaw.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;

public class InformDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call sees null and throws.
   */
  private InformDialog target;

  /**
   * These references are kept so that unbind can remove the click listeners from the same views.
   */
  private View negativeBtnView;
  private View positiveBtnView;

  @UiThread
  public InformDialog_ViewBinding(final InformDialog target, final View
      source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    // One lookup serves both the field and the click handler; the description string goes into the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.negative_btn, "field 'mNegativeBtn' and method 'onNegativeClicked'");
    target.mNegativeBtn = Utils.castView(view, R.id.negative_btn, "field 'mNegativeBtn'", TextView.class);
    negativeBtnView = view;
    // Debounced, so a rapid second tap is dropped instead of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onNegativeClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'mPositiveBtn' and method 'onPositiveClicked'");
    target.mPositiveBtn = Utils.castView(view, R.id.positive_btn, "field 'mPositiveBtn'", TextView.class);
    positiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onPositiveClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final InformDialog target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMessageTv = null;
    target.mNegativeBtn = null;
    target.mPositiveBtn = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the dialog.
    negativeBtnView.setOnClickListener(null);
    negativeBtnView = null;
    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
  }
}
