/*
 * Shows a shop's reviews as a score header, a horizontal row of filters and a paged list, with the
 * presenter fetching data and calling back into the view methods. initData asks for the header;
 * showRateHeader fills in the scores, selects the first filter and calls reloadReviews;
 * showReviews then replaces or appends rows. shopId, pageNo and selectedPageArgs are shared state
 * that buildReviewParams reads for every list request. Like taps change the row at once and reach
 * the presenter through a delayed handler message, and translate taps fetch a translation once and
 * then only toggle it.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.ShopReviewView;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.ShopReview;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.shop.adapter.ShopRateMenuAdapter;
import com.ralleria.customer.ui.shop.presenter.ShopReviewPresenter;
import com.ralleria.customer.uiwest.shop.FoodRecommendActivity;
import com.ralleria.customer.uiwest.shop.FoodRecommendActivityEn;
import com.ralleria.customer.uiwest.shop.ShopReviewAdapter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import easi.customer.statelayout.StateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopReviewFragment extends BaseFragment implements ShopReviewView {
    @BindView(R.id.rv_review_list)
    RecyclerView mReviewList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_all_score)
    TextView allScore;
    @BindView(R.id.tv_taste_score)
    TextView tasteScore;
    @BindView(R.id.tv_package_score)
    TextView packageScore;
    @BindView(R.id.rb_taste)
    RatingBar tasteBar;
    @BindView(R.id.rb_service)
    RatingBar serviceBar;
    @BindView(R.id.rv_review_menu_filter)
    RecyclerView headerFilter;
    ShopReviewPresenter presenter;

    ShopReviewAdapter reviewAdapter;

    ShopRateMenuAdapter rateMenuAdapter;
    private FoodRecommendActivity foodRecommend;
    private FoodRecommendActivityEn foodRecommendEn;
    /**
     * Filter value sent as page_args; it is 0 until showRateHeader picks the first filter, and a
     * tap on the filter already selected is ignored.
     */
    private int selectedPageArgs;

    /**
     * shopId stays -1 unless onCreate finds arguments; pageNo is the next page to request, set
     * back to 1 by reloadReviews and raised by showReviews only when more pages exist.
     */
    private int shopId = -1, pageNo = 1;

    public static ShopReviewFragment newInstance(int shopId) {
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putInt("BUNDLE_SHOP_INFO_ID", shopId);
        ShopReviewFragment fragment = new ShopReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_review;
    }

    @Override
    protected void initData() {
        // Only the header is requested here; the review list loads after the header arrives,
        // because showRateHeader calls reloadReviews. Pull-to-refresh and the error retry both
        // come through here.
        presenter.getHeaderData(shopId);
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter field must be set before initData, the handler or any click listener uses
        // it.
        presenter = new ShopReviewPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // The loading state stays up until showRateHeader or showError replaces it.
        stateLayout.showInit();
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            // On retry the loading state is shown again and initData runs 1500 ms later.
            stateLayout.postDelayed(new ShopReviewInitRunnable(this), 1500);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        setupReviewList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getInt("BUNDLE_SHOP_INFO_ID");
            // getSerializable returns null when no "shop" entry exists, and this value is what the
            // food dialogs receive.
            shop = (ShopEn)getArguments().getSerializable("shop");
        }
    }

    /**
     * Handles the delayed like messages: what 1 carries the review in obj and its list position in
     * arg1, so the presenter gets the liked state left by the last tap. The no-argument Handler
     * uses the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ShopReview.ReviewsBean data = (ShopReview.ReviewsBean) msg.obj;
                presenter.onClickLike(data, msg.arg1);
            }
        }

    };

    private void setupReviewList() {
        //对Adapter进行初始化
        reviewAdapter = new ShopReviewAdapter(R.layout.listitem_shop_rate, this);
        //创建默认的线性LayoutManager
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.base_list_split_space_line));
        mReviewList.setLayoutManager(new LinearLayoutManager(getContext()));
        mReviewList.addItemDecoration(dividerItemDecoration);
        reviewAdapter.bindToRecyclerView(mReviewList);
        // Requests page pageNo with the current filter; showReviews has already advanced pageNo
        // after the previous page.
        reviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getShopReview(shopId, buildReviewParams());
            }
        }, mReviewList);

        reviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click needs a login; a guest is sent to the login screen and the tap
                // has no other effect.
                if(!App.getInstance().isLoggedIn()) {
                    LoginActivity.start(getContext());
                    return;
                }
                ShopReview.ReviewsBean data = reviewAdapter.getData().get(position);
                if (view.getId() == R.id.allreply_detail) {
                    // Updates the count locally before any request, so a review with like 5 and
                    // is_like false shows 6 and liked, and a second tap returns it to 5.
                    if (data.is_like) {
                        data.like--;
                    } else {
                        data.like++;
                    }
                    data.is_like = !data.is_like;
                    reviewAdapter.notifyItemChanged(position);
                    // The match is on the review object, so pending likes for other reviews are
                    // kept.
                    handler.removeMessages(1, data);
                    Message msg = handler.obtainMessage(1, position, 0, data);
                    // Delays the like request 500 ms and drops any pending one for this review
                    // first, so rapid taps on like send a single request with the final state.
                    handler.sendMessageDelayed(msg, 500);
                    return;
                }

                if (view.getId() == R.id.view_default_trans) {
                    // The first tap shows the translating row and asks the presenter, which
                    // reports back through showTrans; later taps only switch between the original
                    // and the translation, with no request.
                    if (data.transData == null) {
                        View loading = reviewAdapter.getViewByPosition(position, R.id.ll_root_translating);
                        loading.setVisibility(View.VISIBLE);
                        presenter.onClickTrans(data, position, loading);
                        return;
                    }

                    data.showTrans = !data.showTrans;
                    reviewAdapter.notifyItemChanged(position);
                    return;
                }
                if(view.getId() == R.id.order_recyclerview) {
                    // The presenter looks up foods by the reviewer's phone number and the review
                    // id and returns them through showFoods.
                    presenter.onClickFoods(data.getPhone_number(), data.getId());
                }
            }
        });
        rateMenuAdapter = new ShopRateMenuAdapter(R.layout.filter_menu_review_item);
        headerFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rateMenuAdapter.bindToRecyclerView(headerFilter);
        rateMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopReview.RateFilter filter = rateMenuAdapter.getItem(position);
                if (selectedPageArgs == filter.page_args) return;
                // The empty view's text follows the filter's empty_tip, falling back to
                // no_reviews; this only happens once updateEmptyView has installed a layout
                // holding tv_no_reviews.
                if (reviewAdapter.getEmptyView() != null && reviewAdapter.getEmptyView().findViewById(R.id.tv_no_reviews) != null) {
                    if (!TextUtils.isEmpty(filter.empty_tip)) {
                        ((TextView) reviewAdapter.getEmptyView().findViewById(R.id.tv_no_reviews)).setText(filter.empty_tip);
                    } else ((TextView) reviewAdapter.getEmptyView().findViewById(R.id.tv_no_reviews)).setText(R.string.no_reviews);
                }
                // Marks the chip, stores the filter and reloads from page 1 before redrawing the
                // chips and posting the filter's count on the bus.
                rateMenuAdapter.resetSelView(filter);
                selectedPageArgs = filter.page_args;
                reloadReviews();
                rateMenuAdapter.notifyDataSetChanged();
                // 事件
                RxBus.getInstance().post(new RxBus.SearchEvent(filter.count));
            }
        });

    }

    @Override
    public void showRateHeader(ShopReview.RateHeader rateReview) {
        // The refresh spinner stops whatever the header holds.
        refreshLayout.finishRefresh();
        // With no header or no score the empty state is shown and the review list is never
        // requested.
        if (rateReview == null || rateReview.score == null) {
            stateLayout.showEmpty();
            return;
        }
        stateLayout.showContent();
        allScore.setText(rateReview.score.getAvgText());
        tasteScore.setText(rateReview.score.getTasteText());
        packageScore.setText(rateReview.score.getPackageText());
        tasteBar.setRating(rateReview.score.getTaste());
        serviceBar.setRating(rateReview.score.getService_attitude());
        if (rateReview.filter_text != null && rateReview.filter_text.size() > 0) {
            headerFilter.setVisibility(View.VISIBLE);
            // selectedPageArgs must be set before reloadReviews, because buildReviewParams reads
            // it for the first request.
            selectedPageArgs = rateReview.filter_text.get(0).page_args;
            reloadReviews();
            rateMenuAdapter.resetSelView(rateReview.filter_text.get(0));
            rateMenuAdapter.setNewData(rateReview.filter_text);
            // 事件
            RxBus.getInstance().post(new RxBus.SearchEvent(rateReview.filter_text.get(0).count));
        } else headerFilter.setVisibility(View.GONE);
    }

    private void reloadReviews() {
        // Resetting to page 1 makes showReviews replace the list instead of appending to it.
        pageNo = 1;
        presenter.getShopReview(shopId, buildReviewParams());
    }

    @Override
    public void showError(String msg) {
        // The error layout's action set in initView retries the load.
        stateLayout.showError(msg);
    }

    @Override
    public void showFoods(List<ShopFood> foods, String res) {
        // A null or empty food list shows nothing.
        if (foods == null || foods.size() == 0) return;
        // Picks the dialog by app language; each dialog is built once with the shop and reused,
        // with the title passed again on every call.
        if(App.getInstance().isEnglish()) {
            if (foodRecommendEn == null) {
                foodRecommendEn = new FoodRecommendActivityEn(getContext(), shop, getString(R.string.choose_food_title, res));
            }
            foodRecommendEn.show();
            foodRecommendEn.showRecommend(foods, getString(R.string.choose_food_title, res));
        }
        else {
            if (foodRecommend == null) {
                foodRecommend = new FoodRecommendActivity(getContext(), shop, getString(R.string.choose_food_title, res));
            }
            foodRecommend.show();
            foodRecommend.setFoods(foods, getString(R.string.choose_food_title, res));
        }

    }

    @Override
    public void setPage(int page) {

    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }


    @Override
    public void showReviews(List<ShopReview.ReviewsBean> reviews, boolean hasMore) {
        // Page 1 replaces the rows, scrolls to the top and makes sure an empty layout exists;
        // later pages append.
        if (pageNo == 1) {
            reviewAdapter.setNewData(reviews);
            mReviewList.scrollToPosition(0);
            updateEmptyView();
        } else reviewAdapter.addData(reviews);
        if (hasMore) {
            // pageNo grows only after a page arrives, so page 1 with more data sets it to 2 for
            // the next load-more; a failed page leaves it unchanged.
            pageNo++;
            reviewAdapter.loadMoreComplete();
        } else {
            // The adapter gets no further load-more calls once the last page is reached.
            reviewAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onError(String message) {
        ToastHelper.showToastIfNotEmpty(getContext(), message, Toast.LENGTH_SHORT);
        // Stops the refresh spinner and installs the empty layout so an empty list still shows a
        // message after a failure.
        refreshLayout.finishRefresh();
        updateEmptyView();
    }

    private Map<String, String> buildReviewParams() {
        // For page 2 with filter 3 the query is page_size=20, page=2, page_args=3, all as strings.
        Map<String, String> query = new HashMap<>();
        query.put("page_size", "20");
        query.put("page", pageNo + "");
        query.put("page_args", selectedPageArgs + "");
        return query;
    }

    private void updateEmptyView() {
        // getEmptyViewCount of 0 means no empty layout yet, so it is set only once.
        if (reviewAdapter != null && reviewAdapter.getEmptyViewCount() == 0) {
            reviewAdapter.setEmptyView(R.layout.base_view_empty_text);
        }
    }

    @Override
    public void showTrans(int postion, ShopReview.ReviewTrans tran) {
        // Redraws only that row; the tran argument is not read here.
        reviewAdapter.notifyItemChanged(postion);
    }


    /**
     * Read from the arguments in onCreate and handed to the food dialogs; it stays null when the
     * arguments lack a "shop" entry.
     */
    private ShopEn shop;
}
