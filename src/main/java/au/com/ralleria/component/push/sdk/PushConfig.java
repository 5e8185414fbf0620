/*
 * Chainable settings that steer PushManager's channel choice, written into the fields inherited
 * from PushConfig2.
 */
package au.com.ralleria.component.push.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class PushConfig extends PushConfig2 implements Cloneable {

    @NonNull
    @Override
    public PushConfig clone() {
        PushConfig advance;
        try {
            // Object.clone makes a shallow field copy. The catch branch returns this same
            // instance, and since the class implements Cloneable it is not expected to be reached.
            advance = (PushConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            advance = this;
        }
        return advance;
    }

    public PushConfig setAppId(String appId) {
        // Null or empty ids are ignored, so setAppId("") keeps any id set earlier.
        if (!TextUtils.isEmpty(appId)) {
            this.appId = appId;
        }
        return this;
    }

    public PushConfig setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        return this;
    }

    public PushConfig setHmsEnabled(boolean hmsEnabled) {
        this.hmsEnabled = hmsEnabled;
        return this;
    }
}
