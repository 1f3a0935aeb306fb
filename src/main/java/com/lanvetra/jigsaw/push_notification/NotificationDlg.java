/*
 * Shows a push notification as a dialog with a title, a message and an optional image. newInstance
 * stores the data, onCreateView inflates and binds the layout and then fills it, OK runs the
 * matching action before dismissing, and Cancel only dismisses.
 */
package com.lanvetra.jigsaw.push_notification;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.push_notification.objs.NotificationData;
import com.lanvetra.jigsaw.utils.PlayStoreUtils;

public class NotificationDlg extends DialogFragment {

    /**
     * Set only by newInstance and not put in the arguments bundle, so it may be null; updateViews
     * and onOkClicked then skip their work.
     */
    private NotificationData data;

    @BindView(R.id.notification_title)
    TextView mTitleTv;

    @BindView(R.id.notification_message)
    TextView mMsgTv;

    @BindView(R.id.notification_image)
    ImageView mIv;

    public static NotificationDlg newInstance(NotificationData data) {

        Bundle bundle = new Bundle();

        NotificationDlg fragment = new NotificationDlg();
        fragment.data = data;
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.notification_dlg, container, false);
        ButterKnife.bind(this, root);
        // Views must be bound first, because updateViews writes to them.
        updateViews();
        return root;
    }

    @OnClick(R.id.notification_ok)
    public void onOkClicked() {
        if (data == null) {
            dismiss();
            return;
        }

        String action = data.getMActionData();
        NotificationAction notiAction = NotificationAction.find(data.getMAction());

        // Only PLAYSTORE acts here, and only with non-empty action data and an attached activity;
        // OPEN_APP and unknown actions just dismiss.
        if (notiAction != null) {
            switch (notiAction) {
                case PLAYSTORE:
                    if (!TextUtils.isEmpty(action)) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            PlayStoreUtils.openPlayStore(activity, action);
                        }
                    }
                    break;
            }
        }

        dismiss();
    }

    @OnClick(R.id.notification_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    private void updateViews() {

        if (data == null) {
            return;
        }

        String title = data.getMTitle();
        // An empty title or message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }

        String content = data.getMMessage();
        if (!TextUtils.isEmpty(content)) {
            mMsgTv.setText(content);
        }

        // Black from resources while attached to an activity, white otherwise.
        int textColor = getActivity() == null ? Color.WHITE : ContextCompat.getColor(getActivity(), R.color.colorBlack);
        mTitleTv.setTextColor(textColor);
        mMsgTv.setTextColor(textColor);

        // The cast needs the image view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIv.getLayoutParams();
        String imageUrl = data.getMImageUrl();
        // With no image the top margin drops to zero, leaving no gap above the empty view;
        // otherwise Glide loads the URL tied to this fragment's lifecycle.
        if (TextUtils.isEmpty(imageUrl)) {
            params.topMargin = 0;
        } else {
            params.topMargin = (int) getResources().getDimension(R.dimen.spacingL);
            Glide.with(this)
                    .load(imageUrl)
                    .into(mIv);
        }

        // Applies the changed margin.
        mIv.requestLayout();
    }
}
