/*
 * Holds the settings one cashier setup is given: an OAuth token, language, log and debug switches,
 * version, user agent, channel and a component toggle. The constructors take only the token and an
 * optional debug flag. Every other value keeps its field default until its setter is called, so
 * callers set the rest before passing the object on.
 */
package com.beltenix.cashier.model;

public class CashierConfig {

    /**
     * 用户的Oauth2存入当前对象中 oauth_token
     */
    public String oauthToken = "";

    /**
     * 注入当前的语言类型 language
     */
    public String language = "en";

    /**
     * 是否显示日志 show_log
     */
    private boolean isShowLog = false;

    /**
     * 当前的版本号 version
     */
    private String version = "1.3.1";

    /**
     * 用户的UA app_ua
     */
    private String appUA = "";

    /**
     * App的渠道 app_channel
     */
    private String appChannel = "";

    /**
     * 是否为测试环境 is_debug
     */
    private boolean isDebug = false;

    /**
     * 是否开启PlayMasterCard组件 playMasterCardSonic
     */
    private boolean playMasterCardSonic = true;

    /**
     * Leaves isDebug at false, so this form always yields a non-debug configuration.
     */
    public CashierConfig(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    /**
     * Same as the one-argument form, but also sets the debug flag.
     */
    public CashierConfig(String oauthToken, boolean isDebug) {
        this.oauthToken = oauthToken;
        this.isDebug = isDebug;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppUA() {
        return appUA;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * oauthToken and language are public fields, so they can also change without these setters.
     */
    public String getOauthToken() {
        return oauthToken;
    }

    /**
     * No setter exists for version, so this returns the value the field is initialized with.
     */
    public String getVersion() {
        return version;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isPlayMasterCardSonic() {
        return playMasterCardSonic;
    }

    public boolean isShowLog() {
        return isShowLog;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppUA(String appUA) {
        this.appUA = appUA;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setPlayMasterCardSonic(boolean playMasterCardSonic) {
        this.playMasterCardSonic = playMasterCardSonic;
    }

    public void setShowLog(boolean showLog) {
        isShowLog = showLog;
    }
}
