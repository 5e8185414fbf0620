/*
 * Renders submitted cart lines. Each FoodNode row shows its count, name and current price, the
 * struck-through original when they differ, and a text summary of its chosen options and packaging
 * fee. Option nodes in item.childs carry ids, so findFromFood looks each one up in the food's
 * option groups to learn its kind, package fee and group. getSelectOption builds the summary shown
 * in rows. getOptions, initOption and OptionAdapter turn the same children into other forms, such
 * as a list with an appended packaging-fee node. All prices are formatted with the currency symbol
 * given to the constructor.
 */
package com.ralleria.customer.uiwest.shop;

import static com.ralleria.customer.utils.TextFormatUtils.formatPrefixedFloat;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.util.ArrayList;
import java.util.List;

public class SubmitCartFoodAdapter extends BaseQuickAdapter<FoodNode, BaseViewHolder> {
    /**
     * The constructor always replaces this default with its argument.
     */
    private String currencySymbol = "$";

    public SubmitCartFoodAdapter(@LayoutRes int layoutResId, String currencySymbol) {
        super(layoutResId);
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodNode item) {
        // The count is concatenated into a String so that setText does not treat the int as a
        // string resource id.
        helper.setText(R.id.cart_info_item_img_view_2,  "" + item.count);
        // price_view is visible only for items whose type is "change"; otherwise setGone hides it.
        helper.setGone(R.id.price_view, TextUtils.equals("change", item.data.type));
        String priceStr = formatPrefixedFloat(currencySymbol, item.total);
        // A "change" item with a total of zero shows the bang_hand string instead of a price.
        if (TextUtils.equals("change", item.data.type) && item.total == 0) {
            priceStr = mContext.getString(R.string.bang_hand);
        }
        helper.setText(R.id.cart_info_item_name_text_view,  item.name);
        // When total differs from originTotal, the original is shown struck through beside the
        // price. Otherwise the grey view is hidden, which recycled rows need.
        if (item.total != item.originTotal){
            String originStr = formatPrefixedFloat(currencySymbol, item.originTotal);
            helper.setGone(R.id.cart_info_price_text_gray_view, true);
            helper.setText(R.id.cart_info_price_text_view, priceStr);
            helper.setText(R.id.cart_info_price_text_gray_view, originStr);
            TextView textView = helper.getView(R.id.cart_info_price_text_gray_view);
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } else {
            helper.setText(R.id.cart_info_price_text_view, priceStr);
            helper.setGone(R.id.cart_info_price_text_gray_view, false);
        }

        StringBuilder optionStr = getSelectOption(item);
        helper.setText(R.id.tv_fee_list, optionStr);
        // Hidden when the summary is empty, that is, no matched options and no package fee.
        helper.setGone(R.id.tv_fee_list, !TextUtils.isEmpty(optionStr));
        helper.addOnClickListener(R.id.ll_product_content);
    }

    /**
     * Linear search over every group and option. It returns the first option whose id matches,
     * after setting mParent to that option's group on the food's own Option object. It returns
     * null when the food has no options or no id matches.
     */
    private Option findFromFood(ShopFood food, int optionId){
        Option targetOption = null;
        if (food.hasOption()){
            Option option;
            for (int i = 0; i < food.option_groups.size(); i++) {
                OptionGroup group = food.option_groups.get(i);
                for (int j = 0; j < group.options.size(); j++) {
                    option = group.options.get(j);
                    if (option.id == optionId){
                        targetOption = option;
                        targetOption.mParent = group;
                        return targetOption;
                    }
                }
            }
        }
        return targetOption;
    }

    class OptionAdapter extends BaseQuickAdapter<FoodNode, BaseViewHolder> {
        public OptionAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FoodNode option) {
            String cnt = "";
            // Type 4 options show their count after the name.
            if (option.type == 4){
                cnt = "  x " + option.count;
            }
            helper.setText(R.id.tv_option_title, option.name + cnt);
            // The shown price is count times unit price. It is visible only when the unit price is
            // positive and the type is 4 or -1.
            helper.setText(R.id.tv_option_price, formatPrefixedFloat(currencySymbol, option.count * option.price));
            boolean show = option.price > 0 && (option.type == 4 || option.type == -1);
            helper.setVisible(R.id.tv_option_price, show);
        }
    }

    /**
     * Builds one line per child found in the food: group name, option name and count, each ending
     * in a newline. Children with no matching option are skipped.
     */
    private String getOptions(FoodNode root){
        StringBuilder optionStr = new StringBuilder("");
        ShopFood food = root.data;
        List<FoodNode> options = root.childs;
        if (options != null && !options.isEmpty()) {
            String[] optionLines = new String[options.size()];
            for (int i = 0; i < options.size(); i++) {
                Option option = findFromFood(food, options.get(i).id);
                if (option == null){
                    continue;
                }
                optionLines[i] = option.mParent.name + ": " + options.get(i).name + "    x" + options.get(i).count + "\n";
            }
            String result = TextUtils.join("", optionLines);
            optionStr.append(result);

        }

        return optionStr.toString();
    }

    // sku and attribute names, then extra options with price and count, then the package fee
    private StringBuilder getSelectOption(FoodNode root){
        StringBuilder optionStr = new StringBuilder("");
        ShopFood food = root.data;
        List<String> skuOptStrs = new ArrayList<>();
        List<String> attrOptStrs = new ArrayList<>();
        List<FoodNode> options = root.childs;
        String packageFeeStr = "";
        // With no children, the result is only the food's own package-fee line, or empty when that
        // fee is zero.
        if (options == null || options.isEmpty()){
            if (food.package_fee != 0){
                optionStr.append(String.format(mContext.getString(R.string.goods_detail_package), formatPrefixedFloat(currencySymbol, food.package_fee)));
            }
            return optionStr;
        }
        // SKU and attribute names go to skuOptStrs. Every other matched option goes to attrOptStrs
        // with its price and count. Children with no matching option are skipped.
        for (int i = 0; i < options.size(); i++) {
            Option option = findFromFood(food, options.get(i).id);
            if (option == null){
                continue;
            }
            if (option.isSku() && option.package_fee != 0){
                // When children exist, the fee comes from an SKU option and food.package_fee is
                // not used. If several SKU options have a fee, the last one wins.
                packageFeeStr = "\n" + String.format(mContext.getString(R.string.goods_detail_package), formatPrefixedFloat(currencySymbol, option.package_fee));
            }
            if (option.isSku() || option.isAttr()){
                skuOptStrs.add(options.get(i).name);
            } else {
                attrOptStrs.add(options.get(i).name + "(" + formatPrefixedFloat(currencySymbol, options.get(i).price) + ")x" + options.get(i).count);
            }
        }

        String skuResult = TextUtils.join("/", skuOptStrs);
        String attrResult = TextUtils.join("/", attrOptStrs);

        // For example, children Large (SKU), Spicy (attribute) and Cheese (extra, count 2) give
        // Large/Spicy, a newline, then Cheese(price)x2, then the fee line if any.
        if (!TextUtils.isEmpty(skuResult)) {
            optionStr.append(skuResult);
        }
        if (!TextUtils.isEmpty(attrResult)) {
            // The newline separates the two groups only when the first group is non-empty.
            if (!TextUtils.isEmpty(optionStr)) {
                optionStr.append("\n");
            }
            optionStr.append(attrResult);
        }
        if (!TextUtils.isEmpty(packageFeeStr)) {
            optionStr.append(packageFeeStr);
        }

        return optionStr;
    }
    // 属性和包装费
    private List<FoodNode> initOption(FoodNode food){
        List<FoodNode> exportData = null;
        List<FoodNode> options = food.childs;
        if (options != null && !options.isEmpty()){
            // The children are copied so that appending the fee node leaves food.childs unchanged.
            exportData = new ArrayList<>();
            exportData.addAll(food.childs);

            FoodNode packageFee = null;
            ShopFood foodData = food.data;
            for (int i = 0; i < exportData.size(); i++) {
                Option opt = findFromFood(foodData, exportData.get(i).id);
                if (opt == null){
                    continue;
                }
                // The last SKU option with a non-zero fee decides the appended packaging-fee node.
                if (opt.isSku() && opt.package_fee != 0){
                    packageFee = new FoodNode(1, -1, mContext.getString(R.string.packaging_fee), opt.package_fee);
                }
            }

            if (packageFee != null){
                exportData.add(packageFee);
            }
            return exportData;
        } else {
            // Without children, the result is a list holding only a node for the food's package
            // fee, or null when that fee is zero.
            if (food.data.package_fee != 0){
                exportData = new ArrayList<>();
                FoodNode packageFee = new FoodNode(1, -1, mContext.getString(R.string.packaging_fee), food.data.package_fee);
                exportData.add(packageFee);
                return exportData;
            }
        }
        return null;
    }
}
