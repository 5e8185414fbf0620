/*
 * Loads a customer's wallet cards and flattens them into one list for the card picker. Usable
 * cards come first, then a new-card placeholder when binding is enabled, then an invalid-section
 * title followed by the expired cards marked invalid. A missing customer id and a failed request
 * both report state 4 through onCardSelected instead of showing cards.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import android.text.TextUtils;

import com.beltenix.cashier.view.CardListView;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.http.callback.HttpOnNextListener;
import com.beltenix.cashier.http.provider.NullObject;
import com.beltenix.cashier.http.provider.ProSub;
import com.beltenix.cashier.model.cashier.card.EasiCashierCardListResult;
import com.beltenix.cashier.model.cashier.card.MultiEasiCashierCard;
import com.beltenix.cashier.ui.base.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EasiCashierSelectCardPresenter extends BasePresenter<CardListView> {

    public void getCardList(String union_customer_id, String channel) {
        // A null or empty customer id skips the request entirely.
        if (TextUtils.isEmpty(union_customer_id)) {
            if (null != mBaseView) {
                mBaseView.onCardSelected(4);
            }
            return;
        }
        CashierHelper.instance().getCashierService()
                .getWalletCards(new ProSub<>(new HttpOnNextListener<EasiCashierCardListResult>() {

                    @Override
                    public void onError(Throwable e, int errorType, String errorMessage) {
                        if (mBaseView != null) {
                            mBaseView.onCardSelected(4);
                        }
                    }

                    @Override
                    public void onNext(EasiCashierCardListResult data) {
                        if (mBaseView != null) {
                            List<MultiEasiCashierCard> list = new ArrayList<>();
                            // A null or empty cards list adds nothing, so the result may hold only
                            // the placeholder and expired rows.
                            if (null != data.cards && data.cards.size() > 0) {
                                list.addAll(data.cards);
                            }
                            if (data.enable_binding) {
                                // The placeholder carries no card data, only the isNewCard flag.
                                MultiEasiCashierCard newCard = new MultiEasiCashierCard();
                                newCard.isNewCard = true;
                                list.add(newCard);
                            }
                            // The title row is added only when at least one expired card exists,
                            // so an empty section never shows a heading.
                            if (null != data.expired_cards && data.expired_cards.size() > 0) {
                                MultiEasiCashierCard invalid = new MultiEasiCashierCard();
                                invalid.isInvalidTitle = true;
                                list.add(invalid);
                                for (MultiEasiCashierCard easiCashierCard : data.expired_cards) {
                                    // valid is forced to false on each expired card. The adapter
                                    // uses this flag to hide the check icon on rows that have no
                                    // manage URL.
                                    easiCashierCard.valid = false;
                                    list.add(easiCashierCard);
                                }
                            }
                            // The whole result is passed along with the list, so the view can read
                            // fields other than the cards.
                            mBaseView.showCards(list,data);
                        }
                    }
                }, mBaseView.getRootActivity(), false, new WeakReference<NullObject>(nullObject)), union_customer_id, channel);
    }
}
