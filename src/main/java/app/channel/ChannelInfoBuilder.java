/*
 * Fluent setters over ChannelBase fields, each assigning one field and returning this for
 * chaining; userId, groupId and tags are assigned directly.
 */
package app.channel;

public class ChannelInfoBuilder extends ChannelBase {

    public ChannelInfoBuilder setConfig(ChannelConfigBuilder configBuilder) {
        this.config = configBuilder;
        return this;
    }

    public ChannelInfoBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ChannelInfoBuilder setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }


    public ChannelInfoBuilder setToken(String token) {
        this.token = token;
        return this;
    }

}
