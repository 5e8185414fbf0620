/*
 * Implements the token store over SharedPreferences: load reads and parses lazily, store writes
 * through both cache and file, and clean drops both. All three are synchronized on the instance,
 * so they never interleave.
 */
package com.ralleria.customer.sdk.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Keeps the token as JSON in the "oauth" SharedPreferences file, cached in memory after the first
 * load.
 */
public class DefaultOAuthContext implements OAuthContext {

    private static final String TOKEN = "oauth_token";

    private final Context context;
    private OAuthToken token;

    public DefaultOAuthContext(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("oauth", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized OAuthToken load() {
        // Only an empty cache rereads the file, so while nothing is stored every load reads it
        // again.
        if (token == null) {
            String json = preferences().getString(TOKEN, "");
            if (!TextUtils.isEmpty(json)) {
                token = new Gson().fromJson(json, OAuthToken.class);
            }
        }
        return token;
    }

    @Override
    public synchronized void store(OAuthToken token) {
        this.token = token;
        // A null token is written as an empty string, which load's isEmpty check treats as signed
        // out; commit() does not return until the write is done.
        preferences().edit().putString(TOKEN, token == null ? "" : new Gson().toJson(token)).commit();
    }

    @Override
    public synchronized void clean() {
        token = null;
        preferences().edit().remove(TOKEN).commit();
    }
}
