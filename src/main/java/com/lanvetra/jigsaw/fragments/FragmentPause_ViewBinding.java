/*
 * Connects FragmentPause's layout to its two view fields and routes taps on five views (root,
 * resume, settings, quit and music) to its single onClick method, which tells them apart by id.
 * Each listener is debounced, and each view reference is kept so that unbind can detach it. unbind
 * may run only once: it clears the fragment's fields and all five listeners, and a second call
 * throws.
 */
package com.lanvetra.jigsaw.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;

public class FragmentPause_ViewBinding implements Unbinder {
  private FragmentPause target;

  /**
   * One field for each clickable view, held only so unbind can remove its listener.
   */
  private View rootView;
  private View resumeView;
  private View settingsView;
  private View quitView;
  private View musicView;

  @UiThread
  public FragmentPause_ViewBinding(final FragmentPause target, final
  View source) {
    this.target = target;

    View view;
    // mContainer is typed as a plain View, so no cast is needed, but the lookup still fails if
    // cardView is absent.
    target.mContainer = Utils.findRequiredView(source, R.id.cardView, "field 'mContainer'");
    target.mMusicTv = Utils.findRequiredViewAsType(source, R.id.tvMusic, "field 'mMusicTv'", TextView.class);
    // root gets a listener too, although onClick has no case for it.
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    rootView = view;
    // Every listener forwards the tapped view itself, because onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clResume, "method 'onClick'");
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSettings, "method 'onClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clQuit, "method 'onClick'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMusic, "method 'onClick'");
    musicView = view;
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
    final FragmentPause target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails fast at the check above.
    this.target = null;

    target.mContainer = null;
    target.mMusicTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    rootView.setOnClickListener(null);
    rootView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    musicView.setOnClickListener(null);
    musicView = null;
  }
}
