package easi.customer.base.web.interceptor;

/**
 * The page's go-back link, as {@link GoBackUrlHandler} handles it, reported to an
 * {@link OnBackListener}.
 */
public class BackUrlHandler extends GoBackUrlHandler {

  public BackUrlHandler(OnBackListener listener) {
    super(listener::onBack);
  }
}
