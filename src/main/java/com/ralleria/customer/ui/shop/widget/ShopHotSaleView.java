/*
 * Shows a titled horizontal list of a shop's hot-selling foods and forwards taps on items, on an
 * item's options control and on the "more" link to a host listener. The host sets base shop data
 * with setAdapterData, fills the list with setHotSaleData, and may start exposure tracking with
 * bindExposure, which reports each item as it becomes visible. The view registers itself with the
 * OrderCartManager singleton so that each cart addition redraws the list, and it unregisters when
 * detached from the window.
 */
package com.ralleria.customer.ui.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.adapter.ShopHotSaleAdapter;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShopHotSaleView extends FrameLayout implements OrderCartManager.CartChangeListener {
    /**
     * Created by the first bindExposure call that has an activity; later calls return early and
     * keep it.
     */
    private ViewExposureTracker viewShowHelper;

    private LinearLayoutManager layoutManager;
    private ShopHotSaleAdapter adapter;
    /**
     * Category of the current list, handed to the host when "more" is tapped; empty until
     * setHotSaleData sets it.
     */
    private String categoryId = "";
    private TextView titleText;
    private TextView moreText;
    private RecyclerView recyclerView;
    private OnShopHotSaleViewClickListener listener;

    public ShopHotSaleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShopHotSaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopHotSaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.view_hot_sale, null);
        addView(rootView);
        titleText = findViewById(R.id.txTitle);
        recyclerView = findViewById(R.id.recyclerView);
        moreText = findViewById(R.id.txMore);
        // Reads categoryId when the tap happens, so it sends the category from the latest
        // setHotSaleData call.
        moreText.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(categoryId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The one adapter is kept for the view's whole life, and setHotSaleData only replaces its
        // data.
        adapter = new ShopHotSaleAdapter(ShopHotSaleAdapter.HotStyle.Small);
        // Item taps and option requests both look up the food at the tapped position and call
        // onFoodClick. A position outside the data is caught and printed, and without a listener
        // nothing happens.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (listener == null) {
                    return;
                }
                try {
                    ShopFood food = (ShopFood) adapter.getData().get(position);
                    listener.onFoodClick(food);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setShopHotSaleListener(new ShopHotSaleAdapter.ShopHotSaleListener() {
            @Override
            public void onOptionsRequested(int position) {
                if (listener == null) {
                    return;
                }
                try {
                    ShopFood food = adapter.getData().get(position);
                    listener.onFoodClick(food);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // Registered as this view, so removeListener(this) removes the same object.
        OrderCartManager.getInstance().addListener(this);
    }

    public void bindExposure(Activity activity){
        if(activity == null || viewShowHelper != null){
            return;
        }
        // Each reported position is looked up in the adapter's data and tracked with the shop
        // type, name and currency from setAdapterData and the source "shoppagehotsale". Any
        // failure, such as a position past the end of the data, is printed and skipped.
        viewShowHelper = new ViewExposureTracker(activity, new ViewExposureTracker.ExposureListener() {
            @Override
            public void onViewShow(int pos) {
                if (adapter == null) {
                    return;
                }
                try {
                    ShopFood food = adapter.getData().get(pos);
                    ShopCartTracker.trackFoodExposure(adapter.getShopType(), adapter.getShopName(), food,
                            adapter.getCurrencySymbol(), "shoppagehotsale");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        viewShowHelper.attachToRecyclerView(recyclerView);

    }

    /**
     * Call this before items are shown or tracked, because the adapter's shop fields are set only
     * here, and it is ignored while the adapter is null.
     */
    public void setAdapterData(String currencySymbol, boolean isShopClosed, String shopID, String shopName, String shopType) {
        if (adapter != null) {
            adapter.setBaseData(currencySymbol, isShopClosed, shopID, shopName, shopType);
        }
    }

    /**
     * Title, category and the "more" link are always updated. For null or empty data the list
     * stays as it was. The item decoration and the cart listener are added only once.
     */
    public void setHotSaleData(String title, List<ShopFood> listData, boolean isAllProduct, String categoryId) {
        this.categoryId = categoryId;
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
        moreText.setVisibility(isAllProduct ? View.VISIBLE : View.GONE);

        if (listData == null || listData.isEmpty()) {
            return;
        }
        // A new horizontal layout manager is set on every non-empty call, while the
        // decoration-count check keeps a single spacing decoration on the list.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CateFilterDecoration(getContext(), 8));
        }
        recyclerView.setAdapter(adapter);

        adapter.setNewData(listData);
        OrderCartManager.getInstance().addListener(this);
    }

    /**
     * Returns the text the title view holds now, which is the title from the last setHotSaleData
     * call.
     */
    public String getHotSaleTitle(){
        return titleText.getText().toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        OrderCartManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detaches, so cart changes stop reaching the view while
        // it is off screen; onAttachedToWindow registers it again.
        OrderCartManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Redraws the whole list on any cart addition and ignores which food was added or how many, so
     * each item's shown state follows the cart.
     */
    @Override
    public void onFoodAdded(View view, int quantity, int foodId) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnShopHotSaleViewClickListener(OnShopHotSaleViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks; onFoodClick fires for both item taps and option requests.
     */
    public interface OnShopHotSaleViewClickListener {
        void onMoreClick(String categoryId);
        void onFoodClick(ShopFood shopFood);
    }
}
