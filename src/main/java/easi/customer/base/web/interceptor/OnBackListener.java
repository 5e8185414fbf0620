package easi.customer.base.web.interceptor;

public interface OnBackListener {
  void onBack(String url);
}
