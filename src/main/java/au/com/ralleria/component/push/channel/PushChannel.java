/*
 * Lists the push services by their lowercase type strings.
 */
package au.com.ralleria.component.push.channel;

/**
 * The push services a device token can come from; the type goes with the token to the server.
 */
public enum PushChannel {
    FCM("fcm"),
    HMS("hms"),
    DEFAULT("default"),
    ;

    /**
     * The value each provider returns from getChannelType; for example, FCM gives "fcm".
     */
    private final String channelType;

    PushChannel(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelType() {
        return channelType;
    }
}
