/*
 * Binds FragmentWin's three image and text fields by id and sends taps on back, next and root to
 * its onClick method through debounced listeners. The clicked views are kept in fields so that
 * unbind can detach their listeners. unbind runs once, clearing the fragment's fields, and throws
 * if it is called again.
 */
package com.lanvetra.jigsaw.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;

public class FragmentWin_ViewBinding implements Unbinder {
  private FragmentWin target;

  /**
   * Held only so that unbind can clear the listeners on these views.
   */
  private View backView;
  private View nextView;
  private View rootView;

  @UiThread
  public FragmentWin_ViewBinding(final FragmentWin target, final View
      source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from fragment_win or the view has another type.
    target.mBackgroundImv = Utils.findRequiredViewAsType(source, R.id.imvBackground, "field 'mBackgroundImv'", ImageView.class);
    target.mCounterTv = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'mCounterTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    // Passes the tapped view through, because onClick chooses its action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final FragmentWin target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second unbind hits the check above.
    this.target = null;

    target.mBackgroundImv = null;
    target.mCounterTv = null;
    target.mImageView = null;

    // Detaching the listeners stops the released views from calling back into the fragment.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
