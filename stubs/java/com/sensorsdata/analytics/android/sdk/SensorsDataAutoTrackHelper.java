// Stand-in for the SensorsData SDK (com.sensorsdata.analytics.android.sdk, not served) auto-track
// helper: each event is recorded in EVENTS (the latest 1000) and written to the log; nothing is
// sent.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SensorsDataAutoTrackHelper {
  public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

  private static void track(String event, Object target, Object detail) {
    String line = event + " " + (target instanceof View ? viewName((View) target)
        : target == null ? "null" : target.getClass().getName()) + " " + detail;
    record(line);
  }

  /** Keeps the last 1000 events (the SDK's own track calls too) and logs each. */
  static void record(String line) {
    EVENTS.add(line);
    if (EVENTS.size() > 1000) {
      EVENTS.remove(0);
    }
    Log.i("SensorsData", line);
  }

  private static String viewName(View view) {
    try {
      return view.getId() == View.NO_ID ? view.getClass().getName()
          : view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return view.getClass().getName() + "#" + view.getId();
    }
  }

  public static void trackViewOnClick(View view) {
    track("$AppClick", view, "");
  }

  public static void trackDialog(DialogInterface dialog, int which) {
    track("$AppClick", dialog, which);
  }

  public static void trackMenuItem(MenuItem item) {
    trackMenuItem(null, item);
  }

  public static void trackMenuItem(Object page, MenuItem item) {
    track("$AppClick", page, item.getTitle());
  }

  public static void trackRadioGroup(RadioGroup group, int checkedId) {
    track("$AppClick", group, checkedId);
  }

  public static void trackTabLayoutSelected(Object page, Object tab) {
    track("$AppClick", page, tab);
  }

  public static void onFragmentViewCreated(Object fragment, View root, Bundle savedInstanceState) {
    track("$FragmentViewCreated", fragment, "");
  }

  public static void trackFragmentResume(Object fragment) {
    track("$AppViewScreen", fragment, "resume");
  }

  public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    track("$AppViewScreen", fragment, "visible=" + isVisibleToUser);
  }

  public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    track("$AppViewScreen", fragment, "hidden=" + hidden);
  }

  /**
   * The page is never loaded here, unlike the SDK's loadUrl2, which goes on to call the view's own
   * loadUrl after tracking.
   */
  public static void loadUrl2(View webView, String url) {
    track("$WebLoadUrl", webView, url);
  }

  /**
   * The headers are ignored and the page is not loaded, while the SDK passes both URL and headers
   * on to the view's loadUrl.
   */
  public static void loadUrl2(View webView, String url, Map<String, String> headers) {
    track("$WebLoadUrl", webView, url);
  }
}
