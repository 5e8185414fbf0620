/*
 * Builds its layout in code, then setFood fills it: each option group is linked to its options and
 * shown expanded in an OptionAdapterV2 bound to a new FoodNode. The adapter reports changes in the
 * choices through onTotalPriceChanged, which recomputes the price from that node. The confirm
 * button runs OptionValidator and, if the choices pass, hands the node to OrderCartManager and
 * closes the sheet. setFood must be called before the price can be shown, because node is created
 * there.
 */
package com.ralleria.customer.ui.shop.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.adapter.OptionAdapterV2;
import com.ralleria.customer.uiwest.shop.OptionValidator;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing the options of one food before it goes into the cart: the option
 * groups with their choices, the running price, and a confirm button that adds the food with the
 * chosen options once every group's rules are met.
 */
public class OptionsSelectDialogV2 extends BottomSheetDialog implements OptionAdapterV2.TotalPriceListener {

    private final String currencySymbol;
    private final TextView titleView;
    private final TextView priceView;
    private final RecyclerView optionList;
    /**
     * food and node are both replaced on each setFood; node collects the choices that end up in
     * the cart.
     */
    private ShopFood food;
    private FoodNode node;

    public OptionsSelectDialogV2(@NonNull Context context, String currencySymbol) {
        super(context);
        this.currencySymbol = currencySymbol;
        // 16 dp converted to pixels for the screen's density, used as padding on all four sides.
        int padding = DimenUtils.dpToPx(context, 16f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        content.addView(titleView);
        optionList = new RecyclerView(context);
        optionList.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 gives the option list all the space the title, price and button
        // leave, so the button stays on screen.
        content.addView(optionList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        priceView = new TextView(context);
        priceView.setGravity(Gravity.END);
        content.addView(priceView);
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        // The button checks the choices before anything is added; see addToCart.
        confirm.setOnClickListener(v -> addToCart());
        content.addView(confirm);
        setContentView(content);
    }

    /**
     * Shows the food's option groups with nothing chosen yet.
     */
    public void setFood(ShopFood food) {
        this.food = food;
        // A new node on each call, so choices made for an earlier food never carry over.
        node = new FoodNode(food);
        titleView.setText(food.name);
        List<MultiItemEntity> groups = new ArrayList<>();
        // A food with no option groups shows an empty list.
        if (food.option_groups != null) {
            for (OptionGroup group : food.option_groups) {
                for (Option option : group.options) {
                    // Each option takes its group's mode and a link back to its group; this
                    // changes the food's own Option objects.
                    option.setMode(group.mode);
                    option.mParent = group;
                }
                // The options become the group's children, which is how the expandable adapter
                // shows them under the group.
                group.setSubItems(group.options);
                groups.add(group);
            }
        }
        OptionAdapterV2<MultiItemEntity> adapter = new OptionAdapterV2<>(groups, currencySymbol);
        adapter.setFoodNode(node);
        adapter.setListener(this);
        adapter.bindToRecyclerView(optionList);
        // All groups are opened at once, so every choice is visible without tapping a header.
        adapter.expandAll();
        // Draws the starting price before any choice is made; the 0 passed in is not used.
        onTotalPriceChanged(0f);
    }

    @Override
    public void onTotalPriceChanged(float price) {
        // The price argument is ignored: the total is rebuilt each time from node with
        // buildTreePrice(0).
        priceView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, node.buildTreePrice(0)));
    }

    private void addToCart() {
        // Nothing happens before setFood or while a group's rules are not met, and the dialog
        // stays open.
        if (food == null || !OptionValidator.validateOptions(getContext(), food)) {
            return;
        }
        // The node, with its chosen options, is what enters the cart; dismiss runs only after it
        // has been added.
        OrderCartManager.getInstance().addFood(node);
        dismiss();
    }
}
