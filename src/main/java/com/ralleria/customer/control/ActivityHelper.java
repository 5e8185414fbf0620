/*
 * Gives callers one shared handle on the app's activity stack. Every method forwards straight to
 * ActivityStack.getInstance(), and this class keeps no state besides its own lazily created
 * instance.
 */
package com.ralleria.customer.control;

import android.app.Activity;

import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.feature.baseui.api.activity.ActivityStack;

public class ActivityHelper {

    private static ActivityHelper instance;

    public static ActivityHelper getInstance() {
        if (instance == null) {
            synchronized (ActivityHelper.class) {
                if (instance == null) {
                    instance = new ActivityHelper();
                }
            }
        }
        return instance;
    }

    public void register(Activity activity) {
        ActivityStack.getInstance().push(activity);
    }

    /**
     * Empties the whole stack rather than removing a single activity.
     */
    public void unregister() {
        ActivityStack.getInstance().clear();
    }

    public void finishAll() {
        ActivityStack.getInstance().finishAllAndExit();
    }

    public void clearStack() {
        // Finishes only the topmost activity and leaves the rest on the stack.
        ActivityStack.getInstance().finishTop();
    }

    public Activity getMainActivity() {
        return ActivityStack.getInstance().findActivity(MainActivityV2.class);
    }

    public Activity getTopActivity(){
        return ActivityStack.getInstance().getTopActivity();
    }
}
