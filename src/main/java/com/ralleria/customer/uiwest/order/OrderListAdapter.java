/*
 * Binds the cards of an order list. Each card shows bonus and friend messages, shop and state
 * text, a live countdown for unpaid orders, the total, the first two food entries and up to three
 * action buttons. Every card uses a MapViewHolder, which owns a CountdownTimer and a GoogleMap.
 * startCountdown runs from convert on every bind, and onMapReady fills the map with markers fitted
 * to the order's points. The RecyclerListener set in bindToRecyclerView clears markers and blanks
 * the map type on recycle, fitMapBounds restores the normal type after redrawing, and an expired
 * countdown tells the optional OnOrderExpiredListener.
 */
package com.ralleria.customer.uiwest.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.modelwest.order.OrderEn;
import com.ralleria.customer.utils.CountdownTimer;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.LatLngParser;
import com.ralleria.customer.utils.TextFormatUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralleria.customer.utils.HtmlUtils;

public class OrderListAdapter extends BaseQuickAdapter<OrderEn, OrderListAdapter.MapViewHolder> {

    /**
     * Optional; when it is null, a finished countdown does nothing further.
     */
    private OnOrderExpiredListener listener;

    public interface OnOrderExpiredListener {
        void onExpired();
    }

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The RecyclerListener is hooked up here, so it only takes effect when the adapter is attached
     * through this method.
     */
    @Override
    public void bindToRecyclerView(RecyclerView view) {
        super.bindToRecyclerView(view);
        view.setRecyclerListener(mRecycleListener);
    }

    /**
     * Field initializers run in the constructor, so this listener exists before bindToRecyclerView
     * can use it. The cast assumes every holder in the list is a MapViewHolder, and holders whose
     * map never became ready are skipped.
     */
    private RecyclerView.RecyclerListener mRecycleListener = new RecyclerView.RecyclerListener() {
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            MapViewHolder mapViewHolder = (MapViewHolder) holder;
            if (mapViewHolder != null && mapViewHolder.map != null) {
                mapViewHolder.map.clear();
                mapViewHolder.map.setMapType(GoogleMap.MAP_TYPE_NONE);
            }
        }
    };

    public void setListener(OnOrderExpiredListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(MapViewHolder helper,
                           final OrderEn item) {

        // The bonus label is cleared as well as hidden, so a recycled card carries no old amount.
        if(item.order_vip_bonus == null || TextUtils.isEmpty(item.order_vip_bonus.bonus_amount_text)){
            helper.setGone(R.id.tvBonusAmount, false);
            helper.setText(R.id.tvBonusAmount, "");
        }else{
            helper.setGone(R.id.tvBonusAmount, true);
            helper.setText(R.id.tvBonusAmount, item.order_vip_bonus.bonus_amount_text);
        }

        if(TextUtils.isEmpty(item.friends_order_message)){
            helper.setGone(R.id.tv_friends_order_message,false);
        }else{
            helper.setGone(R.id.tv_friends_order_message,true);
            helper.setText(R.id.tv_friends_order_message, item.friends_order_message);
        }
        helper.setText(R.id.order_shop_name, item.shop_name); //商店名称
        helper.setText(R.id.layout_order_create_date, item.create_time); //发单时间

        // The state layout is enabled only for positive state values.
        helper.getView(R.id.layout_order_state).setEnabled(item.state>0); //状态
        // order_states is used without a null check here and in startCountdown, so it must be set;
        // items and actions are likewise dereferenced below and must be non-null.
        helper.setText(R.id.txv_order_state, item.order_states.text); //状态文字
        // The tip is parsed as HTML; an empty tip leaves the action text blank, and the setGone
        // below hides it.
        if(!TextUtils.isEmpty(item.order_states.tip)){
            helper.setText(R.id.txv_order_more_action, HtmlUtils.fromHtml(item.order_states.tip));
        }else{
            helper.setText(R.id.txv_order_more_action, "");
        }
        helper.setGone(R.id.txv_order_more_action,!TextUtils.isEmpty(item.order_states.tip));
        // The tip gets a child click listener only when hit is non-empty; otherwise it is made
        // non-clickable.
        if(TextUtils.isEmpty(item.order_states.hit)){
            helper.getView(R.id.txv_order_more_action).setClickable(false);
        }else{
            helper.addOnClickListener(R.id.txv_order_more_action);
        }
        // Runs after the tip is set, so for an unpaid order the countdown overwrites this text,
        // either on every tick or once when time has already run out.
        helper.startCountdown(item);


        helper.setText(R.id.tv_amount_price,//总价
                mContext.getString(R.string.order_list_total)+
                        TextFormatUtils.formatPrefixedDouble(item.currency_symbol,item.total)); //总价

        // The discount label shows only for a discount above zero.
        helper.setGone(R.id.layout_txt_amount, item.discount > 0.00); //优惠标签是否显示
        /**
         * shop icon
         */
        ImageLoader.loadImageWithListener(mContext, item.shop_image, R.drawable.default_food_picture,
                helper.getView(R.id.iv_shop_icon), null);
        /**
         * more or not
         */
        helper.setGone(R.id.iv_more, item.items.size() > 1);
        helper.setGone(R.id.iv_more2, item.items.size() > 2);
        /**
         * item food
         */
        if (item.items.size() > 0) {
            // The count is turned into text by concatenation, and an empty list blanks both
            // first-entry views.
            helper.setText(R.id.iv_count_one, item.items.get(0).count + "");//订单的个数
            helper.setText(R.id.food_name_one, item.items.get(0).name);// 订单名
        } else {
            helper.setText(R.id.iv_count_one, "");
            helper.setText(R.id.food_name_one, "");
        }
        // The second entry's views are filled only when a second entry exists.
        if (item.items.size() > 1) {
            helper.setText(R.id.iv_count_two, item.items.get(1).count + "");
            helper.setText(R.id.food_name_two, item.items.get(1).name);
        }

        // Button visibility follows the action count: two actions reveal the second button, and
        // three or more reveal the third.
        helper.setGone(R.id.tv_action_third, item.actions.size() > 2);
        helper.setGone(R.id.tv_action_second, item.actions.size() > 1);

        // Example: actions [10, 30, 60] give a pay button, a call-shop button with a phone icon,
        // and a third button tagged -1 whose text comes from the layout; a fourth or later action
        // reaches the same third button.
        for (int i = 0; i < item.actions.size(); i++) {
            if (i == 0) {
                helper.addOnClickListener(R.id.tv_action_main);
                bindAction(helper.getView(R.id.tv_action_main), item.actions.get(0));
            } else if (i == 1) {
                helper.addOnClickListener(R.id.tv_action_second);
                bindAction(helper.getView(R.id.tv_action_second), item.actions.get(1));
            } else {
                helper.addOnClickListener(R.id.tv_action_third);
                helper.getView(R.id.tv_action_third).setTag(-1);
            }
        }

        // The whole card and the bonus label report clicks through the adapter's child click
        // handling.
        helper.addOnClickListener(R.id.layout_order_card); //订单点击
        helper.addOnClickListener(R.id.tvBonusAmount);
    }

    /**
     * The action code is stored as the view's tag so a click handler can read which action the
     * button stands for. Codes outside the cases only get the tag and keep the previous text and
     * background.
     */
    private void bindAction(TextView view, int action) {
        view.setTag(action);
        switch (action) {
            case 10:
                view.setText(R.string.order_action_pay);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_inverse_solid_same_btn));
                break;
            case 20:
                view.setText(R.string.order_action_cancel);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_solid_same_bg_btn));
                break;
            case 30: {
                //文字前带图标
                SpannableString text = new SpannableString("- " + mContext.getString(R.string.order_action_call_shop));
                // The span covers index 0, replacing the leading dash with the phone icon while
                // the space keeps a gap before the label.
                text.setSpan(new CenteredImageSpan(mContext, R.drawable.phone), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(text);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_inverse_solid_same_btn));
                break;
            }
            case 40: {
                SpannableString text = new SpannableString("- " + mContext.getString(R.string.order_action_call_courier));
                text.setSpan(new CenteredImageSpan(mContext, R.drawable.phone), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(text);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_inverse_solid_same_btn));
                break;
            }
            case 50:
                view.setText(R.string.order_action_confirm_receipt);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_inverse_solid_same_btn));
                break;
            case 60:
                view.setText(R.string.order_action_rate);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_inverse_solid_same_btn));
                break;
            case 70:
                view.setText(R.string.order_action_upload);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_solid_same_bg_btn));
                break;
            case 80:
                view.setText(R.string.order_action_reorder);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_solid_same_bg_btn));
                break;
            case 90:
                view.setText(R.string.order_action_pick_up);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_inverse_solid_same_btn));
                break;
            case 100:
                view.setText(R.string.order_action_help);
                view.setBackground(mContext.getDrawable(R.drawable.radius_stroke_solid_same_bg_btn));
                break;
        }

    }


    /**
     * Holds the card's map and countdown. map stays null until onMapReady, and mapView must carry
     * the OrderEn as its tag for fitMapBounds to draw anything.
     */
    class MapViewHolder extends BaseViewHolder implements OnMapReadyCallback {

        MapView mapView;
        GoogleMap map;

        public MapViewHolder(View view) {
            super(view);
        }

        private CountdownTimer countdownTimer;

        /**
         * Any earlier timer is cancelled before the paid check, so a recycled holder never keeps
         * ticking for a previous order.
         */
        private void startCountdown(OrderEn en) {
            if (null != countdownTimer) {
                countdownTimer.cancel();
            }
            // datumCountdown is the device time that has passed since en.currentTime was recorded;
            // subtracting it makes the remaining time account for that delay.
            long datumCountdown = System.currentTimeMillis() - en.currentTime;
            if (en.is_paid) {
                return;//已经支付 不需要计时器
            }
            // Example, all in milliseconds: expire_time_ts 1,000,000, serverTime 940,000 and
            // 10,000 elapsed leave 50,000, so the timer ticks every second for about 50 seconds.
            long expireTime = en.expire_time_ts - en.serverTime - datumCountdown;
            if (expireTime > 0) {
                countdownTimer = new CountdownTimer(expireTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished, int percent) {
                        String tip = en.order_states.tip;
                        if (tip != null && tip.contains("{time}")) {
                            //以某日零点为基准，使mm:ss显示剩余时间
                            String text = DateUtils.formatTimestamp(millisUntilFinished + 1562515200000L, "mm:ss");
                            // The placeholder becomes an opening font tag plus the time, and the
                            // closing tag is appended at the very end. The coloring therefore runs
                            // from the time to the end of the tip: "Pay in {time} to keep it"
                            // becomes "Pay in <font …>04:59 to keep it</font>".
                            tip = tip.replace("{time}", "<font color='#1169ED'>" + text) + "</font>";
                        }
                        // The qualified call targets the holder's setText from inside the
                        // anonymous timer.
                        MapViewHolder.this.setText(R.id.txv_order_more_action, HtmlUtils.fromHtml(tip));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown reaches its end, the registered listener is told, if
                        // there is one.
                        if (null != listener) {
                            listener.onExpired();
                        }
                    }
                };
                countdownTimer.start();
            } else {
                // With no time left, no timer is started; the placeholder is filled from the bare
                // base value, the same as a tick with zero remaining.
                String tip = en.order_states.tip;
                if (tip != null && tip.contains("{time}")) {
                    String text = DateUtils.formatTimestamp(1562515200000L, "mm:ss");
                    tip = tip.replace("{time}", "<font color='#1169ED'>" + text) + "</font>";
                }
                setText(R.id.txv_order_more_action, HtmlUtils.fromHtml(tip));
            }

        }

        /**
         * Returns early until the map is ready and an OrderEn is tagged on mapView; each map state
         * then adds one marker and widens the bounds.
         */
        private void fitMapBounds() {
            if (null == map) {
                return;
            }
            OrderEn order = (OrderEn) mapView.getTag();
            if (order == null) {
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (OrderEn.MapStatesBean mapStatesBean : order.map_states) {
                // Targets 2, 1 and 3 place the courier, shop and user points, each with its own
                // icon; other target values are ignored.
                if (2 == mapStatesBean.target) {
                    map.addMarker(new
                            MarkerOptions()
                            .position(LatLngParser.toGoogleLatLng(order.courier_info.location)))
                            .setIcon(BitmapDescriptorFactory.fromResource(
                                    R.drawable.deliver_icon));

                    builder.include(LatLngParser.toGoogleLatLng(order.courier_info.location));
                } else if (1 == mapStatesBean.target) {
                    map.addMarker(new MarkerOptions().position(LatLngParser.toGoogleLatLng(order.shop_location)))
                            .setIcon(BitmapDescriptorFactory.fromResource(
                                    R.drawable.store_icon));
                    builder.include(LatLngParser.toGoogleLatLng(order.shop_location));

                } else if (3 == mapStatesBean.target) {
                    map.addMarker(new MarkerOptions().position(LatLngParser.toGoogleLatLng(order.user_location)))
                            .setIcon(BitmapDescriptorFactory.fromResource(
                                    R.drawable.house_icon));
                    builder.include(LatLngParser.toGoogleLatLng(order.user_location));
                }
            }

            LatLngBounds mapBounds = builder.build();
            // When all markers share one point, the bounds have equal corners, so the camera
            // centers on that point at zoom 13 instead of fitting bounds.
            if (mapBounds.southwest.equals(mapBounds.northeast)) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapBounds.northeast, 13.0f));
            } else {
                // newLatLngBounds with 20 pixels of padding can throw if the map view has not been
                // laid out yet; the exception is logged and the camera stays where it was.
                try {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, 20));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The final scroll shifts the view 50 pixels vertically, and the normal map type
            // undoes the blanking done by the recycle listener.
            map.moveCamera(CameraUpdateFactory.scrollBy(0, 50));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            MapsInitializer.initialize(mContext.getApplicationContext());

            // The map is stored before fitMapBounds runs, because that method returns early while
            // map is null.
            this.map = googleMap;

            UiSettings m = map.getUiSettings();
            m.setMapToolbarEnabled(false);

            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng latLng) {

                }
            });
            fitMapBounds();
        }

    }

    /**
     * Draws its drawable centered vertically on the text line instead of using ImageSpan's default
     * bottom alignment.
     */
    public static class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Context context, final int resourceId) {
            super(context, resourceId);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The text's vertical center is the midpoint of baseline plus ascent and baseline plus
            // descent; subtracting half the drawable height puts the drawable's middle there.
            // Example: y 40, ascent -30, descent 8 and a 20-pixel drawable give (48 + 10) / 2 - 10
            // = 19, so it spans 19 to 39 around center 29.
            int transY = (y + fm.descent + y + fm.ascent) / 2 -
                    b.getBounds().bottom / 2;

            // Save and restore keep the translation from leaking into later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

    }

}
