/*
 * Banner adapter for task cards. Each item's task_type string picks one of three holder kinds, and
 * onBindView fills the matching holder from its TaskBannerBean. Positions are mapped through
 * getRealPosition before data is read, so ids and view types come from the underlying list item.
 * Unknown task types give view type -1. onCreateHolder inflates an image holder for that type, but
 * onBindView leaves it unfilled.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.DivideProgressBar;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PlanBannerAdapter extends BannerAdapter<TaskBannerBean, RecyclerView.ViewHolder> {
    private static final int TASK_TYPE_VIP = 0;
    private static final int TASK_TYPE_SHOP = 1;
    private static final int TASK_TYPE_OTHER = 2;
    private Context context;

    public PlanBannerAdapter(List<TaskBannerBean> mData, Context context) {
        super(mData);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's index in the data list, not the adapter position.
        return getRealPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps "vip" to 0, "regulars_act" to 1 and "image" to 2. Any other value gives -1.
        String taskType = getData(getRealPosition(position)).getTask_type();

        switch (taskType) {
            case "vip":
                return TASK_TYPE_VIP;
            case "regulars_act":
                return TASK_TYPE_SHOP;
            case "image":
                return TASK_TYPE_OTHER;
            default:
                return -1;
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, TaskBannerBean data, int position, int size) {

        switch (holder.getItemViewType()) {
            case TASK_TYPE_VIP:
                TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                taskViewHolder.titleText.setText(data.getTitle());

                // The end time is formatted into the task_end_date string.
                taskViewHolder.endTimeText.setText(context.getResources().getString(R.string.task_end_date, data.getEnd_time()));

                taskViewHolder.briefText.setText(data.getBrief_desc());

                taskViewHolder.divideProgressBar.setMaxCount((int) data.getTarget_task());
                taskViewHolder.divideProgressBar.setCount((int) data.getCompleted_task());

                // Counts are cast from the bean to int and passed completed first. For example, 3
                // done of 5 gives arguments (3, 5).
                taskViewHolder.progressText.setText(context.getResources().getString(R.string.task_percent, (int) data.getCompleted_task(), (int) data.getTarget_task()));
                break;

            case TASK_TYPE_SHOP:
                ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
                shopViewHolder.titleText.setText(data.getShop_name());
                shopViewHolder.couponText.setText(data.getCoupon_amount());
                // The brief description is rendered as HTML.
                shopViewHolder.briefText.setText(com.ralleria.customer.utils.HtmlUtils.fromHtml(data.getBrief_desc()));

                // Loads the resized shop image, with bg_task_shop_default as the default drawable.
                ImageLoader.loadImageWithOptions(context, ImageLoader.getResizedImageUrl(data.getImage_url(), 100), R.drawable.bg_task_shop_default, shopViewHolder.shopImage, 5);

                // Order tasks show the segmented bar and other tasks the plain ProgressBar. The
                // unused widget is set to GONE, so a recycled holder never shows both.
                if (data.isIs_order_task()) {
                    shopViewHolder.divideProgressBar.setVisibility(View.VISIBLE);
                    shopViewHolder.progressBar.setVisibility(View.GONE);

                    shopViewHolder.divideProgressBar.setCount((int) data.getCompleted_task());
                    shopViewHolder.divideProgressBar.setMaxCount((int) data.getTarget_task());
                } else {
                    shopViewHolder.divideProgressBar.setVisibility(View.GONE);
                    shopViewHolder.progressBar.setVisibility(View.VISIBLE);


                    // Max is set before progress, so the progress is clamped to this task's target
                    // and not to the one the recycled holder showed before.
                    shopViewHolder.progressBar.setMax((int) data.getTarget_task());
                    shopViewHolder.progressBar.setProgress((int) data.getCompleted_task());
                }

                break;

            case TASK_TYPE_OTHER:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Loads the resized image with bg_task_banner_default as default and no listener.
                ImageLoader.loadImageWithListener(context, ImageLoader.getResizedImageUrl(data.getImage_url(), 100), R.drawable.bg_task_banner_default, imageViewHolder.imageView, null);
                break;

            // Holders of type -1 get no data bound and show only their inflated layout.
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {

            case TASK_TYPE_VIP:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_vip, parent, false);
                holder = new TaskViewHolder(view1);
                break;

            case TASK_TYPE_SHOP:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_shop, parent, false);
                holder = new ShopViewHolder(view2);
                break;

            case TASK_TYPE_OTHER:
                View view3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_picture, parent, false);
                holder = new ImageViewHolder(view3);

                break;
            default:
                // Type -1 and any other code reuse the picture layout and image holder.
                View view4 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_picture, parent, false);
                holder = new ImageViewHolder(view4);
        }
        return holder;
    }

    /**
     * Holds only the img view, filled for "image" items.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Holds both progress widgets, and onBindView switches which one is visible.
     */
    static class ShopViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView couponText;
        TextView briefText;
        ImageView shopImage;
        ProgressBar progressBar;
        DivideProgressBar divideProgressBar;

        public ShopViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_task_title);
            // The brief text goes into text_shop_pop and the coupon amount into text_task_desc.
            briefText = itemView.findViewById(R.id.text_shop_pop);
            couponText = itemView.findViewById(R.id.text_task_desc);
            shopImage = itemView.findViewById(R.id.img_shop);
            progressBar = itemView.findViewById(R.id.progress_bar);
            divideProgressBar = itemView.findViewById(R.id.grid_progress_bar);
        }
    }

    /**
     * Used for "vip" items: the title, end time, brief, segmented progress and its text label.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView endTimeText;
        TextView briefText;
        TextView progressText;

        DivideProgressBar divideProgressBar;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_task_title);
            endTimeText = itemView.findViewById(R.id.text_task_end);
            briefText = itemView.findViewById(R.id.text_task_desc);
            divideProgressBar = itemView.findViewById(R.id.grid_progress_bar);
            progressText = itemView.findViewById(R.id.text_progress);
        }
    }
}
