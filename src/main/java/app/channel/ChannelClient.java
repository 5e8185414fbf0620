/*
 * Contract for a chat channel: connect with an option object, log in with a context and key,
 * register a ChannelInfoBuilder, and disconnect.
 */
package app.channel;

import android.content.Context;

import androidx.annotation.NonNull;

import au.com.ralleria.component.im.model.BaseIMChannelOption;

public interface ChannelClient {
    void disconnect();

    void connect(@NonNull BaseIMChannelOption option);

    void login(@NonNull Context context, String key);

    void addListener(ChannelInfoBuilder info);
}
