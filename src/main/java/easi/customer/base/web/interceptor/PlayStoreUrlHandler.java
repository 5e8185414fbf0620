/*
 * Launches Play Store links through the same chooser as market: links. Only the matched prefix
 * differs, and that prefix carries no scheme.
 */
package easi.customer.base.web.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

public class PlayStoreUrlHandler extends MarketUrlHandler {

    public PlayStoreUrlHandler(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getUrlPrefix() {
        return "://play.google.com";
    }
}
