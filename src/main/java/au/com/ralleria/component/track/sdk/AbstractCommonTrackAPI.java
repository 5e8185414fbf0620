/*
 * Base for the tracking entry point. It owns the client that sends events, while subclasses build
 * and return one service per business area. Which constructor runs decides whether a client exists
 * at all.
 */
package au.com.ralleria.component.track.sdk;

import android.content.Context;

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

/**
 * 埋点入口：持有配置与上报 client，各业务 service 由子类给出
 */
public abstract class AbstractCommonTrackAPI {

  /**
   * Static, so every API object shares one options instance.
   */
  protected static TrackConfigOptions mTrackConfigOptions;

  /**
   * null 时（未用 context 构造）各 service 的事件都被丢弃
   */
  protected BaseTrackClient mBaseTrackClient;

  public AbstractCommonTrackAPI() {
  }

  /**
   * Creates a fresh client; the context argument is not stored.
   */
  public AbstractCommonTrackAPI(Context context) {
    mBaseTrackClient = new BaseTrackClient();
  }

  /**
   * The shown service implementations take a BaseTrackClient in their constructors. Handing them
   * mBaseTrackClient therefore ties their sending to which constructor was chosen.
   */
  public abstract CommonTrackService getCommonTrackService();

  public abstract AppCommonService getAppCommonService();

  public abstract ConfigService getConfigService();

  public abstract SourceService getSourceService();

  public abstract SearchService getSearchService();

  public abstract UserService getUserService();

  public abstract CashierService getCashierService();

  public abstract ShopService getShopService();

  public abstract CourierService getCourierService();

  public abstract ToStoreService getToStoreService();
}
