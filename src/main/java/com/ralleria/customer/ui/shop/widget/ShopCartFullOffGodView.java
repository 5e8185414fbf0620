/*
 * Shows a paged list of foods priced within the shop's collect-bill range, loaded from the shop
 * discount endpoint under a title rendered from HTML. setShopData must run first. It builds the
 * adapter, hooks load-more to getFullOffGod, registers for cart changes, and sets up click and
 * exposure tracking. setGodFoods supplies the first page and resets the page counter. Each
 * load-more then requests the next page and appends it. Tapping a food posts a FoodSelectedEvent
 * on RxBus, and any cart change redraws the rows.
 */
package com.ralleria.customer.ui.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.adapter.ShopCartGodAdapter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.sdata.ShopCartTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ralleria.customer.utils.HtmlUtils;

/**
 * 满减后买单
 */
public class ShopCartFullOffGodView extends FrameLayout implements OrderCartManager.CartChangeListener {

    private ViewExposureTracker exposureTracker;
    private ShopEn shop;
    private View rootView;
    private TextView titleView;
    private RecyclerView godRecycler;
    private ShopCartGodAdapter godAdapter;
    /**
     * Number of the last page shown. setGodFoods counts the list it is given as page 1, and each
     * request asks for page + 1.
     */
    private int page = 1;

    public ShopCartFullOffGodView(@NonNull Context context) {
        this(context, null);
    }

    public ShopCartFullOffGodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartFullOffGodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_shopcart_full_off_god, this);
        titleView = rootView.findViewById(R.id.title_text);
        godRecycler = rootView.findViewById(R.id.god_list);
    }

    private void getFullOffGod() {
        // Without a shop there is no price range or shop id to send, so no request is made.
        if (shop == null) return;
        Map<String,String> map = new HashMap<>();
        map.put("min_price",String.valueOf(shop.collect_bill_min));
        map.put("max_price",String.valueOf(shop.collect_bill_max));
        // Asks for the page after the last one loaded. For example, after setGodFoods page is 1,
        // so this sends "2". If that page returns rows, page becomes 2 and the next load asks for
        // "3".
        map.put("page", String.valueOf(page + 1));
        // A null or empty query param is sent as an empty string rather than left out of the map.
        map.put("item_list_query_param", TextUtils.isEmpty(shop.item_list_query_param) ? "" : shop.item_list_query_param);

        App.getInstance().getSessionContext().getOAuthContext().getShopMiniDiscount(
                new ProSub<>(new HttpOnNextListener<Results<ShopFood>>() {
                    @Override
                    public void onError(Throwable e) {
                        godAdapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(Results<ShopFood> result) {
                        // The response can arrive after the view has lost its context, or before
                        // an adapter exists. In that case the result is dropped.
                        if (getContext() == null || godAdapter == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            List<ShopFood> foods = new ArrayList<>(result.getData());
                            // isNext keeps load-more armed for another page. Otherwise the list is
                            // marked as ended, with the end footer hidden (gone = true).
                            if (result.isNext()) {
                                godAdapter.loadMoreComplete();
                            } else {
                                godAdapter.loadMoreEnd(true);
                            }
                            godAdapter.addData(foods);
                            // The counter only moves when rows arrived. An empty page leaves it
                            // unchanged, so a later load asks for the same page again.
                            if (foods.size() > 0) {
                                page++;
                            }
                        } else {
                            // A non-zero result code is handled like a network error: the load is
                            // marked as failed instead of appending anything.
                            godAdapter.loadMoreFail();
                        }
                    }
                }, getContext(), false), shop.getId(), map);
    }

    public void setShopData(@NonNull ShopEn shop) {
        this.shop = shop;
        godAdapter = new ShopCartGodAdapter(this.shop.currencySymbol, this.shop.getShop_type(),
                this.shop.getName(),this.shop.currency_symbol_iso);
        // The adapter is bound before the load-more listener is attached to the same RecyclerView.
        godAdapter.bindToRecyclerView(godRecycler);
        godAdapter.setOnLoadMoreListener(this::getFullOffGod, godRecycler);
        // Paired with removeListener in onDetachedFromWindow.
        OrderCartManager.getInstance().addListener(this);

        godAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only ShopFood rows are tracked and forwarded. Any other row type is ignored.
                if (adapter.getData().get(position) instanceof ShopFood) {
                    ShopCartTracker.trackFoodClick(
                            shop.getShop_type(), shop.getName(), (ShopFood) adapter.getData().get(position),
                            shop.currencySymbol, "collect"
                    );
                    // The selected food goes out on RxBus to whoever subscribes. This view does
                    // not open anything itself.
                    RxBus.getInstance().post(new RxBus.FoodSelectedEvent((ShopFood) adapter.getData().get(position)));
                }
            }
        });

        // Exposure tracking needs the top activity. When there is none, the tracker stays null and
        // no exposures are recorded.
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity != null) {
            exposureTracker = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
                @Override
                public void onViewShow(int position) {
                    try {
                        // A position past the end of the adapter data throws. It is caught and
                        // printed below, so no exposure is sent for it.
                        ShopFood foodNode = godAdapter.getData().get(position);
                        //商品曝光埋点
                        ShopCartTracker.trackFoodExposure(
                                shop.getShop_type(), shop.getName(), foodNode,
                                shop.currencySymbol, "collect"
                        );
                    } catch (IndexOutOfBoundsException e) {
                        try {
                            e.printStackTrace();
                        } catch (IndexOutOfBoundsException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
            exposureTracker.attachToRecyclerView(godRecycler);
        }
    }


    public void setTitle(String title) {
        // The title string is parsed as HTML, so tags in it are rendered rather than shown as
        // text.
        titleView.setText(HtmlUtils.fromHtml(title));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OrderCartManager.getInstance().removeListener(this);
    }

    @Override
    public void onFoodAdded(View start, int cartEvent, int rtnCode) {
        if (godAdapter != null) {
            // Every cart event redraws all rows, whatever its arguments, so the rows follow the
            // current cart.
            godAdapter.notifyDataSetChanged();
        }
    }

    public void setGodFoods(List<ShopFood> foods) {
        // Before setShopData there is no adapter, so the list is silently ignored.
        if (godAdapter != null) {
            godAdapter.setNewData(foods);
            page = 1;
        }
    }
}
