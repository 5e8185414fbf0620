/*
 * Sets up and tracks the in-app customer chat through ImManager, using two static fields shared by
 * all methods. chatConfig is the profile builder that isChatAvailable requires to be non-null;
 * initialized marks that initUdesk has run once. initUdesk configures the channel, binds any
 * stored user and logs in. bindUserInfo and updateCustomerProfile fill the profile, and logoutChat
 * disconnects the client.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import im.core.ImManager;
import im.channel.NoOpImChannel;
import app.channel.ChannelConfigBuilder;
import app.channel.ChannelInfoBuilder;
import app.channel.ChannelOption;

import au.com.ralleria.component.im.model.udesk.UdeskIMChannelOption;

import com.ralleria.customer.App;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.user.UDesk;
import com.ralleria.customer.sdk.model.user.UserInfo;

import java.util.Locale;

public class ChatHelper {
    /**
     * Set to true at the end of the first initUdesk call; only later calls reconnect.
     */
    static boolean initialized = false;
    static ChannelInfoBuilder chatConfig;

    /**
     * Replaces chatConfig with a new builder on each call, so values set earlier by
     * updateCustomerProfile are dropped. A non-empty city id must be numeric, since
     * Integer.valueOf throws NumberFormatException otherwise. The city name stays empty when the
     * city list is null or empty, the id is empty, or indexOf returns -1.
     */
    public static void bindUserInfo(@NonNull UserInfo userInfo) {
        chatConfig = new ChannelInfoBuilder();
        ChannelConfigBuilder builder = new ChannelConfigBuilder(userInfo.uid);
        String cityId = App.getInstance().getLocalContext().load().getCityId();
        builder.setPhone(cityId);

        String cityName = "";
        if (CityHelper.getInstance().getCities2() != null
                && !CityHelper.getInstance().getCities2().isEmpty() && !TextUtils.isEmpty(cityId)) {
            int index = CityHelper.getInstance().getCities2().indexOf(new City(Integer.valueOf(cityId)));
            if (index != -1) {
                cityName = CityHelper.getInstance().getCities2().get(index).getName();
            }
        }
        builder.setEmail(cityName);
        builder.setName(userInfo.getNick_name());
        builder.setAvatar(userInfo.getPhone_number());
        builder.setToken(userInfo.getEmail());
        chatConfig.setConfig(builder);
    }

    /**
     * Creates chatConfig when it is absent, and registers it as a listener on the current client
     * on every call.
     */
    public static void updateCustomerProfile(Context context, String token, String nickName, String imageUrl) {
        if (chatConfig == null) {
            chatConfig = new ChannelInfoBuilder();
        }
        chatConfig.setToken(token);
        chatConfig.setName(nickName);
        chatConfig.setAvatar(imageUrl);
        ImManager.getDefault().getClient().addListener(chatConfig);
    }

    public static void initUdesk(Context context, UDesk udesk) {
        ChannelOption channelOption = new ChannelOption();
        UdeskIMChannelOption udeskIMChannelOption = new UdeskIMChannelOption(udesk.domain, udesk.appkey, udesk.appid, null);
        udeskIMChannelOption.fields = udesk.fields;
        channelOption.setUdeskOption(udeskIMChannelOption);
        ImManager.init(context, channelOption);

        // A user saved under user_info is bound before login. With none stored, chatConfig keeps
        // its previous value, which may be null.
        UserInfo userInfo = (UserInfo) CustomerPrefs.getObject(context, "user_info");
        if (userInfo != null) {
            ChatHelper.bindUserInfo(userInfo);
        }
        Locale locale = LanguageUtil.getLocale(App.getInstance().getLocalProvider().getLanguage());
        // Login passes only the language code of the locale, such as en for an English locale.
        ImManager.getDefault().getClient().login(context, locale.getLanguage());
        if (initialized) {
            ImManager.getDefault().getClient().connect(udeskIMChannelOption);
        }
        initialized = true;
    }
    /**
     * True only when a profile has been set, the client is not the no-op channel and the app
     * reports a logged-in user.
     */
    public static boolean isChatAvailable() {
        return chatConfig != null && !(ImManager.getDefault().getClient() instanceof NoOpImChannel) && App.getInstance().isLoggedIn();
    }

    public static void logoutChat() {
        ImManager.getDefault().getClient().disconnect();
    }
}
