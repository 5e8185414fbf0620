// Stand-in for the Udesk SDK core (udesk.core, no public coordinate): answer of a Udesk request.
package udesk.core;

public interface UdeskCallBack {
  void onSuccess(String response);

  void onFail(String message);
}
