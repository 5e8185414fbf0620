/*
 * Builds explicit intents for SimpleBackActivity, or for FoodsActivity, and starts them. The page
 * to show travels as page.getValue() under "BUNDLE_KEY_PAGE", arguments travel as a Bundle under
 * "BUNDLE_KEY_ARGS", and an optional redirect title and menu go under their own keys. These key
 * strings must match what the target activity reads. The variants differ only in which extras they
 * add, and whether they start normally or for a result from an Activity or a Fragment.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.food.FoodsActivity;

public class SimpleBackNavigator {

    public static void startFoodsActivity(Context context, Bundle bundle) {

                // FoodsActivity receives only the argument bundle, with no page key.
                Intent intent = new Intent(context, FoodsActivity.class);
                intent.putExtra("BUNDLE_KEY_ARGS", bundle);
                context.startActivity(intent);
    }

    public static void startSimpleBack(Context context, SimpleBackPage page) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // page must be non-null, because its value is read here.
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        context.startActivity(intent);
    }

    public static void startSimpleBackWithArgs(Context context, SimpleBackPage page, Bundle bundle) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // The bundle is put here even when it is null, whereas the ForResult variants add it only
        // when it is non-null.
        intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        context.startActivity(intent);
    }

    /**
     * 支持携带 redirect_menu / redirect_title 参数的简单跳转
     */
    public static void startSimpleBackWithRedirect(Context context, SimpleBackPage page, Bundle args,
                                                   String redirectTitle, String redirectMenu) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", args);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        // Redirect extras are added only when non-null, so the receiver finds them absent rather
        // than set to null.
        if (redirectTitle != null) intent.putExtra("BUNDLE_REDIRECT_TITLE", redirectTitle);
        if (redirectMenu != null) intent.putExtra("BUNDLE_REDIRECT_MENU", redirectMenu);
        context.startActivity(intent);
    }

    public static void startSimpleBackForResult(Activity context, int requestCode, SimpleBackPage page, Bundle bundle) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        if (bundle != null) {
            intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        }
        // The result comes back to this Activity's onActivityResult, tagged with requestCode.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 支持携带 redirect_menu / redirect_title 参数的 ForResult 跳转
     */
    public static void startSimpleBackForResultWithRedirect(Activity context, int requestCode, SimpleBackPage page,
                                                            Bundle bundle, String redirectTitle, String redirectMenu) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        if (bundle != null) intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        if (redirectTitle != null) intent.putExtra("BUNDLE_REDIRECT_TITLE", redirectTitle);
        if (redirectMenu != null) intent.putExtra("BUNDLE_REDIRECT_MENU", redirectMenu);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startSimpleBackForResultFromFragment(Fragment fragment, int requestCode, SimpleBackPage page, Bundle bundle) {
        // Returns silently when the fragment is null or not attached, because the intent needs a
        // context to build.
        if (fragment == null || fragment.getContext() == null) return;
        Intent intent = new Intent(fragment.getContext(), SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        if (bundle != null) intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        // Starting through the fragment sends the result to the fragment's own onActivityResult
        // instead of the host activity's.
        fragment.startActivityForResult(intent, requestCode);
    }
}
