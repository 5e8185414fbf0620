/*
 * Shows shop banner tasks in a banner carousel, using the task_type string of each entry to pick
 * one of four view types. Regulars tasks get a title and subtitle layout. Unknown types get an
 * image loaded from the task's URL. Notice and busy tasks share one notice layout but get
 * different icons, action text and colours. Positions from the banner are mapped back to data
 * indexes with getRealPosition before any data is read.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopHeadDisplayBean;
import com.ralleria.customer.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;
import com.ralleria.customer.utils.HtmlUtils;

import java.util.List;

public class ShopBannerAdapter extends BannerAdapter<ShopHeadDisplayBean.Tasks, RecyclerView.ViewHolder> {

    /**
     * Notice and busy are distinct view types even though they inflate the same layout and holder
     * class.
     */
    private final static int SHOP_BANNER_TYPE_REGULARS = 1;
    private final static int SHOP_BANNER_TYPE_BUSY = 3;
    private final static int SHOP_BANNER_TYPE_NOTICE = 0;
    private final static int SHOP_BANNER_TYPE_OTHER = 2;


    public ShopBannerAdapter(List<ShopHeadDisplayBean.Tasks> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    @Override
    public long getItemId(int position) {
        // The id is the data index, so every position that maps to the same entry gets the same
        // id.
        return getRealPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        int realPosition = getRealPosition(position);
        String taskType = getData(realPosition).getTask_type();
        // task_type must not be null, because a switch on a null String throws
        // NullPointerException. Any unrecognised value falls through to OTHER.
        switch (taskType) {
            case "regulars_act":
                return SHOP_BANNER_TYPE_REGULARS;
            case "notice":
                return SHOP_BANNER_TYPE_NOTICE;
            case "busy":
                return SHOP_BANNER_TYPE_BUSY;
            default:
                return SHOP_BANNER_TYPE_OTHER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The final branch covers both NOTICE and BUSY.
        if (viewType == SHOP_BANNER_TYPE_REGULARS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detail_notice_item3, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == SHOP_BANNER_TYPE_OTHER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detail_notice_item, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detail_notice_item2, parent, false);
            return new NoticeViewHolder(view);
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ShopHeadDisplayBean.Tasks data, int position, int size) {
        // The holder's view type matches the one used in onCreateHolder, which is what keeps each
        // cast below valid.
        switch (holder.getItemViewType()) {
            case SHOP_BANNER_TYPE_REGULARS:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // The title is parsed as HTML, while the subtitle is plain text.
                titleViewHolder.titleText.setText(HtmlUtils.fromHtml(data.getTitle()));
                // A null or empty subtitle hides its view; otherwise the view is shown again,
                // which undoes a hide left over from an earlier binding of the same holder.
                if (!TextUtils.isEmpty(data.getSub_title())) {
                    titleViewHolder.subTitleText.setVisibility(View.VISIBLE);
                    titleViewHolder.subTitleText.setText(data.getSub_title());
                } else {
                    titleViewHolder.subTitleText.setVisibility(View.GONE);
                }
                break;
            case SHOP_BANNER_TYPE_OTHER:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                ImageView imageView = imageViewHolder.imageView;
                //具体方法内 开发者获取view自行操作 加载网络图片
                ImageLoader.loadImageWithListener(imageView.getContext(), data.getImage_url(), R.drawable.shop_detail_banner_placeholder, imageView, null);
                break;
            case SHOP_BANNER_TYPE_NOTICE:
                NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
                Context context = noticeViewHolder.actionText.getContext();
                noticeViewHolder.noticeText.setText(data.getShop_notice());
                // The icon, the tinted rounded background and the container colour give notice
                // rows their blue styling.
                Drawable drawable = context.getDrawable(R.drawable.iv_shop_notice_icon);
                drawable.setTint(context.getColor(R.color.text_blueDark));
                noticeViewHolder.actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                noticeViewHolder.actionText.setText(context.getResources().getString(R.string.shop_request_normal));
                Drawable background = DrawableCompat.wrap(context.getDrawable(R.drawable.store_notice_bg));
                DrawableCompat.setTint(background, ContextCompat.getColor(context, R.color.text_blueDark2));
                noticeViewHolder.backgroundView.setBackground(background);
                noticeViewHolder.container.setBackgroundColor(context.getColor(R.color.text_blueOptionNormal));
                break;
            // Because NOTICE and BUSY are separate view types, RecyclerView never rebinds a busy
            // holder as a notice row, so the text colour set here does not carry over to notice
            // rows.
            case SHOP_BANNER_TYPE_BUSY:
                NoticeViewHolder noticeViewHolder2 = (NoticeViewHolder) holder;
                Context context2 = noticeViewHolder2.actionText.getContext();
                int color = context2.getColor(R.color.color_F0AD4E);
                int textColor = context2.getColor(R.color.text_blueDark);
                noticeViewHolder2.noticeText.setText(data.getShop_notice());
                noticeViewHolder2.actionText.setTextColor(textColor);
                noticeViewHolder2.actionText.setText(context2.getResources().getString(R.string.shop_request_purchase));
                Drawable drawable2 = context2.getDrawable(R.drawable.iv_shop_purchase);
                noticeViewHolder2.actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable2, null, null, null);
                noticeViewHolder2.container.setBackgroundColor(color);
                Drawable background2 = DrawableCompat.wrap(context2.getDrawable(R.drawable.store_notice_bg));
                DrawableCompat.setTint(background2, ContextCompat.getColor(context2, R.color.color_FBE9CF));
                noticeViewHolder2.backgroundView.setBackground(background2);
                break;
            default:
                break;
        }
    }

    /**
     * Caches the title and subtitle views of the regulars layout.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView subTitleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_top_title);
            subTitleText = itemView.findViewById(R.id.tv_top_sub_title);
        }
    }

    /**
     * Shared by notice and busy rows; it caches the notice text, action text, container and
     * background shape.
     */
    static class NoticeViewHolder extends RecyclerView.ViewHolder {

        TextView noticeText;
        TextView actionText;
        LinearLayout container;
        View backgroundView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeText = itemView.findViewById(R.id.tv_store_notice);
            actionText = itemView.findViewById(R.id.tv_action);
            container = itemView.findViewById(R.id.ll_container);
            backgroundView = itemView.findViewById(R.id.shape_bg);
        }
    }

    /**
     * Holds the single image view that the banner image is loaded into.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_detail_iv);
        }
    }
}
