/*
 * List adapter for the bottom sheet's content rows, built on the quick adapter library's row
 * binding.
 */
package au.com.ralleria.component.design.widget;

import androidx.annotation.Nullable;

import au.com.ralleria.component.designapi.R$id;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import common.res.library.model.DialogContentItem;

/**
 * Binds the title and message of each DialogContentItem into the item layout passed to the
 * constructor.
 */
public class CommonBottomContentAdapter<T extends DialogContentItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonBottomContentAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Called once per row as it is bound. The item's title and message go into the two text views
     * of the row layout, so that layout must contain both IDs.
     */
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R$id.common_dialog_content_list_title, item.getCrlTitle());
        helper.setText(R$id.common_dialog_content_list_message, item.getCrlMessage());
    }
}
