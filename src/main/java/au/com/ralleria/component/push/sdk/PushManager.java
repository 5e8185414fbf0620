/*
 * Chooses which push backend the app uses and caches that choice. getChannel tries, in order: a
 * default channel when there is no Context, then FCM when it is allowed and Google Play services
 * report success, then HMS when it is enabled, has an app id and Huawei services report success,
 * and finally the default channel. The static options are shared by every PushManager instance.
 */
package au.com.ralleria.component.push.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import au.com.ralleria.component.push.channel.DefaultPushChannel;
import au.com.ralleria.component.push.channel.fcm.FCMPushChannel;
import au.com.ralleria.component.push.channel.hms.HMSPushChannel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

public abstract class PushManager {

    /**
     * When this is null, FCM stays allowed but HMS is never chosen.
     */
    protected static PushConfig options;

    PushChannelProvider channel;
    Context context;

    public PushManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }


    /**
     * The first result is cached in channel, so later changes to options or to the device have no
     * effect on this instance. For example, with options null on a device without Play services,
     * FCM is skipped, the HMS check fails because options is null, and DefaultPushChannel is
     * returned.
     */
    public PushChannelProvider getChannel() {
        if (channel != null) {
            return channel;
        }
        if (context == null) {
            channel = new DefaultPushChannel();
            return channel;
        }

        if ((options == null || options.pushEnabled) && isGooglePlayAvailable(getContext())) {
            channel = new FCMPushChannel();
            return channel;
        }

        if (options != null && options.hmsEnabled && !TextUtils.isEmpty(options.appId) && isHuaweiAvailable(getContext())) {
            if (options != null) {
                channel = new HMSPushChannel(options.appId, getContext());
                return channel;
            }
        }

        channel = new DefaultPushChannel();
        return channel;
    }


    public boolean isGooglePlayAvailable(@NonNull Context context) {
        if (context == null) {
            return false;
        }
        int gpsStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return gpsStatus == ConnectionResult.SUCCESS;
    }


    public boolean isHuaweiAvailable(@NonNull Context context) {
        int hmsStatus = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        return hmsStatus == com.huawei.hms.api.ConnectionResult.SUCCESS;
    }

    /**
     * Leaves context null, so getChannel on such an instance returns DefaultPushChannel unless a
     * subclass overrides it.
     */
    protected PushManager() {
    }

}
