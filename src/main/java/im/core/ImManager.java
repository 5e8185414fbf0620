/*
 * Keeps one ImManager per application context in a shared map guarded by its own lock. It falls
 * back to unregistered ChannelWrapper objects when no context is given or no holder is registered.
 */
package im.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.channel.ChannelHolder;
import app.channel.ChannelOption;
import app.channel.ChannelWrapper;

public class ImManager extends ChannelHolder {

	protected final static Map<Context, ImManager> instances = new HashMap<>();


	/**
	 * 返回任意一个已注册的实例,没有时返回新的 ChannelWrapper
	 */
	public static ImManager getDefault() {
		synchronized (instances) {
			if (instances.size() > 0) {
				// Returns the first value in HashMap iteration order, so which holder comes back
				// is not fixed when several exist.
				for (ImManager holder : instances.values()) {
					return holder;
				}
			}

			return new ChannelWrapper();
		}
	}


	public static ImManager getInstance(@NonNull Context context) {
		if (context == null) {
			return new ChannelWrapper();
		}

		synchronized (instances) {
			// Keying by the application context makes every context of the same app share one
			// holder.
			Context hostContext = context.getApplicationContext();
			ImManager holder = instances.get(hostContext);
			if (holder == null) {
				holder = new ImManager(hostContext);
				instances.put(hostContext, holder);
			}

			return holder;
		}
	}

	public static void init(Context context, ChannelOption imOptions) {
		if (context == null || imOptions == null) {
			throw new NullPointerException("Context、imOptions 不可以为 null");
		}

		// The result of clone() is stored in the inherited instance field before the holder is
		// registered.
		instance = imOptions.clone();

		getInstance(context);
	}

	public ImManager() { }
	public ImManager(Context context) {
		super(context);
	}

}
