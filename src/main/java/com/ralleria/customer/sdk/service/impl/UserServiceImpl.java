/*
 * Implements the user service by turning each call into a request on the client's service object
 * and handing it on. Nearly every method takes one path: fetch the service from baseServiceClient,
 * build a Flowable for one endpoint, and pass it with the caller's BaseProgressSubscriber to
 * toFlowable. Those methods return nothing, so results reach the caller only through the
 * subscriber. The only shared state is the client given to the constructor. refreshToken returns a
 * retrofit Call, and latlngToAddress and searchAddressToObservable return an Observable; callers
 * run or subscribe to these themselves, with no progress subscriber involved.
 */
package com.ralleria.customer.sdk.service.impl;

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
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.UserService;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Declares no fields of its own, so each request depends only on the method's arguments and the
 * fixed values the method adds.
 */
public class UserServiceImpl extends BaseService implements UserService {

    /**
     * Hands the client to BaseService; the methods below reach it as baseServiceClient.
     */
    public UserServiceImpl(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void register(BaseProgressSubscriber<Result<CustomerRegister>> subscriber,
                               Map<String, String> params,boolean isSendEmail) {
        // The trailing false is fixed here, so callers choose only params and isSendEmail;
        // registerVerify sends the same pair with the same fixed false.
        Flowable<Result<CustomerRegister>> register = baseServiceClient
                .getService()
                .register(params,isSendEmail,false);
        // The Flowable is only built above; toFlowable ties it to the subscriber that receives the
        // outcome.
        baseServiceClient.toFlowable(register, subscriber);
    }

    @Override
    public void bindEmail(BaseProgressSubscriber<Result> subscriber, String email) {
        // The email goes through unchanged with a fixed true; nothing here checks its format, so
        // any validation must happen before this call.
        Flowable<Result> param = baseServiceClient.getService().bindEmail(email,true);
        baseServiceClient.toFlowable(param,subscriber);
    }

    @Override
    public void unbindEmail(BaseProgressSubscriber<Result> subscriber) {
        Flowable<Result> param = baseServiceClient.getService().unbindEmail(true);
        baseServiceClient.toFlowable(param,subscriber);
    }

    @Override
    public void unbindOtherAccount(BaseProgressSubscriber<Result> subscriber, String type) {
        // type is passed through as given; this layer does not restrict its values.
        Flowable<Result> param = baseServiceClient.getService().unbindOtherAccount(type,true);
        baseServiceClient.toFlowable(param,subscriber);
    }

    @Override
    public void accessToken(BaseProgressSubscriber<Result<OAuthToken>> subscriber, String clientId,
                                  String clientSecret, String grantType,int storeId,String username, String password) {
        // The six credentials go through in the order the method receives them, plus a fixed
        // false; login instead sends one params map to accessTokenV2.
        Flowable<Result<OAuthToken>> accessToken = baseServiceClient
                .getService()
                .accessToken(clientId, clientSecret, grantType,storeId,username, password,false);
        baseServiceClient.toFlowable(accessToken, subscriber);
    }

    @Override
    public void uploadDeviceToken(BaseProgressSubscriber<Result> subscriber,String deviceId,
                                  boolean enable, String platform , String token) {
        // The service takes token second and enable third, so the arguments are reordered from
        // this method's own order (deviceId, enable, platform, token).
        Flowable<Result> deviceToken = baseServiceClient.getService().uploadDeviceToken(deviceId,token,enable,platform,false);
        baseServiceClient.toFlowable(deviceToken,subscriber);
    }

    @Override
    public void logout(BaseProgressSubscriber<Result> subscriber) {
        // Uses the same fixed true as most account calls here.
        Flowable<Result> logout = baseServiceClient.getService().logout(true);
        baseServiceClient.toFlowable(logout,subscriber);
    }

    @Override
    public void getSmsCode(BaseProgressSubscriber<Result<String>> subscriber, SmsBody smsBody) {
        // sms takes only the body object, with no trailing flag, unlike most calls in this class.
        Flowable<Result<String>> sms= baseServiceClient.getService().sms(smsBody);
        baseServiceClient.toFlowable(sms,subscriber);
    }

    @Override
    public void getCities(BaseProgressSubscriber<Results<City>> subscriber) {
        // The no-argument overload; the two below narrow the same request with a pid or a params
        // map.
        Flowable<Results<City>> city = baseServiceClient.getService().getCity();
        baseServiceClient.toFlowable(city,subscriber);
    }

    @Override
    public void getCities(BaseProgressSubscriber<Results<City>> subscriber, int pid) {
        // pid is passed through unchanged to the pid overload of getCity.
        Flowable<Results<City>> city  = baseServiceClient.getService().getCity(pid);
        baseServiceClient.toFlowable(city,subscriber);
    }

    @Override
    public void getCities(BaseProgressSubscriber<Results<City>> subscriber, Map<String,Object> params) {
        // The params map goes to getCity as given; no keys are added or checked here.
        Flowable<Results<City>> city  = baseServiceClient.getService().getCity(params);
        baseServiceClient.toFlowable(city,subscriber);
    }

    @Override
    public void getUserAddress(BaseProgressSubscriber<Results<ReceiveAddress>> subscriber, int cityId) {
        // Pairs cityId with the fixed string "city" and a fixed true, so callers can only vary the
        // id.
        Flowable<Results<ReceiveAddress>> address = baseServiceClient
                .getService()
                .getUserAddress(cityId,"city", true);
        baseServiceClient.toFlowable(address,subscriber);
    }

    @Override
    public void getLastReceiveAddress(BaseProgressSubscriber<Result<LastLocation>> subscriber) {

        // Takes no input from the caller; only the fixed true is sent.
        Flowable<Result<LastLocation>> lastLocation = baseServiceClient.getService().getLastReceiveAddress(true);

        baseServiceClient.toFlowable(lastLocation,subscriber);
    }


    @Override
    public void addNewAddress(BaseProgressSubscriber<Result<ReceiveAddress>> subscriber, ReceiveAddress address) {
        // The whole address object is sent as given, with a fixed true.
        Flowable<Result<ReceiveAddress>> addNewAddress = baseServiceClient.getService().addNewAddress(address,true);
        baseServiceClient.toFlowable(addNewAddress,subscriber);
    }

    @Override
    public void delAddress(BaseProgressSubscriber<Result<ReceiveAddress>> subscriber, int id) {
        // Sent through delAddress2 with only the id, so no other address fields are needed to
        // delete.
        Flowable<Result<ReceiveAddress>> delAddres = baseServiceClient.getService().delAddress2(id,true);
        baseServiceClient.toFlowable(delAddres,subscriber);
    }

    @Override
    public void updateAddress(BaseProgressSubscriber<Result<ReceiveAddress>> subscriber, ReceiveAddress address) {
        // Reads address.id before sending, so a null address throws NullPointerException here; the
        // same object is also sent whole as the second argument.
        Flowable<Result<ReceiveAddress>> updateAddress = baseServiceClient.getService().updateAddress2(address.id,address,true);
        baseServiceClient.toFlowable(updateAddress,subscriber);
    }

    @Override
    public void getInvoiceList(BaseProgressSubscriber<Results<Invoice>> subscriber, int status) {
        // status varies, but the 6 and the true are fixed, so every call sends 6 whatever the
        // caller wants.
        Flowable<Results<Invoice>> invoice= baseServiceClient.getService().getInvoice(status,6,true);
        baseServiceClient.toFlowable(invoice,subscriber);
    }

    @Override
    public void makeInvoice(BaseProgressSubscriber<Result> subscriber, String info,String informal) {
        Flowable<Result> make = baseServiceClient.getService().makeInvoice(info,informal,true);
        baseServiceClient.toFlowable(make,subscriber);
    }

    @Override
    public void getMeOption(BaseProgressSubscriber<Results<MeOption>> subscriber) {
        Flowable<Results<MeOption>> meOption = baseServiceClient.getService().getMeOption();
        baseServiceClient.toFlowable(meOption,subscriber);
    }

    @Override
    public Call<Result<OAuthToken>> refreshToken(String refresh_token) {
        // Returns the Call without running it; a retrofit Call does nothing until the caller runs
        // execute or enqueue, so any error surfaces there.
        return baseServiceClient.getService().refreshToken(refresh_token,false);
    }

    @Override
    public void uploadSearchKeyword(BaseProgressSubscriber<Result> subscriber, String keyword) {
        // The keyword goes through unchanged with a fixed false.
        Flowable<Result> keywordResultFlowable = baseServiceClient.getService().uploadSearchKeyword(keyword,false);
        baseServiceClient.toFlowable(keywordResultFlowable,subscriber);
    }


    @Override
    public void getHomeAndConfigByLatlng(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, String latlng) {

        // latlng is one string sent as given; no parsing or splitting happens here.
        Flowable<Result<UserLocationV2>> homeAndConfigByLatlng = baseServiceClient.getService().getHomeAndConfigByLatlng(latlng);
        baseServiceClient.toFlowable(homeAndConfigByLatlng,subscriber);
    }

    @Override
    public void getHomeAndConfigByCityId(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, String city_id) {
        // city_id is a String, also reached through getUserLocation2 below.
        Flowable<Result<UserLocationV2>> homeAndConfigByCityId = baseServiceClient.getService().getHomeAndConfigByCityId(city_id);
        baseServiceClient.toFlowable(homeAndConfigByCityId,subscriber);
    }

    @Override
    public void receiveDeliveryFeeDiscount(Map<String, Object> body, BaseProgressSubscriber<Result> subscriber) {
        // The body map comes first in this method's parameters, before the subscriber, unlike most
        // methods here.
        Flowable<Result> receiveDeliveryFeeDiscount = baseServiceClient.getService().receiveDeliveryFeeDiscount(body);
        baseServiceClient.toFlowable(receiveDeliveryFeeDiscount,subscriber);
    }

    @Override
    public void registerVerify(BaseProgressSubscriber<Result<RegisterVerify>> subscriber, Map<String, String> params,boolean isSendEmail) {

        // Returns a Result of RegisterVerify, not CustomerRegister as register does.
        Flowable<Result<RegisterVerify>> registerVerify = baseServiceClient.getService().registerVerify(params, isSendEmail, false);
        baseServiceClient.toFlowable(registerVerify,subscriber);
    }

    @Override
    public void getTaskInfo(BaseProgressSubscriber<Results<TaskBannerBean>> subscriber) {
        Flowable<Results<TaskBannerBean>> result = baseServiceClient.getService().getHomeTaskBanner();
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getCouponList(BaseProgressSubscriber<Results<Coupon>> subscriber,Map<String,String> params, int page, int count) {
        // page and count are passed through with no bounds check, so zero or negative values reach
        // the service as given.
        Flowable<Results<Coupon>> result = baseServiceClient.getService().getCouponList(params,page,count,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getHistoryCouponList(BaseProgressSubscriber<Results<Coupon>> subscriber, Map<String, String> params, int page, int count) {
        // Same argument shape as getCouponList, sent to a separate endpoint.
        Flowable<Results<Coupon>> result = baseServiceClient.getService().getHistoryCouponList(params,page,count,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getEnCouponList(BaseProgressSubscriber<Result<CouponList>> subscriber, Map<String, String> params, int page, int count) {
        // Wraps the response in a single Result of CouponList rather than Results of Coupon, so
        // subscribers read a different shape than the coupon lists around it.
        Flowable<Result<CouponList>> result = baseServiceClient.getService().getEnCouponList(params,page,count,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getMerchantCouponList(BaseProgressSubscriber<Results<Coupon>> subscriber, Map<String, String> params, int page, int count) {
        // Same params, page, count and fixed true shape as the other coupon lists.
        Flowable<Results<Coupon>> result = baseServiceClient.getService().getMerchantCouponList(params,page,count,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getHomeAndConfigByParam(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, Map<String, ?> param) {
        // Copies param into a new HashMap so the service receives a map of its own; the copy
        // throws NullPointerException if param is null.
        Flowable<Result<UserLocationV2>> result = baseServiceClient.getService().getHomeAndConfigByParam(new HashMap<>(param));
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void uploadCloseReminder(Map<String, Object> body, BaseProgressSubscriber<Result> subscriber) {

        // The body map is sent as given, with no trailing flag.
        Flowable<Result> result = baseServiceClient.getService().uploadCloseReminder(body);

        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getVipInfo(BaseProgressSubscriber<Result<Vip>> subscriber) {
        // Takes no input; only the subscriber varies.
        Flowable<Result<Vip>> result = baseServiceClient.getService().getVipInfo();

        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getDeliveryFeeDiscount(boolean express, Map<String, Object> body, BaseProgressSubscriber<Results<DeliveryFeeDiscountResponse>> subscriber) {
        // express is sent next to the body map, so one call covers both express and non-express
        // requests.
        Flowable<Results<DeliveryFeeDiscountResponse>> result = baseServiceClient.getService().getDeliveryFeeDiscount(express,body);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void addCoupon(BaseProgressSubscriber<Result> subscriber, String couponCode) {
        // The coupon code is sent unchanged to coupon with a fixed true.
        Flowable<Result> result = baseServiceClient.getService().coupon(couponCode,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getMerchantCoupon(BaseProgressSubscriber<Result> subscriber, int merchantId) {
        // Despite the name, the result type is a plain Result; the merchant id goes to
        // couponMerchant unchanged.
        Flowable<Result> result = baseServiceClient.getService().couponMerchant(merchantId,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getCouponCount(BaseProgressSubscriber<Result<Integer>> subscriber, Map<String, String> body) {
        // Returns a count as Result of Integer; the body map is sent with a fixed true.
        Flowable<Result<Integer>> result = baseServiceClient.getService().getCouponCount(body,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void fixOrForgetPwd(BaseProgressSubscriber<Result<String>> subscriber,String phone, Map<String, String> params) {

        // The phone goes separately from params, so callers must not rely on a phone entry inside
        // params being used.
        Flowable<Result<String>> result = baseServiceClient.getService().fixOrForgetPwd(phone,params);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void disagreeRes(BaseProgressSubscriber<Result> subscriber,String resId) {
         // resId is a String passed through unchanged.
         Flowable<Result> result = baseServiceClient.getService().disagreeRes(resId);
         baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getRedPkg(BaseProgressSubscriber<Result<RedPkg>> subscriber) {
        // Uses a fixed false, unlike the true on most account reads such as getUserInfo.
        Flowable<Result<RedPkg>> result = baseServiceClient.getService().getRedPkg(false);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void clearRedPoint(BaseProgressSubscriber<Result> subscriber, String type) {
        // type goes through unchanged with a fixed false.
        Flowable<Result> result = baseServiceClient.getService().clearRedPoint(type,false);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void sendSmsForReg(BaseProgressSubscriber<Result<String>> subscriber, String phone, String type, int storeId) {
        // Of the three SMS senders, only the registration one also sends storeId; fixSms and
        // loginSms take just phone and type.
        Flowable<Result<String>> result = baseServiceClient.getService().regSms(phone,type,storeId);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void sendSmsForFix(BaseProgressSubscriber<Result<String>> subscriber, String phone, String type) {
        // Same phone and type as sendSms, routed to fixSms.
        Flowable<Result<String>> result = baseServiceClient.getService().fixSms(phone,type);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void sendSms(BaseProgressSubscriber<Result<String>> subscriber, String phone, String type) {
        // loginSms takes phone and type only; getSmsCode above sends a whole SmsBody instead.
        Flowable<Result<String>> result = baseServiceClient.getService().loginSms(phone,type);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void login(BaseProgressSubscriber<Result<OAuthToken>> subscriber, Map<String, String> params,boolean isCheckSms) {
        // isCheckSms is the only flag the caller controls; the trailing false is fixed.
        Flowable<Result<OAuthToken>> result = baseServiceClient.getService().accessTokenV2(params,isCheckSms,false);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void getUserInfo(BaseProgressSubscriber<Result<UserInfo>> subscriber) {

        // Takes no input; the fixed true is the only extra argument.
        Flowable<Result<UserInfo>> result = baseServiceClient.getService().getUserInfo(true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void updateUserName(BaseProgressSubscriber<Result> subscriber, String username) {

        // The username goes through unchanged; no length or empty check here.
        Flowable<Result> result = baseServiceClient.getService().updateUserName(username,true);
        baseServiceClient.toFlowable(result,subscriber);

    }

    @Override
    public void updateUserGender(BaseProgressSubscriber<Result> subscriber, int gender) {

        // gender is passed through as an int with no range check.
        Flowable<Result> result = baseServiceClient.getService().updateUserGender(gender,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    @Override
    public void uploadUserIcon(BaseProgressSubscriber<Result<String>> subscriber, RequestBody body) {

        // The caller builds the okhttp RequestBody, including its media type; this method adds
        // only a fixed true.
        Flowable<Result<String>> result = baseServiceClient.getService().uploaduserIcon(body,true);
        baseServiceClient.toFlowable(result,subscriber);
    }

    /**
     * Sends the push token without naming the push service it came from.
     */
    @Override
    public void uploadDeviceToken(BaseProgressSubscriber<Result> subscriber, String token, boolean enable, String adId) {
        uploadDeviceToken(subscriber, token, enable, adId, null);
    }

    /**
     * The location and config for a city id; an empty id lets the server use the request headers.
     */
    @Override
    public void getUserLocation2(BaseProgressSubscriber<Result<UserLocationV2>> subscriber, String cityId) {
        // Delegates rather than calling the service again, so both entry points share one request
        // path.
        getHomeAndConfigByCityId(subscriber, cityId);
    }

    @Override
    public void hopeOpenCity(BaseProgressSubscriber<Result> subscriber) {
        // Builds and hands off in one expression; same flow as the methods above.
        baseServiceClient.toFlowable(baseServiceClient.getService().hopeOpenCity(), subscriber);
    }

    @Override
    public void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, Map<String, Object> params) {
        // The params map goes to getCountry as given.
        baseServiceClient.toFlowable(baseServiceClient.getService().getCountry(params), subscriber);
    }

    @Override
    public void geoLocationAddress(BaseProgressSubscriber<Results<EASIAddress>> subscriber, LocationAddressRequest request) {
        // The request object is sent unchanged.
        baseServiceClient.toFlowable(baseServiceClient.getService().geoLocationAddress(request), subscriber);
    }

    /**
     * Each flag, when set, asks the server to skip that filter.
     */
    @Override
    public Observable<Results<EASIAddress>> latlngToAddress(String latlng, boolean ignoreFilterGeoCountry, boolean ignoreFilterAddress, boolean ignoreEmptyMessage) {
        // Each boolean becomes 1 or 0 before sending; for example true, false, true is sent as 1,
        // 0, 1.
        return baseServiceClient.getService().latlngToAddressReturnObservable(latlng, ignoreFilterGeoCountry ? 1 : 0, ignoreFilterAddress ? 1 : 0, ignoreEmptyMessage ? 1 : 0);
    }

    @Override
    public void searchAddress(BaseProgressSubscriber<Results<EASIAddress>> subscriber, String geoCountryAbbr, String address) {
        // The country abbreviation and the address text are sent unchanged.
        baseServiceClient.toFlowable(baseServiceClient.getService().searchAddress(geoCountryAbbr, address), subscriber);
    }

    @Override
    public Observable<Results<EASIAddress>> searchAddressToObservable(String geoCountryAbbr, String address) {
        // Same request as searchAddress, but the Observable is returned for the caller to
        // subscribe to.
        return baseServiceClient.getService().searchAddressToObservable(geoCountryAbbr, address);
    }
}
