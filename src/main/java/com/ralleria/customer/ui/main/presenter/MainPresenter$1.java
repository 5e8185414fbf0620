package com.ralleria.customer.ui.main.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.base.Result;

/**
 * Popup reply: a popup with data is shown, popCount is raised and the chain moves to step 1; an
 * error or empty reply moves it to step 2.
 */
class MainPresenter$1
    implements HttpOnNextListener<Result<Adv>> {

  MainPresenter$1(MainPresenter mainPresenter) {
    this.mainPresenter = mainPresenter;
  }

  @Override
  public void onError(Throwable e) {
    this.mainPresenter.onDialogStep(2);
  }

  @Override
  public void onNext(Result<Adv> result) {
    if (result.getCode() == 0 && result.getData() != null) {
      this.mainPresenter.view.showAdvDialog(result.getData());
      this.mainPresenter.popCount++;
      this.mainPresenter.onDialogStep(1);
    } else {
      this.mainPresenter.onDialogStep(2);
    }
  }

  private final MainPresenter mainPresenter;
}
