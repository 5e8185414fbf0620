package com.ralleria.customer.ui.main.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.RedPkg;

/**
 * Red packet reply: only a success with data stores the packet and loads its image; errors and
 * failures end the chain here.
 */
class MainPresenter$2
    implements HttpOnNextListener<Result<RedPkg>> {

  MainPresenter$2(MainPresenter mainPresenter) {
    this.mainPresenter = mainPresenter;
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Result<RedPkg> result) {
    if (result.getCode() == 0 && result.getData() != null) {
      this.mainPresenter.redPkg = result.getData();
      this.mainPresenter.loadRedImage(result.getData());
    }
  }

  private final MainPresenter mainPresenter;
}
