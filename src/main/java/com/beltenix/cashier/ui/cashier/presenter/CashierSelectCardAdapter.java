/*
 * Shows a mixed list of saved cards for choosing one. Each entry's view type, an enum ordinal,
 * picks one of four layouts, and convert fills in only the valid-card and invalid-card rows. The
 * chosen card is held as a union_card_id string rather than a position, so the choice outlives
 * list refreshes. The radio icon of each valid row is compared against that id when the row is
 * bound. Callers set the id, refresh the adapter themselves, and read the chosen entry back
 * through getChooseMultiEasiCashierCard.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import android.text.TextUtils;
import android.widget.ImageView;

import au.com.ralleria.component.image.loaders.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltenix.cashier.R;
import com.beltenix.cashier.model.cashier.card.EasiCashierCard;
import com.beltenix.cashier.model.cashier.card.MultiEasiCashierCard;

import java.util.List;

import app.image.ImageRequest;

public class CashierSelectCardAdapter extends BaseMultiItemQuickAdapter<MultiEasiCashierCard, BaseViewHolder> {

    public CashierSelectCardAdapter(List<MultiEasiCashierCard> data) {
        super(data);
        // The keys are enum ordinals, the same ordinals convert compares against, so each item's
        // view type must equal one of these four values to get a layout.
        addItemType(MultiEasiCashierCard.CardLayoutType.TYPE_VALID_CARD.ordinal(), R.layout.item_cashier_vlild_card_info);
        addItemType(MultiEasiCashierCard.CardLayoutType.TYPE_INVALID_CARD.ordinal(), R.layout.item_cashier_invalid_card_info);
        addItemType(MultiEasiCashierCard.CardLayoutType.TYPE_INVALID_TITLE.ordinal(), R.layout.item_cashier_invalid_card_title);
        addItemType(MultiEasiCashierCard.CardLayoutType.TYPE_NEW_CARD.ordinal(), R.layout.item_cashier_new_card_info);
    }

    /**
     * An empty string means nothing is chosen. Valid rows compare their union_card_id to this with
     * TextUtils.equals, so a row whose id is null never matches a non-empty choice.
     */
    private String chooseUnionCardId = "";

    public MultiEasiCashierCard getChooseMultiEasiCashierCard() {
        if (TextUtils.isEmpty(chooseUnionCardId)) return null;
        // A probe card holding only the chosen id is searched with indexOf, so whether it matches
        // depends on the card class's equals. The list's own element, not the probe, is returned.
        EasiCashierCard easiCashierCard = new MultiEasiCashierCard();
        easiCashierCard.union_card_id = chooseUnionCardId;
        int index = getData().indexOf(easiCashierCard);
        // -1 means the chosen id is not in the current data, for example after a refresh that
        // dropped that card.
        if (index == -1) return null;
        return getData().get(index);
    }

    public String getChooseUnionCardId() {
        return chooseUnionCardId;
    }

    /**
     * This only stores the id; the caller must notify the adapter for the radio icons to redraw.
     */
    public void setChooseUnionCardId(String chooseUnionCardId) {
        this.chooseUnionCardId = chooseUnionCardId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiEasiCashierCard item) {
        if (item == null) {
            return;
        }
        // Only the valid and invalid card types are bound here, so title and new-card rows show
        // their layouts as inflated.
        if (helper.getItemViewType() == MultiEasiCashierCard.CardLayoutType.TYPE_VALID_CARD.ordinal()) {
            // 卡Logo
            ImageView imgCardLogoView = helper.getView(R.id.iv_item_cashier_valid_card_logo);
            ImageRequest.Builder builder = ImageLoader.with(mContext);
            builder.setUrl(item.brand_icon);
            builder.setAnimDuration(R.drawable.icon_bankcard);
            builder.into(imgCardLogoView);

            // 第一段文字
            helper.setText(R.id.tv_item_cashier_valid_card_des,item.description);
            // The description is shown only when it is non-empty; otherwise the view is collapsed
            // so no blank line takes space.
            helper.setGone(R.id.tv_item_cashier_valid_card_des,!TextUtils.isEmpty(item.description));

            // 卡 num
            helper.setText(R.id.tv_item_cashier_valid_card_num, item.card_no);

            // disCount
            helper.setText(R.id.tv_item_cashier_valid_card_discount, item.discount_title);
            helper.setGone(R.id.tv_item_cashier_valid_card_discount,!TextUtils.isEmpty(item.discount_title));

            // 选择
            helper.setImageResource(R.id.iv_item_cashier_valid_card_check, TextUtils.equals(chooseUnionCardId, item.union_card_id) ?
                    R.drawable.icon_radio_active : R.drawable.icon_radio);
            // Registering the discount text as a child click target sends taps on it to the
            // adapter's item-child click listener instead of the plain row click.
            helper.addOnClickListener(R.id.tv_item_cashier_valid_card_discount);
        } else if (helper.getItemViewType() == MultiEasiCashierCard.CardLayoutType.TYPE_INVALID_CARD.ordinal()) {
            // 卡Logo
            ImageView imgCardLogoView = helper.getView(R.id.iv_item_cashier_invalid_card_logo);
            ImageRequest.Builder builder = ImageLoader.with(mContext);
            builder.setUrl(item.brand_icon);
            builder.setAnimDuration(R.drawable.icon_bankcard);
            builder.into(imgCardLogoView);

            // 第一段文字
            helper.setText(R.id.tv_item_cashier_invalid_card_des, item.description);
            helper.setGone(R.id.tv_item_cashier_invalid_card_des,!TextUtils.isEmpty(item.description));

            // 卡 num
            helper.setText(R.id.tv_item_cashier_invalid_card_num, item.card_no);

            // 选择
            if(TextUtils.isEmpty(item.card_manage_url))
            {
                // Without a manage URL the row keeps its check icon, visible only while the card's
                // valid flag is true, and hides the next arrow. The select presenter sets valid to
                // false on expired cards.
                helper.setVisible(R.id.iv_item_cashier_invalid_card_check, item.valid);
                helper.setVisible(R.id.iv_item_cashier_invalid_card_next, false);
            }else {
                // With a manage URL the check icon is replaced by the next arrow, and taps on the
                // arrow reach the item-child click listener.
                helper.addOnClickListener(R.id.iv_item_cashier_invalid_card_next);
                helper.setVisible(R.id.iv_item_cashier_invalid_card_next, true);
                helper.setVisible(R.id.iv_item_cashier_invalid_card_check, false);
            }
        }
    }
}
