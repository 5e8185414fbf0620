/*
 * Shows or hides a native navigation bar view from a navbar link's show parameter and always
 * reports the link as handled.
 */
package easi.customer.base.web.interceptor;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class NavBarUrlHandler implements UrlHandler {
    private View navBar;

    public NavBarUrlHandler(@NonNull View view) {
        this.navBar = view;
    }

    @Override
    public boolean handleUrl(WebView view, @NonNull String url) {
        Uri uri = Uri.parse(url);

        // Only show=0 hides the bar; a missing or any other value shows it, which is the reverse
        // of the menu handler's default.
        navBar.setVisibility(TextUtils.equals("0",uri.getQueryParameter("show")) ? View.GONE  : View.VISIBLE);
        return true;
    }

    @NonNull
    @Override
    public String getUrlPrefix() {
        return "au.com.ralleria.customer://web/navbar";
    }

}
