/*
 * Builds the app's HTTP service layer and hands out its services. The constructor checks the OAuth
 * inputs and replaces the client's key and secret with values from PixelUtil. It then wires an
 * OAuth provider and a local provider into one HttpManager that every service shares. Services are
 * created lazily by reflection through a BaseServiceClient constructor and cached by class name,
 * so all getters, aliases included, return one instance per implementation class.
 */
package com.ralleria.customer.sdk;

import android.content.Context;

import com.ralleria.customer.sdk.http.HttpManager;
import com.ralleria.customer.sdk.local.DefaultLocalProvider;
import com.ralleria.customer.sdk.local.LocalContext;
import com.ralleria.customer.sdk.local.LocalProvider;
import com.ralleria.customer.sdk.oauth.DefaultOAuthProvider;
import com.ralleria.customer.sdk.oauth.OAuthClient;
import com.ralleria.customer.sdk.oauth.OAuthContext;
import com.ralleria.customer.sdk.oauth.OAuthLifeCycleListener;
import com.ralleria.customer.sdk.service.AdvService;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.ConfigService;
import com.ralleria.customer.sdk.service.EASIPlusService;
import com.ralleria.customer.sdk.service.GroupOrderService;
import com.ralleria.customer.sdk.service.OrderService;
import com.ralleria.customer.sdk.service.PaymentService;
import com.ralleria.customer.sdk.service.ScanService;
import com.ralleria.customer.sdk.service.ShopService;
import com.ralleria.customer.sdk.service.UserService;
import com.ralleria.customer.sdk.service.impl.AdvServiceImpl;
import com.ralleria.customer.sdk.service.impl.ConfigServiceImpl;
import com.ralleria.customer.sdk.service.impl.EASIPlusServiceImpl;
import com.ralleria.customer.sdk.service.impl.GroupOrderServiceImp;
import com.ralleria.customer.sdk.service.impl.ImpactServiceImpl;
import com.ralleria.customer.sdk.service.impl.OrderServiceImp;
import com.ralleria.customer.sdk.service.impl.PaymentServiceImp;
import com.ralleria.customer.sdk.service.impl.ScanServiceImpl;
import com.ralleria.customer.sdk.service.impl.ShopServiceImpl;
import com.ralleria.customer.sdk.service.impl.UserServiceImpl;
import com.ralleria.customer.sdk.toshop.service.ToShopService;
import com.util.PixelUtil;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CustomerSdk {

    private LocalProvider localProvider;

    private BaseServiceClient serviceClient;

    /**
     * Keyed by the implementation class name. An entry is added only after a service is built
     * successfully, so a failed build is attempted again on the next request.
     */
    private Map<String, Object> serviceCache = new ConcurrentHashMap<>();

    /**
     * Throws a RuntimeException when OAuthContext or OAuthClient is null, or when PixelUtil yields
     * a null or empty key or secret. The appKey argument is passed only to HttpManager; the
     * client's own appKey always comes from PixelUtil.
     */
    public CustomerSdk(Context context, OAuthClient client, OAuthContext oAuthContext, OAuthLifeCycleListener listener, LocalContext localContext, String channel, String baseUrl, String ua, String appKey, boolean isDebug) {
        PixelUtil pixelUtil = new PixelUtil();
        if (oAuthContext == null) {
            throw new RuntimeException("Pls provide OAuthContext!!!");
        }

        if (client == null) {
            throw new RuntimeException("Pls provide OAuthClient!!!");
        }

        // Any key and secret already on the client are replaced before validation, so the checks
        // below test PixelUtil's values, not the caller's.
        client.appKey = pixelUtil.getAccessKey();
        client.appSecret = pixelUtil.getSignSecret();

        if (client.appKey == null || client.appKey.equals("")) {
            throw new RuntimeException("Pls provide ClientId!!!");
        }

        if (client.appSecret == null || client.appSecret.equals("")) {
            throw new RuntimeException("Pls provide ClientSecret!!!");
        }

        // A null scopes value becomes empty, so the OAuth provider built next always receives a
        // string.
        if (client.scopes == null) {
            client.scopes = "";
        }

        DefaultOAuthProvider oauthProvider = new DefaultOAuthProvider(oAuthContext, client, listener);

        localProvider = new DefaultLocalProvider(localContext);

        // This HttpManager is the single BaseServiceClient passed to every service that getService
        // constructs.
        serviceClient = new HttpManager(context, baseUrl, ua, appKey, oauthProvider, localProvider, channel, isDebug);
    }

    public AdvService getAdvService() {
        return getService(AdvServiceImpl.class);
    }

    public String getBaseUrl() {
        return serviceClient.getBaseUrl();
    }

    public String getChannel() {
        return serviceClient.getChannel();
    }

    public ConfigService getConfigService() {
        return getService(ConfigServiceImpl.class);
    }

    public EASIPlusService getEASIPlusService() {
        return getService(EASIPlusServiceImpl.class);
    }

    public GroupOrderService getGroupOrderService() {
        return getService(GroupOrderServiceImp.class);
    }

    /**
     * Returns the implementation type itself rather than an interface, unlike the other service
     * getters.
     */
    public ImpactServiceImpl getImpactService() {
        return getService(ImpactServiceImpl.class);
    }

    public LocalProvider getLocalProvider() {
        return localProvider;
    }

    public OrderService getOrderService() {
        return getService(OrderServiceImp.class);
    }

    public PaymentService getPaymentService() {
        return getService(PaymentServiceImp.class);
    }

    public ScanService getScanService() {
        return getService(ScanServiceImpl.class);
    }

    /**
     * Returns the cached instance when there is one. On a miss, it calls the public constructor
     * taking BaseServiceClient, caches the result and returns it. Any exception (no such
     * constructor, an abstract type, a constructor that throws) yields null and caches nothing.
     * The lookup and the put are separate steps, so two threads that miss at the same time may
     * each construct an instance, and the later put is the one kept.
     */
    protected <T extends BaseService> T getService(Class<T> clazz) {
        String name = clazz.getName();

        Object service = serviceCache.get(name);
        if (service != null) {
            return clazz.cast(service);
        }

        try {
            Constructor<T> constructor = clazz.getConstructor(BaseServiceClient.class);
            T t = constructor.newInstance(serviceClient);
            serviceCache.put(name, t);
            return clazz.cast(t);
        } catch (Exception ignore) {
            return null;
        }
    }

    public ShopService getShopService() {
        return getService(ShopServiceImpl.class);
    }

    /**
     * ToShopService is requested by its own class, so this returns non-null only if that type has
     * a public constructor taking BaseServiceClient.
     */
    public ToShopService getTrackService() {
        return getService(ToShopService.class);
    }

    public String getUA() {
        return serviceClient.getUA();
    }

    public UserService getUserService() {
        return getService(UserServiceImpl.class);
    }

    /**
     * Sets the base URL on the shared client that every cached service was constructed with.
     */
    public void setBaseUrl(String baseUrl) {
        serviceClient.setBaseUrl(baseUrl);
    }

    /*
     * The screens reach the services under several names; each name below hands out the service
     * whose calls its callers make.
     */

    public ShopService getShopApi() {
        return getShopService();
    }

    public ShopService getShopProvider() {
        return getShopService();
    }

    /**
     * Returns the cached ShopService, the same instance getShopService gives, not an OAuth context
     * object.
     */
    public ShopService getOAuthContext() {
        return getShopService();
    }

    public ShopService getOrderContext() {
        return getShopService();
    }

    public UserService getApiService() {
        return getUserService();
    }

    public UserService getAccountApi() {
        return getUserService();
    }

    public UserService getUserApi() {
        return getUserService();
    }

    public UserService getUserProvider() {
        return getUserService();
    }

    /**
     * Does no initialisation of its own; it returns the cached UserService and creates it on the
     * first call.
     */
    public UserService initHelpers() {
        return getUserService();
    }

    public UserService getHomeProvider() {
        return getUserService();
    }

    public UserService getHomeContext() {
        return getUserService();
    }

    public UserService getCityProvider() {
        return getUserService();
    }

    public UserService getSearchApi() {
        return getUserService();
    }

    public UserService getMerchantProvider() {
        return getUserService();
    }

    public UserService getProvider() {
        return getUserService();
    }

    public UserService getDeviceService() {
        return getUserService();
    }

    public UserService getPushApi() {
        return getUserService();
    }

    public OrderService getOrderApi() {
        return getOrderService();
    }

    /**
     * Returns the cached OrderService instance.
     */
    public OrderService getLanguage2() {
        return getOrderService();
    }

    public OrderService getOrderProvider() {
        return getOrderService();
    }

    public GroupOrderService getGroupOrderProvider() {
        return getGroupOrderService();
    }

    /**
     * Returns the cached GroupOrderService instance.
     */
    public GroupOrderService getDaoSession() {
        return getGroupOrderService();
    }

    public ConfigService getConfigApi() {
        return getConfigService();
    }

    public ConfigService getAppService() {
        return getConfigService();
    }

    public ConfigService getLocationApi() {
        return getConfigService();
    }

    public ConfigService getLocationService() {
        return getConfigService();
    }

    public AdvService getAdvApi() {
        return getAdvService();
    }

    public ImpactServiceImpl getApiProvider() {
        return getImpactService();
    }

    public EASIPlusService getEasiPlusProvider() {
        return getEASIPlusService();
    }

    public EASIPlusService getCouponApi() {
        return getEASIPlusService();
    }

    /**
     * Returns the cached EASIPlusService instance.
     */
    public EASIPlusService getUserContext() {
        return getEASIPlusService();
    }

    public PaymentService getPayApi() {
        return getPaymentService();
    }

    public ScanService getScanApi() {
        return getScanService();
    }

    public ToShopService getToShopApi() {
        return getTrackService();
    }

    public ToShopService getToShopService() {
        return getTrackService();
    }

    public ToShopService getApi() {
        return getTrackService();
    }

    /**
     * getAppUA and getUserAgent both return the shared client's UA, and getAppChannel returns its
     * channel.
     */
    public String getAppUA() {
        return getUA();
    }

    public String getUserAgent() {
        return getUA();
    }

    public String getAppChannel() {
        return getChannel();
    }
}
