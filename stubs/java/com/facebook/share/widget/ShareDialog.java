// Stand-in for the Facebook SDK's ShareDialog (facebook-share), written because the project holds no
// Facebook app id, so the SDK cannot start and the Facebook share screen cannot be reached: the
// dialog can show no content (canShow is false) and showing it shows nothing, only a log line.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareContent;

public class ShareDialog {
  private static final String TAG = "ShareDialog";

  public enum Mode {
    AUTOMATIC
  }

  private final Activity activity;

  public ShareDialog(Activity activity) {
    this.activity = activity;
  }

  public static void show(Activity activity, ShareContent content) {
    new ShareDialog(activity).show(content, Mode.AUTOMATIC);
  }

  public boolean canShow(ShareContent content, Mode mode) {
    // Always false; the SDK's checks whether the app or web dialog can show it.
    return false;
  }

  public void show(ShareContent content, Mode mode) {
    if (!canShow(content, mode)) {
      Log.w(TAG, "Facebook sharing is not available, nothing shown for "
          + activity.getClass().getSimpleName() + ": " + content.getContentUrl());
    }
  }
}
