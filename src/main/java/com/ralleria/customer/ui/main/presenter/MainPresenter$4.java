package com.ralleria.customer.ui.main.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;

/**
 * Countdown reply: a positive remaining_time in seconds sets endTime, so 30 seconds gives now plus
 * 30000 ms.
 */
class MainPresenter$4
    implements HttpOnNextListener<Result<HalfOrderCountDown>> {

  MainPresenter$4(MainPresenter mainPresenter) {
    this.mainPresenter = mainPresenter;
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Result<HalfOrderCountDown> result) {
    // A failure code or a time of zero or less resets endTime to 0 and hides the countdown.
    if (result.getCode() == 0 && result.getData() != null) {
      if (result.getData().remaining_time > 0L) {
        long remainingMillis = result.getData().remaining_time * 1000L;
        long now = System.currentTimeMillis();
        this.mainPresenter.endTime = now + remainingMillis;
        this.mainPresenter.view.showCountDown(remainingMillis, result.getData().icon_image);
      } else {
        this.mainPresenter.endTime = 0L;
        this.mainPresenter.view.hideCountDown();
      }

    } else {
      this.mainPresenter.endTime = 0L;
      this.mainPresenter.view.hideCountDown();
    }
  }

  private final MainPresenter mainPresenter;
}
