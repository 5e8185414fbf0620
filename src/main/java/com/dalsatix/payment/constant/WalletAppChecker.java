/*
 * Looks up a method's package through the PackageManager and reports whether it was found; the env
 * argument is accepted but not kept.
 */
package com.dalsatix.payment.constant;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the wallet app of a method is on the device, so the caller can open the app link
 * rather than the web checkout.
 */
public class WalletAppChecker {
    private final Context context;

    /**
     * The environment does not change which app is looked for.
     */
    public WalletAppChecker(Context context, Env env) {
        this.context = context;
    }

    /**
     * A null context or method gives false without a lookup.
     */
    public boolean isInstalled(Method method) {
        if (context == null || method == null) {
            return false;
        }
        try {
            // Flags 0 asks for no extra package data; only whether the call throws
            // NameNotFoundException matters.
            context.getPackageManager().getPackageInfo(method.appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
