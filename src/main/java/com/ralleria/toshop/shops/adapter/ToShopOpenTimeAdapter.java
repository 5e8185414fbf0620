/*
 * Lists opening-hour entries, each with a date label and its business times joined one per line.
 * The widest date label measured so far sets a shared minimum width so that the labels line up,
 * and reLayout rebinds every row so earlier rows pick up the final width.
 */
package com.ralleria.toshop.shops.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.toshop.model.ToShopInfoDTO;

import java.util.List;
import java.util.Random;

public class ToShopOpenTimeAdapter extends BaseQuickAdapter<ToShopInfoDTO.ShopOpeningHoursDTO, BaseViewHolder> {

    public ToShopOpenTimeAdapter(List<ToShopInfoDTO.ShopOpeningHoursDTO> timeList) {
        super(R.layout.customer_toshop_open_time_item, timeList);
    }

    private long getRandom() {
        return new Random().nextInt();
    }

    /**
     * This is a running maximum of measured date widths in pixels; it only grows and is shared by
     * all rows.
     */
    private int minWidth = 0;

    /**
     * Posting defers the full rebind until after the current layout pass. The RecyclerView must
     * already be attached here, or getRecyclerView has nothing to post to.
     */
    public void reLayout() {
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, ToShopInfoDTO.ShopOpeningHoursDTO item) {
        helper.setText(R.id.tv_time_section, item.date);
        // Each business entry appears on its own line; for example, two ranges give two lines in
        // tv_time_desc.
        helper.setText(R.id.tv_time_desc, TextUtils.join("\n", item.business));
        // Rows bound before a wider label keep the narrower minimum until they are rebound. For
        // example, widths 80 then 120 leave the first row at 80 until reLayout runs and sets it to
        // 120.
        minWidth = (int) Math.max(Math.ceil(((TextView) helper.getView(R.id.tv_time_section)).getPaint().measureText(item.date)), minWidth);
        helper.getView(R.id.tv_time_section).setMinimumWidth(minWidth);

    }


}
