package au.com.ralleria.component.push.sdk;

import au.com.ralleria.component.push.channel.DefaultPushChannel;

import vendor.push.base.common.sdk.BasePushManager;

public class DefaultPushManager extends BasePushManager {
    @Override
    public PushChannelProvider getChannel() {
        // Returns a new default channel on every call, with no caching.
        return new DefaultPushChannel();
    }
}
