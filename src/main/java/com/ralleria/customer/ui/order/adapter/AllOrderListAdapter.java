/*
 * Binds orders into list rows and keeps the pay countdowns on screen running. convert() fills each
 * row, sets its one action button and, for an order with a positive countdown, records the row
 * holder by order id in mCountdownVHList. startRefreshTime() starts a one-thread scheduler that
 * posts mRefreshTimeRunnable to the main Handler every 10 ms. That runnable redraws each recorded
 * countdown and drops the ones that have expired. Clicks go out through OrderListListener.
 */
package com.ralleria.customer.ui.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AllOrderListAdapter extends BaseQuickAdapter<Order, OrderViewHolder> {
    private Context context;
    /**
     * Built with no looper argument, so it runs posted work on the thread that created the
     * adapter; the ticker relies on this to touch views from its timer thread.
     */
    private Handler mHandler = new Handler();
    private ScheduledExecutorService mTimer;
    /**
     * True while no ticker runs; startRefreshTime() only starts one when this is true, so calling
     * it twice does not start a second scheduler.
     */
    private boolean isCancel = true;
    /**
     * Maps order id to the holder now showing that order's countdown; one entry per id, so a
     * rebind of the same order replaces its holder.
     */
    private SparseArray<OrderViewHolder> mCountdownVHList;
    OrderListListener orderListListener;

    public AllOrderListAdapter(int layoutResId, @Nullable List<Order> data) {
        super(layoutResId, data);
    }

    public AllOrderListAdapter(@Nullable List<Order> data) {
        super(data);
    }

    public AllOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only this constructor sets context and mCountdownVHList; the others leave both null, so
     * convert() and the ticker would throw with them. The data argument is passed to super.
     */
    public AllOrderListAdapter(int layoutResId, Context context,List<Order> data) {
        super(layoutResId, data);
        this.context = context;
        mCountdownVHList = new SparseArray<>();
    }


    @Override
    protected void convert(OrderViewHolder helper, final Order order) {


        // Starts false; any action branch below forces it
        // true, and it alone decides the action button's visibility at the end.
        boolean showOption = false;
        // whether any action button was set up for the option layout
        boolean showOptionLayout = false;

        TextView tvCancelOrder = helper.getView(R.id.tv_cancel_order);
        ImageView ivShopImage = helper.getView(R.id.iv_shop_img);
        TextView tvOrderNo = helper.getView(R.id.txt_order_no);
        TextView tvCreateTime = helper.getView(R.id.txt_order_create);
        TextView tvShopName = helper.getView(R.id.txt_shop_name);
        TextView tvStatus = helper.getView(R.id.txt_order_state);
        TextView tvTotal = helper.getView(R.id.txt_order_price);
        RelativeLayout payLayout = helper.getView(R.id.pay_layout);
        LinearLayout optionLayout = helper.getView(R.id.layout_order_option);
        Button ivOrderAction = helper.getView(R.id.iv_order_action);


        tvOrderNo.setText(String.format(context.getString(R.string.order_id),order.getId().toString()));
        tvCreateTime.setText(order.getCreateTime());
        tvShopName.setText(order.getShopName());
        tvTotal.setText(TextFormatUtils.formatDoubleWithPrefix(order.currencySymbol,order.actual_pay_fee));
        tvStatus.setText(order.getStatusText());

        // The three action branches share one button and run in order, so a later match overwrites
        // the text and listener of an earlier one; an order that shows a courier and has status 5
        // ends up with the confirm-receipt action.
        if (order.getShowCourier()) {
            ivOrderAction.setText(context.getString(R.string.call_courier));
            ivOrderAction.setVisibility(View.VISIBLE);
            ivOrderAction.setOnClickListener(v -> {
                if(orderListListener!=null){
                    orderListListener.callCourier(order.getCourierPhoneNumber());
                }
            });
            showOption = true;
            showOptionLayout = true;
        }

        payLayout.setOnClickListener(v -> {

            if (orderListListener!=null) {
                new Order();
                Order clicked = order;
                long now = System.currentTimeMillis();
                // Remaining pay time in milliseconds, e.g. end time 1,000,900 and now 1,000,000
                // give 900; it is negative once the deadline has passed.
                long countDown = clicked.getEndTime() - now;

                orderListListener.payOrder(clicked.getId(),clicked.actual_pay_fee,countDown,clicked);
            }
        });
        ImageLoader.loadImageWithListener(context, order.getShopImage(), R.mipmap.placeholder_shop, ivShopImage, null);

        // This branch does not set visibility itself; it relies on showOption making the button
        // visible at the end of convert().
        if ((order.getStatus() == 4 || order.getStatus() == 100) && order.getCanReview()) {
            ivOrderAction.setText(context.getString(R.string.review_order));
            ivOrderAction.setOnClickListener(v -> {
                if (orderListListener!=null) {
                    orderListListener.reviewOrder(order);
                }
            });
            showOption = true;
            showOptionLayout = true;
        }


        if (order.getStatus() == 5) {
            ivOrderAction.setText(context.getString(R.string.order_confirm));
            ivOrderAction.setVisibility(View.VISIBLE);
            ivOrderAction.setOnClickListener(v -> {
                if (orderListListener!=null) {
                    orderListListener.confirmReceipt(order.getId());
                }
            });
            showOptionLayout = true;
            showOption = true;
        }


        tvShopName.setOnClickListener(v -> {
            if (orderListListener!=null) {
                orderListListener.openShop(order.getShopId());
            }


        });

        // Must run before the registry step, since the ticker reads the order through getBean(),
        // which bindData() sets.
        helper.bindData(order, showOptionLayout);

        // Only rows still counting down are recorded, keyed by order id.
        if (order.getCountdown() > 0) {
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(order.getId(), helper);
            }
        }
        helper.setGone(R.id.btn_order_again, order.is_can_order_again);
        // Hands reorder taps to the base adapter's item-child click listener rather than
        // OrderListListener.
        helper.addOnClickListener(R.id.btn_order_again);

        if (showOption) {
            ivOrderAction.setVisibility(View.VISIBLE);
        }else {
            ivOrderAction.setVisibility(View.GONE);
        }
    }

    public void refreshHeader() {
    }

    /**
     * Only restarts the ticker; the list is null-checked but its items are not added here.
     */
    public void addNewData(List<Order> data) {
        if (data != null) {
            cancelRefreshTime();
            startRefreshTime();

        }
    }

    /**
     * Marks the ticker stopped, shuts the scheduler down and removes any tick already posted but
     * not yet run.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null)
            mTimer.shutdown();

        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }


    /**
     * Same as addNewData(): it restarts the ticker and does not store the list.
     */
    public void setData(List<Order> data) {
        if (data != null) {
            cancelRefreshTime();
            startRefreshTime();
        }
    }


    public void setOrderListListener(OrderListListener listener) {
        this.orderListListener = listener;
    }

    /* --------------------------------定时器---------------------------------*/


    public void startRefreshTime() {
        if (!isCancel) return;

        // Shuts down any scheduler still referenced before it is replaced.
        if (mTimer != null)
            mTimer.shutdown();

        isCancel = false;
        mTimer = new ScheduledThreadPoolExecutor(1);
        // First tick at once, then every 10 ms; each tick only posts to the Handler, so all view
        // work runs on the Handler's thread.
        mTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                mHandler.post(mRefreshTimeRunnable);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCountdownVHList.size() == 0) return;

            synchronized (mCountdownVHList) {
                long now = System.currentTimeMillis();
                for (int i = 0; i < mCountdownVHList.size(); i++) {
                    int key = mCountdownVHList.keyAt(i);
                    OrderViewHolder h = mCountdownVHList.get(key);
                    // Once an order's end time is reached its countdown is set to 0 and it leaves
                    // the registry; the full rebind then makes bindData() hide the pay layout.
                    if (now >= h.getBean().getEndTime()) {
                        h.getBean().setCountdown(0);
                        mCountdownVHList.remove(key);
                        notifyDataSetChanged();
                    } else {
                        h.refreshTime(now);
                    }
                }

            }
        }
    };

    @Override
    public void onViewRecycled(@NonNull OrderViewHolder holder) {
        super.onViewRecycled(holder);
        Order bean = holder.getBean();
        // Drops a recycled holder from the registry so ticks stop drawing the old order into a
        // view that may be reused for another.
        if (bean != null && bean.getCountdown() > 0) {
            mCountdownVHList.remove(bean.getId());
        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Callbacks for row actions; each click in convert() checks that a listener is set before
     * calling it.
     */
    public interface OrderListListener{

        void callCourier(String number);

        void confirmReceipt(int orderId);

        void reviewOrder(Order order);

        void payOrder(int orderId,double actualFee,long count,Order order);

        void openShop(int shopId);


    }
}
