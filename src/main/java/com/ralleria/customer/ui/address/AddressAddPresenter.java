/*
 * Drives the add and edit address screen through a CountryView: each public method sends one
 * request through the session's services, wrapped in a ProSub, and routes the response back to the
 * view. Country lookups feed showCountries. The verification-code request checks the typed input
 * first and logs a tracking event. Add, update and delete report success through showAddress or
 * setStep and report failures through onFailed. Every request reads mBaseView.getRootActivity()
 * when it is built, so the view must be attached at call time, and the callbacks re-check
 * mBaseView because it may be null by the time the response arrives.
 */
package com.ralleria.customer.ui.address;

import android.text.TextUtils;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.CountryView;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.sdk.model.user.SmsBody;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ToastHelper;

public class AddressAddPresenter extends BasePresenter<CountryView> {

    /**
     * Queries countries matching name and passes the data list to showCountries; only onNext
     * reaches the view, because the error and cancel handlers are empty.
     */
    public void getCountry(String name) {
        App.instance.getSessionContext()
                .getLocationService()
                .getCountries(new ProSub<>(new HttpOnNextListener<Results<Country>>() {
                    @Override
                    public void onNext(Results<Country> countryResults) {
                        if (mBaseView != null) {
                            mBaseView.showCountries(countryResults.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }, new HttpCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, mBaseView.getRootActivity(), false), 1, name);
    }

    /**
     * 发送验证码
     **/
    public void sendCode(String global_code) {
        // The input is trimmed before the empty check, so whitespace-only input counts as empty
        // and neither the tracking event nor the request is sent.
        String phone = mBaseView.getInput().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.input_email_address), 2);
            return;
        }
        // The tracking event is logged before the request is sent, so it is recorded even when the
        // code request later fails.
        CommonTrackAPI.getTrackInstance().getConfigService().getCode(new GetCodeTrackBean("address"));
        App.getInstance()
                .getSessionContext()
                .getUserService()
                .getSmsCode(new ProSub<>(new HttpOnNextListener<Result<String>>() {
                    @Override
                    public void onNext(Result<String> ServerRequestResult) {
                        if (mBaseView == null) {
                            return;
                        }
                        // Only a response code of 0 calls showLoading2.
                        if (ServerRequestResult.getCode() == 0) {
                            mBaseView.showLoading2();
                        }
                        // A non-empty server message goes to onFailed whatever the code is, so a
                        // code-0 response that carries a message triggers both showLoading2 and
                        // onFailed.
                        if (!TextUtils.isEmpty(ServerRequestResult.getMessage())) {
                            mBaseView.onFailed(ServerRequestResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        // Request failures show the throwable's message through the same onFailed
                        // path that server messages use.
                        mBaseView.onFailed(e.getMessage());
                    }
                }, mBaseView.getRootActivity(), true), new SmsBody(3, global_code, phone));
    }

    //添加收货地址
    public void addNewAddress(final ReceiveAddress address) {
        // DefaultOnNextListener sends request failures to handleError and received responses to
        // onQueryReceived. On code 0 the view gets the address the server returned, not the
        // argument that was sent; any other code shows the server message.
        App.instance
                .getSessionContext()
                .getUserService()
                .addNewAddress(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<ReceiveAddress>>() {
                    @Override
                    public void handleError(String error) {
                        if (mBaseView != null) {
                            mBaseView.onFailed(error);
                        }
                    }

                    @Override
                    public void onQueryReceived(Result<ReceiveAddress> ResponseBody) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (ResponseBody.getCode() == 0) {
                            mBaseView.showAddress(ResponseBody.getData());
                        } else {
                            mBaseView.onFailed(ResponseBody.getMessage());
                        }
                    }
                }), mBaseView.getRootActivity(), true), address);
    }

    /**
     * Works the same way as addNewAddress but calls the update endpoint, so after an edit the view
     * shows the server's returned address.
     */
    public void updateAddress(final ReceiveAddress b) {
        App.instance
                .getSessionContext()
                .getUserService()
                .updateAddress(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<ReceiveAddress>>() {
                    @Override
                    public void handleError(String error) {
                        if (mBaseView != null) {
                            mBaseView.onFailed(error);
                        }
                    }

                    @Override
                    public void onQueryReceived(Result<ReceiveAddress> ResponseBody) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (ResponseBody.getCode() == 0) {
                            mBaseView.showAddress(ResponseBody.getData());
                        } else {
                            mBaseView.onFailed(ResponseBody.getMessage());
                        }
                    }
                }), mBaseView.getRootActivity(), true), b);
    }

    /**
     * On code 0 the view receives the deleted id through setStep, and the response data is not
     * used.
     */
    public void delAddress(final int id) {
        App.instance
                .getSessionContext()
                .getUserService()
                .delAddress(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<ReceiveAddress>>() {
                    @Override
                    public void handleError(String error) {
                        if (mBaseView != null) {
                            mBaseView.onFailed(error);
                        }
                    }

                    @Override
                    public void onQueryReceived(Result<ReceiveAddress> ResponseBody) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (ResponseBody.getCode() == 0) {
                            mBaseView.setStep(id);
                        } else {
                            mBaseView.onFailed(ResponseBody.getMessage());
                        }
                    }
                }), mBaseView.getRootActivity(), true), id);
    }
}
