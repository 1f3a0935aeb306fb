/*
 * Opens a chooser with a message to the support address, optionally attaching a text file of
 * device and app details. openSupportMailWithAttachment first shows a custom yes or no dialog. Yes
 * writes the details file on a new thread and then opens the message with the file attached; no
 * opens it without the file. openRequestFeatureMail builds the same kind of message with a feature
 * request subject and no attachment. Both bodies carry the given device id.
 */
package com.lanvetra.jigsaw.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvetra.jigsaw.BuildConfig;
import com.lanvetra.jigsaw.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class MailUtils {

  private static final String logTag = MailUtils.class.getSimpleName();

  public static void openSupportMailWithAttachment(AppCompatActivity activity, String deviceId) {
    if (activity == null) return;
    // Each button runs its action and then dismisses the dialog, through onPositiveClick and
    // onNegativeClick.
    showInformDialog(activity, activity.getString(R.string.attach_information),
        activity.getString(R.string.attach_information_sub), activity.getString(R.string.yes),
        v -> sendMailWithAttachmentAsync(activity, deviceId, v),
        activity.getString(R.string.no), v -> sendMailWithoutAttachment(activity, deviceId, v));
  }

  private static void sendMailWithAttachmentAsync(AppCompatActivity activity, String deviceId, View v) {
    // The file write runs off the calling thread; the clicked view is not used.
    new Thread(() -> sendMailWithFile(activity, deviceId)).start();
  }

  private static void sendMailWithFile(AppCompatActivity activity, String deviceId) {
    File file = createInfoFile(activity);
    // No message opens when no file is returned, which here happens only for a null activity.
    if (file != null) {
      openSupportMail(activity, deviceId, file);
    }
  }

  private static void sendMailWithoutAttachment(AppCompatActivity activity, String deviceId, View v) {
    openSupportMail(activity, deviceId, null);
  }

  public static void openSupportMail(Context context, String deviceId, @Nullable File file) {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("plain/text");
    emailIntent.putExtra(Intent.EXTRA_EMAIL,
        new String[]{context.getString(R.string.email_support)});
    emailIntent.putExtra(Intent.EXTRA_SUBJECT,
        "Hello from " + context.getString(R.string.app_name) + " v" + BuildConfig.VERSION_NAME);
    emailIntent.putExtra(Intent.EXTRA_TEXT,
        "Please write in English.\n \n \n \n \n \n Device UUID: " + deviceId);

    // getUriFromFile returns null when the file does not exist, and the stream extra then holds
    // null.
    if(file != null) {
      emailIntent.putExtra(Intent.EXTRA_STREAM, DeviceUtils.getUriFromFile(context, file));
    }

    context.startActivity(Intent.createChooser(emailIntent, "Send mail to:"));
  }

  private static File createInfoFile(AppCompatActivity activity) {
    if (activity == null) return null;

    File file;
    // A fixed name in the app's external cache directory, so every call refers to the same file.
    String fileName = activity.getExternalCacheDir() + "/device-details.txt";
    file = new File(fileName);
    // An existing file is returned as it is and not rewritten, so its contents reflect the build
    // that first wrote it.
    if (!file.exists()) {
      Log.d(logTag, "createInfoFile");
      try {
        // Locale.US keeps %d digits ASCII on every device locale. The "Mode" line holds
        // Build.MODEL.
        String fileContent =
            String.format(Locale.US, "Android version:%d\nMode: %s\nManufacturer: %s\n"
                    + "App version name: %s\n" + "App version code: %d", Build.VERSION.SDK_INT,
                Build.MODEL, Build.MANUFACTURER, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        // A write failure is only printed, and the File is still returned whether or not it exists
        // on disk.
        FileWriter writer = new FileWriter(file);
        writer.append(fileContent);
        writer.flush();
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return file;
  }

  private static void showInformDialog(Activity activity, String title, String message,
      String positiveButtonText, View.OnClickListener positiveListener, String negativeButtonText,
      View.OnClickListener negativeListener) {
    if (activity == null) return;

    LayoutInflater inflater = activity.getLayoutInflater();
    View layout = inflater.inflate(R.layout.dialog_inform, null);
    TextView titleTv = layout.findViewById(R.id.title_tv);
    TextView messageTv = layout.findViewById(R.id.message_tv);
    TextView positiveBtn = layout.findViewById(R.id.positive_btn);
    TextView negativeBtn = layout.findViewById(R.id.negative_btn);

    if (titleTv != null && title != null) {
      titleTv.setText(title);
    }

    if (messageTv != null && message != null) {
      messageTv.setText(message);
    }

    // Created before the click listeners so that they can dismiss it; the inflated layout is set
    // as its view below.
    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

    if (positiveBtn != null) {
      // A button without both a text and a listener is hidden.
      if (positiveListener == null || positiveButtonText == null) {
        positiveBtn.setVisibility(View.GONE);
      } else {
        positiveBtn.setText(positiveButtonText);
        positiveBtn.setOnClickListener(v -> onPositiveClick(positiveListener, alertDialog, v));
      }
    }

    if (negativeBtn != null) {
      if (negativeListener == null || negativeButtonText == null) {
        negativeBtn.setVisibility(View.GONE);
      } else {
        negativeBtn.setText(negativeButtonText);
        negativeBtn.setOnClickListener(v -> onNegativeClick(negativeListener, alertDialog, v));
      }
    }

    alertDialog.setView(layout);
    alertDialog.show();
  }

  private static void onPositiveClick(View.OnClickListener listener, AlertDialog dialog, View v) {
    listener.onClick(v);
    dialog.dismiss();
  }

  private static void onNegativeClick(View.OnClickListener listener, AlertDialog dialog, View v) {
    listener.onClick(v);
    dialog.dismiss();
  }

  public static void openRequestFeatureMail(Context context, String deviceId) {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("plain/text");
    emailIntent.putExtra(Intent.EXTRA_EMAIL,
        new String[]{context.getString(R.string.email_support)});
    // Same recipient and body as openSupportMail, but with a different subject and never an
    // attachment.
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request a feature for "
        + context.getString(R.string.app_name) + " v" + BuildConfig.VERSION_NAME);
    emailIntent.putExtra(Intent.EXTRA_TEXT,
        "Please write in English.\n \n \n \n \n \n Device UUID: " + deviceId);
    context.startActivity(Intent.createChooser(emailIntent, "Send mail to:"));
  }
}
