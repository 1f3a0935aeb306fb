/*
 * Shows a non-cancelable message dialog with an optional title and up to two buttons. The three
 * newInstance overloads chain together: the two-argument one stores title and message in the
 * arguments Bundle, and the longer ones add button labels to that Bundle and keep click listeners
 * in fields. After the layout is inflated and bound, updateViews reads the Bundle and decides what
 * to show. A button appears only when its listener is set, and the dialog closes itself when there
 * is no message. Either button runs its listener and then dismisses the dialog.
 */
package com.lanvetra.jigsaw.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvetra.jigsaw.R;

/**
 * Informational dialog.
 */
public class InformDialog extends DialogFragment {
  public static final String TAG = InformDialog.class.getName();
  /**
   * Bundle keys shared by the factory methods and updateViews; renaming a key on one side alone
   * loses that value.
   */
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_MESSAGE = "message";
  public static final String EXTRA_POSITIVE_TEXT = "positiveText";
  public static final String EXTRA_NEGATIVE_TEXT = "negativeText";
  @BindView(R.id.title_tv)
  TextView mTitleTv;
  @BindView(R.id.message_tv)
  TextView mMessageTv;
  @BindView(R.id.negative_btn)
  TextView mNegativeBtn;
  @BindView(R.id.positive_btn)
  TextView mPositiveBtn;
  /**
   * Listeners live only in these fields, not in the arguments; a null listener hides its button in
   * updateViews and turns its click into a bare dismiss.
   */
  private View.OnClickListener positiveListener;
  private View.OnClickListener negativeListener;

  /**
   * Builds on the four-argument factory, then adds the negative label to the Bundle that factory
   * created and keeps the negative listener in its field.
   */
  public static InformDialog newInstance(final String title,
                                         final String message,
                                         final String positiveText,
                                         final View.OnClickListener positiveListener,
                                         final String negativeText,
                                         final View.OnClickListener negativeListener) {
    final InformDialog dialog = InformDialog.newInstance(title,
        message,
        positiveText,
        positiveListener);
    final Bundle arguments = dialog.getArguments();
    if (arguments != null) {
      arguments.putString(EXTRA_MESSAGE, message);
      arguments.putString(EXTRA_POSITIVE_TEXT, positiveText);
      arguments.putString(EXTRA_NEGATIVE_TEXT, negativeText);
    }
    dialog.negativeListener = negativeListener;
    return dialog;
  }

  /**
   * Chains to the two-argument factory and adds the positive label; a null listener leaves the
   * button hidden whatever the label says.
   */
  public static InformDialog newInstance(final String title,
                                         final String message,
                                         final String positiveText,
                                         final View.OnClickListener positiveListener) {
    final InformDialog dialog = InformDialog.newInstance(title,
        message);
    final Bundle arguments = dialog.getArguments();
    if (arguments != null) {
      arguments.putString(EXTRA_POSITIVE_TEXT, positiveText);
    }
    dialog.positiveListener = positiveListener;
    return dialog;
  }

  /**
   * Base factory that every other overload reaches, so the Bundle always holds the title and
   * message keys, even when their values are null.
   */
  public static InformDialog newInstance(final String title,
                                         final String message) {
    final Bundle args = new Bundle();
    args.putString(EXTRA_TITLE, title);
    args.putString(EXTRA_MESSAGE, message);
    final InformDialog dialog = new InformDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
    // The framework builds the dialog here, and requestFeature must run before any content is set,
    // which is why the title bar is removed now rather than in onCreateView.
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    if (dialog != null) {
      final Window window = dialog.getWindow();
      if (window != null) {
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater,
                           @Nullable final ViewGroup container,
                           final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_inform, container, false);
    // Binding must come before updateViews, which writes to the bound TextViews.
    ButterKnife.bind(this, view);
    updateViews();
    return view;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applies an alert-style dialog theme; setCancelable(false) stops back presses and outside
    // taps from closing it, so only the buttons or updateViews dismiss it.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert);
    setCancelable(false);
  }

  /**
   * Example: title "" and message "Saved" with only a positive listener hides the title and the
   * negative button, and shows the positive label and the message.
   */
  private void updateViews() {
    final Bundle arguments = getArguments();
    if (arguments != null) {
      final String title = arguments.getString(EXTRA_TITLE, "");
      if (TextUtils.isEmpty(title)) {
        mTitleTv.setVisibility(View.GONE);
      } else {
        mTitleTv.setText(title);
      }
      // An empty or missing message, like missing arguments, dismisses the dialog at once, but the
      // button views are still set up first.
      final String message = arguments.getString(EXTRA_MESSAGE, "");
      if (positiveListener != null) {
        mPositiveBtn.setText(arguments.getString(EXTRA_POSITIVE_TEXT, ""));
      } else {
        mPositiveBtn.setVisibility(View.GONE);
      }
      if (negativeListener != null) {
        mNegativeBtn.setText(arguments.getString(EXTRA_NEGATIVE_TEXT, ""));
      } else {
        mNegativeBtn.setVisibility(View.GONE);
      }
      if (TextUtils.isEmpty(message)) {
        dismiss();
      } else {
        mMessageTv.setText(message);
      }
    } else {
      dismiss();
    }
  }

  /**
   * The listener runs first, and the dialog is dismissed after it returns, including when no
   * listener is set.
   */
  @OnClick(R.id.positive_btn)
  public void onPositiveClicked(final View view) {
    if (positiveListener != null) {
      positiveListener.onClick(view);
    }
    dismiss();
  }

  @OnClick(R.id.negative_btn)
  public void onNegativeClicked(final View view) {
    if (negativeListener != null) {
      negativeListener.onClick(view);
    }
    dismiss();
  }
}
