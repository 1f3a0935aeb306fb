/*
 * Binds the notification dialog's title, message and image views and routes its OK and Cancel
 * clicks to the dialog's handlers. The constructor fills the target's fields from the root view;
 * unbind clears the fields and listeners again and may run only once.
 */
package com.lanvetra.jigsaw.push_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvetra.jigsaw.R;

public class NotificationDlg_ViewBinding implements Unbinder {
  private NotificationDlg target;

  private View okView;

  private View cancelView;

  @UiThread
  public NotificationDlg_ViewBinding(final NotificationDlg target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of the wrong type, naming the field or method in
    // the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'mTitleTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'mMsgTv'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'mIv'", ImageView.class);
    // The clickable views are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.notification_ok, "method 'onOkClicked'");
    okView = view;
    // The debouncing listener ignores taps that arrive right after one already handled, so a
    // double tap cannot run OK's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDlg target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the links between the views and the dialog once
    // unbound.
    target.mTitleTv = null;
    target.mMsgTv = null;
    target.mIv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
