/*
 * Shows a horizontally scrolling list of sale foods under an optional title, built from the
 * widget_hot_sale layout. Every constructor runs initView, which inflates the layout, looks up its
 * views and wires a Sale-style HotSaleAdapter into the RecyclerView. setFoods, setSaleTitle and
 * getMarginView rely on those fields having been set. Taps on a card, through either the item
 * click or the cl_root child click, open the item's jump_url through DeepLinkRouter.
 */
package com.ralleria.customer.widget.hotsale;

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
import com.ralleria.customer.sdk.model.shop.SaleFood;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.widget.CateFilterDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotSaleView extends FrameLayout {

    private RecyclerView recyclerView;
    private HotSaleAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView saleTitle;
    private View marginView;

    public HotSaleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HotSaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotSaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // The layout is inflated with no parent, so the root's own layout params are dropped, and
        // addView gives it FrameLayout's default match-parent params.
        View rootView = View.inflate(context, R.layout.widget_hot_sale, null);
        addView(rootView);
        // findViewById searches this view's children, so it finds these views only because addView
        // has already attached rootView.
        saleTitle = findViewById(R.id.tv_sale_title);
        recyclerView = findViewById(R.id.rv_sales);
        marginView = findViewById(R.id.margin_view);
        adapter = new HotSaleAdapter(HotSaleAdapter.HotStyle.Sale);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The catch covers a stale position, for example a click that arrives after
                // setFoods has swapped in a shorter list.
                try {
                    SaleFood m = (SaleFood) adapter.getData().get(position);
                    DeepLinkRouter.openUrl(getContext(), m.jump_url);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // HotSaleAdapter registers cl_root as a clickable child, so taps on the card root can
        // arrive here. This handler opens the same link as the item listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    SaleFood m = (SaleFood) adapter.getData().get(position);
                    DeepLinkRouter.openUrl(getContext(), m.jump_url);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        // Horizontal and not reversed, so the first card sits at the start edge and the cards
        // scroll sideways.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CateFilterDecoration(getContext(), 8));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds seven items that differ only in name; they share an empty image, the same two prices
     * and the same link.
     */
    private List<SaleFood> getTestData(){
        List<SaleFood> testDatas = new ArrayList<>();

        SaleFood testData = new SaleFood("Test Name", "", "$20.88", "$12.5",
                "example.app://shop/263?item_id=719636&check_act=1");
        SaleFood testData2 = new SaleFood("Test Name2", "", "$20.88", "$12.5",
                "example.app://shop/263?item_id=719636&check_act=1");
        SaleFood testData3 = new SaleFood("Test Name3", "", "$20.88", "$12.5",
                "example.app://shop/263?item_id=719636&check_act=1");
        SaleFood testData4 = new SaleFood("Test Name4", "", "$20.88", "$12.5",
                "example.app://shop/263?item_id=719636&check_act=1");
        SaleFood testData5 = new SaleFood("Test Name5", "", "$20.88", "$12.5",
                "example.app://shop/263?item_id=719636&check_act=1");
        SaleFood testData6 = new SaleFood("Test Name6", "", "$20.88", "$12.5",
                "example.app://shop/263?item_id=719636&check_act=1");
        SaleFood testData7 = new SaleFood("Test Name7", "", "$20.88", "$12.5",
                "example.app://shop/263?item_id=719636&check_act=1");

        testDatas.add(testData);
        testDatas.add(testData2);
        testDatas.add(testData3);
        testDatas.add(testData4);
        testDatas.add(testData5);
        testDatas.add(testData6);
        testDatas.add(testData7);
        return testDatas;
    }

    public void setFoods(List<SaleFood> foods) {
        // Null and empty lists both clear the adapter, so a caller may pass either to empty the
        // strip.
        if (foods == null || foods.isEmpty()) {
            adapter.setNewData(null);
        } else {
            adapter.setNewData(foods);
            // After new data, the list scrolls smoothly back to position 0, so a strip the user
            // had scrolled starts again at its first card.
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
        }
    }

    /**
     * Gives callers the margin_view child of the inflated layout.
     */
    public View getMarginView(){
        return marginView;
    }

    public void setSaleTitle(String title){
        saleTitle.setText(title);
        // The title is hidden for null or empty text, so the list does not sit under an empty
        // header.
        saleTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
