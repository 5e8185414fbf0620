/*
 * OkHttp interceptor that inspects each JSON response for a code field and reacts to token errors.
 * Codes 1001, 1005, 1006 and 1007 tell the OAuth listener the token is invalid and pass the
 * response on. Codes 1004 and 0 ask the listener for a new token, store it through
 * BaseServiceClient and resend the request once with freshly signed headers. Any other code, or a
 * body that is not a JSON object or has no code, returns the first response untouched.
 */
package com.beltenix.cashier.http.provider;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.beltenix.cashier.http.oauth.OAuthProvider;
import com.beltenix.cashier.http.service.BaseServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.util.PixelUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    OAuthProvider oAuthProvider;
    BaseServiceClient baseServiceClient;
    PixelUtil pixelUtil = new PixelUtil();

    public TokenInterceptor(OAuthProvider provider, BaseServiceClient baseServiceClient) {
        this.oAuthProvider = provider;
        this.baseServiceClient = baseServiceClient;
    }

    @Override
    @TargetApi(26)
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //继续后续请求
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);

        ResponseBody responseBody = originalResponse.body();
        BufferedSource source = responseBody.source();

        // Loads the whole body into the source's buffer; reading a clone below leaves those bytes
        // in place, so the caller can still read the returned response body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        //获取content的字符集
        Charset charset = Charset.forName("utf8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("utf8"));
        }
        String bodyString = buffer.clone().readString(charset);

        // Only a JSON object body is read; any other body is passed on unchanged.
        JsonObject jsonObject;
        try {
            JsonElement rootEle = new JsonParser().parse(bodyString);
            if (rootEle == null || !rootEle.isJsonObject()) {
                return originalResponse;
            }
            jsonObject = rootEle.getAsJsonObject();
        } catch (JsonParseException e) {
            return originalResponse;
        }
        if (null == jsonObject) {
            return originalResponse;
        }
        JsonElement code = jsonObject.get("code");
        if (null == code) {
            return originalResponse;
        }
        int errorCode = code.getAsInt();

        if (errorCode == 1005 || errorCode == 1006 || errorCode == 1007 || errorCode == 1001) {//restful未通过认证
            // Only notifies; the original response is still returned at the end.
            oAuthProvider.getOAuthLifeCycleListener().onAccessTokenInvalid(errorCode);
        } else if (errorCode == 1004 || errorCode == 0) {
            String token = oAuthProvider.getOAuthLifeCycleListener().onAccessTokenExpired(errorCode);
            // An empty or null token is treated as invalid, and the first response is returned
            // without a retry.
            if (!TextUtils.isEmpty(token)) {
                baseServiceClient.refreshToken(token);
            } else {
                oAuthProvider.getOAuthLifeCycleListener().onAccessTokenInvalid(errorCode);
                return originalResponse;
            }
            Map<String, String> headers = new HashMap<>();
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = UUID.randomUUID().toString();
            headers.put("Easipay-Timestamp", timestamp);
            headers.put("Easipay-Nonce", nonce);
            headers.put("Easipay-Access-Key", pixelUtil.getAccessKey());
            headers.put("Authorization", token);

            // The map's iteration order is unspecified; the sort below makes the signature input
            // independent of that order and of insertion order.
            List<String> args = new ArrayList<>(headers.values());
            String method = request.method();
            args.add(method);

            String url = request.url().toString();
            String hostUrl = request.url().host();
            // Keeps the text after the host name: the path and query, with any :port in front,
            // e.g. /v1/order?id=7.
            url = url.substring(url.indexOf(hostUrl) + hostUrl.length());

            args.add(url);
            args.add(pixelUtil.getSignKey());

            Collections.sort(args);
            //刷新Authorization，使用当前的Access key 过滤签名
            originalResponse.body().close();
            Request.Builder newRequest = request.newBuilder();
            // headers() replaces every header of the original request with the refresh-token set,
            // and the signing headers are then appended.
            newRequest.headers(baseServiceClient.getRefreshTokenHeaders());
            newRequest.addHeader("Easipay-Sign", pixelUtil.sign(args));
            newRequest.addHeader("Easipay-Timestamp", timestamp);
            newRequest.addHeader("Easipay-Nonce", nonce);
            newRequest.addHeader("Easipay-Access-Key", pixelUtil.getAccessKey());
            // The signature covers the bare token, while this header sends it with a Basic prefix.
            newRequest.addHeader("Authorization", "Basic " + token);
            // The retry's response is returned without being inspected again, so each call is
            // retried at most once.
            return chain.proceed(newRequest.build());
        }
        return originalResponse;
    }
}
