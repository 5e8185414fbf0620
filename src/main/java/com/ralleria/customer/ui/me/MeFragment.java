/*
 * Runs the profile screen: it shows the signed-in user's name and masked phone, or a login prompt
 * and default portrait when there is no user. The menu rows route to other pages, and several of
 * them require a login. initPresenter creates MePresenter and attaches this view. onResume and
 * pull-to-refresh both call getUserInfo, and the presenter answers through showUserInfo,
 * hideLoading, showEmpty and finishRefresh. A picked photo comes back through onActivityResult and
 * is passed to the presenter for upload.
 */
package com.ralleria.customer.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.component.selector.boxing.BoxingHelper;
import com.ralleria.component.selector.boxing.model.entity.BaseMedia;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.model.user.Vip;
import com.ralleria.customer.contract.MeView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.me.presenter.MePresenter;
import com.ralleria.customer.uiwest.photo.PhotoManagerActivity;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.web.WebActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MeFragment extends BaseFragment implements MeView, EasyPermissions.PermissionCallbacks {

  /**
   * Bound by MeFragment_ViewBinding; the info panel and the login text are swapped by hideLoading
   * and showEmpty.
   */
  @BindView(R.id.customer_info_layout_1) RelativeLayout mCustomerInfoLayout;
  @BindView(R.id.user_icon) CircleImageView mUserIcon;
  @BindView(R.id.user_num) TextView mUserNum;
  @BindView(R.id.user_name) TextView mUserName;
  @BindView(R.id.login) TextView mLogin;
  @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
  private MePresenter mePresenter;

  static {
    new MeFragment();
  }

  @Override
  public void showMenu(List<MeOption> options) {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    // User info is requested on every resume, so changes made on pages opened from here show up on
    // return.
    mePresenter.getUserInfo();
  }

  @Override protected BasePresenter initPresenter() {
    mePresenter = new MePresenter();
    // The view is attached before the presenter is returned, so callbacks have a target from the
    // start.
    mePresenter.attachView(this);
    return mePresenter;
  }

  @Override public int getStatusBarColor() {
    return R.color.global_bg_1;
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showError(String errorMsg) {

  }

  @Override public void finishRefresh() {
    smartRefreshLayout.finishRefresh();
  }

  @Override public void showUserInfo(UserInfo userInfo) {
    // A null user leaves every view as it was.
    if (userInfo == null) {
      return;
    }

    String phone = userInfo.getPhone_number();
    // An empty phone leaves mUserNum with its previous text.
    if(!TextUtils.isEmpty(phone)){
      mUserNum.setText(String.format(getString(R.string.contact_phone_num), maskPhone(phone)));
    }
    mUserName.setText(userInfo.getNick_name());
    String inviteBanner = userInfo.invite_banner;
  }

  // 保留前三位和后三位，中间用*代替
  public String maskPhone(String phone){
    // Null and empty input come back unchanged.
    if (TextUtils.isEmpty(phone)) {
      return phone;
    }
    int length=phone.length();
    StringBuffer stringBuffer=new StringBuffer();
    // For example, "13812345678" (length 11) masks indices 3 to 7 and gives "138*****678". With 6
    // characters or fewer, no index is both at least 3 and below length minus 3, so the phone
    // comes back unmasked.
    for (int i=0;i< length ; i++ ){
      if(i >= 3 && i< length -3){
        stringBuffer.append("*");
      }else {
        stringBuffer.append(phone.charAt(i));
      }
    }
    return stringBuffer.toString();
  }

  @Override public void showVip(Vip vip) {

  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_me;
  }

  private boolean isLoggedIn() {
    // Any stored user counts as logged in.
    return App.getInstance().getUserStore().load() != null;
  }

  @OnClick({R.id.set,
      R.id.contact_online_service, R.id.address, R.id.language, R.id.promotion, R.id.collection, R.id.login, R.id.user_icon, R.id.invoice, R.id.invite, R.id.customer_info_layout_1})
  public void onActionClick(View v) {
    switch (v.getId()) {
      case R.id.set:
        SimpleBackNavigator.startSimpleBack(getActivity(), SimpleBackPage.ME_SET);
        break;
      case R.id.contact_online_service:
        mePresenter.contactOnlineService(getContext());
        break;
      case R.id.address:
        if (isLoggedIn()) {
          SimpleBackNavigator.startSimpleBack(getActivity(), SimpleBackPage.ADDRESS_MNG);
        } else {
          LoginActivity.start(getContext());
        }
        break;
      case R.id.language:
        SimpleBackNavigator.startSimpleBack(getContext(), SimpleBackPage.LANGUAGE);
        break;
      case R.id.promotion:
        if (isLoggedIn()) {
          SimpleBackNavigator.startSimpleBack(getActivity(), SimpleBackPage.UI_PROMOTION_LIST);
        } else {
          LoginActivity.start(getContext());
        }
        break;
      case R.id.collection:
        if (isLoggedIn()) {
          SimpleBackNavigator.startSimpleBack(getActivity(), SimpleBackPage.COLLECTION_LIST);
        } else {
          LoginActivity.start(getContext());
        }
        break;
      case R.id.invoice:
        if (isLoggedIn()) {
          SimpleBackNavigator.startSimpleBack(getActivity(), SimpleBackPage.INVOICE_LIST);
        } else {
          LoginActivity.start(getContext());
        }
        break;

      case R.id.login:
        LoginActivity.start(getContext());
        break;
      case R.id.invite:
        String h5City = App.getInstance().getH5BaseUrl();
        // The path is appended directly to the base URL with no separator added.
        String inviteUrl = h5City + "courier/invite/reg";
        WebActivity.start(getContext(), inviteUrl);
        break;
      case R.id.customer_info_layout_1:
        SimpleBackNavigator.startSimpleBack(getContext(), SimpleBackPage.CUSTOMER_INFO);
        break;
      default:
        break;
    }
  }

  @Override protected void initData() {
    mePresenter.loadUpdate();
  }

  @Override protected void initView() {
    // This looks the view up in the activity's hierarchy, not in this fragment's root view.
    getActivity().findViewById(R.id.collection).setVisibility(View.VISIBLE);

    smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
    smartRefreshLayout.setHeaderInsetStart(-4);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // If there is no presenter, the spinner is stopped here, because no presenter callback
        // would stop it.
        if (mePresenter != null) {
          mePresenter.getUserInfo();
        } else {
          smartRefreshLayout.finishRefresh();
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == GO_TO_TAKE_PHOTO_CODE && resultCode == 10) {
      final List<BaseMedia> medias = BoxingHelper.getResult(data);
      // Only the first selected item's path is uploaded.
      if (medias != null && medias.size() > 0) {
        mePresenter.uploadHeadIcon(null, medias.get(0).getPath(), getContext());
      }
    }
  }

  @Override public void hideLoading() {
    // INVISIBLE keeps the login text's space in the layout, while the info panel is shown.
    mLogin.setVisibility(View.INVISIBLE);
    mCustomerInfoLayout.setVisibility(View.VISIBLE);
  }

  /**
   * The logged-out state: the login prompt is shown, the info panel is removed, and the default
   * portrait is loaded as both placeholder and image. It also ends any refresh in progress.
   */
  @Override public void showEmpty() {
    mLogin.setVisibility(View.VISIBLE);
    mCustomerInfoLayout.setVisibility(View.GONE);
    ImageLoader.loadImageWithListener(getContext(), R.drawable.default_cus_portrait,
        R.drawable.default_cus_portrait, mUserIcon, null);
    finishRefresh();
  }

  @Override public Activity getRootActivity() {
    return mActivity;
  }

  /**
   * The same request code is used when starting the picker and when matching its result in
   * onActivityResult.
   */
  public static final int GO_TO_TAKE_PHOTO_CODE = 11003;

  /**
   * EasyPermissions calls this method again once request code 1 is granted, and the second pass
   * then goes to the else branch and starts the picker.
   */
  @AfterPermissionGranted(1)
  private void requestCodeQRCodePermissions() {
    // The camera and storage permissions are both needed before the photo picker may open.
    String[] perms = { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE };
    if (!EasyPermissions.hasPermissions(getContext(), perms)) {
      EasyPermissions.requestPermissions(this, getString(R.string.camera_and_rationale),
          1,perms);
    }else {
      startActivityForResult(new Intent(getContext(), PhotoManagerActivity.class),GO_TO_TAKE_PHOTO_CODE);
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {

  }
}
