/*
 * Runs the courier rating page for one order. It loads the courier's rating data through the
 * presenter and lets the user pick one of three attitude emojis, tags and a comment, collecting
 * them into a CourierRate. In modify mode (mode above zero) that rating is saved through the
 * presenter; otherwise it goes to the host callback. Picking an emoji rebinds the tag list, and
 * that in turn rebinds the optional tip section. Tip clicks set the done button's tag, and a tag
 * of 110 turns submit into a tip payment whose result is fetched in onResume. checkSubmittable
 * both validates and copies input into courierRate, so it only succeeds after showCourierRate has
 * created that object.
 */
package com.ralleria.customer.uiwest.rate;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArraySet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.RateCourier;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.order.adapter.TipOptionAdapter;
import com.ralleria.customer.ui.order.dialog.OrderTipFeeEditDialog;
import com.ralleria.customer.uiwest.shop.SubmitPriceAdapter;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.EmojiView;
import com.ralleria.customer.widget.RadioLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Acts as the presenter's view for loading, updating, deleting and tipping a courier rating; as a
 * Releasable, release asks the user to confirm deleting the rating.
 */
public class RateCourierFragment extends BaseFragment implements RateCourierView, Releasable {

    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_desc)
    TextView desc;
    @BindView(R.id.iv_avatar)
    ImageView avatar;
    @BindView(R.id.def_1)
    EmojiView defEmoji1;
    @BindView(R.id.def_2)
    EmojiView defEmoji2;
    @BindView(R.id.def_3)
    EmojiView defEmoji3;
    @BindView(R.id.eidt_comment)
    EditText editText;
    @BindView(R.id.btn_done)
    TextView done;
    @BindView(R.id.modify_tip)
    View modifyTip;
    @BindView(R.id.tag_list)
    TagFlowLayout tags;
    @BindView(R.id.radio_group)
    RadioLayout radioLayout;
    @BindView(R.id.adjust_view)
    View adjustView;
    @BindView(R.id.adjust_icon)
    ImageView adjustIcon;
    @BindView(R.id.adjust_info)
    TextView adjustInfo;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Holds the checked radio view id, not an attitude code; -1 means no emoji chosen yet, and
     * checkSubmittable refuses while it stays -1.
     */
    private int attitudeId = -1;
    /**
     * Receives new ratings when mode is not positive; filled in initView from the host activity if
     * the constructor did not supply it.
     */
    private RateActionCallback callback;
    private RateCourierPresenter presenter;
    /**
     * Server data from the last successful showCourierRate; null until then, and emoji clicks do
     * nothing while it is null.
     */
    private RateCourier courier;
    /**
     * Created fresh in each showCourierRate, so edits from an earlier load are discarded; while
     * null, checkSubmittable returns false.
     */
    private CourierRate courierRate;
    private long orderId;
    /**
     * -1 until initView reads it; 0 for a new rating, above 0 for modify mode (save label, modify
     * hint, delete toolbar action, direct update).
     */
    private int mode = -1;

    /**
     * Last fee reported through onDeliveryFeeChanged; sent as the reward price when paying a tip.
     */
    private float tipFee;
    private String tipType;
    /**
     * Set after a tip payment request so that onResume queries the payment result exactly once
     * when the page comes back.
     */
    private boolean payPending;
    /**
     * The tag list currently shown; selectedTags holds positions into this list, not tag ids.
     */
    private List<RateCourier.Tag> courierTags;
    /**
     * Reset to null whenever the emoji changes, because positions from the old list would point at
     * the wrong tags.
     */
    private Set<Integer> selectedTags;


    @BindView(R.id.layout_tip)
    View tipLayout;
    @BindView(R.id.tv_tip_reward)
    TextView tipReward;
    @BindView(R.id.tv_title)
    TextView tipTitle;
    @BindView(R.id.tv_desc_tip)
    TextView tipDesc;
    @BindView(R.id.rv)
    RecyclerView tipValue;

    /**
     * Built in bindTipSection only when tipping is open; every click path checks it for null, so
     * with no listener tip clicks only move the adapter selection.
     */
    private SubmitPriceAdapter.DeliveryTipListener tipListener;

    /**
     * Used when the system recreates the page; initView then takes the order id and callback from
     * the arguments or the host activity.
     */
    public RateCourierFragment() {
    }

    public RateCourierFragment(long orderId, RateActionCallback callback) {
        this.orderId = orderId;
        this.callback = callback;
    }

    /**
     * Maps the saved attitude codes "1", "3" and "5" to the three emojis; null or any other code
     * leaves every emoji unchecked.
     */
    private void setAttitudeEmoji(String attitude) {
        if (null == attitude) {
            return;
        }
        switch (attitude) {
            case "1":
                defEmoji1.setChecked(true);
                break;
            case "3":
                defEmoji2.setChecked(true);
                break;
            case "5":
                defEmoji3.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Only in modify mode: the host toolbar's function view is shown when the rating can be
     * deleted and hidden otherwise, and nothing happens if the host has no such view.
     */
    private void updateModifyTip(boolean delete) {
        if (this.mode > 0) {
            View textView = getLifecycleActivity().findViewById(R.id.basic_toolbar_function);
            if (null != textView) {
                textView.setVisibility(delete ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Opens the fee editor limited to the item's min and max. On confirm it stores the fee in the
     * item and then clicks the row, so the adapter's own click handler applies the new fee exactly
     * as a tap would.
     */
    private void showTipEditDialog(TipOptionAdapter adapter, int position, String currencySymbol, String title) {
        OrderCalc.OrderFeeTipItem item = adapter.getItem(position);
        OrderTipFeeEditDialog editDialog = new OrderTipFeeEditDialog(currencySymbol, title);
        editDialog.setFeeRange(item.min, item.max);
        editDialog.setOnTipFeeConfirmListener(new OrderTipFeeEditDialog.OnTipFeeConfirmListener() {
            @Override
            public void onConfirm(float fee) {
                // With isInput true, the simulated click takes the branch that applies the fee
                // instead of reopening this dialog.
                item.isInput = true;
                item.value = fee;
                item.fee = fee;
                adapter.setLastFee(fee);
                //模拟点击了自定义按钮
                adapter.getViewByPosition(position, R.id.item_tip_layout).callOnClick();
            }
        });
        editDialog.show(getParentFragmentManager(), "tipCourier");
    }

    /**
     * Shows the given tags, restores any previous selection, and then refreshes the tip section
     * and the done button; a null list leaves everything as it was.
     */
    private void bindCourierTags(List<RateCourier.Tag> tags) {
        if (null == tags) {
            return;
        }
        courierTags = tags;
        this.tags.setAdapter(new TagAdapter<RateCourier.Tag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, RateCourier.Tag tag) {
                TextView textView = (TextView) View.inflate(getContext(), R.layout.item_tag, null);
                textView.setText(tag.value);
                return textView;
            }
        });
        // Selection is restored by matching ids to positions, for example courier_tab containing
        // id 7 over tags with ids 5, 7 and 9 selects position 1.
        if (this.courier != null && this.courier.courier_tab != null) {
            Set<Integer> selected = new ArraySet<>();
            for (int i = 0; i < tags.size(); i++) {
                if (this.courier.courier_tab.contains(tags.get(i).id)) {
                    selected.add(i);
                }
            }
            this.selectedTags = selected;
            this.tags.getAdapter().setSelectedList(selected);
        }

        // The tip section depends on which list was just bound, so it has to be rebound after
        // courierTags changes.
        bindTipSection(courier.reward_data);
        checkSubmittable();
    }

    private void bindTipSection(RateCourier.RewardData rewardData) {
        if (rewardData== null) {
            return;
        }
        // True only when the bound list equals courier.good, which happens when the top emoji was
        // chosen.
        boolean goodReview = (courier != null && null != courier.good && courier.good.equals(courierTags));

        // Tips are offered only for a good rating while tipping is open; a reward already given
        // shows regardless, and with tipping closed only its reward text appears.
        if ((rewardData.is_open && goodReview) || rewardData.is_reward) {
            tipLayout.setVisibility(View.VISIBLE);
            if (rewardData.is_reward) {
                tipReward.setVisibility(View.VISIBLE);
                tipReward.setText(rewardData.reward_text);
            } else {
                tipReward.setVisibility(View.GONE);
            }
            if (!rewardData.is_open) {
                tipTitle.setVisibility(View.GONE);
                tipDesc.setVisibility(View.GONE);
                tipValue.setVisibility(View.GONE);
            } else {
                tipTitle.setVisibility(View.VISIBLE);
                tipDesc.setVisibility(View.VISIBLE);
                tipValue.setVisibility(View.VISIBLE);

                tipTitle.setText(rewardData.title);
                tipDesc.setText(rewardData.tip_text);

                tipListener = new SubmitPriceAdapter.DeliveryTipListener() {
                    @Override
                    public void onTipItemSelected(OrderCalc.OrderFeeTipItem item, String feeType, boolean haveCheckItem) {
                        tipType = item.type;
                    }

                    @Override
                    public void onDeliveryFeeChanged(float oldFee, float newFee) {
                        // A positive fee marks the button with tag 110 and enables it regardless
                        // of the rating input; a fee of zero restores normal submit and runs the
                        // rating validation again.
                        tipFee = newFee;
                        if (newFee > 0) {
                            done.setTag(110);
                            done.setText(R.string.proceed_to_pay);
                            done.setEnabled(true);
                        } else {
                            done.setTag(null);
                            done.setText(R.string.order_done);
                            done.setEnabled(checkSubmittable());
                        }
                    }

                    @Override
                    public void onCustomizeTipClick(TipOptionAdapter adapter, int position) {
                        showTipEditDialog(adapter, position, rewardData.currency_symbol, rewardData.title);
                    }
                };
                // The fee type string is passed to the adapter and comes back unchanged through
                // onTipItemSelected.
                setupTipOptions("dirty_courier", rewardData.data, rewardData.currency_symbol);
            }
        } else {
            tipLayout.setVisibility(View.GONE);
            // Clearing tag 110 makes the button submit the rating again; its enabled state is left
            // as it is.
            resetDoneButton();
        }
    }

    /**
     * Each click works out the old fee from the last selected index and the new fee from the
     * tapped item, reports both to tipListener, then records the tapped position as the last
     * index.
     */
    private void setupTipOptions(final String feeType, final OrderCalc.OrderFeeTip feeTip, final String currencySymbol) {
        TipOptionAdapter tipAdapter = new TipOptionAdapter(feeType, currencySymbol, feeTip.is_required);
        tipAdapter.bindToRecyclerView(tipValue);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderCalc.OrderFeeTipItem item = tipAdapter.getItem(position);
                //选中 && 必选 && 当前选中
                if (feeTip.is_required && position == tipAdapter.getLastIndex() && !item.is_customize) {
                    return;
                }

                //自定义点击
                if (item.is_customize && item.isInput == false) {
                    //没有input
                    if (feeTip.is_required == false && item.isSelect) {
                        //还原到 0 tip
                        if (null != tipListener) {
                            // The old fee comes from the last selected item, or 0 when none is
                            // selected and the last index is negative.
                            tipListener.onDeliveryFeeChanged((tipAdapter.getLastIndex() >= 0 ? tipAdapter.getItem(tipAdapter.getLastIndex()).fee : 0), 0);
                            item.tempFee = item.fee;
                        }
                        tipAdapter.setLastIndex(position);
                    } else {
                        //1. 必选，切换到 自定义
                        //2. 非必选，切换 自定义 || 当前非选中态切换 自定义
                        if (null != tipListener) {
                            tipListener.onCustomizeTipClick(tipAdapter, position);
                        }
                    }
                } else {
                    if (feeTip.is_required) {
                        // For a required tip, tapping the selected custom option moves the fee
                        // from its temporary value to the value just entered.
                        if (item.is_customize && tipAdapter.getLastIndex() == position) {
                            //从临时值转换为输入值
                            if (null != tipListener) {
                                tipListener.onDeliveryFeeChanged(item.tempFee, item.fee);
                                item.tempFee = item.fee;
                            }
                        } else {
                            //切换到其他值
                            if (null != tipListener) {
                                tipListener.onDeliveryFeeChanged((tipAdapter.getLastIndex() >= 0 ? tipAdapter.getItem(tipAdapter.getLastIndex()).fee : 0), item.fee);
                                item.tempFee = item.fee;
                            }
                        }
                    } else {
                        //非必选
                        if (tipAdapter.getLastIndex() == position) {
                            if (null != tipListener) {
                                tipListener.onDeliveryFeeChanged((tipAdapter.getLastIndex() >= 0 ? tipAdapter.getItem(tipAdapter.getLastIndex()).fee : 0), 0);
                                item.tempFee = item.fee;
                            }
                        } else {
                            //切换到其他值
                            if (null != tipListener) {
                                tipListener.onDeliveryFeeChanged((tipAdapter.getLastIndex() >= 0 ? tipAdapter.getItem(tipAdapter.getLastIndex()).fee : 0), item.fee);
                                item.tempFee = item.fee;
                            }
                        }
                    }
                    // Clearing isInput means the next tap on the custom option goes back to the
                    // first branch, which deselects it or opens the editor.
                    item.isInput = false;
                    tipAdapter.setLastIndex(position);
                }
                if (null != tipListener) {
                    // Runs after the fee update so tipType always matches the item just handled.
                    tipListener.onTipItemSelected(item, feeType, tipAdapter.hasSelItem());
                }
            }
        });
        // A valid default index is clicked after 100 ms so a preselected fee takes the same path
        // as a tap; the delay gives the RecyclerView time to lay out the row that
        // getViewByPosition looks up.
        tipAdapter.setNewData(feeTip.item);
        final int default_select = feeTip.default_select;
        if (default_select >= 0 && default_select < feeTip.item.size()) {
            tipValue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果默认选择， 则模拟点击
                    tipAdapter.getViewByPosition(feeTip.default_select, R.id.item_tip_layout).callOnClick();
                }
            }, 100);
        }
    }

    /**
     * Restores the normal submit label and removes the pay marker; enabled state is not touched.
     */
    private void resetDoneButton() {
        done.setTag(null);
        done.setText(R.string.order_done);
    }

    /**
     * Returns early with true while the pay marker is set, without copying tags or text.
     * Otherwise, on success, it writes the tags and comment into courierRate and enables the
     * button.
     */
    private boolean checkSubmittable() {
        if (null == courierRate) {
            return false;
        }
        if (null != done.getTag()) {
            return true;
        }
        if (attitudeId == -1) {
            //state of neither + nor - currently, which means user not made a decision yet.
            return false;
        }
        if (TextUtils.isEmpty(editText.getText())) {
            // A bad rating (emoji_1) needs at least one tag or some text. Otherwise a toast shows
            // and the button is disabled.
            if ((selectedTags == null || selectedTags.size() == 0) && attitudeId == R.id.emoji_1) {
                ToastHelper.showToastRes(getContext(), R.string.rate_tip_courier_bad);
                done.setEnabled(false);
                return false;
            }
        }
        // Converts selected positions to ids, for example positions 0 and 2 over tags with ids 4,
        // 5 and 6 become 4 and 6 joined with commas in the set's iteration order.
        if (selectedTags != null) {
            List<Integer> selected = new ArrayList<>();
            for (int i : selectedTags) {
                selected.add(courierTags.get(i).id);
            }
            courierRate.courier_tab = TextUtils.join(",", selected);
        } else {
            courierRate.courier_tab = "";
        }
        courierRate.user_review = editText.getText().toString();
        done.setEnabled(true);
        return true;
    }

    @OnClick(R.id.percent_submit)
    public void onActionClick(View v) {
        if (v.getId() == R.id.percent_submit) {
            //支付小费
            if (v.getTag() != null && v.getTag().equals(110)) {

                RateCourier.CourierReward courierReward = new RateCourier.CourierReward();
                courierReward.orderId = orderId;
                courierReward.rewardPrice = tipFee;
                courierReward.rewardType = tipType;
                presenter.postPayForTip(courierReward);

                payPending = true;
            } else if (checkSubmittable()) {
                // In modify mode the rating is updated directly. Otherwise it is handed to the
                // hosting callback.
                if (mode > 0) {
                    presenter.updateRate(courierRate);
                } else {
                    callback.submitCourierRate(courierRate);
                }
            }
        }
    }

    /**
     * Asks before deleting; only the positive button calls the presenter, passing the order id as
     * a string.
     */
    private void showDeleteConfirm() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setContent(getString(R.string.dialog_rate_content));
        builder.setPositiveText(getString(R.string.delete_order));
        builder.setNegativeText(getText(R.string.doubt));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                presenter.delRate("" + orderId);
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Rejects a lower attitude than the saved one by comparing the codes as strings, for example
     * an old "3" and a new "1" gives a negative result, so the old emoji is rechecked and a toast
     * shown. courierRate is non-null here because showCourierRate sets it together with courier.
     */
    private boolean checkAttitude(String newAttitude) {
        if (null == courier) {
            return false;
        }
        String oldAttitude = courier.delivery_man_attitude;
        if (null != oldAttitude && newAttitude.compareTo(oldAttitude) < 0) {
            setAttitudeEmoji(courier.delivery_man_attitude);
            ToastHelper.showToastRes(getContext(), R.string.rate_can_only_modify_to_better);
            return false;
        }
        courierRate.delivery_man_attitude = newAttitude;
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_rate_courier;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {

        if (this.mode > 0) {
            done.setText(R.string.rate_save);
            modifyTip.setVisibility(View.VISIBLE);
        }

        presenter.getRate("" + orderId);
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is created and attached here, and every other method assumes it is already
        // non-null.
        presenter = new RateCourierPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {

        stateLayout.showInit();
        // Retrying shows the init state and reloads after 1.5 seconds through a runnable that
        // holds this fragment.
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new RateCourierInitRunnable(this), 1500);
        });

        // mode defaults to 0 (new rating) without arguments. The id argument is only used when no
        // orderId came through the constructor. A page the system rebuilt with the no-argument
        // constructor takes its callback and order id from the rate page hosting it.
        if (null == getArguments()) {
            mode = 0;
        } else {
            mode = getArguments().getInt("mode", 0);
            if (this.orderId <= 0) {
                this.orderId = getArguments().getLong("id", 0);
            }
        }
        if (callback == null && getLifecycleActivity() instanceof RateActionCallback) {
            callback = (RateActionCallback) getLifecycleActivity();
            orderId = getLifecycleActivity().getIntent().getIntExtra("id", 0);
        }

        radioLayout.setCheckedListener(new RadioLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioLayout radioLayout, int checkedId, boolean byUser) {
                // The checked id is stored before the attitude check, and the tag selection is
                // cleared because the tag list is about to change.
                attitudeId = checkedId;
                RateCourierFragment.this.selectedTags = null;
                switch (checkedId) {
                    case R.id.emoji_1:
                        if (courier != null && checkAttitude("1")) {
                            bindCourierTags(courier.bad);
                        }
                        break;
                    case R.id.emoji_2:
                        if (courier != null && checkAttitude("3")) {
                            bindCourierTags(courier.normal);
                        }
                        break;
                    case R.id.emoji_3:
                        if (courier != null && checkAttitude("5")) {
                            bindCourierTags(courier.good);
                        }
                        break;
                }

            }
        });
        tags.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Stores the positions picked in the flow layout, then validates again, which also
                // copies them into courierRate.
                RateCourierFragment.this.selectedTags = selectPosSet;
                checkSubmittable();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 0 is EditorInfo.IME_ACTION_UNSPECIFIED; the keyboard is hidden and the
                // event is consumed.
                if (actionId == 0) {
                    KeyboardUtils.hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change runs validation again, which also copies the current text into
                // courierRate.
                checkSubmittable();
            }
        });


        // Tip options are laid out as a horizontal row with a divider drawable between them.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.tip_option_divider_drawable));

        tipValue.addItemDecoration(dividerItemDecoration);
        tipValue.setLayoutManager(new LinearLayoutManager(getRootActivity(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onError(String error) {
        ToastHelper.showToastIfNotEmpty(getContext(), error, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first ensures a later resume does not query the same payment twice.
        if (payPending) {
            payPending = false;
            presenter.getPayResult(orderId);
        }
    }

    @Override
    public void showCourierRate(RateCourier courier) {
        // A null result counts as a failed load and shows the error state instead of the content.
        if (courier == null) {
            stateLayout.showError();
            return;
        }
        stateLayout.showContent();
        this.courier = courier;

        courierRate = new CourierRate();
        ImageLoader.loadImageWithListener(getContext(), courier.courier_info.head_icon, R.drawable.icon_default_avatar, avatar, null);
        this.name.setText(courier.courier_info.name);
        this.desc.setText(courier.courier_info.driving_type + " \u00b7 " + courier.courier_info.driving_time);

        this.courierRate.order_id = orderId + "";
        // Setting the saved review triggers afterTextChanged, which is fine because courierRate
        // already exists at this point.
        editText.setText(this.courier.courier_review);
        setAttitudeEmoji(courier.delivery_man_attitude);
        updateModifyTip(courier.is_delete);

        // Shares the status banner logic with the shop rating page.
        RateShopFragment.bindStatusView(courier.status, adjustView, adjustIcon, adjustInfo);

        RateCourier.RewardData rewardData = new RateCourier.RewardData();
        rewardData.is_reward = false;
        rewardData.is_open = true;
        rewardData.currency_symbol = "$";
        rewardData.title = "Tips";
        rewardData.tip_text = "Sample Co";
        rewardData.reward_text = "Thanks";
        OrderCalc.OrderFeeTip feeTip = new OrderCalc.OrderFeeTip();
        List<OrderCalc.OrderFeeTipItem> feeTipItems = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            OrderCalc.OrderFeeTipItem item = new OrderCalc.OrderFeeTipItem();
            item.name = "tip" + i;
            item.type = "fix";
            item.value = item.fee = (i) * 1 + 1;
            if (i == 3) {
                item.is_customize = true;
                item.min = 1;
                item.max = 100;
            }
            feeTipItems.add(item);
        }
        feeTip.item = feeTipItems;
        rewardData.data = feeTip;

        bindTipSection(courier.reward_data);
        if (getRootActivity() instanceof RateActivity) {
            ((RateActivity) getRootActivity()).updateState(2, "");
        }
    }

    @Override
    public void showError(String error) {
        stateLayout.showError(error);
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    /**
     * Type 1 posts PositionEvent(1) on RxBus; types 2 and 3 close the host with RESULT_OK; any
     * other type is ignored.
     */
    @Override
    public void onSubmitted(int type) {
        switch (type) {
            case 1:
                RxBus.getInstance().post(new RxBus.PositionEvent(1));
                break;
            case 2:
            case 3:
                getLifecycleActivity().setResult(Activity.RESULT_OK);
                getLifecycleActivity().finish();
                break;
        }
    }

    @Override
    public void release() {
        showDeleteConfirm();
    }

    /**
     * Marks the reward as given and tipping as closed, so a later bindTipSection shows only the
     * reward text; the given text replaces the tip controls right away and the button goes back to
     * normal submit.
     */
    @Override
    public void onImageUploaded(String helpKey) {
        if (null != courier && null != courier.reward_data) {
            courier.reward_data.is_reward = true;
            courier.reward_data.is_open = false;
            courier.reward_data.reward_text = helpKey;
        }
        tipTitle.setVisibility(View.GONE);
        tipDesc.setVisibility(View.GONE);
        tipValue.setVisibility(View.GONE);

        tipReward.setVisibility(View.VISIBLE);
        tipReward.setText(helpKey);


        resetDoneButton();
    }
}
