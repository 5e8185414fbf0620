/*
 * Receives a URL that a handler passes on for the host screen to act on.
 */
package easi.customer.base.web.interceptor;

public interface UrlCallback {
  void onUrl(String url);
}
