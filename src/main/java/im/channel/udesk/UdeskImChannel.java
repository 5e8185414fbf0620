/*
 * Bridges the generic channel interface to a Udesk session. The constructor and connect both
 * initialise the shared UdeskManager with domain, appkey and appid. login stores the chosen
 * language, and addListener turns a ChannelInfoBuilder into session data and logs in. The option
 * and customFields fields persist across calls, so addListener reads whatever option the
 * constructor or the last successful connect left.
 */
package im.channel.udesk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import au.com.ralleria.component.im.model.BaseIMChannelOption;
import au.com.ralleria.component.im.model.udesk.UdeskIMChannelOption;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import udesk.core.LocalManageUtil;

import app.channel.ChannelClient;
import app.channel.ChannelConfig;
import app.channel.ChannelInfoBuilder;
import im.channel.udesk.queue.UdeskManager;
import im.app.chat.service.core.channel.udesk.support.queue.session.UdeskSession;

public class UdeskImChannel implements ChannelClient {


	/**
	 * Rebuilt on each addListener call and kept in the field after the call returns.
	 */
	UdeskSession.SessionBuilder sb;
	Map<String, String> customFields = new HashMap<>();
	UdeskIMChannelOption option;
	Context context;

	public UdeskImChannel(Context context, UdeskIMChannelOption option) {
		this.option = option;
		this.context = context;

		UdeskManager.getInstance()
				.init( context
						, option.domain
						, option.appkey
						, option.appid
				);
	}

	@Override
	public void disconnect() {
		UdeskManager.getInstance().disconnect();
	}

	@Override
	public void connect(@NonNull BaseIMChannelOption options) {
		// A null, non-Udesk or invalid option returns silently, leaving the earlier option and the
		// earlier manager setup in place.
		if (options == null) {
			return;
		}
		if (!(options instanceof UdeskIMChannelOption)) {
			return;
		}
		UdeskIMChannelOption iMChannelOption = (UdeskIMChannelOption) options;
		if (!iMChannelOption.checkConfig()) {
			return;
		}
		this.option = iMChannelOption;

		UdeskManager.getInstance()
				.init( this.context
						, this.option.domain
						, this.option.appkey
						, this.option.appid
				);
	}

	@Override
	public void login(@NonNull Context context, String language) {
		// The language string becomes the locale as given; a null value makes the Locale
		// constructor throw.
		Locale mlocale = new Locale(language);
		LocalManageUtil.saveSelectLanguage(context, mlocale);
	}

	@Override
	public void addListener(ChannelInfoBuilder channelInfo) {
		sb = new UdeskSession.SessionBuilder();

		// The same map instance is cleared and refilled on each call, then handed to the builder.
		this.customFields.clear();
		String sdkToken = null;
		if (channelInfo != null) {
			if (channelInfo.config != null) {
				ChannelConfig cc = channelInfo.config;
				sdkToken = cc.key;

				Map<String, String> userInfo = new HashMap<>();
				if (!TextUtils.isEmpty(cc.key)) {
					userInfo.put("sdk_token", cc.key);
				}
				if (!TextUtils.isEmpty(cc.name)) {
					userInfo.put("nick_name", cc.name);
				}
				if (!TextUtils.isEmpty(cc.token)) {
					userInfo.put("email", cc.token);
				}
				if (!TextUtils.isEmpty(cc.avatar)) {
					userInfo.put("cellphone", cc.avatar);
				}
				sb.setUserInfo(userInfo);

				if (option.fields != null) {
					if (!TextUtils.isEmpty(cc.phone) && !TextUtils.isEmpty(cc.email)) {
						if (option.fields.containsKey("city")) {
							this.customFields.put(option.fields.get("city")
									, cc.email+"("+cc.phone+")"
							);
						}
					}
					if (!TextUtils.isEmpty(channelInfo.tags)) {
						if (option.fields.containsKey("tags")) {
							this.customFields.put(option.fields.get("tags")
									, channelInfo.tags
							);
						}
					}
				}
				sb.setCustomFields(this.customFields);
			}

			if(!TextUtils.isEmpty(channelInfo.userId)){
				sb.setUserId(channelInfo.userId, false);
			}

			if(!TextUtils.isEmpty(channelInfo.groupId)){
				sb.setGroupId(channelInfo.groupId, false);
			}
		}
		sb.setExitReason("force_quit");

		// Login only happens when the config carried a non-empty key; with no config, or an empty
		// key, the built session is never sent.
		if (!TextUtils.isEmpty(sdkToken)) {
			UdeskManager.getInstance().login(context.getApplicationContext()
					, sb.build(), sdkToken);
		}


	}
}
