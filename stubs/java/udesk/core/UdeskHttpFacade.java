// Stand-in for the Udesk SDK core (udesk.core, no public coordinate) HTTP facade: the Udesk
// servers cannot be reached, so each request answers onFail through the callback it is given.
package udesk.core;

import android.util.Log;

public class UdeskHttpFacade {
  private static final UdeskHttpFacade INSTANCE = new UdeskHttpFacade();

  public static UdeskHttpFacade getInstance() {
    return INSTANCE;
  }

  public void messageSave(String domain, String appKey, String appId, String sessionId, String token,
      String agentJid, String subSessionId, String sendStatus, String msgType, String content,
      String msgId, long duration, int seqNum, String fileName, String fileSize, int retryCount,
      String reason, String localPath, UdeskCallBack callBack) {
    Log.i("Udesk", "messageSave " + msgId + ": Udesk is not reachable");
    callBack.onFail("Udesk is not reachable");
  }
}
