/*
 * Shows the cards available for a transaction, lets the user pick one, and returns the chosen card
 * to the calling activity. start() puts txNo, bizNo and an optional preselected card id into the
 * intent and launches with request code 60002. initData binds views, wires the listeners, seeds
 * the adapter with the preselected id and attaches the presenter. onContentReady then asks the
 * presenter for the list, and the presenter reports back through onCardSelected (layout state) and
 * showCards (data). The select button returns the adapter's chosen card, and a result of RESULT_OK
 * under request code 60001 reloads the list.
 */
package com.beltenix.cashier.ui.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonBottomSheetDialog;
import au.com.ralleria.component.design.widget.CommonBottomSheetDialogCallback;
import au.com.ralleria.component.design.widget.DebouncedClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltenix.cashier.R;
import com.beltenix.cashier.view.CardListView;
import com.beltenix.cashier.common.ToastUtil;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.model.cashier.card.EasiCashierCard;
import com.beltenix.cashier.model.cashier.card.EasiCashierCardListResult;
import com.beltenix.cashier.model.cashier.card.MultiEasiCashierCard;
import com.beltenix.cashier.ui.base.CashierBaseActivity;
import com.beltenix.cashier.ui.cashier.presenter.CashierSelectCardAdapter;
import com.beltenix.cashier.ui.cashier.presenter.EasiCashierSelectCardPresenter;

import easi.customer.statelayout.StateLayout;

import java.util.List;

/**
 * 选择支付卡
 */
public class EasiCashierSelectCardActivity extends CashierBaseActivity implements CardListView {

    /**
     * Returns without launching when rootActivity is null or txNo or bizNo is empty;
     * selectedCardId is optional and only put into the intent when non-empty.
     */
    public static void start(Activity rootActivity, String txNo, String selectedCardId, String bizNo) {
        if (rootActivity == null || TextUtils.isEmpty(txNo) || TextUtils.isEmpty(bizNo)) {
            return;
        }

        Intent intent = new Intent(rootActivity, EasiCashierSelectCardActivity.class);
        intent.putExtra("BUNDLE_CASHIER_SELECT_CARD_TX_NO", txNo);
        intent.putExtra("BUNDLE_CASHIER_SELECT_CARD_BIZ_NO", bizNo);
        if (!TextUtils.isEmpty(selectedCardId)) {
            intent.putExtra("BUNDLE_CASHIER_SELECT_CARD_DEFAULT_ID", selectedCardId);
        }

        // The caller must check request code 60002 in its own onActivityResult to read the chosen
        // card.
        rootActivity.startActivityForResult(intent, 60002);
    }

    private StateLayout stateLayout;
    private ImageView tipIcon;
    private TextView discountTip;
    private BaseButton selectButton;
    private View backView;

    private RecyclerView cardRecyclerView;

    private EasiCashierSelectCardPresenter presenter;
    private CashierSelectCardAdapter cardAdapter;

    /**
     * Holds the latest result passed to showCards and stays null until the first load; the
     * discount tip click and the tip dialog both do nothing while it is null.
     */
    private EasiCashierCardListResult cardListResult;
    private String txNo;
    private String bizNo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_easi_cashier_card_list;
    }

    @Override
    protected void initViews(Bundle bundle) {
    }


    @Override
    protected void initData(Bundle bundle) {
        // All views are bound here because initViews is empty.
        stateLayout = findViewById(R.id.cashier_state_layout);
        tipIcon = findViewById(R.id.iv_card_list_tip);
        discountTip = findViewById(R.id.tv_card_list_discount_tip);
        selectButton = findViewById(R.id.button_select_card);
        backView = findViewById(R.id.view_back);
        cardRecyclerView = findViewById(R.id.rv_card_list);


        // The error action goes back to the init state and reloads through onContentReady, the
        // same path as the first load.
        stateLayout.showInit();
        stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showInit();
                onContentReady();
            }
        });

        // Back, select and discount-tip taps are debounced; the tip icon listener is not.
        backView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));

        tipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasiCashierSelectCardActivity.this.showTipDialog();
            }
        });

        selectButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasiCashierSelectCardActivity.this.finishWithResult();
            }
        }));

        discountTip.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page only when a result has loaded and it carries a non-empty
                // link.
                if (EasiCashierSelectCardActivity.this.cardListResult != null && !TextUtils.isEmpty(EasiCashierSelectCardActivity.this.cardListResult.link)) {
                    //前往 折上折详情 页
                    CashierHelper.instance().openWebView(EasiCashierSelectCardActivity.this.cardListResult.link);
                }
            }
        }));


        // initRecyclerView must run before the intent is read, because setChooseUnionCardId below
        // uses cardAdapter, which is created there.
        initRecyclerView();

        if (getIntent() != null) {
            txNo = getIntent().getStringExtra("BUNDLE_CASHIER_SELECT_CARD_TX_NO");
            bizNo = getIntent().getStringExtra("BUNDLE_CASHIER_SELECT_CARD_BIZ_NO");
            String defaultCardId = getIntent().getStringExtra("BUNDLE_CASHIER_SELECT_CARD_DEFAULT_ID");
            if (!TextUtils.isEmpty(defaultCardId)) {
                // The id is set before any data arrives, so the first list that loads already
                // shows this card as chosen.
                cardAdapter.setChooseUnionCardId(defaultCardId);
            }
        }

        // onContentReady uses presenter, so it must not run before initData has created it.
        presenter = new EasiCashierSelectCardPresenter();
        presenter.attachView(this);

    }

    @Override
    protected void onContentReady() {
        // txNo and bizNo are passed as read from the intent and are null if the extras were
        // missing.
        presenter.getCardList(txNo, bizNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and 60001 with any other result code, leave the list as it is.
        if (requestCode == 60001 && resultCode == Activity.RESULT_OK) {
            //刷新卡列表
            stateLayout.showInit();
            onContentReady();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before initData created
        // the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    private void initRecyclerView() {
        // The adapter starts with no data; showCards fills it through setNewData.
        cardAdapter = new CashierSelectCardAdapter(null);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The view type is compared with CardLayoutType ordinals, so this relies on the
                // adapter reporting those ordinals as its view types.
                int type = adapter.getItemViewType(position);
                if (type == MultiEasiCashierCard.CardLayoutType.TYPE_VALID_CARD.ordinal()) {
                    try {
                        // A position outside the current data throws IndexOutOfBoundsException,
                        // which the catch below logs, and the click is then ignored.
                        String unionCardId = cardAdapter.getData().get(position).union_card_id;
                        //判断重复点击
                        if (TextUtils.equals(unionCardId, cardAdapter.getChooseUnionCardId())) {
                            // Returning here skips a full redraw when the same card is tapped
                            // again.
                            return;
                        }
                        //选中点击的卡
                        cardAdapter.setChooseUnionCardId(unionCardId);
                        // The whole list is redrawn so the previously chosen row also updates, not
                        // only the tapped one.
                        cardAdapter.notifyDataSetChanged();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else if (type == MultiEasiCashierCard.CardLayoutType.TYPE_NEW_CARD.ordinal()) {
                    //添加新卡
                    openAddCard();
                }
            }
        });

        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A stale position at or past the data size is dropped here rather than caught as
                // an exception.
                if (EasiCashierSelectCardActivity.this.cardAdapter.getData().size() <= position) {
                    return;
                }
                EasiCashierCard card = EasiCashierSelectCardActivity.this.cardAdapter.getData().get(position);
                if (view.getId() == R.id.tv_item_cashier_valid_card_discount) {
                    //前往卡的优惠说明
                    if (!TextUtils.isEmpty(card.discount_link)) {
                        CashierHelper.instance().openWebView(card.discount_link);
                    }
                } else if (view.getId() == R.id.iv_item_cashier_invalid_card_next) {
                    //前往 卡管理
                    CashierHelper.instance().openWebView(card.card_manage_url);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(EasiCashierSelectCardActivity.this);
        cardRecyclerView.setLayoutManager(layoutManager);

        cardRecyclerView.setAdapter(cardAdapter);
    }

    /**
     * With no txNo there is no transaction to add a card to, so a toast is shown instead of
     * opening the add-card screen.
     */
    private void openAddCard() {
        if (TextUtils.isEmpty(txNo)) {
            ToastUtil.showToast(getString(R.string.string_payment_data_error));
            return;
        }

        EasiCashierAddCardActivity.launch(this, txNo);
    }

    private void finishWithResult() {
        // If no card is chosen, setResult is never called and the caller receives the default
        // RESULT_CANCELED; for example, tapping select on an empty list just closes the screen.
        MultiEasiCashierCard multiEasiCashierCard = cardAdapter.getChooseMultiEasiCashierCard();
        if (multiEasiCashierCard != null) {
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_CASHIER_SELECT_CARD_RESULT", multiEasiCashierCard);
            setResult(RESULT_OK, intent);
        }

        finish();
    }


    /**
     * The dialog shows tip_title and tip_txt from the last loaded result, and its positive button
     * only dismisses it.
     */
    private void showTipDialog() {
        if (cardListResult == null) {
            return;
        }

        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog.Build<>(getRootActivity())
                .setTitle(cardListResult.tip_title)
                .setContent(cardListResult.tip_txt)
                .setPositiveText(getString(R.string.string_ok))
                .setPositiveListener(new CommonBottomSheetDialogCallback() {
                    @Override
                    public void onBottomSheetEvent(CommonBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    //0:初始 1:加载中 2:内容 3:空 4:错误
    @Override
    public void onCardSelected(int state) {
        // Any value outside 0 to 4 leaves the layout in its current state.
        if (state == 0) {
            stateLayout.showInit();
        } else if (state == 1) {
            stateLayout.showLoading();
        } else if (state == 2) {
            stateLayout.showContent();
        } else if (state == 3) {
            stateLayout.showEmpty();
        } else if (state == 4) {
            stateLayout.showError();
        }
    }

    @Override
    public void showCards(List<MultiEasiCashierCard> list, EasiCashierCardListResult cardListResult) {
        // The content state and the new list are applied even when cardListResult is null.
        stateLayout.showContent();

        cardAdapter.setNewData(list);

        // The field is stored before the null check, so a null result also disables the
        // discount-tip link and the tip dialog.
        EasiCashierSelectCardActivity.this.cardListResult = cardListResult;

        // On a null result, the discount tip and tip icon keep whatever visibility they had
        // before.
        if (cardListResult == null) {
            return;
        }


        //折上折优惠
        if (!TextUtils.isEmpty(cardListResult.title)) {
            discountTip.setText(EasiCashierSelectCardActivity.this.cardListResult.title);
            discountTip.setVisibility(View.VISIBLE);
        } else {
            // An empty title hides the discount tip entirely; the tip icon below uses INVISIBLE
            // instead, so it keeps its space in the layout.
            discountTip.setVisibility(View.GONE);
        }

        //tip icon
        tipIcon.setVisibility(cardListResult.is_show_tip ? View.VISIBLE : View.INVISIBLE);
    }
}
