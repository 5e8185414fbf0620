/*
 * Binds a mixed list of ReceiveForShop rows across five view types, each mapped to its own layout.
 * Only types 0 and 1, the address rows, get data here; the other types show their layouts as
 * inflated. Address rows show name and phone, tag, remark, unit, address and note, plus an edit
 * button reported as a child click.
 */
package com.ralleria.customer.ui.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.ReceiveForShop;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.TagUtils;

import java.util.List;

public class AddressShopAdapter extends BaseMultiItemQuickAdapter<ReceiveForShop, BaseViewHolder> {

    public AddressShopAdapter(List<ReceiveForShop> data) {
        super(data);
        // Each row's item type picks which of these layouts it is inflated from.
        addItemType(0, R.layout.item_lay_shipping_address);
        addItemType(1, R.layout.item_lay_shipping_address_as);
        addItemType(2, R.layout.item_shipping_addtional_services);
        addItemType(3, R.layout.item_lay_shipping_as);
        addItemType(4, R.layout.item_shipping_addtional_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveForShop data) {
        switch (helper.getItemViewType()) {
            case 0:
            case 1:
                // The name line formats gender text, contact name and phone number into one string
                // resource.
                helper.setText(R.id.tv_name_show, String.format(mContext.getString(R.string.str_address_name_with_name_phone), GenderUtils.getText(data.getGender()), data.getContact_name(), data.phone_number));
                TextView tag = helper.getView(R.id.tv_tag);
                if (!TextUtils.isEmpty(data.getTag())) {
                    tag.setText(data.getTag());
                    tag.setTextColor(mContext.getResources().getColor(TagUtils.getTextColor(data.getTag())));
                    tag.setBackgroundResource(TagUtils.getBgColor(data.getTag()));
                    tag.setVisibility(View.VISIBLE);
                } else {
                    tag.setVisibility(View.GONE);
                }
                TextView tagRemark = helper.getView(R.id.tv_system_remark);
                if (!TextUtils.isEmpty(data.getSystemRemark())) {
                    tagRemark.setText(data.getSystemRemark());
                    tagRemark.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the remark's space in the row when it is
                    // empty.
                    tagRemark.setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_unit, data.getHouse_number());
                // setGone shows the unit layout when its flag is true, so it appears if any of
                // tag, remark or house number is non-empty.
                helper.setGone(R.id.layout_unit, !TextUtils.isEmpty(data.getTag()) || !TextUtils.isEmpty(data.getSystemRemark()) || !TextUtils.isEmpty(data.getHouse_number()));
                helper.setText(R.id.tv_address_show, data.getAddress());

                helper.setGone(R.id.tv_address_note, !TextUtils.isEmpty(data.address_remark));
                helper.setText(R.id.tv_address_note, data.address_remark);

                helper.setVisible(R.id.tv_edit, true);
                // Taps on the edit button reach the adapter's item child click listener, not the
                // row click.
                helper.addOnClickListener(R.id.tv_edit);

                // The unverified badge appears only on type 0 rows whose address is not verified;
                // type 1 rows always hide it.
                if (!data.is_verified && helper.getItemViewType() == 0) {
                    helper.setGone(R.id.imv_unverified, true);
                } else {
                    helper.setGone(R.id.imv_unverified, false);
                }

                break;
            default:
                break;
        }
    }
}
