package easi.customer.base.web.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Hands mailto: links to the mail app instead of loading them in the page.
 */
public class MailUrlHandler implements UrlHandler {
    private Context context;

    public MailUrlHandler(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean handleUrl(WebView view, @NonNull String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @NonNull
    @Override
    public String getUrlPrefix() {
        return "mailto:";
    }

}
