package im.channel.udesk.queue;

import android.content.Context;

import au.com.ralleria.component.im.channel.udesk.cn.udesk.db.UdeskDBManager;

import im.app.chat.service.core.channel.udesk.support.queue.session.UdeskSession;

/**
 * Holds the Udesk account, and points the message store and the send queue at the logged-in
 * user.
 */
public class UdeskManager {

    private static final UdeskManager instance = new UdeskManager();

    private String domain = "";
    private String appKey = "";
    private String appId = "";

    public static UdeskManager getInstance() {
        return instance;
    }

    public void init(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    /**
     * Opens the user's message store and lets the queue send with the user's token.
     */
    public void login(Context context, UdeskSession session, String sdkToken) {
        UdeskDBManager.getInstance().init(context, sdkToken);
        UdeskMessageSender.getInstance().configure(domain, appKey, appId, "", sdkToken);
    }

    /**
     * Drops queued messages, stops sending and closes the message store.
     */
    public void disconnect() {
        UdeskMessageSender.getInstance().clearQueue();
        UdeskMessageSender.getInstance().configure(domain, appKey, appId, "", "");
        UdeskDBManager.getInstance().release();
    }
}
