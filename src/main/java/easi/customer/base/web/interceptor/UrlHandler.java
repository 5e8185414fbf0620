/*
 * Handles WebView links that match getUrlPrefix, returning true once a link is dealt with.
 */
package easi.customer.base.web.interceptor;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface UrlHandler {
  boolean handleUrl(WebView view, @NonNull String url);

  @NonNull
  String getUrlPrefix();
}
