/*
 * Binds favourite-shop rows in a multi-type list. View types 0 and 1 fill the same shop fields,
 * label tags and option button, while type 2 shows a fixed section title and sets showAway. Tags
 * are worked out per row as a list of codes for ShopLabelView, and an optional discount label is
 * appended after them. Taps on a row's option button go to ItemOptionListener, which the host
 * sets.
 */
package com.ralleria.customer.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.FavShop;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.ShopLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已废弃
 */
@Deprecated
public class CollectionAdapter extends BaseMultiItemQuickAdapter<FavShop, BaseViewHolder> {

    /**
     * Each view type must be registered before binding; the layout chosen for each type decides
     * which view ids convert can find.
     */
    public CollectionAdapter(List<FavShop> mList) {
        super(mList);
        addItemType(0, R.layout.layout_collection_item);
        addItemType(1, R.layout.item_empty_shop_menu);
        addItemType(2, R.layout.layout_collection_title);
    }

    /**
     * This is read when a tap happens, not when the row is bound, so setting it after binding
     * still works; while it is null, taps do nothing.
     */
    public ItemOptionListener itemOptionListener;
    private int endPos = 0;
    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    /**
     * Starts false and becomes true once any title row (type 2) is bound; nothing in this adapter
     * resets it except setShowAway.
     */
    private boolean showAway = false;
    public boolean isShowAway() {
        return showAway;
    }

    public void setShowAway(boolean showAway) {
        this.showAway = showAway;
    }

    public void setItemOptionListener(ItemOptionListener itemOptionListener) {
        this.itemOptionListener = itemOptionListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FavShop item) {
        switch (helper.getItemViewType()) {
            case 1:
            case 0: {
                ImageView shopLogo = helper.getView(R.id.civ_shop_logo);
                ImageLoader.loadImageWithListener(shopLogo.getContext(), item.getImage(),
                        R.mipmap.logo_circle, shopLogo, null);

                helper.setText(R.id.tv_shop_name, item.getName());
                helper.setText(R.id.tv_distance, item.getDistance_text());
                helper.setText(R.id.tv_delivery_fee, item.getDesc());
                ShopLabelView labelView = helper.getView(R.id.shop_labels);
                // Built fresh on every bind. The checks below run in a fixed order, so setData
                // receives codes in that order, and the business code always comes first.
                List<Integer> tagsPath = new ArrayList<>();

                if (item.getBusiness() == 1){
                    tagsPath.add(0);
                } else {
                    tagsPath.add(1);
                }
                
                if (item.getCashDiscount() != 0) {
                    tagsPath.add(6);
                }

                if (item.getExclusive() != 0) {
                    tagsPath.add(4);
                }
                
                if (item.getRecommend() != 0) {
                    tagsPath.add(3);
                }

                if (item.getNewArrival() != 0) {
                    tagsPath.add(5);
                }

                if (item.getHotSale() != 0) {
                    tagsPath.add(2);
                }
                labelView.setData(tagsPath);

                //折扣标签，折扣>0且折扣类型为0才显示
                if (tagsPath.size() < labelView.getMaxTabelSize() && item.getDiscount() > 0 && item.getDiscountType() == 0) {
                    String discount = String.valueOf(item.getDiscount() * 100) + "%";
                    TextView discountTV = labelView.getDefLabelView();
                    discountTV.setText(discount);
                    discountTV.setBackgroundResource(R.color.text_wine_red);
                    labelView.addView(discountTV);
                }

                TextView btnOption = helper.getView(R.id.tv_collection_option);
                btnOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemOptionListener != null) {
                            // getAdapterPosition is read at tap time, so the reported position is
                            // the row's current one even if items moved after binding.
                            itemOptionListener.onItemOptionClick(item.getId(), helper.getAdapterPosition(), item.getIsCanDelivery());
                        }
                    }
                });
                break;
            }
            case 2: {
                showAway = true;
                helper.setText(R.id.tv_title_away, R.string.BB_1_19);
                break;
            }
            default:
                break;
        }
    }

    public interface ItemOptionListener {
        void onItemOptionClick(int shopId, int pos, boolean isCanDelivery);
    }
}
