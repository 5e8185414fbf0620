/*
 * Renders ReceiveAddress rows. Each row shows a name line built from gender text, contact name and
 * phone number, plus an optional tag badge colored by TagUtils, the remark, house number, address
 * and note. The edit button's visibility comes from showEdit, set by the two-argument constructor,
 * and its clicks go to the adapter's child-click listener.
 */
package com.ralleria.customer.ui.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.TagUtils;

public class AddressSelectAdapter extends BaseQuickAdapter<ReceiveAddress, BaseViewHolder> {

    /**
     * Defaults to false, so the one-argument constructor hides the edit button.
     */
    private boolean showEdit = false;

    public AddressSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAddress item) {
        helper.setText(R.id.name, String.format(mContext.getString(R.string.address_gender_name), GenderUtils.getText(item.getGender()), item.getContact_name(), item.phone_number));
        TextView tag = helper.getView(R.id.tag);
        if (!TextUtils.isEmpty(item.getTag())) {
            tag.setText(item.getTag());
            tag.setTextColor(mContext.getResources().getColor(TagUtils.getTextColor(item.getTag())));
            tag.setBackgroundResource(TagUtils.getBgColor(item.getTag()));
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
        TextView appellation = helper.getView(R.id.appellation);
        appellation.setText(item.getSystemRemark());
        helper.setText(R.id.number, item.getHouse_number());

        // The tag row is shown when at least one of tag, system remark or house number is
        // non-empty, and is set to GONE when all three are empty.
        helper.setGone(R.id.tag_layout, !TextUtils.isEmpty(item.getTag())||!TextUtils.isEmpty(item.getSystemRemark())||!TextUtils.isEmpty(item.getHouse_number()));
        helper.setText(R.id.address, item.getAddress());
        helper.setText(R.id.note, item.address_remark);

        // A false value hides the button but keeps its space in the layout.
        helper.setVisible(R.id.edit_address, showEdit);
        // Clicks on the edit button are reported through the adapter's item-child click callback
        // rather than the row click.
        helper.addOnClickListener(R.id.edit_address);
    }

    public AddressSelectAdapter(int layoutResId, boolean showEdit) {
        super(layoutResId);
        this.showEdit = showEdit;
    }
}
