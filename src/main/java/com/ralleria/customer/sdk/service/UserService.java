/*
 * Declares the account calls as fire-and-forget methods. Each takes a BaseProgressSubscriber,
 * returns nothing, and the subscriber later gets a Result for one item or a Results for a list.
 * Three members work differently and hand the request back to the caller. refreshToken returns a
 * retrofit Call, while latlngToAddress and searchAddressToObservable return an RxJava Observable
 * that the caller subscribes to itself.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.config.LocationAddressRequest;
import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.home.response.DeliveryFeeDiscountResponse;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.order.Invoice;
import com.ralleria.customer.sdk.model.order.LastLocation;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.CouponList;
import com.ralleria.customer.sdk.model.user.CustomerRegister;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.sdk.model.user.RegisterVerify;
import com.ralleria.customer.sdk.model.user.SmsBody;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.model.user.UserLocationV2;
import com.ralleria.customer.sdk.model.user.Vip;
import com.ralleria.customer.sdk.oauth.OAuthToken;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * The user's account: sign-in and registration, SMS codes, profile, addresses, cities and
 * countries, coupons, invoices, device token and the home location.
 */
public interface UserService {

    /**
     * register and registerVerify take the same params map and isSendEmail flag. They differ only
     * in what the subscriber receives: a CustomerRegister here, a RegisterVerify there.
     */
    void register(BaseProgressSubscriber<Result<CustomerRegister>> subscriber, Map<String, String> params, boolean isSendEmail);

    void bindEmail(BaseProgressSubscriber<Result> subscriber, String email);

    void unbindEmail(BaseProgressSubscriber<Result> subscriber);

    void unbindOtherAccount(BaseProgressSubscriber<Result> subscriber, String type);

    /**
     * Unlike login, which takes a params map, this takes the client pair, grant type, store id and
     * credentials as separate arguments. The subscriber receives the OAuthToken.
     */
    void accessToken(BaseProgressSubscriber<Result<OAuthToken>> subscriber, String clientId, String clientSecret, String grantType, int storeId, String username, String password);

    /**
     * This is one of two uploadDeviceToken overloads. It names a device id and a platform; the
     * later overload takes an adId and no platform.
     */
    void uploadDeviceToken(BaseProgressSubscriber<Result> subscriber, String deviceId, boolean enable, String platform, String token);

    void logout(BaseProgressSubscriber<Result> subscriber);

    void getSmsCode(BaseProgressSubscriber<Result<String>> subscriber, SmsBody smsBody);

    /**
     * The three getCities overloads differ only in how the query is given: none, a pid, or a map
     * whose values may be of any type.
     */
    void getCities(BaseProgressSubscriber<Results<City>> subscriber);

    void getCities(BaseProgressSubscriber<Results<City>> subscriber, int pid);

    void getCities(BaseProgressSubscriber<Results<City>> subscriber, Map<String, Object> params);

    void getUserAddress(BaseProgressSubscriber<Results<ReceiveAddress>> subscriber, int cityId);

    void getLastReceiveAddress(BaseProgressSubscriber<Result<LastLocation>> subscriber);

    void addNewAddress(BaseProgressSubscriber<Result<ReceiveAddress>> subscriber, ReceiveAddress address);

    void delAddress(BaseProgressSubscriber<Result<ReceiveAddress>> subscriber, int id);

    void updateAddress(BaseProgressSubscriber<Result<ReceiveAddress>> subscriber, ReceiveAddress address);

    void getInvoiceList(BaseProgressSubscriber<Results<Invoice>> subscriber, int status);

    void makeInvoice(BaseProgressSubscriber<Result> subscriber, String info, String informal);

    void getMeOption(BaseProgressSubscriber<Results<MeOption>> subscriber);

    /**
     * The only method here that returns a retrofit Call. Nothing is sent until the caller runs
     * execute or enqueue, and a Call runs only once, so a retry needs clone().
     */
    Call<Result<OAuthToken>> refreshToken(String refresh_token);

    void uploadSearchKeyword(BaseProgressSubscriber<Result> subscriber, String keyword);

    void getHomeAndConfigByLatlng(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, String latlng);

    void getHomeAndConfigByCityId(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, String city_id);

    /**
     * receiveDeliveryFeeDiscount, uploadCloseReminder and getDeliveryFeeDiscount take the
     * subscriber last, while the other methods take it first, so keep that order in mind when
     * calling or overloading them.
     */
    void receiveDeliveryFeeDiscount(Map<String, Object> body, BaseProgressSubscriber<Result> subscriber);

    void registerVerify(BaseProgressSubscriber<Result<RegisterVerify>> subscriber, Map<String, String> params, boolean isSendEmail);

    void getTaskInfo(BaseProgressSubscriber<Results<TaskBannerBean>> subscriber);

    /**
     * The coupon list methods take page and count alongside the filter map. getEnCouponList wraps
     * the page in a single CouponList, while the others deliver a Results of Coupon.
     */
    void getCouponList(BaseProgressSubscriber<Results<Coupon>> subscriber, Map<String, String> params, int page, int count);

    void getHistoryCouponList(BaseProgressSubscriber<Results<Coupon>> subscriber, Map<String, String> params, int page, int count);

    void getEnCouponList(BaseProgressSubscriber<Result<CouponList>> subscriber, Map<String, String> params, int page, int count);

    void getMerchantCouponList(BaseProgressSubscriber<Results<Coupon>> subscriber, Map<String, String> params, int page, int count);

    /**
     * A third way to reach the same UserLocationV2 answer as the latlng and city id variants, with
     * the query given entirely by the map.
     */
    void getHomeAndConfigByParam(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, Map<String, ?> param);

    void uploadCloseReminder(Map<String, Object> body, BaseProgressSubscriber<Result> subscriber);

    void getVipInfo(BaseProgressSubscriber<Result<Vip>> subscriber);

    void getDeliveryFeeDiscount(boolean express, Map<String, Object> body, BaseProgressSubscriber<Results<DeliveryFeeDiscountResponse>> subscriber);

    void addCoupon(BaseProgressSubscriber<Result> subscriber, String couponCode);

    void getMerchantCoupon(BaseProgressSubscriber<Result> subscriber, int merchantId);

    void getCouponCount(BaseProgressSubscriber<Result<Integer>> subscriber, Map<String, String> body);

    void fixOrForgetPwd(BaseProgressSubscriber<Result<String>> subscriber, String phone, Map<String, String> params);

    void disagreeRes(BaseProgressSubscriber<Result> subscriber, String resId);

    void getRedPkg(BaseProgressSubscriber<Result<RedPkg>> subscriber);

    void clearRedPoint(BaseProgressSubscriber<Result> subscriber, String type);

    void sendSmsForReg(BaseProgressSubscriber<Result<String>> subscriber, String phone, String type, int storeId);

    void sendSmsForFix(BaseProgressSubscriber<Result<String>> subscriber, String phone, String type);

    void sendSms(BaseProgressSubscriber<Result<String>> subscriber, String phone, String type);

    void login(BaseProgressSubscriber<Result<OAuthToken>> subscriber, Map<String, String> params, boolean isCheckSms);

    void getUserInfo(BaseProgressSubscriber<Result<UserInfo>> subscriber);

    void updateUserName(BaseProgressSubscriber<Result> subscriber, String username);

    void updateUserGender(BaseProgressSubscriber<Result> subscriber, int gender);

    void uploadUserIcon(BaseProgressSubscriber<Result<String>> subscriber, RequestBody body);

    void uploadDeviceToken(BaseProgressSubscriber<Result> subscriber, String token, boolean enable, String adId);

    void getUserLocation2(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, String cityId);

    void hopeOpenCity(BaseProgressSubscriber<Result> subscriber);

    void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, Map<String, Object> params);

    void geoLocationAddress(BaseProgressSubscriber<Results<EASIAddress>> subscriber, LocationAddressRequest request);

    /**
     * Returns the stream instead of taking a subscriber, so the caller subscribes and owns its
     * disposal. The three ignore flags are part of the request.
     */
    Observable<Results<EASIAddress>> latlngToAddress(String latlng, boolean ignoreFilterGeoCountry, boolean ignoreFilterAddress, boolean ignoreEmptyMessage);

    void searchAddress(BaseProgressSubscriber<Results<EASIAddress>> subscriber, String geoCountryAbbr, String address);

    /**
     * The Observable counterpart of searchAddress, taking the same country abbreviation and
     * address text.
     */
    Observable<Results<EASIAddress>> searchAddressToObservable(String geoCountryAbbr, String address);
}
