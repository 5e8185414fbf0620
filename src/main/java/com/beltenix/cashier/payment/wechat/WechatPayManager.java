/*
 * Single process-wide bridge to the WeChat open SDK. register creates or reuses the IWXAPI for an
 * app id. pay and sendAuth store their callback and send the request. WeChat's reply reaches
 * handleIntent, then onResp, which routes it by command type to onPayResult or onAuthResult. Those
 * take the stored callback, clear it and call it once. Early failures use the same two result
 * methods, so every outcome takes one path.
 */
package com.beltenix.cashier.payment.wechat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltenix.cashier.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends pay and sign-in requests to WeChat through its open SDK and hands WeChat's reply to the
 * callback of the request that is waiting. Only the latest request of each kind waits.
 */
public class WechatPayManager implements IWXAPIEventHandler {
    /**
     * Holds the application context, not the caller's, so keeping the singleton does not keep an
     * activity alive.
     */
    private static WechatPayManager sInstance;

    private final Context context;
    /**
     * Null until a non-empty app id has been registered. pay and sendAuth treat null the same as
     * WeChat not being installed.
     */
    private IWXAPI api;
    private String appId;
    /**
     * Callback of the waiting payment. Each pay call replaces it and onPayResult clears it, so a
     * reply reaches at most one callback and a second reply finds none.
     */
    private WechatPayCallback payCallback;
    private AuthCallback authCallback;

    private WechatPayManager(Context context) {
        this.context = context;
    }

    /**
     * synchronized makes racing first calls create a single instance. The context is used only on
     * the first call; later calls ignore it.
     */
    public static synchronized WechatPayManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WechatPayManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * A new app id gets a new API object; the same id is only registered again.
     */
    void register(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // Example: register("A") creates an API; a second register("A") only calls registerApp
        // again; register("B") creates a new API and drops the old one.
        if (api == null || !appId.equals(this.appId)) {
            this.appId = appId;
            api = WXAPIFactory.createWXAPI(context, appId, true);
        }
        // registerApp runs on every call, including repeats of the same id.
        api.registerApp(appId);
    }

    IWXAPI getApi() {
        return api;
    }

    public void pay(WechatPayRequest request) {
        if (request == null || request.getPayReq() == null) {
            return;
        }
        // The app id inside the PayReq is registered here, so callers need not register first.
        register(request.getPayReq().appId);
        // The callback is stored before the checks, so the early failures below reach it through
        // onPayResult.
        payCallback = request.getCallback();
        if (api == null || !api.isWXAppInstalled()) {
            // ERR_UNSUPPORT is neither ERR_OK nor a user cancel, so the callback gets onFailure,
            // and by default onError.
            onPayResult(BaseResp.ErrCode.ERR_UNSUPPORT, context.getString(R.string.weChat_not_installed));
            return;
        }
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            onPayResult(BaseResp.ErrCode.ERR_UNSUPPORT, context.getString(R.string.weChat_version_not_support));
            return;
        }
        // onStart runs only after both checks pass, just before the request is sent.
        if (payCallback != null) {
            payCallback.onStart();
        }
        // sendReq returning false means WeChat did not take the request, and the failure is
        // reported at once. On true, the outcome comes later through handleIntent.
        if (!api.sendReq(request.getPayReq())) {
            onPayResult(BaseResp.ErrCode.ERR_SENT_FAILED, context.getString(R.string.weChat_not_installed));
        }
    }

    /**
     * Uses the app id registered before; without one, or without WeChat, the callback gets an
     * error at once.
     */
    public void sendAuth(PayRequest request) {
        if (request == null || request.getAuthReq() == null) {
            return;
        }
        // Unlike pay, this registers nothing and uses whatever API an earlier register call left.
        authCallback = request.getAuthCallback();
        if (api == null || !api.isWXAppInstalled()) {
            onAuthResult(BaseResp.ErrCode.ERR_UNSUPPORT, context.getString(R.string.weChat_not_installed), null);
            return;
        }
        if (!api.sendReq(request.getAuthReq())) {
            onAuthResult(BaseResp.ErrCode.ERR_SENT_FAILED, context.getString(R.string.weChat_not_installed), null);
        }
    }

    /**
     * Called with the intent WeChat starts the app's WeChat entry activity with, which carries the
     * reply.
     */
    public boolean handleIntent(Intent intent) {
        // False when no API exists yet. Otherwise the SDK reads the intent and calls onReq or
        // onResp on this manager.
        return api != null && api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only a SendAuth.Resp carries an auth code; any other response type gives a null
            // code.
            onAuthResult(resp.errCode, resp.errStr, resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null);
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            onPayResult(resp.errCode, resp.errStr);
        }
    }

    private void onPayResult(int errCode, String errMsg) {
        // The callback is taken and cleared before it is called, so a callback that starts a new
        // payment keeps its fresh callback. Example: a cancel (-2) calls onCancel and then
        // onFailure(-2, errStr); code 0 calls only onSuccess.
        WechatPayCallback callback = payCallback;
        payCallback = null;
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        }
        callback.onFailure(errCode, errMsg);
    }

    private void onAuthResult(int errCode, String errMsg, String code) {
        // Same take-and-clear as onPayResult, but exactly one branch runs: a cancel does not also
        // report an error.
        AuthCallback callback = authCallback;
        authCallback = null;
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onAuthCodeReceived(code);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            callback.onAuthError(errCode, errMsg);
        }
    }
}
