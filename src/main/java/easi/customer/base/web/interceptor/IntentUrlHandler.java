/*
 * Handles intent: URLs from a WebView by turning them into Android intents. If the parsed intent
 * carries a browser_fallback_url extra, that page is loaded in the same WebView instead of
 * launching an activity.
 */
package easi.customer.base.web.interceptor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class IntentUrlHandler implements UrlHandler {
    private Map<String, String> headers;
    private Context context;

    public IntentUrlHandler(@NonNull Context context, @NonNull Map<String, String> headers) {
        this.headers = headers;
        this.context = context;
    }

    @Override
    public boolean handleUrl(WebView view, @NonNull String url) {
        try {
            Intent intent = new Intent();
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            if (intent != null) {
                // Adding BROWSABLE and clearing component and selector makes the intent resolve
                // only by its action, data and categories, never by a class named inside the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (TextUtils.isEmpty(fallbackUrl)) {
                    context.startActivity(intent);
                } else {
                    // Headers go only to a fallback on the current page's host. For example,
                    // current host a with fallback host a sends the headers, while fallback host
                    // b, or no current URL, sends an empty map.
                    Map<String, String> sent = view.getUrl() != null && TextUtils.equals(Uri.parse(fallbackUrl).getHost(), Uri.parse(view.getUrl()).getHost()) ? headers : new HashMap<>();
                    view.loadUrl(fallbackUrl, sent);
                    SensorsDataAutoTrackHelper.loadUrl2(view,fallbackUrl,sent);
                }
                return true;
            }
        } catch (URISyntaxException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // False means the URI could not be parsed or no activity matched, so the URL is left
        // unhandled.
        return false;
    }

    @NonNull
    @Override
    public String getUrlPrefix() {
        return "intent:";
    }

}
