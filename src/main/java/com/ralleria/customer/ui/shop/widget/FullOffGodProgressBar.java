/*
 * Shows a shop's spend-threshold discount tiers against the cart's payable total. setDate stores
 * the shop; bindDiscountTiers labels and reveals up to three tier markers; updateDiscountInfo
 * walks the tiers in list order. It stops at the first tier the total has not reached, builds a
 * hint and the fraction of the way from the previous tier, and updateProgress maps that fraction
 * onto the bar. progressBase holds the share of the bar already earned by reached tiers and is
 * reset at the start of each update. Tapping the hint row opens a detail sheet for the tier the
 * walk stopped on.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import au.com.ralleria.component.design.widget.BaseButton;

import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.FullOffItem;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.FullOffDetailBottomSheet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class FullOffGodProgressBar extends LinearLayout {

    private ShopEn shop;
    /**
     * Share (0 to 1) of the bar covered by reached tiers. setTierState(-1, ...) resets it, and
     * each reached tier raises it.
     */
    private float progressBase = 0;
    private BaseButton saveMoreButton;
    private ProgressBar progressBar;
    private View badge1;
    private View badge2;
    private View badge3;
    private TextView tx1;
    private TextView tx2;
    private TextView tx3;
    /**
     * Measured bar width in pixels. It stays 0 until onSizeChanged runs or updateProgress measures
     * it.
     */
    private float progressWidth;//代表实际宽度
    /**
     * Pixels held back per tier so that an in-progress segment never fills its full slot.
     */
    private float thresholdWidth;//代表虚拟宽度
    private View hintGroup;
    private TextView tvCondition;
    private TextView tvChannel;
    private View discountGroup;
    private View group_full_one;
    private View group_full_two;
    private View group_full_three;

    private View clickGroup;

    /**
     * Tier where the last walk stopped: the first unreached tier, or the final tier when all are
     * reached. It is null before the first update.
     */
    private FullOffItem currentItem;

    public FullOffGodProgressBar(Context context) {
        this(context, null);
    }

    public FullOffGodProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FullOffGodProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        thresholdWidth = DimenUtils.dpToPx(context, 44);//默认44dp
    }

    /**
     * Tier -1 resets the base and re-enables all three labels. Tiers 0 and 1 disable their label
     * and add 1/count; tier 2 sets the base to 1. For example, with count 2, reaching tiers 0 and
     * 1 gives 0.5 + 0.5 = 1.
     */
    private void setTierState(int tier, int count) {
        switch (tier) {
            case -1:
                progressBase = 0f;
                tx1.setEnabled(true);
                tx2.setEnabled(true);
                tx3.setEnabled(true);
                return;
            case 0:
                tx1.setEnabled(false);
                progressBase += 1f / count;
                break;
            case 1:
                tx2.setEnabled(false);
                progressBase += 1f / count;
                break;
            case 2:
                tx3.setEnabled(false);
                progressBase = 1f;
                break;
            default:
        }
    }

    /**
     * An empty or null tier list hides the whole group and returns. Otherwise each of the first
     * three tiers gets its label text; "fix" tiers use the currency symbol and "ratio" tiers get
     * "% off". Tiers of any other type keep their old text.
     */
    private void bindDiscountTiers() {
        if (shop.offdiscount != null && shop.offdiscount.size() > 0) {
            discountGroup.setVisibility(View.VISIBLE);
        } else {
            discountGroup.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < shop.offdiscount.size(); i++) {
            FullOffItem item = shop.offdiscount.get(i);
            if (TextUtils.equals(item.discount_type, "fix")) {
                setTierText(i, TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount));
            } else if (TextUtils.equals(item.discount_type, "ratio")) {
                setTierText(i, TextFormatUtils.formatFloatWithPrefix("", item.discount) + "% off");
            }

            // Markers 1 and 2 are revealed together only when a second tier exists, and marker 3
            // when a third exists. The loop stops after the third tier, and with a single tier no
            // marker visibility is changed here.
            if (i == 1) {
                showTier1();
                showTier2();
            } else if (i == 2) {
                showTier3();
                break;
            }
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.god_progress_bar, this);
        clickGroup = findViewById(R.id.group_discount_info);
        discountGroup = findViewById(R.id.group_content);
        tvCondition = findViewById(R.id.tx_discount_desc);
        tvChannel = findViewById(R.id.tvChannel);
        saveMoreButton = findViewById(R.id.btn_more);
        progressBar = findViewById(R.id.progress_discount);
        hintGroup = findViewById(R.id.group_hint);
        group_full_one = findViewById(R.id.group_full_one);
        group_full_two = findViewById(R.id.group_full_two);
        group_full_three = findViewById(R.id.group_full_three);
        badge1 = findViewById(R.id.badge_one);
        badge2 = findViewById(R.id.badge_two);
        badge3 = findViewById(R.id.badge_three);
        tx1 = findViewById(R.id.tx_full_one);
        tx2 = findViewById(R.id.tx_full_two);
        tx3 = findViewById(R.id.tx_full_three);
        // Opens the detail sheet for currentItem when one is set. The click is tracked either way.
        clickGroup.setOnClickListener(v -> {
            if (currentItem != null) {
                FullOffDetailBottomSheet dialog = new FullOffDetailBottomSheet(getContext(), currentItem.detail);
                dialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void showTier1() {
        group_full_one.setVisibility(View.VISIBLE);
        badge1.setVisibility(View.VISIBLE);
        tx1.setVisibility(View.VISIBLE);
    }

    private void showTier2() {
        group_full_two.setVisibility(View.VISIBLE);
        badge2.setVisibility(View.VISIBLE);
        tx2.setVisibility(View.VISIBLE);
    }

    private void showTier3() {
        group_full_three.setVisibility(View.VISIBLE);
        badge3.setVisibility(View.VISIBLE);
        tx3.setVisibility(View.VISIBLE);
    }

    private void setTierText(int index, String tierText) {
        switch (index) {
            case 0:
                tx1.setText(tierText);
                break;
            case 1:
                tx2.setText(tierText);
                break;
            case 2:
                tx3.setText(tierText);
                break;
            default:
        }
    }

    /**
     * Adds the current segment's fill to progressBase, scaled so that each segment leaves
     * thresholdWidth unfilled. For example, width 440 px, 44 px threshold and 2 tiers give a scale
     * of 1 - 88/440 = 0.8. Progress 0.5 on top of base 0.5 then gives 0.5 + 0.5 * 0.8 / 2 = 0.7.
     */
    private void updateProgress(float progress, int size) {
        float result = progressBase;
        // If onSizeChanged has not run yet, the bar is measured here. Before layout this is still
        // 0, and the unscaled branch is used.
        if (progressWidth == 0) {
            progressWidth = progressBar.getMeasuredWidth();
        }
        if (progressWidth > 0) {
            float proportionStart = 1 - thresholdWidth * size / progressWidth; // 虚拟区域的比例
            result += progress * proportionStart / size;
        } else {
            result += progress / size;
        }

        // Bar values are percentages. The secondary layer shows the computed fill (0.7 shows 70),
        // while the primary layer is either 0 or 100 and is full only once every tier is reached.
        int prog = Math.round(result * 100);
        progressBar.setSecondaryProgress(prog);
        progressBar.setProgress(result >= 1 ? 100 : 0);
        // From result 1 upward, the hint and the save-more button are hidden and the condition
        // text switches colour.
        hintGroup.setVisibility(result >= 1 ? View.GONE : View.VISIBLE);
        saveMoreButton.setVisibility(result >= 1 ? View.GONE : View.VISIBLE);
        if (result >= 1) {
            tvCondition.setTextColor(getResources().getColor(R.color.c_E83233));
        } else {
            tvCondition.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Reads the cart's payable total for this shop on every call, so setDate must have stored a
     * shop first.
     */
    public float getPrice() {
        return OrderCartManager.getInstance().getPayableTotal(shop.getId());
    }

    /**
     * The formulas subtract neighbouring tier conditions, so they assume ascending conditions.
     * Example: with tiers at 20 and 50 and a total of 30, tier 0 is reached and the base becomes
     * 0.5. Tier 1 is not reached, so progress is (30-20)/(50-20) = 0.33, the hint asks for 20
     * more, and the loop breaks with updateProgress(0.33, 2).
     */
    private void updateDiscountInfo() {
        float progress = 0f;
        // The reset comes first so that repeated setDate calls do not stack the earned share.
        setTierState(-1, 1);
        String cHint = "";
        String channel = "";
        boolean isFinish = false;

        for (int i = 0; shop.offdiscount != null && i < shop.offdiscount.size(); i++) {
            FullOffItem item = shop.offdiscount.get(i);
            // channel and currentItem are overwritten on every pass, including tiers of unknown
            // type. They end on the tier where the loop broke or on the last tier.
            channel = item.channel_text;
            currentItem = item;
            if (TextUtils.equals(item.discount_type, "fix")) {
                boolean isReach = getPrice() >= item.discount_condition;
                if (isReach) {
                    cHint = getResources().getString(R.string.str_shop_full_off_fix_reach,
                            TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount));
                    // When the last tier is reached, the walk is finished with full progress.
                    // setTierState has pushed the base to 1, so the result reaches 1.
                    if (i == shop.offdiscount.size() - 1) {
                        isFinish = true;
                        progress = 1f;
                    } else {
                        FullOffItem item1 = shop.offdiscount.get(i + 1);
                        progress = ((getPrice() - item.discount_condition) / (item1.discount_condition - item.discount_condition));
                    }

                    setTierState(i, shop.offdiscount.size());
                } else {
                    if (i > 0) {
                        // 中间划分
                        FullOffItem item1 = shop.offdiscount.get(i - 1);
                        cHint = getResources().getString(R.string.str_shop_full_off_fix,
                                TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount_condition - getPrice()),
                                TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount));
                        progress = ((getPrice() - item1.discount_condition) / (item.discount_condition - item1.discount_condition));
                    } else {
                        // 第一层
                        cHint = getResources().getString(R.string.str_shop_full_tier_one,
                                TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount_condition),
                                TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount));
                        // Below the first tier, progress runs from zero to that tier's condition.
                        // For example, a total of 10 against 20 gives 0.5.
                        progress = (getPrice() / item.discount_condition);
                    }
                    break;
                }
            } else if (TextUtils.equals(item.discount_type, "ratio")) {
                boolean isReach = getPrice() >= item.discount_condition;
                if (isReach) {
                    cHint = getResources().getString(R.string.str_shop_full_discount_ratio_reach,
                            TextFormatUtils.formatFloatWithPrefix("", item.discount) + "%");
                    if (i == shop.offdiscount.size() - 1) {
                        isFinish = true;
                        progress = 1f;
                    } else {
                        FullOffItem item1 = shop.offdiscount.get(i + 1);
                        progress = ((getPrice() - item.discount_condition) / (item1.discount_condition - item.discount_condition));
                    }
                    setTierState(i, shop.offdiscount.size());
                } else {
                    if (i > 0) {
                        // 中间划分
                        FullOffItem item1 = shop.offdiscount.get(i - 1);
                        cHint = getResources().getString(R.string.str_shop_black_more_off,
                                TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount_condition - getPrice()),
                                TextFormatUtils.formatFloatWithPrefix("", item.discount) + "%");
                        progress = ((getPrice() - item1.discount_condition) / (item.discount_condition - item1.discount_condition));
                    } else {
                        // 第一层
                        cHint = getResources().getString(R.string.str_shop_full_ratio_discount_tier_one,
                                TextFormatUtils.formatFloatWithPrefix(shop.currencySymbol, item.discount_condition),
                                TextFormatUtils.formatFloatWithPrefix("", item.discount) + "%");
                        progress = (getPrice() / item.discount_condition);
                    }

                    break;
                }
            }
        }
        // The channel text, if any, is shown before the info mark.
        if (TextUtils.isEmpty(channel)) {
            tvChannel.setText("ⓘ");
        } else {
            tvChannel.setText(channel + "ⓘ");
        }

        // With no fix or ratio tier the hint stays empty, and the clickable row is hidden.
        if (TextUtils.isEmpty(cHint)) {
            clickGroup.setVisibility(View.GONE);
        } else {
            clickGroup.setVisibility(View.VISIBLE);
            tvCondition.setText(cHint);
        }

        // The selected state marks that every tier is reached.
        tvCondition.setSelected(isFinish);
        // With a null tier list the bar is left untouched.
        if (shop.offdiscount != null) {
            updateProgress(progress, shop.offdiscount.size());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Caches the real width so the next updateProgress scales the segments by it.
        progressWidth = progressBar.getWidth();
    }

    public void setBtnMoreVisibility(int visibility) {
        if (saveMoreButton != null) {
            saveMoreButton.setVisibility(visibility);
        }
    }

    /**
     * Entry point: stores the shop, binds the tier labels, then computes progress from the current
     * cart total. Call it again to recompute.
     */
    public void setDate(ShopEn shop) {
        this.shop = shop;
        bindDiscountTiers();
        updateDiscountInfo();
    }

    public void setSaveMoreOnClickListener(OnClickListener listener) {
        if (saveMoreButton != null) saveMoreButton.setOnClickListener(listener);
    }
}
