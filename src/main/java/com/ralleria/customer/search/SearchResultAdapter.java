/*
 * Binds search result items to list rows for a BaseQuickAdapter-driven RecyclerView. The
 * constructor's style picks the row layout, and convert dispatches on the same value: 1 binds a
 * shop row, 2 binds a goods row. Both binders set name, bookmark and a 150-sized resized image,
 * and fill a label view whose fold button switches it between one and three rows. Because rows are
 * recycled, each binder sets the visibility of every optional part on every bind, so nothing leaks
 * from a previous item.
 */
package com.ralleria.customer.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.SearchResultTagFormatView;
import com.ralleria.customer.widget.ShopLabelView;
import com.ralleria.customer.widget.TagView;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.ralleria.customer.utils.HtmlUtils;

public class SearchResultAdapter extends BaseQuickAdapter<SearchData.SearchItem, BaseViewHolder> {

  /**
   * Row style: 1 for shops, 2 for goods.
   */
  private int style;
  private Gson gson;

  public SearchResultAdapter(int style) {
    // Any style other than 1 inflates the goods layout.
    super(style == 1 ? R.layout.item_search_result_shop : R.layout.item_search_result_goods);
    this.style = style;
    gson = new Gson();
  }

  @Override
  protected void convert(BaseViewHolder holder, SearchData.SearchItem item) {

    // A style other than 1 or 2 leaves the row unbound.
    if (style == 1) {
      bindShop(holder, item);
    } else if (style == 2) {
      bindGoods(holder, item);
    }
  }

  private void bindShop(BaseViewHolder holder, SearchData.SearchItem item) {
    //书签
    holder.setGone(R.id.tv_bookmark, !item.is_business);
    //名称
    holder.setText(R.id.tv_name, item.name);
    //头像
    ImageLoader.loadImageWithOptions(
        mContext,
        ImageLoader.getResizedImageUrl(item.image, 150),
        R.drawable.ic_sub_main_def,
        holder.getView(R.id.image),
        0);
    //second line text
    if (item.getShopTextOne().size() > 0) {
      // The second-line view is shown and filled only when getShopTextOne has entries.
      holder.setGone(R.id.format_view1, true);
      ((SearchResultTagFormatView) holder.getView(R.id.format_view1))
          .setDataShop(item.getShopTextOne());
    } else {
      holder.setGone(R.id.format_view1, false);
    }
    //star
    if (item.review_score > 0) {
      // A positive score enables the star and its text and shows getReviewScore; a score of 0 or
      // below disables both and shows the new_store string instead.
      holder.getView(R.id.img_star).setEnabled(true);
      holder.getView(R.id.tv_star).setEnabled(true);
      holder.setText(R.id.tv_star, item.getReviewScore());
    } else {
      holder.getView(R.id.img_star).setEnabled(false);
      holder.getView(R.id.tv_star).setEnabled(false);
      holder.setText(R.id.tv_star, R.string.new_store);
    }

    //运营标签
    holder.setGone(R.id.tag_view, item.hasOperationTag());
    // The operation tag view is shown and filled only when hasOperationTag is true.
    if (item.hasOperationTag()) {
      ((TagView) holder.getView(R.id.tag_view)).setData(item.tags_one);
    }

    // 标签
    holder.setGone(R.id.shop_label_layout, item.tags_two.size() > 0);
    // Old labels are removed first because a recycled row would otherwise keep the previous item's
    // labels.
    if (item.tags_two.size() > 0) {
      ShopLabelView shopLabelView = holder.getView(R.id.shop_label_view);
      shopLabelView.removeAllViews();
      ImageView imageViewMore = holder.getView(R.id.foldingTagImg);
      // The fold button starts INVISIBLE on every bind and is handed to bindTrigger below.
      imageViewMore.setVisibility(View.INVISIBLE);
      imageViewMore.setOnClickListener(
          new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              // A selected button collapses the labels to one row, otherwise they expand to three;
              // this listener does not change the selected state.
              if (v.isSelected()) {
                shopLabelView.setMaxRow(1);
              } else {
                shopLabelView.setMaxRow(3);
              }
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
      // Every bind starts collapsed at one row before the labels are set.
      shopLabelView.setMaxRow(1);
      shopLabelView.setDataV3(item.tags_two);
      shopLabelView.bindTrigger(imageViewMore);
    }
  }

  private void bindGoods(BaseViewHolder holder, SearchData.SearchItem item) {
    //书签
    holder.setGone(R.id.goods_bookmark, !item.is_business);
    //名称
    holder.setText(R.id.goods_name, item.name);
    //first line text
    holder.setText(R.id.text_one, item.getGoodsTextOne());
    //price
    holder.setText(R.id.tv_price, item.price);
    // Wrapping in s tags renders the original price struck through; for example 12.50 becomes
    // <s>12.50</s>.
    holder.setText(R.id.original_price, HtmlUtils.fromHtml("<s>" + item.original_price + "</s>"));
    //price tag
    ((TagView) holder.getView(R.id.tag_view)).setData(item.price_tag);
    // 图片
    holder.setGone(R.id.iv_pic, !TextUtils.isEmpty(item.image));
    // The picture view is hidden when there is no image URL, and loading is skipped.
    if (!TextUtils.isEmpty(item.image)) {
      ImageView imageView = holder.getView(R.id.iv_pic);
      ImageLoader.loadImageWithOptions(
          mContext,
          ImageLoader.getResizedImageUrl(item.image, 150),
          R.drawable.shape_place_holder_r8,
          imageView,
          0);
    }
    // second line text
    ((SearchResultTagFormatView) holder.getView(R.id.format_view2)).setData(item.text_two);
    //tag
    holder.setGone(R.id.goods_label_layout, item.tags.size() > 0);
    // Same label handling as the shop row: clear old labels, hide the fold button, collapse to one
    // row, then bind.
    if (item.tags.size() > 0) {
      ShopLabelView shopLabelView = holder.getView(R.id.goods_label_view);
      shopLabelView.removeAllViews();
      ImageView imageViewMore = holder.getView(R.id.goods_folding_tag_img);
      imageViewMore.setVisibility(View.INVISIBLE);
      imageViewMore.setOnClickListener(
          new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              if (v.isSelected()) {
                shopLabelView.setMaxRow(1);
              } else {
                shopLabelView.setMaxRow(3);
              }
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
      shopLabelView.setMaxRow(1);
      shopLabelView.setDataV3(item.tags);
      shopLabelView.bindTrigger(imageViewMore);
    }
  }
}
