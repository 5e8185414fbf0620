/*
 * Implements all four ChannelClient callbacks as empty bodies, so connect, login, addListener and
 * disconnect can be called on it and have no effect.
 */
package im.channel;

import android.content.Context;

import androidx.annotation.NonNull;

import au.com.ralleria.component.im.model.BaseIMChannelOption;

import app.channel.ChannelClient;
import app.channel.ChannelInfoBuilder;

public class NoOpImChannel implements ChannelClient {

	@Override
	public void connect(@NonNull BaseIMChannelOption option) {

	}

	@Override
	public void login(@NonNull Context context, String language) {
	}

	@Override
	public void addListener(ChannelInfoBuilder info) {
	}

	@Override
	public void disconnect() {
	}
}
