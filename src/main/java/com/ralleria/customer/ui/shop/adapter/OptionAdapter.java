/*
 * Shows a product's option groups in a RecyclerView grid and tracks what the user picks. initData
 * flattens the options into optionsBeansList, with one header row followed by that group's option
 * rows. It also builds optionAdapterInfoList, holding one OptionGroup2 selection record per group,
 * and rows find their group's record by group id. Single-choice tiles toggle a choice through
 * chooseSingle, multiple-choice rows change a quantity through AmountView, and each change reports
 * a price delta to priceChangeListener. Selections are read back through getAllSelectiodOption.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.customer.R;
import com.ralleria.customer.model.shop.OptionGroup2;
import com.ralleria.customer.model.shop.OptionGroupKey;
import com.ralleria.customer.sdk.model.shop.Option;
import com.ralleria.customer.sdk.model.shop.OptionsBean;
import com.ralleria.customer.sdk.model.shop.SelectedOption;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格 adapter
 */

@Deprecated
public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept for inflating layouts and for loading drawables, colors, strings and toasts.
     */
    private Context                context;
    private LayoutInflater         layoutInflater;
    /**
     * One OptionGroup2 per option group, added in the same order as the header rows; null until
     * initData gets a non-empty list.
     */
    private List<OptionGroup2> optionAdapterInfoList; //存储选中信息
    /**
     * Flat row list; in each non-header bean the limit field holds its group's mode, not the group
     * limit.
     */
    private List<OptionsBean>      optionsBeansList;//列表显示 信息
    /**
     * Null means price changes go unreported; every call site checks for null first.
     */
    public PriceChangeListener priceChangeListener;

    public OptionAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the ordinals returned by getItemViewType to layouts; any type other than header or
        // single falls through to the quantity row layout.
        if (viewType == ITEM_TYPE.ITEM_HEADER.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_option_header, parent, false);
            return new OptionHeaderViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_SINGLE_TYPE.ordinal()) {
            View view = layoutInflater.inflate(R.layout.item_option_single_type, parent, false);
            return new SingleOptionViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.item_option_multiple_type, parent, false);
            return new MultipleOptionViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // initData copies the group's mode into each bean's limit, so mode 0 gives a single-choice
        // tile and any other mode gives a quantity row.
        if (optionsBeansList.get(position).isHeader()) {
            return ITEM_TYPE.ITEM_HEADER.ordinal();
        } else {
            if (optionsBeansList.get(position).getLimit() == 0) {
                return ITEM_TYPE.ITEM_SINGLE_TYPE.ordinal();
            } else {
                return ITEM_TYPE.ITEM_MULTIPLE_TYPE.ordinal();
            }
        }
    }

    /**
     * 返回该位置条目占用的列数：标题和多选占满一行，单选占一列
     */
    public int getSpanSize(int position) {
        // Spans fit a three-column grid: headers and quantity rows fill a whole line, while
        // single-choice tiles sit three to a line.
        if (optionsBeansList == null || optionsBeansList.isEmpty()){
            return 1;
        }
        if (optionsBeansList.get(position).isHeader()) {
            return 3;
        } else {
            if (optionsBeansList.get(position).getLimit() == 0) {
                return 1;
            } else {
                return 3;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (optionsBeansList == null) {
            return 0;
        } else {
            return optionsBeansList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionsBean bean = optionsBeansList.get(position);
        if (holder instanceof OptionHeaderViewHolder) {
            ((OptionHeaderViewHolder) (holder)).mHeader.setText(bean.getName());
        } else if (holder instanceof SingleOptionViewHolder) {
            // The group record is found by a key built from the bean's group id; -1 means no
            // record matched, and the tile keeps whatever styling it had.
            int index = optionAdapterInfoList.indexOf(new OptionGroupKey(bean.getOption_group_id()));
            if (index != -1) {
                if (optionAdapterInfoList.get(index).getSelectedId() == bean.getId()) {
                    ((SingleOptionViewHolder) holder).mOptionName.setBackground(context.getDrawable(R
                            .drawable.bg_corner_main_4_stroke_dark));
                    ((SingleOptionViewHolder) holder).mOptionName.setTextColor(context.getColor(R
                            .color.defaultTextColor_dark));
                } else {
                    ((SingleOptionViewHolder) holder).mOptionName.setBackground(context.getDrawable(R
                            .drawable.bg_corner_main_4_stroke));
                    ((SingleOptionViewHolder) holder).mOptionName.setTextColor(context.getColor(R
                            .color.textColor));
                }
            }
            ((SingleOptionViewHolder) holder).mOptionName.setText(bean.getName());
            // The listener keeps the index computed at bind time, so the lookup is not repeated on
            // click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // chooseSingle returns -1 when there is no group, the bean's own id when it
                    // becomes the choice, and -2 when it was deselected; any other value is the id
                    // of the option it replaced in the same group.
                    int isPass = chooseSingleOption(bean, index);
                    if (isPass == -1) {
                        return;
                    } else if (isPass == bean.getId()) {
                        ((SingleOptionViewHolder) holder).mOptionName.setBackground(context.getDrawable(R
                                .drawable.bg_corner_main_4_stroke_dark));
                        ((SingleOptionViewHolder) holder).mOptionName.setTextColor(context.getColor(R
                                .color.defaultTextColor_dark));
                        if (priceChangeListener != null) {
                            priceChangeListener.onPriceIncreased(bean.getPrice());
                        }
                    } else if (isPass == -2) {
                        ((SingleOptionViewHolder) holder).mOptionName.setBackground(context.getDrawable(R
                                .drawable.bg_corner_main_4_stroke));
                        ((SingleOptionViewHolder) holder).mOptionName.setTextColor(context.getColor(R
                                .color.textColor));
                        if (priceChangeListener != null) {
                            priceChangeListener.onPriceDecreased(bean.getPrice());
                        }
                    } else {
                        ((SingleOptionViewHolder) holder).mOptionName.setBackground(context.getDrawable(R
                                .drawable.bg_corner_main_4_stroke_dark));
                        ((SingleOptionViewHolder) holder).mOptionName.setTextColor(context.getColor(R
                                .color.defaultTextColor_dark));
                        if (priceChangeListener != null) {
                            priceChangeListener.onPriceIncreased(bean.getPrice());
                        }
                        //已经选择，则先取消选中
                        int cannelIndex = optionsBeansList.indexOf(new OptionsBean(isPass, bean
                                .getOption_group_id()));
                        // Example: A (price 2) is chosen and the user taps B (price 3), so A's id
                        // is returned; +3 and then -2 are reported, a net change of +1.
                        if (priceChangeListener != null) {
                            priceChangeListener.onPriceDecreased(optionsBeansList.get(cannelIndex).getPrice());
                        }
                        // Rebinds the replaced option's row so it redraws in the unselected style.
                        notifyItemChanged(cannelIndex);
                    }
                }
            });
        } else if (holder instanceof MultipleOptionViewHolder) {
            int index = optionAdapterInfoList.indexOf(new OptionGroupKey(bean.getOption_group_id()));
            // Without a group record, the row shows placeholders and returns before any counter
            // listener is attached.
            if (index == -1) {
                ((MultipleOptionViewHolder) holder).mName.setText("--");
                ((MultipleOptionViewHolder) holder).mPrice.setText("--");
                ((MultipleOptionViewHolder) holder).mCount.setOrderCount(0);
                return;
            }
            // Stays 0 when the bean is not among the group's selected options.
            int count = 0;
            for (SelectedOption selectedOption : optionAdapterInfoList.get(index).getSelectedOptions()) {
                if (selectedOption.bean.equals(bean)) {
                    count = selectedOption.count;
                    break;
                }
            }
            ((MultipleOptionViewHolder) holder).mName.setText(bean.getName());

            ((MultipleOptionViewHolder) holder).mPrice.setText(TextFormatUtils.formatDoubleWithPrefix("", bean.getPrice()));
            ((MultipleOptionViewHolder) holder).mCount.setOrderCount(count);
            ((MultipleOptionViewHolder) holder).mCount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChanged(View view, int amount, int type) {
                    if (type == AmountView.INCREASE_ACTION) {//点击+号
                        increase(view, bean, index);
                    } else if (type == AmountView.DECREASE_ACTION) {//点击-号
                        decrease(bean, index);
                    }
                }
            });
        }
    }

    /**
     * Removes one unit of the bean from its group's selection and reports that unit's price as a
     * decrease; index -1 does nothing.
     */
    private void decrease(OptionsBean bean, int index) {
        if (index == -1) {
            return;
        }
        optionAdapterInfoList.get(index).removeOption(bean);
        if (priceChangeListener != null) {
            priceChangeListener.onPriceDecreased(bean.getPrice());
        }
    }

    /**
     * 增加数量
     *
     * @param optionsBean
     */
    private void increase(View v, OptionsBean optionsBean, int index) {

        // Adds the unit first, then compares the group's total selected count with its limit; the
        // price increase is reported before that check.
        if (index == -1) {
            return;
        }
        optionAdapterInfoList.get(index).addOption(optionsBean);
        int count = optionAdapterInfoList.get(index).getSelectedCount();
        int limit = optionAdapterInfoList.get(index).getLimit();
        String groupName = optionAdapterInfoList.get(index).getName();
        if (priceChangeListener != null) {
            priceChangeListener.onPriceIncreased(optionsBean.getPrice());
        }
        if (limit == 0) {//0 表示没有上限
            return;
        } else {
            // Example: with a limit of 2, a third unit makes the count 3, which is over 2; a toast
            // names the group and the limit, and then the counter's decrease control is clicked so
            // the extra unit can be taken back.
            if (count > limit) {
                ToastHelper.showToastIfNotEmpty(context, String.format(context.getString(R.string.option_too_much), groupName,
                        limit), 5);
                ((AmountView) v).findViewById(R.id.amount_view_decrease).performClick();
            }
        }
    }

    /**
     * @param optionsBean
     * @return -1 表示异常不处理 ， -2表示取消
     */
    public int chooseSingleOption(OptionsBean optionsBean, int index) {
        // -1 tells the click handler to change nothing.
        if (index == -1) {
            return -1;
        }
        return optionAdapterInfoList.get(index).chooseSingle(optionsBean);
    }

    /**
     * 添加sku
     *
     * @param options
     */
    public void initData(List<Option> options) {
        // Null or empty input returns early, leaving any earlier lists and selections in place.
        if (options == null || options.isEmpty()) {
            return;
        }

        // Both lists are rebuilt from scratch, so a second call discards every earlier selection.
        optionsBeansList = new ArrayList<>();
        optionAdapterInfoList = new ArrayList<>();
        for (Option option : options) {
            OptionsBean optionGroupBean = new OptionsBean();
            optionGroupBean.setHeader(true);
            optionGroupBean.setName(option.getName());
            optionsBeansList.add(optionGroupBean);


            // Each group's selection record is created alongside its header row, which keeps the
            // two lists in step.
            optionAdapterInfoList.add(new OptionGroup2(option.getMode(), option.getLimit(), option.getMin(), option.getId
                    (), option.getName(), option.getMin()));
            for (OptionsBean optionsBean : option.getOptions()) {
                // Overwrites the caller's beans with the group mode, which getItemViewType and
                // getSpanSize then read as limit.
                optionsBean.setLimit(option.getMode());
                optionsBeansList.add(optionsBean);
            }
        }
        notifyDataSetChanged();
    }

    public List<OptionGroup2> getOptionAdapterInfoList() {
        // Returns the live list rather than a copy, so callers see later selection changes; null
        // before initData.
        return optionAdapterInfoList;
    }

    /**
     * Null before initData; otherwise a new flat list of every group's selected options, in group
     * order.
     */
    public List<SelectedOption> getAllSelectiodOption() {
        if (optionAdapterInfoList == null) {
            return null;
        }
        List<SelectedOption> selectedOptionList = new ArrayList<>();
        for (OptionGroup2 info : optionAdapterInfoList) {
            selectedOptionList.addAll(info.getSelectedOptions());
        }
        return selectedOptionList;
    }


    /**
     * 添加名称
     */
    public class OptionHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_option_header)
        TextView mHeader;

        public OptionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * 单选规格
     */
    public class SingleOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_option_single_type_name)
        TextView mOptionName;

        public SingleOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Quantity row: mCount shows the bean's selected count and reports + and - taps to increase
     * and decrease.
     */
    public class MultipleOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_option_multiple_type_name)
        TextView   mName;
        @BindView(R.id.item_option_multiple_amount_view)
        AmountView mCount;
        @BindView(R.id.item_option_multiple_type_price)
        TextView   mPrice;

        public MultipleOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The ordinals serve as the integer view types, so onCreateViewHolder and getItemViewType
     * depend on this order.
     */
    private enum ITEM_TYPE {
        ITEM_HEADER, ITEM_SINGLE_TYPE, ITEM_MULTIPLE_TYPE

    }

    /**
     * 选择的规格改变时，需要更新价格的回调
     */
    public interface PriceChangeListener {
        /**
         * Each call carries one option's price as a delta, not a new total.
         */
        void onPriceIncreased(double price);//增加

        void onPriceDecreased(double amount);//降低

    }

    /**
     * Can be set or replaced at any time; clicks read the field when they fire.
     */
    public void setPriceChangeListener(PriceChangeListener priceChangeListener) {
        this.priceChangeListener = priceChangeListener;
    }
}
