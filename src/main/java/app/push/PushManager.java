/*
 * Keeps one push manager per application context in a synchronized static map. getInstance keys
 * the map by getApplicationContext, so any context of the same app gets the same object.
 * initialize stores a clone of the config in the inherited static options field before creating
 * that instance. A null context, or an empty map in getAnyInstance, yields a fresh
 * EmptyPushManager that is not stored.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import au.com.ralleria.component.push.sdk.EmptyPushManager;
import au.com.ralleria.component.push.sdk.PushConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushManager extends au.com.ralleria.component.push.sdk.PushManager {
    protected final static Map<Context, PushManager> instances = new HashMap<>();

    public static PushManager getInstance(@NonNull Context context) {
        if (context == null) return new EmptyPushManager();
        synchronized (instances) {
            Context applicationContext = context.getApplicationContext();
            PushManager pushManager = instances.get(applicationContext);
            if (pushManager == null) {
                pushManager = new PushManager(applicationContext);
                instances.put(applicationContext, pushManager);
            }
            return pushManager;
        }
    }

    /**
     * Returns whichever entry HashMap iteration yields first, which is not tied to the order in
     * which entries were added.
     */
    public static PushManager getAnyInstance() {
        synchronized (instances) {
            if (instances.size() > 0) {
                Iterator<PushManager> iterator = instances.values().iterator();
                if (iterator.hasNext()) {
                    return iterator.next();
                }
            }
            return new EmptyPushManager();
        }
    }

    /**
     * Throws NullPointerException when either argument is null, before anything is stored.
     */
    public static void initialize(Context context, PushConfig config) {
        if (context == null || config == null) {
            throw new NullPointerException("Context、pushConfigOptions 不可以为 null");
        }
        options = config.clone();
        PushManager.getInstance(context);
    }

    public PushManager(Context applicationContext) {
        super(applicationContext);
    }

    public PushManager() {
    }
}
