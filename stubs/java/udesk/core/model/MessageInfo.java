// Stand-in for the Udesk SDK core model MessageInfo (udesk.core, no public coordinate): a chat
// message queued for sending, with its send and failure counts.
package udesk.core.model;

public class MessageInfo {
  private String msgId;
  private String msgtype;
  private String msgContent;
  private String subsessionid;
  private String mAgentJid;
  private long duration;
  private int seqNum;
  private String filename;
  private String filesize;
  private String localPath;
  private int count;
  private int failureCount;

  public String getMsgId() {
    return msgId;
  }

  public String getMsgtype() {
    return msgtype;
  }

  public String getMsgContent() {
    return msgContent;
  }

  public String getSubsessionid() {
    return subsessionid;
  }

  public String getmAgentJid() {
    return mAgentJid;
  }

  public long getDuration() {
    return duration;
  }

  public int getSeqNum() {
    return seqNum;
  }

  public String getFilename() {
    return filename;
  }

  public String getFilesize() {
    return filesize;
  }

  public String getLocalPath() {
    return localPath;
  }

  public int getCount() {
    return count;
  }

  public void setCount() {
    count++;
  }

  public int getFailureCount() {
    return failureCount;
  }

  public void setFailureCount() {
    failureCount++;
  }
}
