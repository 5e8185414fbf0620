/*
 * Backs the in-store order screens. It requests pre-orders, submits orders, fetches payment info,
 * checks payment state and loads order details and order lists through the session's to-shop API,
 * and publishes each result into a MutableLiveData that screens read through getters. Every
 * request first sets requestState to 1 and later moves it to 2 or 4. Some calls chain: a
 * successful submitOrder goes on to requestPayInfo, and a paid requestPayState goes on to
 * requestOrderDetail, which records the goods_rule template that buildTemplateView reads when an
 * item is clicked. The request methods call setValue, which LiveData allows only on the main
 * thread, so they must be started from it.
 */
package com.ralleria.toshop.orders.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jalretra.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderDetailDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderListDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderPayInfoDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderPayStateDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderSubmitDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopPreOrderDTO;
import com.ralleria.customer.ui.me.ContactServiceActivity;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopGoodsDetailTemplateBean;
import com.ralleria.toshop.model.ToShopOrderDetailBean;
import com.ralleria.toshop.model.ToShopOrderListBean;
import com.ralleria.toshop.model.ToShopOrderSubmitBean;
import com.ralleria.toshop.model.ToShopPayResult;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.shops.adapter.ToShopGoodsDetailTemplateAdapter;
import com.google.common.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToShopOrderViewModel extends ViewModel {

    /**
     * Each result stream has its own holder, so a screen can observe only the step it needs.
     * preOrder and repurchasePreOrder carry the same bean type but are filled by different
     * requests, which lets an observer tell a fresh pre-order from a repurchase.
     */
    private MutableLiveData<ToShopPreOrderBean> preOrder = new MutableLiveData();
    private MutableLiveData<ToShopPreOrderBean> repurchasePreOrder = new MutableLiveData();
    private MutableLiveData<ToShopOrderSubmitBean> orderSubmit = new MutableLiveData();
    private MutableLiveData<ToShopOrderPayInfoDTO> payInfo = new MutableLiveData();
    private MutableLiveData<Results<ToShopOrderListBean>> orderList = new MutableLiveData();
    private MutableLiveData<ToShopOrderDetailBean> orderDetail = new MutableLiveData();
    private MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    private MutableLiveData<ToShopPayResult> payResult = new MutableLiveData<>();



    public MutableLiveData<ToShopPreOrderBean> getRepurchasePreOrder() {
        return repurchasePreOrder;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    /**
     * Builds the QR bitmap on an io scheduler and sets it on the ImageView on the main thread. The
     * subscription is not kept, so it runs to completion on its own, and a failed encode leaves
     * the view unchanged.
     */
    public void showQrCode(String content,int size,ImageView ivQR){
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                        emitter.onNext(QRCodeEncoder.syncEncodeQRCode(content,size));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        ivQR.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A purchaseId of 0 means no earlier pre-purchase, so the key is left out of the request. For
     * example, (0, "goods", "9", 2) sends only item_type, item_id and item_count. On success
     * preOrder is filled before requestState becomes 2. A non-zero code sets state 4 carrying the
     * server message, and a network failure shows a toast and sets state 2.
     */
    public void requestPreOrder(long purchaseId, String itemType,String itemId,int buyCount) {
        requestState.setValue(new RequestState(1,null));
        HashMap<String, Object> map = new HashMap<>();
        if (purchaseId != 0) {
            map.put("pre_purchase_id", purchaseId);
        }
        map.put("item_type", itemType);
        map.put("item_id", itemId);
        map.put("item_count", buyCount);

        App.getInstance().getSessionContext().getToShopApi().preOrder(map, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopPreOrderDTO>>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(null,App.getInstance().getString(R.string.request_error), Toast.LENGTH_SHORT);
                requestState.setValue(new RequestState(2,null));
            }

            @Override
            public void onNext(Result<ToShopPreOrderDTO> result) {
                if (result.getCode() == 0) {
                    preOrder.setValue(GsonUtils.convert(result.getData(), ToShopPreOrderBean.class));
                    requestState.setValue(new RequestState(2,null));
                } else {
                    requestState.setValue(new RequestState(4,result.getMessage()));
                }
            }
        }));
    }
    /**
     * Rebuilds a pre-order from an existing order and publishes it to repurchasePreOrder, not to
     * preOrder. requestState ends at 2 whether the server code is zero or not. A server message is
     * shown as a toast only when the code is non-zero.
     */
    public void requestRepurchaseOrder(long orderId) {
        requestState.setValue(new RequestState(1,null));
        App.getInstance().getSessionContext().getToShopApi().repurchaseOrder(orderId, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopPreOrderDTO>>() {
            @Override
            public void onError(Throwable e) {
                requestState.setValue(new RequestState(2,null));
                ToastHelper.showToastIfNotEmpty(null,App.getInstance().getString(R.string.request_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(Result<ToShopPreOrderDTO> result) {
                if (result.getCode() == 0) {
                    repurchasePreOrder.setValue(GsonUtils.convert(result.getData(), ToShopPreOrderBean.class));
                } else {
                    ToastHelper.showToastIfNotEmpty(null,result.getMessage(), Toast.LENGTH_SHORT);
                }
                requestState.setValue(new RequestState(2,null));
            }
        }));

    }
    /**
     * Set only by findGoodsRuleTemplate and read when a template item is clicked in a list made by
     * buildTemplateView.
     */
    private ToShopGoodsDetailTemplateBean goodsRuleTemplate;
    /**
     * Keeps the first template whose template_type is "goods_rule" and stops looking. If no
     * template matches, the field keeps whatever value it held before, because it is never reset
     * here.
     */
    public void findGoodsRuleTemplate(List<ToShopGoodsDetailTemplateBean> templates) {
        for (ToShopGoodsDetailTemplateBean bean : templates) {
            if (TextUtils.equals(bean.getTemplate_type(), "goods_rule")) {
                goodsRuleTemplate = bean;
                break;
            }
        }

    }

    /**
     * On success requestState carries "refresh_data" so observers can reload. An RxBus NoticeEvent
     * with an empty string also tells other subscribers that the order changed. A non-zero code
     * shows the server message and sets state 2 with no payload.
     */
    public void closeOrder2(long orderId) {
        requestState.setValue(new RequestState(1,null));
        App.getInstance().getSessionContext().getToShopApi().closeOrder(orderId, new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(null,App.getInstance().getString(R.string.request_error), Toast.LENGTH_SHORT);
                requestState.setValue(new RequestState(2,null));
            }

            @Override
            public void onNext(Result result) {
                if (result.getCode() == 0) {
                    requestState.setValue(new RequestState(2,"refresh_data"));

                    RxBus.getInstance().post(new RxBus.NoticeEvent(""));
                } else {
                    ToastHelper.showToastIfNotEmpty(null,result.getMessage(), Toast.LENGTH_SHORT);
                    requestState.setValue(new RequestState(2,null));
                }
            }
        }));
    }
    /**
     * Unlike requestPreOrder, pre_purchase_id is always sent, even when it is 0.
     */
    public void submitOrder(long purchaseId, String itemType,String itemId,int buyCount) {
        requestState.setValue(new RequestState(1,null));
        HashMap<String, Object> map = new HashMap<>();
        map.put("pre_purchase_id", purchaseId);
        map.put("item_type", itemType);
        map.put("item_id", itemId);
        map.put("item_count", buyCount);
        App.getInstance().getSessionContext().getToShopApi().createOrder(map, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopOrderSubmitDTO>>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(null,App.getInstance().getString(R.string.request_error),Toast.LENGTH_SHORT);
                requestState.setValue(new RequestState(2,null));
            }

            @Override
            public void onNext(Result<ToShopOrderSubmitDTO> result) {
                // The success branch does not set state 2 itself. requestPayInfo sets state 1
                // again and sets 2 when it finishes, so loading continues through both requests.
                if (result.getCode() == 0) {
                    orderSubmit.setValue(GsonUtils.convert(result.getData(), ToShopOrderSubmitBean.class));
                    requestPayInfo(result.getData().getPurchase_id());
                    // The new purchase id is posted on RxBus as text so other subscribers can
                    // react to the created order.
                    RxBus.getInstance().post(new RxBus.NoticeEvent(String.valueOf(result.getData().getPurchase_id())));
                } else {
                    requestState.setValue(new RequestState(2,null));
                    ToastHelper.showToastIfNotEmpty(null,result.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }));
    }

    /**
     * Returns a list that always holds exactly one parent item. It copies six display fields into
     * new beans at two nested levels, so the adapter's expandable tree never shares objects with
     * the server model. With isAddDecorationToLastTemplate true and a goods_rule template, the
     * last child gets a single "unfold" marker instead of its own sub-items. For example, with
     * three children, children 0 and 1 copy their sub-lists and child 2 holds only the marker. An
     * empty data list yields a parent with no children.
     */
    public ArrayList<ToShopGoodsDetailTemplateBean> buildTemplateItems(ToShopGoodsDetailTemplateBean goodsDetailTemplateBean, boolean isAddDecorationToLastTemplate) {
        ArrayList<ToShopGoodsDetailTemplateBean> templateItems = new ArrayList<>();
        ToShopGoodsDetailTemplateBean parentItem = new ToShopGoodsDetailTemplateBean();
        parentItem.setLeft(goodsDetailTemplateBean.getLeft());
        parentItem.setRight(goodsDetailTemplateBean.getRight());
        parentItem.setTitle(goodsDetailTemplateBean.getTitle());
        parentItem.setType(goodsDetailTemplateBean.getType());
        parentItem.setText_style(goodsDetailTemplateBean.getText_style());
        parentItem.setRight_ext(goodsDetailTemplateBean.getRight_ext());

        // Index k is needed, not a for-each loop, because the marker decision compares k with the
        // last index.
        for (int k = 0; k < goodsDetailTemplateBean.getData().size(); k++) {
            ToShopGoodsDetailTemplateBean data = goodsDetailTemplateBean.getData().get(k);
            ToShopGoodsDetailTemplateBean data_Bean = new ToShopGoodsDetailTemplateBean();
            data_Bean.setLeft(data.getLeft());
            data_Bean.setRight(data.getRight());
            data_Bean.setTitle(data.getTitle());
            data_Bean.setType(data.getType());
            data_Bean.setText_style(data.getText_style());
            data_Bean.setRight_ext(data.getRight_ext());
            //只有最后一条模板加个V标识。
            if (isAddDecorationToLastTemplate && TextUtils.equals(goodsDetailTemplateBean.getTemplate_type(), "goods_rule") && k == goodsDetailTemplateBean.getData().size() - 1) {
                ToShopGoodsDetailTemplateBean unfold = new ToShopGoodsDetailTemplateBean();
                unfold.setType("unfold");
                data_Bean.addSubItem(unfold);
            } else {
                for (ToShopGoodsDetailTemplateBean sub_datas : data.getData()) {
                    ToShopGoodsDetailTemplateBean sub_datas_Bean = new ToShopGoodsDetailTemplateBean();
                    sub_datas_Bean.setLeft(sub_datas.getLeft());
                    sub_datas_Bean.setRight(sub_datas.getRight());
                    sub_datas_Bean.setTitle(sub_datas.getTitle());
                    sub_datas_Bean.setType(sub_datas.getType());
                    sub_datas_Bean.setText_style(sub_datas.getText_style());
                    sub_datas_Bean.setRight_ext(sub_datas.getRight_ext());
                    data_Bean.addSubItem(sub_datas_Bean);
                }
            }

            parentItem.addSubItem(data_Bean);
        }
        templateItems.add(parentItem);
        return templateItems;
    }


    /**
     * Maps a server action key to its localized button text. An unknown key returns an empty
     * string, while a null label throws NullPointerException because a switch on a String
     * dereferences it.
     */
    public String getActionLabel(Context context, String label) {
        String actionLabel = "";
        switch (label) {
            case "cancel":
                actionLabel = context.getString(R.string.toshop_order_cancel_button);
                break;
            case "pay":
                actionLabel = context.getString(R.string.toshop_order_payment);
                break;
            case "help":
                actionLabel = context.getString(R.string.toshop_contact_service);
                break;
            case "purchase_more":
                actionLabel = context.getString(R.string.toshop_buy_again);
                break;
            case "qrcode":
                actionLabel = context.getString(R.string.toshop_order_tocode);
                break;
            case "refund":
                actionLabel = context.getString(R.string.toshop_order_refund);
                break;
        }
        return actionLabel;
    }

    /**
     * With an empty or null url, the built-in contact screen opens with an initial message. For
     * orderId 42 that message is "-orderID:42", and for 0 it is empty. Any other url is handed to
     * ItemRouter.
     */
    public void contactService(Context context,String url,long orderId) {
        if (TextUtils.isEmpty(url)){
            String initialMessage = "";
            if (orderId != 0) {
                initialMessage = "-orderID:" + orderId;
            }
            Intent intent = new Intent(context, ContactServiceActivity.class);
            intent.putExtra("BUNDLE_DATA", initialMessage);
            context.startActivity(intent);
        }else {
            ItemRouter.openItem(context,url);
        }
    }



    public MutableLiveData<ToShopOrderPayInfoDTO> getPayInfo() {
        return payInfo;
    }


   public MutableLiveData<ToShopPayResult> getPayResult() {
        return payResult;
    }


    public MutableLiveData<ToShopOrderDetailBean> getOrderDetail2() {
        return orderDetail;
    }
    /**
     * The detail bean is published and state 2 is set before findGoodsRuleTemplate runs. This is
     * harmless because goodsRuleTemplate is read later, when an item is clicked, not while
     * observers handle the new detail. A network error sets state 4 with no message and shows no
     * toast.
     */
    public void requestOrderDetail(long orderId) {
        requestState.setValue(new RequestState(1,null));

        App.getInstance().getSessionContext().getToShopApi().getOrderDetail(orderId, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopOrderDetailDTO>>() {
            @Override
            public void onError(Throwable e) {
                requestState.setValue(new RequestState(4,null));
            }

            @Override
            public void onNext(Result<ToShopOrderDetailDTO> result) {
                if (result.getCode() == 0) {
                    ToShopOrderDetailBean orderDetailBean = GsonUtils.convert(result.getData(), ToShopOrderDetailBean.class);
                    orderDetail.setValue(orderDetailBean);
                    requestState.setValue(new RequestState(2,null));
                    findGoodsRuleTemplate(orderDetailBean.getTemplate_show());
                } else {
                    requestState.setValue(new RequestState(4,result.getMessage()));
                }
            }
        }));
    }
    /**
     * After a fresh submit, the payment state is checked first, and requestPayState loads the
     * detail only when the order is paid. Otherwise the detail is loaded directly.
     */
    public void loadOrder(long orderId,boolean isSubmitOrder) {
        if(isSubmitOrder){
            requestPayState(orderId);
        }else {
            requestOrderDetail(orderId);
        }

    }


    public MutableLiveData<Results<ToShopOrderListBean>> getOrderList2() {
        return orderList;
    }
    /**
     * requestType selects the feedback. 0 sets state 1 first and reports a network error as state
     * 4. 1 posts a LogoutEvent on RxBus before the request. Any other value reports a network
     * error as a toast plus state 2. An empty startKey omits start_key, which requests the first
     * page.
     */
    public void requestOrderList(String startKey, String action, int requestType) {
        if(requestType == 0){
            requestState.setValue(new RequestState(1,null));
        }else if(requestType == 1){
            RxBus.getInstance().post(new RxBus.LogoutEvent());
        }
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(startKey)) {
            map.put("start_key", startKey);
        }
        map.put("query_type", action);
        App.getInstance().getSessionContext().getToShopApi().getOrderList(map, new BaseProgressSubscriber<>(new HttpOnNextListener<Results<ToShopOrderListDTO>>() {
            @Override
            public void onError(Throwable e) {
                if(requestType == 0){
                    requestState.setValue(new RequestState(4,null));
                }else {
                    ToastHelper.showToastIfNotEmpty(null,App.getInstance().getString(R.string.request_error),Toast.LENGTH_SHORT);
                    requestState.setValue(new RequestState(2,null));
                }

            }

            @Override
            public void onNext(Results<ToShopOrderListDTO> results) {
                if (results.getCode() == 0) {
                    // Only requestType 2 marks the page as a previous page, so the observer can
                    // place it before the items it already shows.
                    results.setPrev(requestType == 2);//requestType == 2 为加载上一页。需将List进行相对应的操作。例如从0 - maxsize的list 【0，maxSize】
                    // An anonymous TypeToken subclass keeps the generic
                    // Results<ToShopOrderListBean> type at runtime, which a plain class literal
                    // would lose during conversion.
                    orderList.setValue(GsonUtils.convert(results, new TypeToken<Results<ToShopOrderListBean>>() {
                    }.getType()));
                } else {
                    requestState.setValue(new RequestState(4,results.getMessage()));
                    ToastHelper.showToastIfNotEmpty(null,results.getMessage() , Toast.LENGTH_SHORT);
                }
            }
        }));
    }


    /**
     * The purchase_id on the returned data is overwritten with the id that was requested, so
     * observers of payInfo know which order it belongs to. state 2 is set in both server branches.
     */
    public void requestPayInfo(long purchaseId) {
        requestState.setValue(new RequestState(1,null));
        App.getInstance().getSessionContext().getToShopApi().getOrderPayInfo(purchaseId, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopOrderPayInfoDTO>>() {
            @Override
            public void onError(Throwable e) {
                // Unlike the other error paths, this one passes a string resource id straight to
                // ToastHelper.
                ToastHelper.showToastRes(null, R.string.request_error);
                requestState.setValue(new RequestState(2,null));
            }

            @Override
            public void onNext(Result<ToShopOrderPayInfoDTO> result) {
                if (result.getCode() == 0) {
                    // Runs only when the server code is 0, so a failed response is never tagged or
                    // published.
                    result.getData().purchase_id = purchaseId;
                    payInfo.setValue(result.getData());
                } else {
                    ToastHelper.showToastIfNotEmpty(null,result.getMessage(), Toast.LENGTH_SHORT);
                }
                requestState.setValue(new RequestState(2,null));
            }
        }));
    }

    public MutableLiveData<ToShopOrderSubmitBean> getOrderSubmit() {
        return orderSubmit;
    }

    /**
     * A paid result chains into requestOrderDetail, which sets its own state 1 and later 2 or 4,
     * and no payResult is published in that case. An unpaid result or a non-zero code publishes
     * the same payResult as a network error.
     */
    public void requestPayState(long orderId) {
        requestState.setValue(new RequestState(1,null));
        App.getInstance().getSessionContext().getToShopApi().getOrderPayState(orderId, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopOrderPayStateDTO>>() {
            @Override
            public void onError(Throwable e) {
                // On a network error loading is cleared with state 2.
                // The outcome reaches observers only through payResult.
                requestState.setValue(new RequestState(2,null));
                payResult.setValue(new ToShopPayResult(orderId,false,true));
            }

            @Override
            public void onNext(Result<ToShopOrderPayStateDTO> result) {
                // A zero code alone is not enough. The data must also report paid before the
                // detail is loaded.
                if (result.getCode() == 0 && result.getData().paid) {
                    requestOrderDetail(orderId);
                } else {
                    requestState.setValue(new RequestState(2,null));
                    payResult.setValue(new ToShopPayResult(orderId,false,true));
                }

            }
        }));
    }

    public MutableLiveData<ToShopPreOrderBean> getPreOrder() {
        return preOrder;
    }


    /**
     * Builds a full-width, non-nested-scrolling list in code, backed by a decorated copy of
     * templateBean, so the last goods_rule row shows the "unfold" marker. The background drawable
     * is wrapped before tinting so the white tint is applied to the wrapped copy. The 16 dp
     * padding is converted to pixels once and used on all four sides.
     */
    public RecyclerView buildTemplateView(Context context, ToShopGoodsDetailTemplateBean templateBean) {
        RecyclerView templateGoodsRV = new RecyclerView(context);
        templateGoodsRV.setNestedScrollingEnabled(false);
        templateGoodsRV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ToShopGoodsDetailTemplateAdapter goodsDetailTemplateAdapter = new ToShopGoodsDetailTemplateAdapter(buildTemplateItems(templateBean,true));
        templateGoodsRV.setLayoutManager(new LinearLayoutManager(context));
        Drawable wget_background = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.toshop_wget_background_bg));
        DrawableCompat.setTint(wget_background,context.getResources().getColor(com.ralleria.customer.R.color.white));
        templateGoodsRV.setBackground(wget_background);
        int padding = DimenUtils.dpToPx(context,16f);
        templateGoodsRV.setPadding(padding,padding,padding,padding);

        // The adapter is bound to this list before the click listener is set. It is then expanded
        // so every sub-item shows at first.
        goodsDetailTemplateAdapter.bindToRecyclerView(templateGoodsRV);
        goodsDetailTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click rebuilds the list from goodsRuleTemplate without the marker,
                // which shows every sub-item of the last row. This depends on
                // findGoodsRuleTemplate having stored a template first, as requestOrderDetail does
                // on success.
                goodsDetailTemplateAdapter.setNewData(buildTemplateItems(goodsRuleTemplate,false));
                // setNewData replaces the tree collapsed, so expanding again is needed to keep
                // every row open.
                goodsDetailTemplateAdapter.expandAll();
            }
        });
        goodsDetailTemplateAdapter.expandAll();
        return  templateGoodsRV;
    }

}
