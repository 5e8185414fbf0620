/*
 * Configures a native toolbar menu label from a menu link's query parameters. text sets the label,
 * show decides its visibility, and url becomes the target passed to the callback when the label is
 * tapped.
 */
package easi.customer.base.web.interceptor;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MenuUrlHandler implements UrlHandler {
    private UrlCallback callback;
    private TextView textView;

    public MenuUrlHandler(@NonNull TextView textView, UrlCallback callback) {
        this.textView = textView;
        this.callback = callback;
    }

    @Override
    public boolean handleUrl(WebView view, @NonNull String url) {
        Uri uri = Uri.parse(url);
        textView.setText(uri.getQueryParameter("text"));

        // Only show=1 makes the label visible; a missing or any other value hides it.
        textView.setVisibility(TextUtils.equals(uri.getQueryParameter("show"), "1") ? View.VISIBLE : View.GONE);

        final String url2 = uri.getQueryParameter("url");
        // When url is empty or there is no callback, no new listener is set, so a listener from an
        // earlier menu link stays active.
        if (!TextUtils.isEmpty(url2) && callback != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    callback.onUrl(url2);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return true;
    }

    @Override
    public String getUrlPrefix() {
        return "au.com.ralleria.customer://web/menu";
    }

}
