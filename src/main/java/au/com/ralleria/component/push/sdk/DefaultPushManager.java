/*
 * A PushManager that skips all device checks and returns a new DefaultPushChannel on every
 * getChannel call.
 */
package au.com.ralleria.component.push.sdk;

import au.com.ralleria.component.push.channel.DefaultPushChannel;

public class DefaultPushManager extends PushManager {
    @Override
    public PushChannelProvider getChannel() {
        return new DefaultPushChannel();
    }
}
