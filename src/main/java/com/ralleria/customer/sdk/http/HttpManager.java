/*
 * Builds one Retrofit client over OkHttp, hands out typed API proxies from it, and schedules their
 * Rx Flowables for subscribers. Every request passes the signing interceptor first. That
 * interceptor rewrites the headers with a timestamp, nonce, app key, user token and device and
 * location data, then signs them. TokenInterceptor runs next, then, when logging is on, a body
 * logger that splits long output into chunks. RetrofitUrlManager wraps the client, so a global
 * domain set through setBaseUrl redirects calls and is reported by getBaseUrl ahead of the
 * constructor's base URL. API proxies are cached by interface class in a map shared across
 * instances.
 */
package com.ralleria.customer.sdk.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.sdk.toshop.service.ToShopApi;
import com.ralleria.customer.sdk.exception.NetworkException;
import com.beltenix.cashier.exception.ServiceException;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.SchedulerProvider;
import com.ralleria.customer.sdk.local.LocalProvider;
import com.ralleria.customer.sdk.oauth.OAuthProvider;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.sdk.service.AbstractBaseServiceClient;
import com.ralleria.customer.sdk.service.interceptor.TokenInterceptor;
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

import logger.support.core.ConsoleLogAdapter;
import logger.support.core.LogManager;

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

public class HttpManager extends AbstractBaseServiceClient {

    /**
     * Both timeouts are in milliseconds, giving 30 seconds each for connect and read.
     */
    public static final int TIMEOUT_READ = 30000;
    public static final int DEFAULT_TIMEOUT = 30000;
    /**
     * When a request's query has easi=true, a fresh token is fetched through the OAuth provider
     * before signing; the same string names the domain registered for the base URL.
     */
    public static final String AUTHENTICATED_KEY = "easi";
    public static final String AUTHENTICATED_VALUE = "true";
    public static final String AUTHENTICATED_KEY_MUST = "load";
    public static final String AUTHENTICATED_VALUE_MUST = "true";
    /**
     * Query parameter whose value, when present, replaces the locally stored coordinates in the
     * User-Location header.
     */
    public static final String CHOOSE_LATLNG = "lat";
    /**
     * Static, so a proxy built by the first HttpManager's Retrofit is returned by every later
     * instance for the same interface.
     */
    private static final HashMap<Class, Object> apis = new HashMap<>();
    public String version = "";
    public boolean showLog = false;
    public String baseUrl = "";
    @Deprecated
    private HttpService mHttpService;
    private Retrofit retrofit;
    private String uaHeader;
    private String headerChannel = "";
    PixelUtil pixelUtil = new PixelUtil();

    /**
     * Interceptors added here run in the order they are added: signing, then the token
     * interceptor, then logging, so the logger sees the signed headers.
     */
    public HttpManager(Context context, String baseUrl, String uaHeader, String headerChannel, OAuthProvider oAuthProvider, LocalProvider oilsdkLocal, String version, boolean showLog) {
        super(baseUrl, context, oAuthProvider, oilsdkLocal);
        if (showLog) {
            LogManager.addAdapter(new ConsoleLogAdapter());
        }
        this.showLog = showLog;
        this.uaHeader = uaHeader;
        this.headerChannel = headerChannel;
        // Response cache of 10 MiB (10 * 1024 * 1024 bytes) in the app cache directory.
        Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
        RetrofitUrlManager.getInstance().setDebug(true);
        RetrofitUrlManager.getInstance().putDomain(AUTHENTICATED_KEY, baseUrl);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(TIMEOUT_READ, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(sign());
        builder.addInterceptor(new TokenInterceptor(oAuthProvider, this, oilsdkLocal));
        // Only HTTP/1.1 is offered, so OkHttp will not negotiate HTTP/2.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.cache(cache);
        if (showLog) {
            Interceptor loggingInterceptor = getLogInterceptor();
            builder.addInterceptor(loggingInterceptor);
        }
        Retrofit.Builder builder1 = new Retrofit.Builder();
        // The client is built only after the builder has passed through RetrofitUrlManager, which
        // lets a global domain set later change the request host at run time.
        builder1.client(RetrofitUrlManager.getInstance().with(builder).build());
        builder1.addConverterFactory(GsonConverterFactory.create());
        builder1.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder1.baseUrl(baseUrl);
        retrofit = builder1.build();
        this.version = version;
        this.baseUrl = baseUrl;
    }

    /**
     * log 拦截器
     *
     * @return 日志拦截器
     */
    private Interceptor getLogInterceptor() {
        // showLog is checked again at call time, so clearing the public field later silences
        // output even though the interceptor stays installed.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (showLog) {
                    // 信息太大，分段打印
                    int strLength = message.length();
                    //数据块
                    int blockLength = 200;
                    //计算分段打印的次数
                    int count = strLength / blockLength;
                    for (int i = 0; i <= count; i++) {
                        //最多打印50段,余下不打印
                        if (i >= 50) {
                            return;
                        }
                        if ((i + 1) * blockLength > message.length()) {
                            //剩下的文本不足一段
                            Log.d("SDK-API", message.substring(i * blockLength, message.length()));
                        } else {
                            Log.d("SDK-API", message.substring(i * blockLength, (i + 1) * blockLength));
                        }
                    }
                }
            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logInterceptor;
    }

    /**
     * The signature covers header values, method, path and secret, but not the client, device and
     * location headers appended after signing.
     */
    private Interceptor sign() {
        final Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                Request request = chain.request();

                Map<String, String> headMap = new HashMap<>();
                headMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
                headMap.put("nonce", UUID.randomUUID().toString());
                headMap.put("accessKey", oauthProvider.getOAuthClient().appKey);
                String token = "";
                // A stored token goes into the signed headers; the easi=true case below can
                // overwrite it.
                OAuthToken oAuthToken = getOAuthProvider().getOAuthContext().load();
                if (oAuthToken != null) {
                    token = oAuthToken.getAccessToken();
                    headMap.put("User-Token", token);
                }

                String userChooseLatlng = "";
                boolean useLocalLatlng = true;
                if (request.url().queryParameter(CHOOSE_LATLNG) != null) {
                    useLocalLatlng = false;
                    userChooseLatlng = request.url().queryParameter(CHOOSE_LATLNG);
                }

                if (request.url().queryParameter(AUTHENTICATED_KEY) != null && request.url().queryParameter(AUTHENTICATED_KEY).equals(AUTHENTICATED_VALUE)) {
                    try {
                        // If fetching fails, the stack trace is printed and token keeps the stored
                        // value, or the empty string when none was stored.
                        token = oauthProvider.getToken(HttpManager.this);
                        headMap.put("User-Token", token);
                    } catch (ServiceException e) {
                        e.printStackTrace();
                    } catch (NetworkException e) {
                        e.printStackTrace();
                    }
                }

                // Sign input holds the header values (timestamp, nonce, accessKey, and User-Token
                // when set), the HTTP method, the path with query, and the app secret. It is
                // sorted lexicographically so the order does not depend on HashMap iteration.
                List<String> keyList = new ArrayList<>(headMap.values());
                keyList.add(request.method());
                String url = request.url().toString();
                int index = url.indexOf('/', request.url().scheme().length() + 3);
                url = url.substring(index);
                keyList.add(url);
                keyList.add(oauthProvider.getOAuthClient().appSecret);
                Collections.sort(keyList);
                String sign = pixelUtil.createSign(keyList);
                headMap.put("sign", sign);
                // Replaces all original request headers, including any from the API interface
                // annotations, with just these signed ones.
                Headers headers = Headers.of(headMap);
                requestBuilder.headers(headers);

                requestBuilder.addHeader("User-Agent",getUA());
                requestBuilder.addHeader("Client-Channel", getChannel());
                requestBuilder.addHeader("Content-Type","application/x-www-form-urlencoded");
                requestBuilder.addHeader("Accept","*/*");
                requestBuilder.addHeader("User-Location",useLocalLatlng?localProvider.getLatlng():userChooseLatlng);
                requestBuilder.addHeader("User-Language",localProvider.getLanguage());
                requestBuilder.addHeader("User-City-ID",localProvider.getCityId());
                requestBuilder.addHeader("City-ID", localProvider.getCityId());
                requestBuilder.addHeader("Sensor-ID",localProvider.getSensorID());
                requestBuilder.addHeader("Device-ID",localProvider.getDeviceId());
                requestBuilder.addHeader("Device-Location",localProvider.getDeviceLocation());

                // Leaves exactly one User-Token header; when no token was found it is sent with an
                // empty value, which was never put into the sign input.
                requestBuilder.removeHeader("User-Token");
                requestBuilder.addHeader("User-Token", token);
                return chain.proceed(requestBuilder.build());
            }
        };
        return interceptor;
    }


    @Override
    public void cleanGlobalUrl() {
        RetrofitUrlManager.getInstance().removeGlobalDomain();
    }

    /**
     * Builds a proxy the first time an interface is requested and reuses it afterwards; the
     * unchecked cast relies on each key mapping to a proxy of that same class.
     */
    public <T> T getApi(Class<T> clazz) {
        Object api = apis.get(clazz);
        if (api == null) {
            api = retrofit.create(clazz);
            apis.put(clazz, api);
        }
        return (T) api;
    }

    @Override
    public String getBaseUrl() {
        // A global domain, when set, overrides the Retrofit base URL; with neither, the empty
        // string is returned.
        HttpUrl baseUrl = retrofit.baseUrl();
        HttpUrl newBaseUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        String originBaseUrl = "";
        if (null != baseUrl) {
            originBaseUrl = baseUrl.url().toString();
        }
        if (null != newBaseUrl) {
            originBaseUrl = newBaseUrl.url().toString();
        }
        return originBaseUrl;
    }

    @Override
    public String getChannel() {
        return headerChannel;
    }

    @Override
    public HttpService getService() {
        return getApi(HttpService.class);
    }

    @Override
    public ToShopApi getToShopApi() {
        return getApi(ToShopApi.class);
    }


    @Override
    public String getUA() {
        // Example: uaHeader "App" and version "2.1" give "App/2.1 (android;<OS
        // release>;<model>;<language>;<constructor base URL>)"; the base URL is never the global
        // domain.
        return uaHeader+ "/" + version + " (android;"
                + Build.VERSION.RELEASE + ";" + Build.MODEL + ";"
                + localProvider.getLanguage() + ";" + baseUrl + ")";
    }



    @Override
    public void setBaseUrl(String baseUrl) {
        // A blank argument is ignored, and a URL equal to the current global domain is not set
        // again; a value RetrofitUrlManager rejects shows a toast instead of throwing.
        if (!TextUtils.isEmpty(baseUrl.trim())) {
            HttpUrl htmlHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
            if (null != htmlHttpUrl && htmlHttpUrl.toString().equals(baseUrl.trim())) {
            } else {
                try {
                    RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl.trim());
                } catch (Exception e) {
                    ToastHelper.showToast("请输入正确的URL地址");
                }
            }
        }
    }

    @Override
    public <T> void toFlowable(Flowable<T> flowable, BaseProgressSubscriber<T> baseSubscriber) {
        // The subscriber receives the OAuth provider before subscribing, so it is available when
        // results or errors arrive.
        baseSubscriber.setOauthProvider(oauthProvider);
        flowable
                .compose(SchedulerProvider.flowableToMain())
                .unsubscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(baseSubscriber);
    }

    @Override
    public <T> void toFlowableIO(Flowable<T> flowable, BaseProgressSubscriber<T> baseSubscriber) {
        // Same as toFlowable except the stream is composed with the IO transformer rather than the
        // main-thread one.
        baseSubscriber.setOauthProvider(oauthProvider);
        flowable
                .compose(SchedulerProvider.flowableToIO())
                .unsubscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(baseSubscriber);
    }
}
