/*
 * Handles urls that begin with the cashier callback scheme by reopening the cashier screen.
 */
package com.ralleria.customer.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.beltenix.cashier.ui.cashier.EasiCashierActivity;

import easi.customer.base.web.interceptor.UrlHandler;

public class WebViewCashierClient implements UrlHandler {
   private Context context;


  public WebViewCashierClient(Context context) {

    this.context = context;
  }

  @Override
  public boolean handleUrl(WebView view, @NonNull String url) {
    // The incoming url is ignored: every match opens EasiCashierActivity with the same fixed
    // callback uri. CLEAR_TOP brings an existing instance in the task forward by closing the
    // screens above it. Returning true marks the url as handled.
    Intent intent = new Intent(context,
        EasiCashierActivity.class);
    intent.setData(
        Uri.parse("au.com.ralleria.customer://cashier_callback"));
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
    return true;
  }

  @Override
  public String getUrlPrefix() {
    return "au.com.ralleria.customer://cashier_callback";
  }
}
