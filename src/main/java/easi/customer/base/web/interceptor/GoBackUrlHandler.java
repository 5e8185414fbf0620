/*
 * Handles the app's go-back link by passing the whole URL, query included, to the supplied
 * callback, which must be non-null, and always reports the link as handled.
 */
package easi.customer.base.web.interceptor;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public class GoBackUrlHandler implements UrlHandler {
    private UrlCallback callback;

    public GoBackUrlHandler(UrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleUrl(WebView view, @NonNull String url) {
        callback.onUrl(url);
        return true;
    }

    @NonNull
    @Override
    public String getUrlPrefix() {
        return "au.com.ralleria.customer://web/goback";
    }

}
