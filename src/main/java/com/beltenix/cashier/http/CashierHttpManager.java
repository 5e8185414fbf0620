/*
 * Builds the OkHttp and Retrofit client that every cashier API call goes through, and implements
 * the base service client operations on top of it. Each request passes through the signing
 * interceptor, then the TokenInterceptor, then, if logging is on, the body logger. The signing
 * interceptor sets the time, nonce, access key and token headers, plus a signature computed over
 * those values together with the method, the path and the secret. The interceptor, the refresh
 * headers and refreshToken all read the same mutable cashierConfig field, so a config swap or
 * token refresh takes effect on the next request. Base URL changes go through the global domain of
 * RetrofitUrlManager instead of rebuilding Retrofit.
 */
package com.beltenix.cashier.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.beltenix.cashier.common.ToastUtil;
import com.beltenix.cashier.http.oauth.OAuthProvider;
import com.beltenix.cashier.http.provider.BaseProgressSubscriber;
import com.beltenix.cashier.http.provider.LocalCashierContext;
import com.beltenix.cashier.http.provider.SchedulerProvider;
import com.beltenix.cashier.http.provider.TokenInterceptor;
import com.beltenix.cashier.http.service.AbstractBaseServiceClient;
import com.beltenix.cashier.model.CashierConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.util.PixelUtil;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CashierHttpManager extends AbstractBaseServiceClient {
    /**
     * In milliseconds; used for both the connect timeout and the read timeout.
     */
    public static final int DEFAULT_TIMEOUT = 30 * 1000; //30s
    public static final int TIMEOUT_READ = DEFAULT_TIMEOUT;
    private final CashierHttpService mHttpService;
    public String version = "";
    public boolean showLog = false;
    public String baseUrl = "";
    private String cashierToken = "";
    private Retrofit retrofit;


    public CashierHttpManager(String baseUrl, Context context, String version, boolean showLog, CashierConfig cashierConfig, OAuthProvider oauthProvider, LocalCashierContext localCashierContext) {
        super(baseUrl, context, oauthProvider, localCashierContext);
        this.showLog = showLog;
        // Set before the interceptors are built, but they read the field only when a request runs,
        // so later setCashierConfig calls still apply.
        this.cashierConfig = cashierConfig;
        // 10 * 1024 * 1024 = 10 MiB response cache in the app cache directory.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(context.getCacheDir(), cacheSize);

        // Wrapping the builder lets RetrofitUrlManager rewrite the host of each request whenever a
        // global domain is set.
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(TIMEOUT_READ, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);

        // Application interceptors run in the order they are added, so signing happens first and
        // the logger added last sees the headers already set.
        builder.addInterceptor(sign()); //API 签名认证拦截器
        builder.addInterceptor(new TokenInterceptor(oauthProvider, this));
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.cache(cache);
        if (showLog) {
            builder.addInterceptor(getLogInterceptor());
        }
        // Lenient parsing accepts JSON that strict Gson would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(builder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.baseUrl(baseUrl);
        this.retrofit = retrofitBuilder.build();
        mHttpService = this.retrofit.create(CashierHttpService.class);
        this.version = version;
        this.baseUrl = baseUrl;
    }

    /**
     * 打印Log
     *
     * @return 返回HttpLoggingInterceptor
     */
    private Interceptor getLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

                // Checked again at log time, so clearing the public showLog field mutes the output
                // without rebuilding the client.
                if (showLog) {
                    Log.d("SDK", message);
                }

            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * API 签名认证拦截器
     *
     * @return 返回签名拦截器
     */
    private Interceptor sign() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                Request request = chain.request();
                Map<String, String> header = new HashMap<>();
                header.put("Easipay-Timestamp", String.valueOf(System.currentTimeMillis()));
                header.put("Easipay-Nonce", UUID.randomUUID().toString());
                header.put("Easipay-Access-Key", pixelUtil.getAccessKey());
                header.put("Authorization", cashierConfig.oauthToken);
                // Sign input is the four header values plus the method, the path and the secret,
                // sorted lexicographically so the HashMap iteration order does not change the
                // signature.
                List<String> list = new ArrayList<>(header.values());
                list.add(request.method());
                String url = request.url().toString();
                url = url.substring(url.indexOf('/', request.url().scheme().length() + 3));
                list.add(url);
                list.add(pixelUtil.getSignSecret());
                Collections.sort(list);
                header.put("Easipay-Sign", pixelUtil.sign(list));
                // Replaces every header the request carried with just the signed set; Headers.of
                // rejects null values, so a null token or access key fails the request here.
                builder.headers(Headers.of(header));
                builder.addHeader("Easipay-Agent", "PayDesk/" + version + " (Android;" +
                        Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + cashierConfig.language + ")");

                builder.addHeader("Content-Type", "application/json");
                builder.addHeader("Accept", "*/*");
                builder.addHeader("Easipay-Language", cashierConfig.language);
                builder.addHeader("Easipay-Device-Id", localCashierContext.load().deviceId);

                builder.addHeader("User-Agent", cashierConfig.getAppUA());
                builder.addHeader("Easipay-Client-Channel", cashierConfig.getAppChannel());

                // The signature covers the bare token, but the header that goes out carries it
                // with a "Basic " prefix.
                builder.removeHeader("Authorization");
                builder.addHeader("Authorization", "Basic " + cashierConfig.oauthToken);

                return chain.proceed(builder.build());
            }
        };
    }

    PixelUtil pixelUtil = new PixelUtil();

    @Override
    public Headers getRefreshTokenHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Easipay-Agent", "PayDesk/" + version + " (Android;" +
                Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + cashierConfig.language + ")");
        header.put("Content-Type", "application/json");
        header.put("Accept", "*/*");
        header.put("Easipay-Language", cashierConfig.language);
        header.put("Easipay-Device-Id", localCashierContext.load().deviceId);
        header.put("User-Agent", cashierConfig.getAppUA());
        return Headers.of(header);

    }

    public CashierConfig cashierConfig;

    @Override
    public void setCashierConfig(CashierConfig cashierConfig) {
        this.cashierConfig = cashierConfig;
    }

    @Override
    public CashierHttpService getService() {
        return mHttpService;
    }

    @Override
    public <T> void toFlowable(Flowable<T> upstream, final BaseProgressSubscriber<T> subscriber) {
        upstream.compose(SchedulerProvider.flowableToMain())
                .unsubscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(subscriber);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        // baseUrl must be non-null. A blank value or a URL equal to the current global domain is
        // ignored. An invalid URL shows a toast and keeps the previous domain.
        if (!TextUtils.isEmpty(baseUrl.trim())) {
            HttpUrl baseHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
            if (baseHttpUrl == null || !baseHttpUrl.toString().equals(baseUrl.trim())) {
                try {
                    RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl.trim());
                } catch (Exception e) {
                    ToastUtil.showToast("请输入正确的URL地址");
                }
            }
        }

    }

    @Override
    public void cleanGlobalUrl() {
        RetrofitUrlManager.getInstance().removeGlobalDomain();
    }

    @Override
    public String getBaseUrl() {
        // A global domain, when one is set, wins over the URL Retrofit was built with.
        HttpUrl baseHttpUrl = retrofit.baseUrl();

        //原始地址
        String baseHttpUrlStr = "";
        if (baseHttpUrl != null) {
            baseHttpUrlStr = baseHttpUrl.url().toString();
        }

        //全局动态地址
        HttpUrl tmpHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        String devBaseHttpUrlStr = null;
        if (tmpHttpUrl != null) {
            devBaseHttpUrlStr = tmpHttpUrl.url().toString();
        }

        return devBaseHttpUrlStr == null ? baseHttpUrlStr : devBaseHttpUrlStr;
    }

    @Override
    public void verifyCashierToken(boolean isSuccess) {
        // On success this copies the current config token; on failure it clears the stored token.
        // A null config leaves the token as it was.
        if (isSuccess) {
            if (cashierConfig != null) {
                cashierToken = cashierConfig.oauthToken;
            }
        } else {
            cashierToken = "";
        }
    }

    @Override
    public void refreshToken(String newToken) {
        // Mutates the config object in place, so every holder of that same CashierConfig sees the
        // new token.
        this.cashierConfig.oauthToken = newToken;
    }
}
