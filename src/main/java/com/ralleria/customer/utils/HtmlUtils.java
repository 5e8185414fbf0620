package com.ralleria.customer.utils;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the HTML snippets the server sends (tips, titles, struck-through prices) into styled text.
 */
public class HtmlUtils {

  public static Spanned fromHtml(String html) {
    return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
  }
}
