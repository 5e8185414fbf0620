/*
 * Holds the category tabs and tracks one selected query key, which convert marks by setting the
 * selected flag on each tab's text view. Selection is compared with equals, not by position.
 */
package com.ralleria.toshop.review;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.toshop.model.review.ToShopShopReviewListBean;

import java.util.List;
import java.util.Objects;

public class ToShopReviewCateAdapter extends BaseQuickAdapter<ToShopShopReviewListBean.QueryKeysBean, BaseViewHolder> {

    private ToShopShopReviewListBean.QueryKeysBean selData;

    public ToShopReviewCateAdapter() {
        super(R.layout.adapter_review_tab);
    }

    public boolean isSelData(ToShopShopReviewListBean.QueryKeysBean data) {
        return Objects.equals(data, selData);
    }

    /**
     * An empty adapter goes through setNewData, which selects the first item. A non-empty adapter
     * swaps its contents in place and keeps the old selection, even if that key is no longer
     * listed. A null list is ignored in that case.
     */
    public void setData(@Nullable List<ToShopShopReviewListBean.QueryKeysBean> data) {
        if (getData().isEmpty()) {
            setNewData(data);
        } else if (data != null) {
            getData().clear();
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setNewData(@Nullable List<ToShopShopReviewListBean.QueryKeysBean> data) {
        super.setNewData(data);
        // Any new list clears the selection; a null or empty list leaves nothing selected.
        selData = null;
        if (data != null && data.size() > 0) {
            selData = data.get(0);
        }
    }

    public void setSelData(ToShopShopReviewListBean.QueryKeysBean selData) {
        this.selData = selData;
        notifyDataSetChanged();
    }

    public void setSelData(int pos) {
        // Positions past the end are ignored, and the selection stays as it was.
        if (getData().size() > pos) {
            setSelData(getData().get(pos));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopShopReviewListBean.QueryKeysBean item) {
        holder.setText(R.id.tv_cate, item.query_key_name);
        holder.getView(R.id.tv_cate).setSelected(item.equals(selData));
    }
}
