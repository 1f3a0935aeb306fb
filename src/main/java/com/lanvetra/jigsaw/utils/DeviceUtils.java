/*
 * Device helpers for the Android ID, screen density, an installed-package check, keyboard hiding,
 * shareable file URIs, file deletion and a bounded random number. They work independently, except
 * that the path overload of getUriFromFile delegates to the File overload.
 */
package com.lanvetra.jigsaw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.List;
import java.util.Random;

public class DeviceUtils {
  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static float getDeviceDensity(Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  public static boolean isPackageExisted(Context context, String targetPackage) {
    if (TextUtils.isEmpty(targetPackage) || context == null) return false;
    List<ApplicationInfo> packages;
    PackageManager pm = context.getPackageManager();
    // Scans every installed application with no flags and returns true at the first exact package
    // name match.
    packages = pm.getInstalledApplications(0);
    for (ApplicationInfo packageInfo : packages) {
      if (packageInfo.packageName.equals(targetPackage)) return true;
    }
    return false;
  }

  public static void hideKeyboardFrom(View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static Uri getUriFromFile(Context context, String filePath) {
    File file = new File(filePath);
    // Null for a null context or a path with no existing file.
    if (context != null && file.exists()) {
      return getUriFromFile(context, file);
    }
    return null;
  }

  public static Uri getUriFromFile(Context context, File file) {
    if (context != null && file.exists()) {
      // FileProvider URI on API 21+, plain file URI below
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // in the manifest, otherwise getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
            + ".provider", file);
      }
      else {
        return Uri.fromFile(file);
      }
    }
    return null;
  }

  public static void deleteFile(String path) {
    if (TextUtils.isEmpty(path)) return;

    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
  }

  public static int random(int min, int max) {
    Random rand = new Random();
    // Both bounds are inclusive: min 2 and max 5 give nextInt(4) plus 2, so 2 to 5. A max below
    // min makes nextInt throw.
    return rand.nextInt((max - min) + 1) + min;
  }
}
