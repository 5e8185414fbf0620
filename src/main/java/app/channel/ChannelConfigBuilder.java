/*
 * Fluent builder over ChannelConfig's public fields. The constructor sets the key, and each setter
 * assigns one field and returns the same object so calls chain, e.g. new
 * ChannelConfigBuilder(k).setName(n).setToken(t). Fields never set stay null.
 */
package app.channel;

import androidx.annotation.NonNull;

public class ChannelConfigBuilder extends ChannelConfig {

    public ChannelConfigBuilder setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ChannelConfigBuilder setEmail(String email) {
        this.email = email;
        return this;
    }


    public ChannelConfigBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ChannelConfigBuilder(String key) {
        this.key = key;
    }


    public ChannelConfigBuilder setName(@NonNull String name) {
        this.name = name;
        return this;
    }

    public ChannelConfigBuilder setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }
}
