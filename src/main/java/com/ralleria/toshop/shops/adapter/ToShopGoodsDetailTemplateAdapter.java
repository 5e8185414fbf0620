/*
 * Renders a goods-detail page from a flat list of template beans, picking one of four row layouts
 * from each bean's item type: two title layouts, an info row and a description row. Info rows are
 * split further by the bean's type and text_style strings, which decide which sub-container is
 * visible and how the left and right texts, colors, sizes and typefaces are set. Optional
 * right_ext data appends a highlighted suffix and adds a click action that either copies a value
 * to the clipboard or opens it as a link. Because holders are recycled, each branch rewrites the
 * styles and listeners it uses.
 */
package com.ralleria.toshop.shops.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.toshop.model.ToShopGoodsDetailTemplateBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ToShopGoodsDetailTemplateAdapter extends BaseMultiItemQuickAdapter<ToShopGoodsDetailTemplateBean, BaseViewHolder> {

    /**
     * Item types 0 to 3 map to fixed layouts; a bean that reports any other item type has no
     * layout registered here.
     */
    public ToShopGoodsDetailTemplateAdapter(List<ToShopGoodsDetailTemplateBean> data){
        super(data);
        addItemType(0, R.layout.customer_shop_no_expand_title_item);
        addItemType(1, R.layout.customer_shop_expand_title_item);
        addItemType(2, R.layout.customer_shop_info_item);
        addItemType(3, R.layout.customer_shop_desc_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopGoodsDetailTemplateBean bean) {
        // The view type comes from the bean's item type through the multi-item adapter, so it
        // always matches one of the layouts registered in the constructor.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType){
            case 0:
                // Type 0, the no-expand layout, writes its title into tv_expand_title, while type
                // 1 writes into tv_no_expand_title.
                holder.setText(R.id.tv_expand_title,bean.getTitle());
                break;
            case 1:
                holder.setText(R.id.tv_no_expand_title,bean.getTitle());
                break;
            case 2:
                // setGone shows the view when the flag is true and sets it to GONE otherwise. The
                // root info container is therefore visible only for type "line", and the next
                // three lines show at most one sub-container chosen by text_style.
                holder.setGone(R.id.ll_root_shop_info,TextUtils.equals(bean.getType(),"line"));
                holder.setGone(R.id.tv_shop_info_right,TextUtils.equals(bean.getText_style(),"content_order")||TextUtils.equals(bean.getText_style(),"content_pay"));
                holder.setGone(R.id.fl_shop_info_parent,TextUtils.equals(bean.getText_style(),"content_note"));
                holder.setGone(R.id.cl_shop_info_root,TextUtils.equals(bean.getText_style(),"content_goods"));
                // Switching on a String calls hashCode, so a null type here, or a null text_style
                // inside "expand", throws NullPointerException. The visibility lines above use
                // TextUtils.equals and accept null.
                switch (bean.getType()){
                    case "expand":
                        switch (bean.getText_style()){
                            case "content_goods":
                                holder.setText(R.id.tv_goods_left,bean.getLeft());
                                if (bean.getRight_ext()!=null){
                                    String show_text = bean.getRight_ext().getShow_text();
                                    // The suffix is appended to the right text, and the color span
                                    // covers its last show_text.length() characters. For example,
                                    // right "No. 12" (6 chars) plus show_text " Copy" (5 chars)
                                    // colors characters 6 to 11. show_text must be non-null here,
                                    // or length() throws.
                                    SpannableString sp = new SpannableString(bean.getRight()+show_text);
                                    sp.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.add_promo_cursor_color)),
                                            sp.length() - show_text.length(), sp.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    holder.setText(R.id.tv_shop_info_value_right,sp);
                                    // The listener reads right_ext when the view is tapped, not at
                                    // bind time, so it acts on whatever the bean holds at that
                                    // moment.
                                    holder.getView(R.id.tv_shop_info_value_right).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            // A "copy" action puts the URL on the clipboard as
                                            // plain text with an empty label, or shows the
                                            // empty-address toast when the URL is empty. Any other
                                            // action type hands the URL to DeepLinkRouter instead.
                                            if(TextUtils.equals(bean.getRight_ext().getType(),"copy")){
                                                if(TextUtils.isEmpty(bean.getRight_ext().getUrl())){
                                                    ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.customer_address_empty), Toast.LENGTH_SHORT);
                                                }else {
                                                    //获取剪贴板管理器：
                                                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    // 创建普通字符型ClipData
                                                    ClipData mClipData = ClipData.newPlainText("", bean.getRight_ext().getUrl());
                                                    // 将ClipData内容放到系统剪贴板里。
                                                    cm.setPrimaryClip(mClipData);
                                                    ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.customer_copy_address), Toast.LENGTH_SHORT);
                                                }
                                            }else {
                                                DeepLinkRouter.openUrl(mContext, bean.getRight_ext().getUrl());
                                            }
                                            // Tracking runs after every branch, so each tap is
                                            // reported whatever the action was.
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                         }
                                    });
                                }else {
                                    holder.setText(R.id.tv_shop_info_value_right,bean.getRight());
                                    // The listener is cleared because this holder may be reused
                                    // from a row that had a right_ext action; without this, a tap
                                    // would still run the old bean's action.
                                    holder.getView(R.id.tv_shop_info_value_right).setOnClickListener(null);
                                }
                                ViewGroup.MarginLayoutParams goodsStyle = (ViewGroup.MarginLayoutParams) holder.getView(R.id.cl_shop_info_root).getLayoutParams();
                                // The last adapter row gets no bottom margin and every other goods
                                // row gets 12dp; for example, in a list of 5 the row at position 4
                                // sits flush. Both branches set the margin because recycled views
                                // keep their old params.
                                if (holder.getLayoutPosition() == getItemCount() - 1) {
                                    goodsStyle.setMargins(0, 0, 0, 0);
                                }else{
                                    goodsStyle.setMargins(0, 0, 0, DimenUtils.dpToPx(mContext,12));
                                }
                                // The params object is set back on the view so the new margin is
                                // applied and a layout pass is requested.
                                holder.getView(R.id.cl_shop_info_root).setLayoutParams(goodsStyle);
                                break;
                            case "content_order":
                                // content_order and content_pay share the same title and value
                                // views, so each branch sets color, size and typeface itself.
                                // Otherwise a row reused from the other style would keep its look,
                                // such as bold 17 or regular 13/15.
                                TextView content_order_title1 = (TextView)holder.getView(R.id.tv_shop_info_right_title);
                                TextView content_order_value1 = (TextView)holder.getView(R.id.tv_shop_info_right_value);
                                holder.setText(R.id.tv_shop_info_right_title,bean.getLeft());
                                holder.setText(R.id.tv_shop_info_right_value,bean.getRight());
                                content_order_title1.setTextColor( mContext.getColor(R.color.customer_b10));
                                // setTextSize with a plain float uses scaled pixels, so these
                                // sizes follow the user's font scale.
                                content_order_title1.setTextSize(13);
                                content_order_value1.setTextSize(15);
                                if (bean.getRight_ext() != null){
                                    String show_text = bean.getRight_ext().getShow_text();
                                    SpannableString sp = new SpannableString(bean.getRight()+show_text);
                                    sp.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.add_promo_cursor_color)),
                                            sp.length() - show_text.length(), sp.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    holder.setText(R.id.tv_shop_info_right_value,sp);
                                    holder.getView(R.id.tv_shop_info_right_value).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            // Unlike the goods branch, this click always copies
                                            // the URL and never checks right_ext's type or routes
                                            // through DeepLinkRouter.
                                            if(TextUtils.isEmpty(bean.getRight_ext().getUrl())){
                                                ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.customer_address_empty), Toast.LENGTH_SHORT);
                                            }else {
                                                //获取剪贴板管理器：
                                                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                // 创建普通字符型ClipData
                                                ClipData mClipData = ClipData.newPlainText("", bean.getRight_ext().getUrl());
                                                // 将ClipData内容放到系统剪贴板里。
                                                cm.setPrimaryClip(mClipData);
                                                ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.customer_copy_address), Toast.LENGTH_SHORT);
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }else {
                                    // Without right_ext, the plain right text replaces any span
                                    // left from an earlier binding.
                                    holder.setText(R.id.tv_shop_info_right_value,bean.getRight());
                                    holder.getView(R.id.tv_shop_info_right_value).setOnClickListener(null);
                                }
                                // The typefaces are reset so that a view reused from a bold
                                // content_pay row returns to regular weight.
                                content_order_title1.setTypeface(Typeface.DEFAULT);
                                content_order_value1.setTypeface(Typeface.DEFAULT);
                                break;
                            case "content_pay":
                                TextView content_preorder_title = (TextView)holder.getView(R.id.tv_shop_info_right_title);
                                TextView content_preorder_value = (TextView)holder.getView(R.id.tv_shop_info_right_value);
                                holder.setText(R.id.tv_shop_info_right_title,bean.getLeft());
                                holder.setText(R.id.tv_shop_info_right_value,bean.getRight());
                                content_preorder_title.setTextColor( mContext.getColor(R.color.customer_b2));
                                content_preorder_title.setTextSize(17);
                                content_preorder_value.setTextSize(17);
                                content_preorder_title.setTypeface(Typeface.DEFAULT_BOLD);
                                content_preorder_value.setTypeface(Typeface.DEFAULT_BOLD);
                                // content_pay never sets a click action, so it clears any listener
                                // left over from a reused content_order row.
                                content_preorder_value.setOnClickListener(null);
                                break;
                        }
                        break;
                    default:
                        // Any type other than "expand", including "line", lands here, and only the
                        // content_note style writes content. Other styles leave the texts as they
                        // were last bound.
                        if (TextUtils.equals(bean.getText_style(),"content_note")) {
                            holder.setText(R.id.tv_shop_info_parent,bean.getLeft());
                            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) holder.getView(R.id.fl_shop_info_parent).getLayoutParams();
                            // This follows the same last-row rule as goods rows: 0 bottom margin
                            // on the final row and 12dp on every other one.
                            if (holder.getLayoutPosition() == getItemCount() - 1) {
                                param.setMargins(0, 0, 0, 0);
                            }else{
                                param.setMargins(0, 0, 0, DimenUtils.dpToPx(mContext,12));
                            }
                            holder.getView(R.id.fl_shop_info_parent).setLayoutParams(param);
                        }
                        break;
                }
                break;
            // Description rows only register tv_shop_desc_value as a child click target. What the
            // tap does depends on the OnItemChildClickListener the caller sets on this adapter.
            case 3:
                //商品描述按钮点击
                holder.addOnClickListener(R.id.tv_shop_desc_value);
        }
    }
}
