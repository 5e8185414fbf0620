/*
 * Opens tel: links with an ACTION_VIEW intent so that an app able to view the number can take it.
 */
package easi.customer.base.web.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class TelUrlHandler implements UrlHandler {
    private Context context;

    public TelUrlHandler(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean handleUrl(WebView view, @NonNull String url) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
        }
        // The link is reported as handled even when no activity can take it, because the exception
        // is swallowed without logging.
        return true;
    }

    @NonNull
    @Override
    public String getUrlPrefix() {
        return "tel:";
    }

}
