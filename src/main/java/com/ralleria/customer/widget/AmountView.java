/*
 * A quantity stepper: a plus button, plus a minus button and a count that appear only when the
 * count is above zero. Clicks change orderCount within the purchase limit, the stock and a hard
 * cap of 99. They animate the minus button in or out when the count crosses zero and report the
 * new count to the listeners. The setters change the count and visibility silently, with no
 * animation and no callbacks.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import au.com.ralleria.component.design.widget.DebouncedClickListener;

public class AmountView extends LinearLayout implements View.OnClickListener {

   private TextView countText;//显示数量的地方
   private ImageView decreaseBtn;//减少按钮
   private ImageView increaseBtn;//添加按钮
   private OnAmountChangeListener amountChangeListener;
   private View.OnClickListener increaseClickListener;
   private int orderCount = 0;//当前item的数量
   /**
    * -1 means no stock limit is checked.
    */
   private int goodsStorage = -1;//当前item的库存
   /**
    * Blocks adding only when the count equals it exactly; 0 or less switches the check off.
    */
   private int goodsLimit = 99;//当前item的限购数量

   /**
    * Passed as the action argument of onAmountChanged to tell a decrease from an increase.
    */
   public static int DECREASE_ACTION = -1;
   public static int INCREASE_ACTION = +1;


   public AmountView(Context context) {
      this(context, null);
   }

   public AmountView(Context context, AttributeSet attrs) {
      super(context, attrs);
      //inflate layout
      LayoutInflater.from(context).inflate(R.layout.amount_layout, this);
      //获取控件
      countText = findViewById(R.id.content_num);//中间的数量显示
      decreaseBtn = (ImageView) this.findViewById(R.id.subtract_btn);
      increaseBtn = (ImageView) this.findViewById(R.id.add_btn);
      //设置监听
      decreaseBtn.setOnClickListener(new DebouncedClickListener(this));
      increaseBtn.setOnClickListener(new DebouncedClickListener(this));
      //初始隐藏减号和数字
      decreaseBtn.setVisibility(GONE);
      countText.setVisibility(GONE);
   }

   public void setDecreaseBtnEnable(boolean enable) {
      decreaseBtn.setEnabled(enable);
      // The sub_selector drawable is tinted yellow_color when enabled and silver2 when disabled,
      // and set on the button again each time.
      Drawable decreaseBtnDrawable = DrawableCompat.wrap(getResources().getDrawable((R.drawable.sub_selector)));
      if (enable) {
         DrawableCompat.setTint(decreaseBtnDrawable, getResources().getColor(R.color.yellow_color));
         decreaseBtn.setImageDrawable(decreaseBtnDrawable);
      } else {
         DrawableCompat.setTint(decreaseBtnDrawable, getResources().getColor(R.color.silver2));
         decreaseBtn.setImageDrawable(decreaseBtnDrawable);
      }
   }

   public void setGoods_limit(int goods_limit) {
      this.goodsLimit = goods_limit;
   }

   public void setGoods_storage(int goods_storage) {
      this.goodsStorage = goods_storage;
   }

   //设置监听
   public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
      this.amountChangeListener = onAmountChangeListener;
   }

   //设置增加按钮回调
   public void setOnIncreaseClickListener(View.OnClickListener listener) {
      this.increaseClickListener = listener;
   }

   //设置选择规格是否可点击
   public void setSelectSpecEnable(boolean mSelectSpecEnable) {

   }

   //设置是否可以减少
   public void setCanDecrease(boolean mCanDecrease) {

   }

   //设置当前item的数量
   public void setOrderCount(int orderCount) {
      // Negative counts are ignored; no listener is told of the change.
      if (orderCount < 0) return;
      this.orderCount = orderCount;
      if (this.orderCount == 0) {//隐藏减号和数字
         countText.setVisibility(GONE);
         decreaseBtn.setVisibility(GONE);
      } else {
         countText.setText(this.orderCount + "");
         countText.setVisibility(VISIBLE);
         decreaseBtn.setVisibility(VISIBLE);
      }
   }

   public int getOrderCount() {
      return orderCount;
   }

   /**
    * Lowers the count by one without going below zero and, unlike a minus click, calls no
    * listener.
    */
   public void decreaseOrderCount() {
      if (orderCount > 0) {
         orderCount -= 1;
         setOrderCount(orderCount);
      } else {
         setOrderCount(0);
      }
   }

   @SensorsDataInstrumented
   @Override
   public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.subtract_btn) {
         // The listener is called even when the count was already 0, reporting 0 with
         // DECREASE_ACTION.
         if (orderCount > 0) {
            orderCount--;
            countText.setText(orderCount + "");
         }
         if (orderCount <= 0) {
            // The hide animation is set only while the minus button is still shown, so repeated
            // clicks at zero do not replay it.
            if(decreaseBtn.getVisibility()==VISIBLE) {
               decreaseBtn.setAnimation(getHiddenAnimation());
               decreaseBtn.setVisibility(GONE);
               countText.setVisibility(GONE);
            }
         }
         //回调方法
         if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, orderCount, DECREASE_ACTION);
         }
      } else if (id == R.id.add_btn) {
         // Checks run in order: the cap of 99, then the purchase limit, then the stock; the first
         // two return early with a toast.
         if (orderCount >= 99) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.menu_adapter_no_more), Toast.LENGTH_SHORT);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
         }
         if (orderCount == goodsLimit&&goodsLimit>0) {
               ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.menu_adapler_limit_purch, goodsLimit), Toast.LENGTH_SHORT);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
         }
         // Example: with limit 3, stock 2 and count 2, the limit check passes but this check stops
         // with the out-of-stock toast, and nothing is reported.
         if (orderCount >= goodsStorage && goodsStorage != -1) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.menu_adapler_no_more_stock), Toast.LENGTH_SHORT);
         } else {
            orderCount++;
            countText.setText(orderCount + "");
            // Going from 0 to 1 shows the minus button and the count with the show animation.
            if (decreaseBtn.getVisibility() != VISIBLE) {
               decreaseBtn.setAnimation(getShowAnimation());
               decreaseBtn.setVisibility(VISIBLE);
               countText.setVisibility(VISIBLE);
            }
            //回调方法
            if (amountChangeListener != null) {
               amountChangeListener.onAmountChanged(this, orderCount, INCREASE_ACTION);
            }

            // Runs after onAmountChanged, with the plus button as the view.
            if (increaseClickListener != null) {
               increaseClickListener.onClick(v);
            }
         }
      }
      // Reached by the decrease path, the stock toast and a successful increase, but not by the
      // two early returns.
      countText.clearFocus();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   /**
    * 动画
    */
   private Animation getShowAnimation() {
      // Two full turns about the centre while sliding in from twice the view's width to the right
      // and fading in, over 500 ms.
      AnimationSet set = new AnimationSet(true);
      Animation rotate = new RotateAnimation(0, 360 * 2, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
      set.addAnimation(rotate);
      Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            0f);
      set.addAnimation(translate);
      Animation alpha = new AlphaAnimation(0, 1);
      set.addAnimation(alpha);
      set.setDuration(500);
      return set;
   }

   private Animation getHiddenAnimation() {
      // The reverse of getShowAnimation: two turns while sliding out to the right by twice the
      // view's width and fading out, over 500 ms.
      AnimationSet set = new AnimationSet(true);
      Animation rotate = new RotateAnimation(0, 360 * 2, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
      set.addAnimation(rotate);
      Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            2f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            0f);
      set.addAnimation(translate);
      Animation alpha = new AlphaAnimation(1, 0);
      set.addAnimation(alpha);
      set.setDuration(500);
      return set;

   }

   /**
    * 监听接口
    */
   public interface OnAmountChangeListener {

      /**
       * amount is the count after the change, and action is DECREASE_ACTION or INCREASE_ACTION.
       */
      void onAmountChanged(View view, int amount, int action);
   }
}
