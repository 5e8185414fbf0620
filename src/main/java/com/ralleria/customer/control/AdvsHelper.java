/*
 * Holds ad data for the app in one eagerly created singleton. Listener lists and cached ads are
 * package-visible so the callback classes in this package can fill them, while the launch ad is
 * fetched here. A successful launch-ad response is kept in memory and sent to launch listeners.
 * Once its image has downloaded, it is also saved to preferences under "ad_launch"; a response
 * with code 100 removes that saved entry instead.
 */
package com.ralleria.customer.control;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.adv.LauchAdv;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads data holder
 *
 */
public class AdvsHelper {

  private static AdvsHelper instance = new AdvsHelper();

  public static void setContext(Context context) {
    instance.context = context;
  }

  /**
   * Falls back to the application instance as context when setContext was never called.
   */
  public static AdvsHelper getInstance() {
    if (instance.context == null) {
      setContext(App.getInstance());
    }
    return instance;
  }

  private Context context;
  private LauchAdv launchAdv;
  List<OnAdvLoadListenner> bannerListeners = new ArrayList<>();
  BannerAdv bannerAdv;
  private List<OnAdvLoadListenner> launchListeners = new ArrayList<>();
  List<OnAdvLoadListenner> advListListeners = new ArrayList<>();
  List<OnAdvLoadListenner> advListeners = new ArrayList<>();
  List<Adv> advList;
  Adv adv;

  private AdvsHelper() {
  }

  /**
   * The ad is written to preferences only from onResourceReady, so a failed or cleared image load
   * leaves any earlier saved launch ad untouched.
   */
  private void loadLaunchImage(LauchAdv launchAdv) {
    // Prefetch image
    ImageLoader.loadImageTo(App.getInstance(), launchAdv.getImage(), new CustomTarget<Object>() {
      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
      }

      @Override
      public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        CustomerPrefs.putObject(App.getInstance().getApplicationContext(), "ad_launch", launchAdv);
      }
    });
  }

  /**
   * Only the launch ad is requested here; the banner, single ad and ad list are written by
   * BannerCallback, AdvCallback and AdvListCallback.
   */
  public void loadAdvs() {
    fetchLaunchAdv();
  }

  private void fetchLaunchAdv() {
    App.instance.getSessionContext().getApiProvider().getAdvLaunch(new ProSub<>(new HttpOnNextListener<Result<LauchAdv>>() {
      @Override
      public void onNext(Result<LauchAdv> adv) {
        if (adv.getCode() == 0) {
          launchAdv = adv.getData();
          // A code-0 response with null data skips the image prefetch, yet the loop below still
          // calls onAdvLoad with null.
          if (launchAdv != null) {
            loadLaunchImage(launchAdv);
          }
          for (OnAdvLoadListenner listenner : launchListeners) {
            listenner.onAdvLoad(launchAdv);
          }
        } else if (adv.getCode() == 100) {
          // Code 100 clears the saved launch ad and notifies no listener.
          CustomerPrefs.remove(App.getInstance().getApplicationContext(), "ad_launch");
        } else {
          for (OnAdvLoadListenner listenner : launchListeners) {
            listenner.onFailed(adv.getMessage());
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        for (OnAdvLoadListenner listenner : launchListeners) {
          listenner.onFailed(e.getMessage());
        }
      }
    }, null, false));
  }


  public interface OnAdvLoadListenner<T> {

    void onAdvLoad(T adv);

    void onFailed(String message);
  }

}
