/*
 * Searches the current shop's menu in memory while the user types. Text changes are trimmed and
 * passed to a DebouncedCallback; its result either clears the list or filters food names across
 * all categories into the adapter. Tapping a row opens FoodDetailActivity, and rows that become
 * visible are reported through ViewExposureTracker. The shop id, name and type are stored at the
 * end of initView for the search tracking calls.
 */
package com.ralleria.customer.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.analytics.SearchTracker;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.shop.adapter.SearchFoodAdapter;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.DebouncedCallback;
import com.ralleria.customer.utils.DateUtils;
import com.jaeger.library.StatusBarUtil;
import com.sdata.ShopEventTracker;

import java.util.ArrayList;
import java.util.List;

public class SearchFoodActivity extends BaseActivity implements ViewExposureTracker.ExposureListener{
    @BindView(R.id.edt_search_input)
    EditText mSearchText;
    @BindView(R.id.lst_searched_food)
    RecyclerView mSearchList;
    /**
     * Created in initView; the debounce result and the exposure callback both check or use it.
     */
    SearchFoodAdapter adapter;
    /**
     * Intent key used by start for the currency symbol, which initView passes to the adapter.
     */
    public static String EXTRA_CURRENCY_KEY = "Bundle_Search_Currency";

    DebouncedCallback searchDebouncer;
    @Override
    protected int getLayoutResId() {
        return R.layout.search_food_page;
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Makes no change to the list when there is no shop data. Matching is a case-sensitive
     * substring check, so "rice" matches "Fried rice" but not "Rice bowl". Results keep category
     * order, and a food listed in two categories is added twice.
     */
    private void searchFood(String input) {
        ShopData data = CusLocationManager.getInstance().getShopData();
        if (data == null) {
            return;
        }
        SearchTracker.trackSearch(input, DateUtils.now(),data.shop_info.getId());

        List<ShopFood> list = new ArrayList<>();
        // Only entries that are ShopData.CategoryData are searched; other category objects are
        // skipped.
        for (Object obj : data.categories) {
            if (obj instanceof ShopData.CategoryData) {
                for (ShopFood shopFood : ((ShopData.CategoryData) obj).items
                ) {
                    if (shopFood.getName().contains(input)) {
                        list.add(shopFood);
                    }
                }
            }
        }

        // Replaces the previous results rather than adding to them.
        adapter.setNewData(list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getColor(com.ralleria.customer.R.color.white), 0);
        searchDebouncer = new DebouncedCallback(getMainLooper());

        searchDebouncer.setListener(new DebouncedCallback.Listener() {
                                @Override
                                public void onResult(String keyword) {
                                    // An empty keyword clears the results; a non-empty one runs
                                    // the search and drops the keyboard focus.
                                    if(TextUtils.isEmpty(keyword)){
                                            adapter.setNewData(null);
                                    }else {
                                        searchFood(keyword);
                                        mSearchText.clearFocus();
                                    }
                                }
                            }
        );
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of spaces counts as empty and clears the list.
                String input = mSearchText.getText().toString().trim();
                searchDebouncer.schedule(input);
            }
        });
        adapter = new SearchFoodAdapter(this,R.layout.shop_food_list_item,getIntent().getStringExtra(EXTRA_CURRENCY_KEY));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayout.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.order_details_divider));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mSearchList.setLayoutManager(layoutManager);
        mSearchList.addItemDecoration(itemDecoration);
        mSearchList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data; a null entry is ignored.
                ShopFood data = (ShopFood) adapter.getData().get(position);
                if(data == null){
                    return;
                }
                String input = mSearchText.getText().toString().trim();

                // shopId, shopName and shopType stay null when there was no shop data during
                // initView.
                ShopEventTracker.trackSearchClick(input, ShopEventTracker.PAGE_SEARCH, position,
                        shopId, shopName,
                        shopType,
                        String.valueOf(data.id),
                        data.name
                        );
                // The shared-image transition view is passed only when the food has an image.
                FoodDetailActivity.start2(SearchFoodActivity.this, TextUtils.isEmpty(data.image)?null:view, data);
            }
        });
        adapter.bindToRecyclerView(mSearchList);
        adapter.setEmptyView(R.layout.empty_view);
        exposureTracker = new ViewExposureTracker(this,this::onViewShow);
        exposureTracker.attachToRecyclerView(mSearchList);

        // Tracking fields are filled only when shop data exists; the rest of initView has already
        // run by this point.
        ShopData data = CusLocationManager.getInstance().getShopData();
        if (data == null) {
            return ;
        }
        shopId = String.valueOf(data.shop_info.getId());
        shopName = data.shop_info.getName();
        shopType = data.shop_info.getShop_type();
    }
    ViewExposureTracker exposureTracker;
    String shopId;
    String shopName;
    String shopType;
    @Override
    protected void initListeners(Bundle savedInstanceState) {

    }

    @OnClick({R.id.search_back})
    void onClick(View view){
      if(view.getId()==R.id.search_back){
          finish();
      }
    }


    /**
     * The currency may be null; the adapter receives whatever is passed.
     */
    public static void start(Context context , @Nullable String currency){
       Intent intent = new Intent(context,SearchFoodActivity.class);
       intent.putExtra(EXTRA_CURRENCY_KEY,currency);
       context.startActivity(intent);
    }

    /**
     * Reports a row as shown. Any exception, such as a position past the end of the data, is
     * caught and ignored, so a tracking failure never affects the list.
     */
    @Override
    public void onViewShow(int pos) {
        if(adapter!=null){
            if(adapter.getData().isEmpty()) return;
            try {
                ShopFood data = adapter.getData().get(pos);
                ShopEventTracker.trackSearchExposure(mSearchText.getText().toString().trim(), ShopEventTracker.PAGE_SEARCH, pos,
                        shopId, shopName,
                        shopType,
                        String.valueOf(data.id),
                        data.name
                );
            }catch (Exception e){}
        }
    }
}
