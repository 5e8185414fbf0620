/*
 * Inspects each response that passes through this OkHttp interceptor and acts on a numeric code in
 * its JSON body. First it records any server_time header in the local context. It then buffers the
 * body and reads a copy of it, so the response can still be returned with its body intact. Code
 * 20000 triggers a synchronous refresh-token call and stores the new token. The request is then
 * rebuilt with fresh signed headers and sent once more through the same chain. Codes 20001 and
 * 2011 clean the stored token and notify the lifecycle listener, and every other case returns the
 * response unchanged.
 */
package com.ralleria.customer.sdk.service.interceptor;

import android.annotation.TargetApi;
import android.os.Build;

import com.ralleria.customer.sdk.local.LocalProvider;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.oauth.OAuthProvider;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.sdk.service.BaseServiceClient;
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

import retrofit2.Call;

/**
 * 1.处理服务端返回token失效状态码 重新刷新token操作
 * 2.处理获取服务端时间
 */
public class TokenInterceptor implements Interceptor {
    /**
     * Turns the sorted list built in the 20000 branch into the value of the sign header on the
     * retried request.
     */
    PixelUtil pixelUtil = new PixelUtil();
    OAuthProvider oAuthProvider;
    BaseServiceClient baseServiceClient;
    LocalProvider localProvider;

    /**
     * oAuthProvider supplies token storage, the client's appKey and appSecret, and the lifecycle
     * listener. baseServiceClient supplies the refresh call, and localProvider receives the server
     * time.
     */
    public TokenInterceptor(OAuthProvider oAuthProvider, BaseServiceClient baseServiceClient, LocalProvider localProvider) {
        this.oAuthProvider = oAuthProvider;
        this.baseServiceClient = baseServiceClient;
        this.localProvider = localProvider;
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The server time is recorded before any other check, so it is stored for failed and
        // non-JSON responses as well.
        String serverTimeStr = response.header("server_time");
        if(serverTimeStr != null) {
            localProvider.getLocalContext().setServerTime(serverTimeStr);
        }
        Buffer buffer = null;
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        buffer = source.buffer();
        // UTF-8 is used when there is no content type, and is also the fallback passed to
        // charset() when the content type names no charset.
        Charset charset = Charset.forName("utf8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("utf8"));
        }
        // Reading from a clone leaves the buffered bytes in place, so whoever receives the
        // returned response can still read the full body.
        String bodyString = buffer.clone().readString(charset);
        // Non-2xx responses return here, after buffering, without their code being examined.
        if(!response.isSuccessful()){
            return response;
        }
        JsonObject rootObj;
        try {
            JsonElement rootEle = new JsonParser().parse(bodyString);
            // A body that parses to something other than an object, such as a top-level array,
            // passes through untouched, as does any body that fails to parse.
            if(rootEle == null || !rootEle.isJsonObject()){
                return response;
            }
            rootObj = rootEle.getAsJsonObject();
        } catch (JsonParseException e) {
            return response;
        }
        if(rootObj == null){
            return response;
        }
        // Without a top-level code field nothing else happens.
        JsonElement codeEle = rootObj.get("code");
        if(codeEle == null){
            return response;
        }

        /***
         * 是token失效
         */
        long code = codeEle.getAsInt();
        // The code is read with getAsInt and widened to long. For example, a body of
        // {"code":20000} takes the refresh-and-retry path, {"code":2011} takes the clean path, and
        // {"code":0} falls through to the final return.
        if(code == 20000L){
            Call<Result<OAuthToken>> refreshTokenCall = null;
            // The refresh call takes the currently stored token's refresh token; the boolean false
            // is passed through as given.
            OAuthToken token = oAuthProvider.getOAuthContext().load();
            refreshTokenCall = baseServiceClient.getService().refreshToken(token.getRefreshToken(), false);
            try {
                //同步调用获取token
                retrofit2.Response<Result<OAuthToken>> refreshTokenResp = refreshTokenCall.execute();

                // The stored token is replaced only when the refresh body is non-null and its
                // inner code is 0. Otherwise, and on IOException, the old token is kept and still
                // used for the retry headers.
                if(refreshTokenResp.body()!=null && refreshTokenResp.body().getCode() == 0){
                    token = refreshTokenResp.body().getData();
                    //本地仓库更新token
                    oAuthProvider.getOAuthContext().store(token);
                }
            } catch (IOException e) {
                e.printStackTrace();

            }

            // These four values are used twice, once in the sign list and again as headers, so the
            // same timestamp and nonce strings must feed both.
            Map<String ,String> headerMap = new HashMap<String ,String>();
            String timestamp = String.valueOf(System.currentTimeMillis());
            headerMap.put("timestamp", timestamp);
            String nonce = UUID.randomUUID().toString();
            headerMap.put("nonce", nonce);
            headerMap.put("accessKey", oAuthProvider.getOAuthClient().appKey);
            headerMap.put("User-Token", token.getAccessToken());

            // The sign list ends up with seven strings: the four header values, the HTTP method,
            // the URL remainder after the host, and appSecret. HashMap iteration order does not
            // matter because the list is sorted below.
            List<String> list = new ArrayList<>(headerMap.values());
            list.add(request.method());
            String requestUrl = request.url().toString();
            String host = request.url().host();
            // Keeps everything after the first occurrence of the host name. For a URL whose host
            // is followed by /v1/orders?page=2, the remainder is /v1/orders?page=2; a port, if
            // present, stays in front as :port.
            requestUrl=requestUrl.substring(requestUrl.indexOf(host)+host.length());
            list.add(requestUrl);//介入requestURL
            list.add(oAuthProvider.getOAuthClient().appSecret);

            // Natural String order, so the signed sequence does not depend on the order of
            // insertion.
            Collections.sort(list);
            // The first response's body is closed before proceeding again, because only the
            // retried response is handed back.
            response.body().close();
            //更新请求参数 发起重试请求
            Request.Builder newRequestBuilder = request.newBuilder();
            // addHeader appends, so any same-named headers already on the original request stay
            // alongside these.
            newRequestBuilder.addHeader("timestamp", timestamp);
            newRequestBuilder.addHeader("nonce", nonce);
            newRequestBuilder.addHeader("accessKey", oAuthProvider.getOAuthClient().appKey);
            newRequestBuilder.addHeader("sign", pixelUtil.sign(list));
            newRequestBuilder.addHeader("User-Token", token.getAccessToken());
            // The retried response is returned as is; its code is not inspected again, so at most
            // one retry happens per call.
            response = chain.proceed(newRequestBuilder.build());
            return response;
        }
        else if(20001L == code || 2011L == code){
            // The token store is cleaned first, then the listener is called, and the caller still
            // receives the original response.
            oAuthProvider.getOAuthContext().clean();
            oAuthProvider.getOAuthLifeCycleListener().onAccessTokenInvalid();
            return response;
        }
        // Every code other than 20000, 20001 and 2011 reaches this return with the response
        // untouched.
        return response;
    }

}
