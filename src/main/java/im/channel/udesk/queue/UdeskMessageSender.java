/*
 * Resends stored Udesk messages through the HTTP message-save call, using a bounded queue drained
 * by a background worker. configure must supply the session values first, because sendMessage
 * drops messages while the token is empty. requeue fills the queue and starts a worker, which
 * sends one message every half second and stops after five seconds with nothing queued. Callbacks
 * put messages back until they reach two successes or more than three failures, then record a send
 * flag in the database.
 */
package im.channel.udesk.queue;

import android.text.TextUtils;

import au.com.ralleria.component.im.channel.udesk.cn.udesk.db.UdeskDBManager;
import au.com.ralleria.component.utils.util.ThreadUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import udesk.core.UdeskCallBack;
import udesk.core.UdeskHttpFacade;
import udesk.core.model.MessageInfo;

public class UdeskMessageSender {
    private static UdeskMessageSender instance = new UdeskMessageSender();
    /**
     * Shared by every worker loop; a worker clears it when the queue goes idle, and requeue sets
     * it again.
     */
    private volatile boolean running = true;

    private BlockingQueue<MessageInfo> queue = null;
    private String domain = "";
    private String appKey = "";
    private String appId = "";
    private String sessionId = "";
    private String token = "";

    private UdeskMessageSender() {
        // Capacity 30: offer in requeue drops messages beyond that, while put in the callbacks
        // blocks until space frees.
        queue = new LinkedBlockingQueue(30);
    }

    public static UdeskMessageSender getInstance() {
        return instance;
    }

    private void sendMessage(MessageInfo messageInfo) {
        try {
            // A message taken from the queue while no token is configured is neither sent nor put
            // back.
            if (TextUtils.isEmpty(token)) {
                return;
            }

            UdeskHttpFacade.getInstance().messageSave(domain, appKey, appId, sessionId, token, messageInfo.getmAgentJid(), messageInfo.getSubsessionid(), "sending", messageInfo.getMsgtype(), messageInfo.getMsgContent(), messageInfo.getMsgId(), messageInfo.getDuration(), messageInfo.getSeqNum(), messageInfo.getFilename(), messageInfo.getFilesize(), 0, "global_cache  connection_failed", messageInfo.getLocalPath(), new UdeskCallBack() {
                @Override
                public void onSuccess(String response) {
                    // 成功两次后标记为已发送,否则重新入队
                    try {
                        messageInfo.setCount();
                        // Each success bumps the count; the first success re-enqueues the message,
                        // and the second marks it with flag 1.
                        if (messageInfo.getCount() >= 2) {
                            UdeskDBManager.getInstance().updateMsgSendFlag(messageInfo.getMsgId(), 1);
                        } else {
                            queue.put(messageInfo);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String message) {
                    // 失败超过三次后标记为发送失败,否则重新入队
                    try {
                        messageInfo.setFailureCount();
                        // Failures one to three re-enqueue the message; the fourth sets flag 3.
                        // Success and failure counts are tracked separately.
                        if (messageInfo.getFailureCount() > 3) {
                            UdeskDBManager.getInstance().updateMsgSendFlag(messageInfo.getMsgId(), 3);
                        } else {
                            queue.put(messageInfo);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除队列
     */
    public void clearQueue() {
        try {
            if (queue != null) {
                queue.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启发送队列
     */
    public void startWorker() {
        try {
            ThreadUtils.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    while (running) {
                        try {
                            // Waits up to five seconds; an empty poll ends this loop, so a later
                            // requeue is needed to restart sending.
                            MessageInfo info = queue.poll(5L, TimeUnit.SECONDS);
                            if (info != null) {
                                UdeskMessageSender.this.sendMessage(info);
                                // Keeps sends on this thread at least half a second apart.
                                Thread.sleep(500L);
                            } else {
                                running = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加消息到队列
     * @param messages
     */
    public void requeue(Map<String, MessageInfo> messages) {
        try {
            if (queue != null && messages.size() > 0) {
                Iterator iterator = messages.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    // offer returns false without blocking when the queue is full, so extra
                    // messages are skipped; a null value makes offer throw, which is caught and
                    // leaves the worker unstarted.
                    queue.offer(messages.get(key));
                }

                // Reset before starting so the new loop runs even after an earlier worker has
                // stopped itself.
                running = true;
                this.startWorker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加配置信息
     * @param domain
     * @param appKey
     * @param appId
     * @param sessionId
     * @param token
     */
    public void configure(String domain, String appKey, String appId, String sessionId, String token) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
        this.sessionId = sessionId;
        this.token = token;
    }
}
