/*
 * Hands out one tracking API object per application context, and from it tracking services that
 * are built lazily. getInstance or startWithConfigOptions creates and registers that object in a
 * static map, and getTrackInstance later returns a registered one without needing a Context. Each
 * get...Service method goes through getService, which builds the implementation by reflection with
 * the shared BaseTrackClient and caches it by class name, so repeated calls return the same
 * object. When there is no Context or no registered instance, a new
 * CommonTrackAPIEmptyImplementation is returned instead.
 */
package au.com.ralleria.component.track;

import android.content.Context;

import androidx.annotation.NonNull;

import au.com.ralleria.component.track.sdk.AbstractCommonTrackAPI;
import au.com.ralleria.component.track.sdk.CommonTrackAPIEmptyImplementation;
import au.com.ralleria.component.track.sdk.TrackConfigOptions;
import au.com.ralleria.component.track.service.AppCommonService;
import au.com.ralleria.component.track.service.CashierService;
import au.com.ralleria.component.track.service.CommonTrackService;
import au.com.ralleria.component.track.service.ConfigService;
import au.com.ralleria.component.track.service.CourierService;
import au.com.ralleria.component.track.service.SearchService;
import au.com.ralleria.component.track.service.ShopService;
import au.com.ralleria.component.track.service.SourceService;
import au.com.ralleria.component.track.service.ToStoreService;
import au.com.ralleria.component.track.service.UserService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;
import au.com.ralleria.component.track.service.impl.AppCommonServiceImpl;
import au.com.ralleria.component.track.service.impl.CashierServiceImpl;
import au.com.ralleria.component.track.service.impl.CommonTrackServiceImpl;
import au.com.ralleria.component.track.service.impl.ConfigServiceImpl;
import au.com.ralleria.component.track.service.impl.CourierServiceImpl;
import au.com.ralleria.component.track.service.impl.SearchServiceImpl;
import au.com.ralleria.component.track.service.impl.ShopServiceImpl;
import au.com.ralleria.component.track.service.impl.SourceServiceImpl;
import au.com.ralleria.component.track.service.impl.ToStoreServiceImpl;
import au.com.ralleria.component.track.service.impl.UserServiceImpl;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CommonTrackAPI extends AbstractCommonTrackAPI {

  /**
   * 每个 application context 对应一个实例
   */
  protected static final Map<Context, CommonTrackAPI> sInstanceMap = new HashMap<>();

  /**
   * 按类名缓存的 service 实例
   */
  private Map<String, Object> instances = new ConcurrentHashMap<>();

  public CommonTrackAPI() {
  }

  public static CommonTrackAPI getInstance(@NonNull Context context) {
    if (context == null) {
      return new CommonTrackAPIEmptyImplementation();
    }

    // The whole lookup-then-insert runs under the map's lock because sInstanceMap is a plain
    // HashMap.
    synchronized (sInstanceMap) {
      // Keying by the application context means every Activity or Service of one app shares a
      // single instance.
      context = context.getApplicationContext();

      CommonTrackAPI commonTrackAPI = sInstanceMap.get(context);
      if (commonTrackAPI == null) {
        commonTrackAPI = new CommonTrackAPI(context);
        sInstanceMap.put(context, commonTrackAPI);
      }

      return commonTrackAPI;
    }
  }

  public static CommonTrackAPI getTrackInstance() {
    synchronized (sInstanceMap) {

      // With one registered context this returns that instance; with several, the HashMap
      // iteration order decides which one comes back.
      if (sInstanceMap.size() > 0) {
        Collection<CommonTrackAPI> commonTrackAPIs = sInstanceMap.values();
        Iterator<CommonTrackAPI> iterator = commonTrackAPIs.iterator();

        if (iterator.hasNext()) {
          return iterator.next();
        }
      }

      // Nothing registered yet (startWithConfigOptions or getInstance not called) yields a new
      // empty implementation that is not cached.
      return new CommonTrackAPIEmptyImplementation();
    }
  }

  public static void startWithConfigOptions(Context context, TrackConfigOptions trackConfigOptions) {
    if (context == null || trackConfigOptions == null) {
      throw new NullPointerException("Context、trackConfigOptions 不可以为 null");
    }
    // The options are stored before getInstance so they are already set when the first instance
    // for this context is constructed.
    mTrackConfigOptions = trackConfigOptions.clone();
    getInstance(context);
  }

  /**
   * Reached through getInstance, which passes the application context rather than the caller's
   * context.
   */
  public CommonTrackAPI(Context context) {
      super(context);
  }

  /**
   * 取缓存的 service，没有则用 BaseTrackClient 构造并缓存；构造失败返回 null
   */
  protected <T extends BaseTrackService> T getService(Class<T> c) {
    String name = c.getName();
    // Cache hits skip reflection; the key is the implementation's class name, so each
    // implementation class has at most one stored instance per API object.
    Object cached = instances.get(name);
    if (cached != null) {
      return c.cast(cached);
    }
    try {
      // The implementation must have a public constructor taking a BaseTrackClient, and
      // mBaseTrackClient from the superclass is passed in.
      Object created = c.getConstructor(BaseTrackClient.class).newInstance(mBaseTrackClient);
      instances.put(name, created);
      return c.cast(created);
    } catch (Exception e) {
      // A failed construction is not cached, so the next call tries again, and the caller of any
      // getter below can receive null.
      return null;
    }
  }

  /**
   * common api
   */
  @Override
  public CommonTrackService getCommonTrackService() {
      return getService(CommonTrackServiceImpl.class);
  }

  /**
   * app common
   */
  @Override
  public AppCommonService getAppCommonService() {
      return getService(AppCommonServiceImpl.class);
  }

  /**
   * config
   */
  @Override
  public ConfigService getConfigService() {
      return getService(ConfigServiceImpl.class);
  }

  /**
   * Source
   */
  @Override
  public SourceService getSourceService() {
    return getService(SourceServiceImpl.class);
  }

  /**
   * search
   */
  @Override
  public SearchService getSearchService() {
    return getService(SearchServiceImpl.class);
  }

  /**
   * user
   */
  @Override
  public UserService getUserService() {
    return getService(UserServiceImpl.class);
  }

  /**
   * cashier
   */
  @Override
  public CashierService getCashierService() {
    return getService(CashierServiceImpl.class);
  }

  /**
   * shop
   */
  @Override
  public ShopService getShopService() {
    return getService(ShopServiceImpl.class);
  }

  /**
   * courier
   */
  @Override
  public CourierService getCourierService() {
    return getService(CourierServiceImpl.class);
  }

  /**
   * to store
   */
  @Override
  public ToStoreService getToStoreService() {
    return getService(ToStoreServiceImpl.class);
  }
}
