/*
 * Renders the food section of an order. Each ItemMenu row can show an avatar, a nickname and a
 * list of label/value pairs, and has a nested list of its food entries. Each time a row is bound,
 * convert creates new inner adapters: an OrderDetailFoodOtherInfoAdapter for the pairs and a
 * foodItemAdapter for the entries. It passes each adapter the row's matching sublist. The shared
 * isFold flag is read at bind time, so a setFold change only appears after rows are bound again.
 */
package com.ralleria.customer.uiwest.order;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.ItemMenu;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;

public class OrderDetailFoodAdapter extends BaseQuickAdapter<ItemMenu, BaseViewHolder> {

    private String currencySymbol = "$";
    /**
     * Read in convert on every bind; when true, each row's nested food list is cut to its first
     * three entries.
     */
    private boolean isFold = true;//订单详情多余三条折叠

    public OrderDetailFoodAdapter(int layoutResId, String currency_symbol) {
        super(layoutResId);
        this.currencySymbol = currency_symbol;
    }

    /**
     * Only stores the flag; the caller must refresh the adapter so convert runs again with the new
     * value.
     */
    public void setFold(boolean fold) {
        isFold = fold;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMenu item) {
        // When has_info is set, the header and the food list are shown, since setGone with true
        // makes a view visible; the avatar falls back to default_avatar.
        if (item.isHas_info()){
            helper.setGone(R.id.layout_name_more, true);
            helper.setGone(R.id.rv_item_food, true);
            /*显示图片和名字*/
            ImageLoader.loadImageWithListener(mContext, item.getUser_head_icon(),
                    R.drawable.default_avatar, helper.getView(R.id.iv_food_pic), null);

            helper.setText(R.id.tv_name_more, item.getUser_nick_name());

            RecyclerView rvOtherInfo = helper.getView(R.id.rv_other_info);
            // A null or empty other-info list hides the section instead of binding an empty
            // adapter.
            if (item.getOther_info() != null && item.getOther_info().size() > 0) {
                rvOtherInfo.setVisibility(View.VISIBLE);
                // A new inner adapter and layout manager are created on each bind, replacing
                // whatever the recycled row held before.
                BaseQuickAdapter mAdapter = new OrderDetailFoodOtherInfoAdapter(R.layout.item_order_detail_food_other_info_west);
                rvOtherInfo.setLayoutManager(new LinearLayoutManager(mContext));
                mAdapter.bindToRecyclerView(rvOtherInfo);
                mAdapter.setNewData(item.getOther_info());
            } else {
                rvOtherInfo.setVisibility(View.GONE);
            }
        } else {
            helper.setGone(R.id.layout_name_more, false);
            helper.setGone(R.id.rv_other_info, false);
        }
        /*设置内嵌的订单数据*/
        if (item.getItems() != null && item.getItems().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.rv_item_food);

            foodItemAdapter adapter = new foodItemAdapter(R.layout.item_order_detail_food_west);
            adapter.bindToRecyclerView(recyclerView);
            if (isFold) {//折叠商品只显示3条
                // Example: with five entries and folding on, subList(0, 3) passes a view of the
                // first three to the inner adapter; with three or fewer entries the whole list
                // goes through.
                if (item.getItems() != null && item.getItems().size() > 3) {
                    adapter.setNewData(item.getItems().subList(0, 3));
                } else {
                    adapter.setNewData(item.getItems());
                }
            } else {//全部展示
                adapter.setNewData(item.getItems());
            }
        } else {
            RecyclerView recyclerView = helper.getView(R.id.rv_item_food);
            // Clearing the adapter stops a recycled row from still showing a previous item's food
            // entries.
            recyclerView.setAdapter(null);
        }
    }

    class foodItemAdapter extends BaseQuickAdapter<ItemMenu.ItemsBean, BaseViewHolder> {

        public foodItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemMenu.ItemsBean item) {
            helper.setText(R.id.order_detail_menu_number, String.valueOf(item.getCount()));
            helper.setText(R.id.order_detail_menu_name, item.getName());
            // The status view is shown only for entries whose type is exactly "change".
            helper.setGone(R.id.tv_status, TextUtils.equals("change", item.type));

            // Example: origin "$12.00" and price "$9.00" give "$12.00 $9.00"; the three spans
            // cover indices 0 to 6, so only the old price is shrunk to 70%, struck through and
            // recolored.
            if (!TextUtils.isEmpty(item.getOrigin_price())) {
                SpannableString spannableString = new SpannableString(item.getOrigin_price() + " " + item.getPrice());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.parseColor("#CDCBC7"));
                spannableString.setSpan(relativeSizeSpan, 0, item.getOrigin_price().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(strikethroughSpan, 0, item.getOrigin_price().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan, 0, item.getOrigin_price().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.order_detail_menu_price, spannableString);
            } else {
                helper.setText(R.id.order_detail_menu_price, item.getPrice());
            }

            // Only one reason is shown, and a price adjustment wins over a refund note.
            if (!TextUtils.isEmpty(item.getPrice_adjust())) {//优先价格调整
                helper.setGone(R.id.order_detail_reason, true);
                helper.setText(R.id.order_detail_reason, item.getPrice_adjust());
            } else if (!TextUtils.isEmpty(item.getRefunded())) {//次优先退款说明
                helper.setGone(R.id.order_detail_reason, true);
                helper.setText(R.id.order_detail_reason, item.getRefunded());
            } else {//都没有时隐藏
                helper.setGone(R.id.order_detail_reason, false);
            }

            if (TextUtils.isEmpty(item.getItem_describe())) {
                helper.setGone(R.id.order_detail_item_desc, false);
            } else {
                helper.setGone(R.id.order_detail_item_desc, true);
                helper.setText(R.id.order_detail_item_desc, item.getItem_describe());
            }
        }
    }

}
