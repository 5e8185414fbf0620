/*
 * Fills each row of a quick adapter list with the title and message of one DialogContentItem. The
 * row layout passed to the constructor must contain both text view ids that convert writes to.
 */
package common.res.library.widget;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.res.library.R;
import common.res.library.model.DialogContentItem;

import java.util.List;

public class CommonBottomContentAdapter<T extends DialogContentItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonBottomContentAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.common_dialog_content_list_title, item.getCrlTitle());
        helper.setText(R.id.common_dialog_content_list_message, item.getCrlMessage());
    }
}
