/*
 * Builds the signed-in user's profile screen: avatar, nickname, email status, a membership card, a
 * grid of server-supplied options, and shortcuts to settings, addresses, coupons and other pages.
 * Data flows one way: the fragment asks MePresenter to reload (on refresh, on resume, on being
 * shown), and the presenter answers through the MeView callbacks showUserInfo, showVip, showMenu,
 * showEmpty, hideLoading and finishRefresh. showVip stores the membership card's link targets on
 * the presenter, and the click handler later reads them back from there. The avatar flow starts
 * with a camera and storage permission check, opens PhotoManagerActivity, and hands the first
 * picked image's path to the presenter for upload.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.component.selector.boxing.BoxingHelper;
import com.ralleria.component.selector.boxing.model.entity.BaseMedia;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.MeView;
import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.model.user.Vip;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.me.presenter.MePresenter;
import com.ralleria.customer.uiwest.photo.PhotoManagerActivity;
import com.ralleria.customer.utils.ChatHelper;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.web.InviteWebActivity;
import com.ralleria.customer.web.WebActivity;
import com.ralleria.customer.widget.MeOptionDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import com.ralleria.customer.utils.HtmlUtils;

public class MeFragmentV2 extends BaseFragment implements MeView,
        EasyPermissions.PermissionCallbacks {

    /**
     * Created once when the class loads and handed out by getInstance, so every caller receives
     * this same fragment object.
     */
    private static MeFragmentV2 instance = new MeFragmentV2();

    @BindView(R.id.icon_iv)
    ImageView mUserIcon;
    @BindView(R.id.name_tv)
    TextView mUserName;
    @BindView(R.id.mobile_tv)
    TextView mUserNum;
    @BindView(R.id.bind_email_tip)
    TextView bindEmailTip;
    @BindView(R.id.valid_email_tip)
    TextView validEmailTip;
    @BindView(R.id.easi_plus_layout)
    ConstraintLayout clVip;
    @BindView(R.id.easi_plus_name)
    TextView tvVipName;
    @BindView(R.id.easi_plus_description)
    TextView tvVipDescription;

    @BindView(R.id.easi_plus_description2)
    TextView tvVipDescription2;
    @BindView(R.id.btn_open_vip)
    BaseButton btnOpenVip;

    @BindView(R.id.easi_plus_arrow)
    ImageView ivPlusArrow;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTop;
    @BindView(R.id.btn_login)
    TextView mLogin;
    @BindView(R.id.customer_info_layout)
    ConstraintLayout mCustomerInfoLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.defOption)
    View mDefOption;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.option_recycler)
    RecyclerView optionRecycler;

    @BindView(R.id.easi_plus_bottom)
    LinearLayout mEasiPlusBottom;
    @BindView(R.id.easi_plus_left)
    TextView mEasiPlusLeft;
    @BindView(R.id.easi_plus_right)
    TextView mEasiPlusRight;
    @BindView(R.id.easi_plus_line)
    View mEasiPlusLineView;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.item_favorite)
    View mFavorite;

    /**
     * Set in initPresenter. The refresh listener null-checks it, but the click handler, onResume
     * and onHiddenChanged dereference it directly.
     */
    private MePresenter presenter;
    /**
     * Mirrors the last onHiddenChanged value. It starts false, so the first onResume triggers a
     * load.
     */
    private boolean hidden = false;
    private MeOptionAdapter optionAdapter;

    public static MeFragmentV2 getInstance() {
        return instance;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me_v2;
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new MePresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.transparency;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The favourites entry is removed from the layout entirely when the app runs in English.
        mFavorite.setVisibility(App.getInstance().isEnglish() ? View.GONE : View.VISIBLE);
        // A pull starts presenter.loadUpdate, and the presenter later ends the spinner through
        // finishRefresh or showEmpty. Without a presenter the refresh is finished at once so the
        // spinner does not hang.
        smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (presenter != null) {
                presenter.loadUpdate();
            } else {
                smartRefreshLayout.finishRefresh();
            }
        });
        optionAdapter = new MeOptionAdapter(R.layout.item_option_grid);
        optionAdapter.bindToRecyclerView(optionRecycler);
        optionRecycler.addItemDecoration(new MeOptionDecoration(getContext()));
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which showMenu replaces. The
                // item's url string is handed to ItemRouter as is.
                ItemRouter.openItem(getContext(), optionAdapter.getData().get(position).url);
            }
        });
    }

    /**
     * A single handler for every tappable shortcut on the screen. Each view id listed here must
     * also have a case below, or its tap does nothing.
     */
    @OnClick({R.id.btn_to_setting, R.id.item_help_center, R.id.item_invoice, R.id.item_saved_address,
            R.id.item_language, R.id.item_coupon, R.id.item_favorite, R.id.tv_invite, R.id.btn_login, R.id.icon_iv,
            R.id.item_setting, R.id.easi_plus_content, R.id.btn_open_vip, R.id.tv_courier_invite,
            R.id.customer_info_layout, R.id.easi_plus_right, R.id.easi_plus_left})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_setting:
            case R.id.item_setting:
                // Both the toolbar button and the list entry open the same settings page.
                SimpleBackNavigator.startSimpleBack(getLifecycleActivity(), SimpleBackPage.ME_SET);
                break;
            case R.id.btn_login:
                LoginActivity.start(getContext());
                break;
            case R.id.item_saved_address:
                // Pages tied to an account check the locally stored OAuth token first and fall
                // back to the login screen when none is loaded.
                if (isLoggedIn()) {
                    SimpleBackNavigator.startSimpleBack(getLifecycleActivity(), SimpleBackPage.ADDRESS_MNG);
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.item_favorite:
                if (isLoggedIn()) {
                    SimpleBackNavigator.startSimpleBack(getLifecycleActivity(), SimpleBackPage.COLLECTION_LIST);
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.item_coupon:
                if (isLoggedIn()) {
                    SimpleBackNavigator.startSimpleBack(getLifecycleActivity(), SimpleBackPage.UI_PROMOTION_LIST);
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.item_invoice:
                if (isLoggedIn()) {
                    SimpleBackNavigator.startSimpleBack(getLifecycleActivity(), SimpleBackPage.INVOICE_LIST);
                } else {
                    LoginActivity.start(getContext());
                }
                break;

            case R.id.item_language:
                SimpleBackNavigator.startSimpleBack(getContext(), SimpleBackPage.LANGUAGE);
                break;

            case R.id.item_help_center:
                presenter.contactOnlineService(getContext());
                break;
            // Tapping the avatar is consumed here without any action.
            case R.id.icon_iv:
                break;
            case R.id.tv_invite:
                if (isLoggedIn()) {
                    InviteWebActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.tv_courier_invite:
                // The courier sign-up page is built by appending a fixed path to the app's base
                // URL. No login is required.
                WebActivity.start(getContext(), App.getInstance().getBaseUrl() + "courier/invite/reg");
                break;
            case R.id.btn_open_vip:
                // Does nothing until showVip has stored a non-empty button URL. This branch checks
                // App.isLoggedIn rather than the token check in isLoggedIn(). Logged-out users are
                // sent to login with the URL passed along.
                if (!TextUtils.isEmpty(presenter.easiPlusButtonUrl)) {
                    if (!App.getInstance().isLoggedIn()) {
                        LoginActivity.start(getContext(), presenter.easiPlusButtonUrl, "");
                    } else {
                        ItemRouter.openItem(getContext(), presenter.easiPlusButtonUrl);
                    }
                }
                break;
            case R.id.easi_plus_content:
                // Same pattern as the button, using the card-body URL stored by showVip.
                if (!TextUtils.isEmpty(presenter.easiPlusViewUrl)) {
                    if (!App.getInstance().isLoggedIn()) {
                        LoginActivity.start(getContext(), presenter.easiPlusViewUrl, "");
                    } else {
                        ItemRouter.openItem(getContext(), presenter.easiPlusViewUrl);

                    }
                }
                break;
            case R.id.easi_plus_left:
                // Unlike the two cases above, the bottom-row URLs go to ItemRouter without an
                // emptiness or login check. They stay null until a showVip call with a second
                // template sets them.
                ItemRouter.openItem(getContext(), presenter.easiPlusBottomLeftUrl);
                break;
            case R.id.easi_plus_right:
                ItemRouter.openItem(getContext(), presenter.easiPlusBottomRightUrl);
                break;
            case R.id.customer_info_layout:
                SimpleBackNavigator.startSimpleBack(getContext(), SimpleBackPage.CUSTOMER_INFO);
                break;

        }
    }

    private boolean isLoggedIn() {
        // A user counts as logged in when the OAuth context returns a stored value, whatever its
        // contents.
        return App.getInstance().getOAuthContext().load() != null;

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Returning true from onResourceReady tells Glide the listener has handled the result, so
        // the drawable is set manually. Returning false from onLoadFailed leaves failure handling
        // to Glide's normal path.
        ImageLoader.loadImageWithListener(
                getContext(),
                userInfo.getHead_icon(),
                R.drawable.ic_new_login_head,
                mUserIcon,
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mUserIcon.setImageDrawable(resource);
                        return true;
                    }
                }
        );

        // With no email, the bind prompt is shown and the email line is made INVISIBLE rather than
        // GONE, so the layout keeps its space. With an email, the verify prompt shows unless
        // email_bind equals 1. For example, email_bind 0 shows it and 1 removes it.
        if (TextUtils.isEmpty(userInfo.getEmail())) {
            bindEmailTip.setVisibility(View.VISIBLE);
            validEmailTip.setVisibility(View.INVISIBLE);
            mUserNum.setVisibility(View.INVISIBLE);
        } else {
            mUserNum.setText(userInfo.getEmail());
            bindEmailTip.setVisibility(View.INVISIBLE);
            mUserNum.setVisibility(View.VISIBLE);
            validEmailTip.setVisibility(userInfo.getEmail_bind() == 1 ? View.GONE : View.VISIBLE);
        }

        mUserName.setText(userInfo.getNick_name());
        mUserNameTop.setText(userInfo.getNick_name());

        // The invite entry appears only when the server sends a non-empty invite_banner value.
        if (!TextUtils.isEmpty(userInfo.invite_banner)) {
            tvInvite.setVisibility(View.VISIBLE);
        } else {
            tvInvite.setVisibility(View.GONE);
        }
        // Passes the same profile object to ChatHelper so chat uses the current user's details.
        ChatHelper.bindUserInfo(userInfo);
    }

    /**
     * Request code 1 ties this method to EasyPermissions: once the user grants all listed
     * permissions for code 1, the library calls the method again, and it then takes the else
     * branch.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_core_permission), 1, perms);
        } else {
            // Request code 11003 is the code that onActivityResult matches to pick up the chosen
            // photo.
            startActivityForResult(new Intent(getContext(), PhotoManagerActivity.class), 11003);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reached for any granted request code and opens the photo picker with the same 11003
        // code.
        startActivityForResult(new Intent(getContext(), PhotoManagerActivity.class), 11003);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 11003 that comes back with result code 10 is read. Anything
        // else falls through after the super call.
        if (requestCode == 11003 && resultCode == 10) {
            List<BaseMedia> list = BoxingHelper.getResult(data);
            if (list != null && list.size() > 0) {
                // Only the first selected item's path is uploaded. An empty or null selection
                // uploads nothing.
                presenter.uploadHeadIcon(
                        null,
                        list.get(0).getPath(),
                        getContext()
                );
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            presenter.loadUpdate();
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume unless the fragment is currently hidden, so returning from a
        // sub-page refreshes the data.
        super.onResume();
        if (!hidden) {
            presenter.loadUpdate();
        }
    }

    @Override
    public void showVip(Vip vip) {
        if (vip == null || !vip.getShow()) {
            clVip.setVisibility(View.GONE);
            return;
        }
        clVip.setVisibility(View.VISIBLE);
        tvVipName.setText(vip.getVip_title_name());
        // The left text is parsed as HTML, while the second description line is set as plain text.
        tvVipDescription.setText(HtmlUtils.fromHtml(vip.getTemplate1().getLeft_text()));
        if (TextUtils.isEmpty(vip.getTemplate1().getLeft_text2())) {
            tvVipDescription2.setVisibility(View.GONE);
        } else {
            tvVipDescription2.setVisibility(View.VISIBLE);
            tvVipDescription2.setText(vip.getTemplate1().getLeft_text2());
        }
        if (TextUtils.isEmpty(vip.getTemplate1().getButton_text())) {
            btnOpenVip.setVisibility(View.GONE);
        } else {
            btnOpenVip.setVisibility(View.VISIBLE);
            btnOpenVip.setText(vip.getTemplate1().getButton_text());
        }

        // These presenter fields are the source for the btn_open_vip and easi_plus_content taps.
        presenter.easiPlusViewUrl = vip.getTemplate1().getUrl();
        presenter.easiPlusButtonUrl = vip.getTemplate1().getButton_url();

        // A missing second template hides the bottom row and leaves the bottom-row URLs with
        // whatever values they already held.
        if (vip.getTemplate2() != null) {
            mEasiPlusBottom.setVisibility(View.VISIBLE);
            presenter.easiPlusBottomLeftUrl = vip.getTemplate2().getLeft_url();
            presenter.easiPlusBottomRightUrl = vip.getTemplate2().getRight_url();

            if (TextUtils.isEmpty(vip.getTemplate2().getLeft_text())) {
                mEasiPlusLeft.setVisibility(View.GONE);
            } else {
                mEasiPlusLeft.setVisibility(View.VISIBLE);
                mEasiPlusLeft.setText(HtmlUtils.fromHtml(vip.getTemplate2().getLeft_text()));
            }

            if (TextUtils.isEmpty(vip.getTemplate2().getRight_text())) {
                mEasiPlusRight.setVisibility(View.GONE);
            } else {
                mEasiPlusRight.setVisibility(View.VISIBLE);
                mEasiPlusRight.setText(HtmlUtils.fromHtml(vip.getTemplate2().getRight_text()));
            }

            // The divider appears only when both sides have text. For example, left "A" with an
            // empty right hides the right label and the divider and keeps only the left.
            if (!TextUtils.isEmpty(vip.getTemplate2().getLeft_text()) && !TextUtils.isEmpty(vip.getTemplate2().getRight_text())) {
                mEasiPlusLineView.setVisibility(View.VISIBLE);
            } else {
                mEasiPlusLineView.setVisibility(View.GONE);
            }

            // The arrow's visibility follows the boolean right_icon flag sent in the second
            // template.
            ivPlusArrow.setVisibility(vip.getTemplate2().getRight_icon() ? View.VISIBLE : View.GONE);
        } else {
            mEasiPlusBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh spinner started by the listener in initView.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        mLogin.setVisibility(View.VISIBLE);
        mCustomerInfoLayout.setVisibility(View.GONE);
        mUserIcon.setImageResource(R.drawable.ic_new_login_head);
        finishRefresh();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void hideLoading() {
        mLogin.setVisibility(View.INVISIBLE);
        mCustomerInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public void gotoTop() {
        super.gotoTop();
        if (nestedScrollView == null || mAppBarLayout == null) {
            return;
        }
        nestedScrollView.smoothScrollTo(0, 0);
        mAppBarLayout.setExpanded(true, true);
    }

    @Override
    public void showMenu(List<MeOption> list) {
        // A null or empty list shows the static default option view and clears the grid. A
        // non-empty list hides the default view and replaces the grid's data, which onItemClick
        // then indexes.
        if (list == null || list.size() == 0) {
            mDefOption.setVisibility(View.VISIBLE);
            optionAdapter.setNewData(null);
        } else {
            mDefOption.setVisibility(View.GONE);
            optionAdapter.setNewData(list);
        }
    }
}
