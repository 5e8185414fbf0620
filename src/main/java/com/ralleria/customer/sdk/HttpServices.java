/*
 * A facade over one CustomerSdk: each getter forwards to the SDK on every call, and the class
 * keeps no state besides it. Several pairs return the same service: getApiService and getPayApi
 * give the payment service, getUserApi and getCityApi the user service, and getShopApi and
 * getShopService, getOrderApi and getOrderService, and getGroupOrderApi and getGroupOrderService
 * are likewise pairs.
 */
package com.ralleria.customer.sdk;

import com.ralleria.customer.sdk.service.EASIPlusService;
import com.ralleria.customer.sdk.service.GroupOrderService;
import com.ralleria.customer.sdk.service.OrderService;
import com.ralleria.customer.sdk.service.PaymentService;
import com.ralleria.customer.sdk.service.ShopService;
import com.ralleria.customer.sdk.service.UserService;
import com.ralleria.customer.sdk.toshop.service.ToShopService;

/**
 * The SDK's services under the names the order, payment and shop-page code uses, where
 * getApiService is the payment service and getUserService the EASI+ service.
 */
public class HttpServices {

    private final CustomerSdk sdk;

    public HttpServices(CustomerSdk sdk) {
        this.sdk = sdk;
    }

    public PaymentService getApiService() {
        return sdk.getPaymentService();
    }

    public PaymentService getPayApi() {
        return sdk.getPaymentService();
    }

    public EASIPlusService getUserService() {
        return sdk.getEASIPlusService();
    }

    public UserService getUserApi() {
        return sdk.getUserService();
    }

    public UserService getCityApi() {
        return sdk.getUserService();
    }

    public ShopService getShopApi() {
        return sdk.getShopService();
    }

    public ShopService getShopService() {
        return sdk.getShopService();
    }

    public OrderService getOrderApi() {
        return sdk.getOrderService();
    }

    public OrderService getOrderService() {
        return sdk.getOrderService();
    }

    public GroupOrderService getGroupOrderApi() {
        return sdk.getGroupOrderService();
    }

    public GroupOrderService getGroupOrderService() {
        return sdk.getGroupOrderService();
    }

    public ToShopService getToShopService() {
        // Returns the SDK's track service, typed as ToShopService.
        return sdk.getTrackService();
    }
}
