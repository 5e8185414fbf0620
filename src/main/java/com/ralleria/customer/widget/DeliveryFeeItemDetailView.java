/*
 * Inflates a delivery-fee detail layout once and fills it from a DeliveryFeeDiscountDTO given to
 * setNewData, which ignores null and otherwise runs bindData. Each optional part is shown only
 * when its text is non-empty: the struck-through original price, the cancel button, the switch
 * button, and the text block with its key/value sub rows. When the price or the switch button is
 * hidden, a spacer takes its place. Click handlers are attached separately through setCancelClick
 * and setChooseClick, and they stay on the buttons across binds.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import au.com.ralleria.component.design.widget.BaseButton;

import com.ralleria.customer.R;
import com.ralleria.customer.model.order.DeliveryFeeDiscountDTO;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

public class DeliveryFeeItemDetailView extends FrameLayout {
    private LinearLayout subContainer;
    private TextView deliveryFeeText;
    private TextView originalPriceText;
    private BaseButton chooseButton;
    private LinearLayout textContainer;
    private TextView subText;
    private View chooseSpacer;
    private View priceSpacer;
    private BaseButton cancelButton;

    public DeliveryFeeItemDetailView(Context context) {
        super(context);
        initView(context);
    }

    public DeliveryFeeItemDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeliveryFeeItemDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the root's own layout_ attributes are not applied; addView
        // then gives it the frame's default layout params.
        View view = View.inflate(context, R.layout.delivery_fee_item_v3_detail, null);
        subContainer = view.findViewById(R.id.sub_container);
        deliveryFeeText = view.findViewById(R.id.delivery_fee_text);
        originalPriceText = view.findViewById(R.id.original_price_text);
        chooseButton = view.findViewById(R.id.choose_button);
        subText = view.findViewById(R.id.sub_text);
        textContainer = view.findViewById(R.id.text_container);
        chooseSpacer = view.findViewById(R.id.choose_spacer);
        priceSpacer = view.findViewById(R.id.price_spacer);
        cancelButton = view.findViewById(R.id.cancel_button);
        addView(view);
    }

    private void hideSubContainer() {
        subContainer.setVisibility(GONE);
    }

    /**
     * Builds one row per sub entry, with the key in the title and the value in the content; each
     * call inflates a fresh row, so rows are never reused between binds.
     */
    private View createSubView(DeliveryFeeDiscountDTO.SubDTO subDTO) {
        View subView = View.inflate(getContext(), R.layout.delivery_fee_item_sub_layout, null);
        TextView subTitle = subView.findViewById(R.id.delivery_sub_title);
        TextView subContent = subView.findViewById(R.id.delivery_sub_content);
        subTitle.setText(subDTO.getKey());
        subContent.setText(subDTO.getValue());
        return subView;
    }

    private void bindData(DeliveryFeeDiscountDTO dto) {
        deliveryFeeText.setText(dto.getDeliveryFee());
        // A null or empty original price hides the price and shows priceSpacer in its place;
        // otherwise the price is shown struck through.
        if (TextUtils.isEmpty(dto.getOriginalPrice())) {
            originalPriceText.setVisibility(GONE);
            priceSpacer.setVisibility(VISIBLE);
        } else {
            originalPriceText.setText(dto.getOriginalPrice());
            originalPriceText.setVisibility(VISIBLE);
            priceSpacer.setVisibility(GONE);
            // setFlags replaces every paint flag with just strike-through and anti-alias, so any
            // other flag already on this TextView's paint is cleared.
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        if (TextUtils.isEmpty(dto.getCancel_text())) {
            cancelButton.setVisibility(GONE);
        } else {
            cancelButton.setVisibility(VISIBLE);
            cancelButton.setText(dto.getCancel_text());
        }

        // This is the same swap as for the price: without switch text, chooseSpacer fills the
        // button's place.
        if (TextUtils.isEmpty(dto.getSwitch_text())) {
            chooseButton.setVisibility(GONE);
            chooseSpacer.setVisibility(VISIBLE);
        } else {
            chooseButton.setVisibility(VISIBLE);
            chooseButton.setText(dto.getSwitch_text());
            chooseSpacer.setVisibility(GONE);
        }

        // Sub rows are rebuilt only while the text block is shown; an empty sub list clears the
        // rows from an earlier bind.
        if (TextUtils.isEmpty(dto.getText())) {
            textContainer.setVisibility(GONE);
        } else {
            textContainer.setVisibility(VISIBLE);
            subText.setText(dto.getText());
            // Runs before removeAllViews, so a null sub list hides subContainer first; the old
            // rows are then removed in every case.
            List<View> subViews = buildSubViews(dto.getSub());
            subContainer.removeAllViews();
            // Visibility is only ever set to VISIBLE here, so a non-null empty list leaves
            // subContainer as the previous bind or hideSubContainer left it.
            if (subViews != null && subViews.size() > 0) {
                subContainer.setVisibility(VISIBLE);
                subViews.stream().forEach(subView -> {
                    subContainer.addView(subView);
                });
            }
        }
    }

    /**
     * Maps each SubDTO, in list order, to a new row. A null list returns null after hiding
     * subContainer; an empty list returns an empty list.
     */
    private List<View> buildSubViews(List<DeliveryFeeDiscountDTO.SubDTO> subList) {
        return Optional.ofNullable(subList)
                .filter(Objects::nonNull)
                .map(list -> list.stream()
                        .map(this::createSubView)
                        .peek(this::onSubViewAdded)
                        .collect(Collectors.toList()))
                .orElseGet(() -> {
                    hideSubContainer();
                    return null;
                });
    }

    private void onSubViewAdded(View subView) {
        // No per-item action.
    }

    /**
     * Toggles textContainer, not subContainer. The next bindData resets it from whether the DTO
     * has text.
     */
    public void setSubContainerVisible(boolean visible) {
        if (textContainer != null) {
            textContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setCancelClick(OnClickListener click) {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(click);
        }
    }

    public void setChooseClick(OnClickListener click) {
        if (chooseButton != null) {
            chooseButton.setOnClickListener(click);
        }
    }

    /**
     * With null, nothing changes and the view keeps showing the previous data.
     */
    public void setNewData(DeliveryFeeDiscountDTO deliveryFeeDiscount) {
        Optional.ofNullable(deliveryFeeDiscount)
                .ifPresent(this::bindData);
    }
}
