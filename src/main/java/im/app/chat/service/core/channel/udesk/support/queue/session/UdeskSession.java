package im.app.chat.service.core.channel.udesk.support.queue.session;

import java.util.HashMap;
import java.util.Map;

/**
 * What a Udesk login carries: the user info and custom fields shown to the agent, the user and
 * group ids, and the reason given when the session ends.
 */
public class UdeskSession {

  private final Map<String, String> userInfo;
  private final Map<String, String> customFields;
  private final String userId;
  private final boolean userIdForced;
  private final String groupId;
  private final boolean groupIdForced;
  private final String exitReason;

  private UdeskSession(SessionBuilder builder) {
    userInfo = new HashMap<>(builder.userInfo);
    customFields = new HashMap<>(builder.customFields);
    userId = builder.userId;
    userIdForced = builder.userIdForced;
    groupId = builder.groupId;
    groupIdForced = builder.groupIdForced;
    exitReason = builder.exitReason;
  }

  public Map<String, String> getUserInfo() {
    return userInfo;
  }

  public Map<String, String> getCustomFields() {
    return customFields;
  }

  public String getUserId() {
    return userId;
  }

  public boolean isUserIdForced() {
    return userIdForced;
  }

  public String getGroupId() {
    return groupId;
  }

  public boolean isGroupIdForced() {
    return groupIdForced;
  }

  public String getExitReason() {
    return exitReason;
  }

  public static class SessionBuilder {
    private final Map<String, String> userInfo = new HashMap<>();
    private final Map<String, String> customFields = new HashMap<>();
    private String userId;
    private boolean userIdForced;
    private String groupId;
    private boolean groupIdForced;
    private String exitReason;

    public SessionBuilder setUserInfo(Map<String, String> userInfo) {
      this.userInfo.clear();
      this.userInfo.putAll(userInfo);
      return this;
    }

    public SessionBuilder setCustomFields(Map<String, String> customFields) {
      this.customFields.clear();
      this.customFields.putAll(customFields);
      return this;
    }

    /**
     * forced: the id is used even when the agent side has another one for this user
     */
    public SessionBuilder setUserId(String userId, boolean forced) {
      this.userId = userId;
      this.userIdForced = forced;
      return this;
    }

    public SessionBuilder setGroupId(String groupId, boolean forced) {
      this.groupId = groupId;
      this.groupIdForced = forced;
      return this;
    }

    public SessionBuilder setExitReason(String exitReason) {
      this.exitReason = exitReason;
      return this;
    }

    public UdeskSession build() {
      return new UdeskSession(this);
    }
  }
}
