/*
 * Loads and holds the to-shop goods data for the detail page and exposes it as LiveData. Each
 * request method wraps an HttpOnNextListener in a BaseProgressSubscriber and calls the to-shop
 * service from the App HTTP manager. On a result code of 0 it converts the DTO into a bean with
 * GsonUtils and sets that bean on its LiveData. requestStateLiveData is shared by all requests.
 * Detail and list calls end in content (2) or error (4), while share and pre-order calls return to
 * content (2) and show a toast on failure, so the current page stays visible.
 */
package com.ralleria.toshop.shops.goods;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopComboDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopComboDetailDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopPreOrderDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopShareDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDetailDTO;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopComboBean;
import com.ralleria.toshop.model.ToShopComboDetailBean;
import com.ralleria.toshop.model.ToShopGoodsDetailTemplateBean;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.model.ToShopShareBean;
import com.ralleria.toshop.model.ToShopVoucherBean;
import com.ralleria.toshop.model.ToShopVoucherDetailBean;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All LiveData values are set with setValue, which the library allows only on the main thread, so
 * the listener callbacks must run there.
 */
public class ToShopGoodsDetailViewModel extends ViewModel {
    /**
     * Each LiveData holds the latest result of one request kind, and an observer that registers
     * later still receives that last value.
     */
    private MutableLiveData<ToShopVoucherDetailBean> voucherDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<ToShopComboDetailBean> comboDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ToShopVoucherBean>> voucherListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ToShopComboBean>> comboListLiveData = new MutableLiveData<>();
    private MutableLiveData<RequestState> requestStateLiveData = new MutableLiveData<>();
    private MutableLiveData<ToShopPreOrderBean> preOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<ToShopShareBean> shareLiveData = new MutableLiveData<>();
    public MutableLiveData<ToShopComboDetailBean> getComboDetailLiveData(){
        return comboDetailLiveData;
    }

    /**
     * Fetches one combo. On code 0 the bean is set before the content state, so the page is filled
     * when it appears; a non-zero code shows the server message as an error.
     */
    public void requestComboDetail(int shopId, String comboId){
       BaseProgressSubscriber<Result<ToShopComboDetailDTO>> subscriber = new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopComboDetailDTO>>() {
           @Override
           public void onError(Throwable e) {
               requestStateLiveData.setValue(new RequestState(4, null));
           }
           @Override
           public void onNext(Result<ToShopComboDetailDTO> resultResults) {
               if(resultResults.getCode()==0){
                   ToShopComboDetailBean bean = GsonUtils.convert(resultResults.getData(), ToShopComboDetailBean.class);
                   comboDetailLiveData.setValue(bean);
                   requestStateLiveData.setValue(new RequestState(2, null));
                   findGoodsRuleTemplate(bean.getTemplate_list());
               }else{
                   requestStateLiveData.setValue(new RequestState(4, resultResults.getMessage()));
               }
           }
       });
       App.getInstance().getHttpManager().getToShopService().getComboDetail(shopId, comboId, subscriber);


    }
    public MutableLiveData<List<ToShopComboBean>> getComboListLiveData(){
        return comboListLiveData;
    }
    /**
     * Fetches all combos of a shop; the content state is set before the list value.
     */
    public void requestComboList(int shopId){
        BaseProgressSubscriber<Results<ToShopComboDTO>> subscriber = new BaseProgressSubscriber<>(new HttpOnNextListener<Results<ToShopComboDTO>>() {
            @Override
            public void onError(Throwable e) {
                requestStateLiveData.setValue(new RequestState(4, null));
            }

            @Override
            public void onNext(Results<ToShopComboDTO> resultResults) {
                if(resultResults.getCode()==0){
                    requestStateLiveData.setValue(new RequestState(2, null));
                    // The TypeToken carries the generic list type, which a plain class literal
                    // loses to erasure.
                    Type listType = new TypeToken<List<ToShopComboBean>>() {}.getType();
                    comboListLiveData.setValue(GsonUtils.convert(resultResults.getData(), listType));
                }else{
                    requestStateLiveData.setValue(new RequestState(4, resultResults.getMessage()));
                }
            }
        });
        App.getInstance().getHttpManager().getToShopService().getComboList(shopId, subscriber);
    }

    /**
     * Shows loading, then starts the voucher or combo detail request; the result arrives later
     * through the matching detail LiveData and requestStateLiveData.
     */
    public void loadGoodsDetail(int shopId, String id, boolean isVoucher){
        requestStateLiveData.setValue(new RequestState(1, null));
        if(isVoucher) requestVoucherDetail(shopId, id);
        else requestComboDetail(shopId, id);
    }

    /**
     * Same dispatch as loadGoodsDetail, but for the shop's item list instead of one item.
     */
    public void loadGoodsList(int shopId, boolean isVoucher){
        requestStateLiveData.setValue(new RequestState(1, null));
        if(isVoucher) requestVoucherList(shopId);
        else requestComboList(shopId);
    }
    /**
     * Fetches share data for a shop and channel. A failure only toasts, with the load-error text
     * on a network error or the server message on a non-zero code, and the state returns to
     * content either way.
     */
    public void requestShareItem(String type, int shopId, String channel){
        requestStateLiveData.setValue(new RequestState(1, null));
        BaseProgressSubscriber<Result<ToShopShareDTO>> subscriber = new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopShareDTO>>() {
            @Override
            public void onError(Throwable e) {
                requestStateLiveData.setValue(new RequestState(2, null));
                ToastHelper.showToastIfNotEmpty(null, App.getInstance().getString(R.string.coupon_tip_load_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(Result<ToShopShareDTO> result) {
                if(result.getCode()==0){
                    ToShopShareBean bean = GsonUtils.convert(result.getData(), new TypeToken<ToShopShareBean>() {}.getType());
                    shareLiveData.setValue(bean);
                }else{
                    ToastHelper.showToastIfNotEmpty(null, result.getMessage(), Toast.LENGTH_SHORT);
                }
                requestStateLiveData.setValue(new RequestState(2, null));
            }
        });
        App.getInstance().getHttpManager().getToShopService().getShareItemData(type,shopId,channel,subscriber);
    }
    public MutableLiveData<ToShopShareBean> getShareLiveData(){
        return shareLiveData;
    }
    public MutableLiveData<ToShopPreOrderBean> getPreOrderLiveData(){
        return preOrderLiveData;
    }

    public MutableLiveData<RequestState> getRequestStateLiveData() {
        return requestStateLiveData;
    }

    /**
     * Maps an item status to the button label: for_sale gives the remaining-stock text, shelf_on
     * gives the buy text, and any other value keeps the out-of-stock text set first.
     */
    public String getStatusText(Context context, String status){
        String btnText = context.getString(R.string.coupon_out_of_stock);
        switch (status){
            case "for_sale":
                btnText = context.getString(R.string.coupon_remaining_stock);
                break;
            case "shelf_on":
                btnText = context.getString(R.string.coupon_buy);
                break;
            default:
                //OUT OF STOCK
        }
        return btnText;
    }
    public MutableLiveData<ToShopVoucherDetailBean> getVoucherDetailLiveData(){
        return voucherDetailLiveData;
    }
    /**
     * Voucher counterpart of requestComboDetail, with the same order: bean first, then the content
     * state.
     */
    public void requestVoucherDetail(int shopId, String voucherId){
        BaseProgressSubscriber<Result<ToShopVoucherDetailDTO>> subscriber = new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopVoucherDetailDTO>>() {
            @Override
            public void onError(Throwable e) {
                requestStateLiveData.setValue(new RequestState(4, null));
            }

            @Override
            public void onNext(Result<ToShopVoucherDetailDTO> resultResults){
                if(resultResults.getCode()==0){
                    ToShopVoucherDetailBean bean = GsonUtils.convert(resultResults.getData(), ToShopVoucherDetailBean.class);
                    voucherDetailLiveData.setValue(bean);
                    requestStateLiveData.setValue(new RequestState(2, null));
                    findGoodsRuleTemplate(bean.getTemplate_list());
                }else{
                    requestStateLiveData.setValue(new RequestState(4, resultResults.getMessage()));
                }
            }
        });
        App.getInstance().getHttpManager().getToShopService().getVoucherDetail(shopId, voucherId, subscriber);
    }
    public MutableLiveData<List<ToShopVoucherBean>> getVoucherListLiveData(){
        return voucherListLiveData;
    }
    /**
     * Voucher counterpart of requestComboList, with the content state again set before the list
     * value.
     */
    public void requestVoucherList(int shopId){
        BaseProgressSubscriber<Results<ToShopVoucherDTO>> subscriber = new BaseProgressSubscriber<>(new HttpOnNextListener<Results<ToShopVoucherDTO>>() {
            @Override
            public void onError(Throwable e) {
                requestStateLiveData.setValue(new RequestState(4, null));
            }

            @Override
            public void onNext(Results<ToShopVoucherDTO> results){
                if(results.getCode()==0){
                    requestStateLiveData.setValue(new RequestState(2, null));
                    Type listType = new TypeToken<List<ToShopVoucherBean>>() {}.getType();
                    voucherListLiveData.setValue(GsonUtils.convert(results.getData(), listType));
                }else{
                    requestStateLiveData.setValue(new RequestState(4, results.getMessage()));
                }
            }
        });
        App.getInstance().getHttpManager().getToShopService().getVoucherList(shopId, subscriber);
    }
    /**
     * Sends item type, id and count as a query map; for example (true, "v1", 1) sends item_type
     * voucher, item_id v1 and item_count 1. A successful result is set on preOrderLiveData, which
     * the detail fragment turns into navigation to the submit-order page.
     */
    public void submitPreOrder(boolean isVoucher, String id, int amount) {
        requestStateLiveData.setValue(new RequestState(1, null));
        Map<String, Object> query = new HashMap<>();
        query.put("item_type", isVoucher ? "voucher" : "combo");
        query.put("item_id", id);
        query.put("item_count", amount);

        BaseProgressSubscriber<Result<ToShopPreOrderDTO>> subscriber = new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopPreOrderDTO>>() {
            @Override
            public void onError(Throwable e) {
                // A network error falls back to content rather than the error page, so the detail
                // stays on screen and the user can press again.
                requestStateLiveData.setValue(new RequestState(2, null));
                ToastHelper.showToastIfNotEmpty(null, App.getInstance().getString(R.string.coupon_tip_load_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(Result<ToShopPreOrderDTO> results) {
                if(results.getCode()==0){
                    ToShopPreOrderBean bean = GsonUtils.convert(results.getData(), ToShopPreOrderBean.class);
                    preOrderLiveData.setValue(bean);
                    requestStateLiveData.setValue(new RequestState(2, null));
                }else{
                    // A non-zero code shows the server message as a toast and leaves
                    // preOrderLiveData unchanged, so no navigation happens.
                    ToastHelper.showToastIfNotEmpty(null, results.getMessage(), Toast.LENGTH_SHORT);
                }
                requestStateLiveData.setValue(new RequestState(2, null));
            }
        });
        App.getInstance().getHttpManager().getToShopService().preOrder(query, subscriber);
    }

    public void findGoodsRuleTemplate(List<ToShopGoodsDetailTemplateBean> templates){
     for(ToShopGoodsDetailTemplateBean template: templates){
         if(TextUtils.equals(template.getTemplate_type(), "goods_rule")){
             return;
         }
     }
    }
}
