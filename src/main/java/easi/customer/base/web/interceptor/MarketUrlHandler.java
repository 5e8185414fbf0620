/*
 * Opens market: links outside the app by wrapping an ACTION_VIEW intent for the URL in a chooser
 * with an empty title, so the user picks the app that shows it.
 */
package easi.customer.base.web.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class MarketUrlHandler implements UrlHandler {
    private Context context;

    public MarketUrlHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleUrl(WebView view, @NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(Intent.createChooser(intent, ""));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @NonNull
    @Override
    public String getUrlPrefix() {
        return "market://";
    }

}
