/*
 * Shows a shop's vouchers or combos as tabs, each backed by a detail fragment in a view pager.
 * initView reads the launch extras, wires the listeners and subscribes to the view model's state,
 * share data and whichever list stream matches the kind of goods. initData then asks the view
 * model to load that list. The list callback builds the tabs, fragments and adapter, and selecting
 * a tab keeps the pager, the tab style and the share icon in step. The spacer heights and
 * canScroll are shared with AppBarOffsetListener, which resizes the spacer as the app bar moves.
 */
package com.ralleria.toshop.shops.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import au.com.ralleria.components.share.ui.EasiShareDialog;
import au.com.ralleria.components.share.ui.ShareImageLoader;

import com.ralleria.customer.R;
import com.ralleria.customer.databinding.ActivityToShopGoodsDetailBinding;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopComboBean;
import com.ralleria.toshop.model.ToShopComboDetailBean;
import com.ralleria.toshop.model.ToShopGoodsMenuBean;
import com.ralleria.toshop.model.ToShopShareBean;
import com.ralleria.toshop.model.ToShopVoucherBean;
import com.ralleria.toshop.model.ToShopVoucherDetailBean;
import com.ralleria.toshop.shops.adapter.ToShopPageAdapter;
import com.ralleria.toshop.widget.ToShopGoodsMenuDialog;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ToShopGoodsDetailActivity extends BaseActivity<ActivityToShopGoodsDetailBinding> {
    public static final String GOODS_ID = "goods_id";
    public static final String SHOP_ID = "shop_id";
    public static final String IS_VOUCHER = "is_voucher";
    public static final String KEY_SOURCE = "open_source";

    //true 优惠券 false 组合
    private boolean goodsIsVoucher;
    /**
     * Item id to preselect once the list arrives; null when launched through the overload without
     * a goods id.
     */
    private String goodsId;
    /**
     * Zero when the extra is missing, and initData then skips loading.
     */
    private int shopId;
    /**
     * Holds one fragment per tab, in tab order, so a tab position is also a pager page index.
     */
    private List<Fragment> fragmentList;
    private ToShopPageAdapter pageAdapter;
    private ToShopGoodsDetailViewModel viewModel;
    private ToShopGoodsMenuDialog goodsMenuDialog;
    private List<ToShopVoucherBean> voucherListBeans;
    private List<ToShopComboBean> comboListBeans;
    private String mOpenSource;

    /**
     * Read by AppBarOffsetListener; while false, offsets are ignored and the spacer keeps its full
     * height.
     */
    boolean canScroll = true;

    /**
     * Returns the first direct child that is a TextView, or null; it does not search nested
     * children.
     */
    private TextView findTextView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TextView) {
                return (TextView) parent.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Copies the share bean's scheme list into a new list for the menu, and image loading is
     * delegated to ImageLoader.
     */
    private void onShareData(ToShopShareBean shareBean) {
        //分享
        EasiShareDialog shareDialog = new EasiShareDialog.Builder<>(this)
                .setTitle("").setShareMenu(new ArrayList<>(shareBean.scheme_url_list)).bindImageLoader(new ShareImageLoader() {
                    @Override
                    public void loadImage(Context context, String url, ImageView imageView) {
                        ImageLoader.loadImageTo(context, url, imageView);
                    }
                })
                .create();
        shareDialog.show();
    }

    /**
     * Callers pass true only when there is more than one item, so a single item shows no tab
     * header.
     */
    private void showHideTab(boolean b) {
        if (b) {
            mViewBinding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until a list has produced fragments.
     */
    private void showTabListDialog() {
        if (fragmentList.size() == 0) {
            return;
        }
        // The dialog is built once from the tab titles and selection as they stand then; later
        // calls reuse it and pass only the current selected position.
        if (goodsMenuDialog == null) {
            List<ToShopGoodsMenuBean> list = new ArrayList<>();
            for (int i = 0; i < mViewBinding.tabLayout.getTabCount(); i++) {
                String menuName = mViewBinding.tabLayout.getTabAt(i).getText().toString();
                ToShopGoodsMenuBean menuBean = new ToShopGoodsMenuBean(menuName);
                if (mViewBinding.tabLayout.getSelectedTabPosition() == i) {
                    menuBean.setSelected(true);
                }
                list.add(menuBean);
            }
            goodsMenuDialog = new ToShopGoodsMenuDialog(list, mViewBinding.tabLayout.getSelectedTabPosition());
            goodsMenuDialog.setOnMenuItemSelectedListener(new ToShopGoodsMenuDialog.OnMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(int position) {
                    // Jumps without animation; the pager's TabLayoutOnPageChangeListener then
                    // moves the tab selection to match.
                    mViewBinding.viewPager.setCurrentItem(position, false);
                }
            });
            goodsMenuDialog.show(getSupportFragmentManager(), goodsMenuDialog.getTag());
        } else {
            goodsMenuDialog.showAt(getSupportFragmentManager(), mViewBinding.tabLayout.getSelectedTabPosition());
        }
    }

    /**
     * Launches without a goods id, so no tab is preselected and the first tab stays selected.
     */
    public static void startActivity(Context context, int shop_id, boolean isVoucher, String source) {
        Intent intent = new Intent(context, ToShopGoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_ID, shop_id);
        bundle.putBoolean(IS_VOUCHER, isVoucher);
        bundle.putString(KEY_SOURCE, source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    protected ActivityToShopGoodsDetailBinding initBinding() {
        return ActivityToShopGoodsDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Same as the other overload but also passes an item id; the tab whose id equals it is
     * selected after loading.
     */
    public static void startActivity(Context context, int shop_id, boolean isVoucher, String goods_id, String source) {
        Intent intent = new Intent(context, ToShopGoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_ID, shop_id);
        bundle.putBoolean(IS_VOUCHER, isVoucher);
        bundle.putString(GOODS_ID, goods_id);
        bundle.putString(KEY_SOURCE, source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Uses the view model created in initView, so it needs initView to have run first; with shopId
     * 0 the loading view shown there stays up.
     */
    @Override
    public void initData() {
        if (shopId != 0) {
            viewModel.loadGoodsList(shopId, goodsIsVoucher);
        }
    }

    @Override
    public void initView() {
        // The extras must be read before subscribing below, since goodsIsVoucher decides which
        // list stream is observed.
        if (getIntent() != null) {
            shopId = getIntent().getIntExtra(SHOP_ID, 0);
            goodsIsVoucher = getIntent().getBooleanExtra(IS_VOUCHER, false);
            goodsId = getIntent().getStringExtra(GOODS_ID);
            mOpenSource = getIntent().getStringExtra(KEY_SOURCE);
        }
        // State 0 is loading; onStateChange shows the content for 1 and 2 (the view model's loading
        // and loaded), the empty view for 3 and the error for 4.
        onStateChange(new RequestState(0, null));

        mViewBinding.stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The reload runs 1500 ms later, while the loading view is shown at once.
                mViewBinding.stateLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1500);
                onStateChange(new RequestState(0, null));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        viewModel = new ViewModelProvider(this).get(ToShopGoodsDetailViewModel.class);
        viewModel.getRequestStateLiveData().observe(ToShopGoodsDetailActivity.this, this::onStateChange);
        // Only one list stream is observed, so a list of the other kind never reaches this screen.
        if (goodsIsVoucher) {
            viewModel.getVoucherListLiveData().observe(ToShopGoodsDetailActivity.this, this::onVouchers);
        } else {
            viewModel.getComboListLiveData().observe(ToShopGoodsDetailActivity.this, this::onCombos);
        }
        viewModel.getShareLiveData().observe(ToShopGoodsDetailActivity.this, this::onShareData);
        fragmentList = new ArrayList<>();
        addClickViews(mViewBinding.cartImage, mViewBinding.backImage, mViewBinding.shareImage);

        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                mViewBinding.viewPager.setCurrentItem(tab.getPosition());
                updateTabStyle(tab, true);
                // Shows the share icon only when the bean at the tab's position has is_share set;
                // the size check skips positions with no bean.
                if (goodsIsVoucher) {
                    if (voucherListBeans != null && voucherListBeans.size() > tab.getPosition()) {
                        mViewBinding.shareImage.setVisibility(voucherListBeans.get(tab.getPosition()).is_share ? View.VISIBLE : View.GONE);
                    }
                } else {
                    if (comboListBeans != null && comboListBeans.size() > tab.getPosition()) {
                        mViewBinding.shareImage.setVisibility(comboListBeans.get(tab.getPosition()).is_share ? View.VISIBLE : View.GONE);
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps up to four pages on each side of the current one alive, so nearby fragments are
        // not recreated on swipe.
        mViewBinding.viewPager.setOffscreenPageLimit(4);
        // Makes swiping the pager select the matching tab, which feeds back into onTabSelected.
        mViewBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mViewBinding.tabLayout));

        // The same params object is kept by the listener and its runnable, so each resize writes
        // to the spacer's own layout params.
        final ViewGroup.LayoutParams params = mViewBinding.spacer.getLayoutParams();
        mViewBinding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, params));
    }

    /**
     * Both stay 0 until AppBarOffsetListener first measures the spacer and the bottom layout, and
     * 0 is its "not measured yet" mark.
     */
    int spaceHeight;
    int contentHeight;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // share button
            case R.id.tsgd_back_image:
                // The selected tab's tag holds the item id set when tabs are built; the share
                // request is sent only when that tag is a String.
                int index = mViewBinding.tabLayout.getSelectedTabPosition();
                TabLayout.Tab tab = mViewBinding.tabLayout.getTabAt(index);
                Object o = tab.getTag();
                if (o instanceof String) {
                    // The item kind sent is "voucher" or "combo", following the launch extra.
                    viewModel.requestShareItem(goodsIsVoucher ? "voucher" : "combo", shopId, (String) o);
                }
                break;
            // close button
            case R.id.more_image:
                finish();
                break;
            // tab list button
            case R.id.cart_image:
                showTabListDialog();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onCombos(List<ToShopComboBean> comboBeans) {
        // An empty or missing list shows the empty view with no message and builds no tabs.
        if (comboBeans == null || comboBeans.size() == 0) {
            onStateChange(new RequestState(3, null));
            return;
        }
        // Stored before the tabs are added because adding the first tab to an empty TabLayout
        // selects it, and onTabSelected reads this list for the share icon.
        comboListBeans = comboBeans;
        showHideTab(comboBeans.size() > 1);
        for (ToShopComboBean comboBean : comboBeans) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            // Text views that already exist on the new tab get single-line ellipsizing so long
            // names are cut with an ellipsis.
            TextView tv = findTextView(tab.view);
            if (tv != null) {
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine(true);
            }
            tab.setText(comboBean.name);
            tab.setTag(comboBean.combo_id);
            mViewBinding.tabLayout.addTab(tab);
            // Tab i and fragment i describe the same combo, which the menu dialog and share lookup
            // rely on.
            fragmentList.add(ToShopGoodsDetailFragment.newInstance(shopId, false, comboBean.combo_id, mOpenSource));
        }
        // Example: 6 combos make this icon visible, while 5 or fewer hide it.
        mViewBinding.backImage.setVisibility(comboBeans.size() > 5 ? View.VISIBLE : View.GONE);
        pageAdapter = new ToShopPageAdapter(getSupportFragmentManager());
        pageAdapter.addFragments(fragmentList);
        mViewBinding.viewPager.setAdapter(pageAdapter);
        // Selects the first combo whose id equals the launch goods id; with no match the first tab
        // stays selected.
        if (!TextUtils.isEmpty(goodsId)) {
            for (int i = 0; i < comboBeans.size(); i++) {
                if (TextUtils.equals(goodsId, comboBeans.get(i).combo_id)) {
                    mViewBinding.tabLayout.selectTab(mViewBinding.tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    public void onComboDetail(ToShopComboDetailBean bean) {

    }

    /**
     * Codes outside 0 to 4 leave the state layout as it is.
     */
    public void onStateChange(RequestState state) {
        switch (state.state) {
            case 0:
                mViewBinding.stateLayout.showLoading();
                break;
            case 1:
                mViewBinding.stateLayout.showContent();
                break;
            case 2:
                mViewBinding.stateLayout.showContent();
                break;
            case 3:
                mViewBinding.stateLayout.showEmpty(state.msg);
                break;
            case 4:
                mViewBinding.stateLayout.showError(state.msg);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors onCombos for vouchers: same empty handling, tab setup and preselection, with voucher
     * ids as tags and fragments created in voucher mode.
     */
    public void onVouchers(List<ToShopVoucherBean> voucherBeans) {
        if (voucherBeans == null || voucherBeans.size() == 0) {
            onStateChange(new RequestState(3, null));
            return;
        }
        // Assigned before the loop because adding the first tab triggers onTabSelected, which
        // reads this list.
        voucherListBeans = voucherBeans;
        showHideTab(voucherBeans.size() > 1);
        for (ToShopVoucherBean voucherBean : voucherBeans) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            TextView tv = findTextView(tab.view);
            if (tv != null) {
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine(true);
            }
            tab.setText(voucherBean.name);
            tab.setTag(voucherBean.voucher_id);
            mViewBinding.tabLayout.addTab(tab);
            fragmentList.add(ToShopGoodsDetailFragment.newInstance(shopId, true, voucherBean.voucher_id, mOpenSource));
        }
        // Example: 6 vouchers make this icon visible, while 5 or fewer hide it.
        mViewBinding.backImage.setVisibility(voucherBeans.size() > 5 ? View.VISIBLE : View.GONE);
        pageAdapter = new ToShopPageAdapter(getSupportFragmentManager());
        pageAdapter.addFragments(fragmentList);
        mViewBinding.viewPager.setAdapter(pageAdapter);
        // Preselects by comparing the launch goods id with each voucher_id in list order.
        if (!TextUtils.isEmpty(goodsId)) {
            for (int i = 0; i < voucherBeans.size(); i++) {
                if (TextUtils.equals(goodsId, voucherBeans.get(i).voucher_id)) {
                    mViewBinding.tabLayout.selectTab(mViewBinding.tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    public void onVoucherDetail(ToShopVoucherDetailBean bean) {
    }

    /**
     * Bolds the selected tab's text and resets unselected tabs to the default typeface, reapplying
     * single-line ellipsizing each time.
     */
    private void updateTabStyle(@NonNull TabLayout.Tab tab, boolean selected) {
        TextView tv = findTextView(tab.view);
        if (tv != null) {
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setSingleLine(true);
        }
    }
}
