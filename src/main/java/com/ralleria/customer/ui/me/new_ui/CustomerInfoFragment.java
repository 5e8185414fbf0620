/*
 * Shows the customer's profile (name, gender, masked phone, email with its activation tip, avatar
 * and linked third-party accounts) and sends taps to edit pages or to an unbind confirmation. A
 * presenter created in initPresenter fetches the profile on every onResume, and showUserInfo fills
 * the views and caches the profile in userInfo. Clicks are ignored until that first profile
 * arrives. Unbind confirmations and avatar uploads go back to the same presenter. The avatar path
 * runs from a camera and storage permission check, through PhotoManagerActivity started with
 * request code 11003, to onActivityResult, which uploads the first picked file.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.image.loaders.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.component.selector.boxing.BoxingHelper;
import com.ralleria.component.selector.boxing.model.entity.BaseMedia;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.UserInfoView;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.me.adapter.OtherAccount;
import com.ralleria.customer.ui.me.presenter.CustomerInfoPresenter;
import com.ralleria.customer.uiwest.photo.PhotoManagerActivity;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.image.ImageRequest;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CustomerInfoFragment extends BaseFragment implements UserInfoView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_head)
    CircleImageView mHeadImg;
    @BindView(R.id.tv_name)
    TextView mCustomerName;
    @BindView(R.id.tv_gender)
    TextView mCustomerGender;
    @BindView(R.id.tv_phone)
    TextView mCustomerPhone;
    @BindView(R.id.tv_email)
    TextView mCustomerEmail;
    @BindView(R.id.tv_email_tip)
    TextView mCustomerEmailTip;
    @BindView(R.id.id_other_account_title)
    TextView otherAccount;
    @BindView(R.id.id_google_account_layout)
    ConstraintLayout googleAccountLayout;
    @BindView(R.id.id_google_account_text)
    TextView googleAccount;
    @BindView(R.id.id_facebook_account_layout)
    ConstraintLayout fbAccountLayout;
    @BindView(R.id.id_facebook_account_text)
    TextView fbAccount;
    @BindView(R.id.id_wechat_account_layout)
    ConstraintLayout wechatAccountLayout;
    @BindView(R.id.id_wechat_account_text)
    TextView wechatAccount;

    /**
     * Set by initPresenter and used by onResume, the unbind dialog and the picker result, so it
     * must exist before any of them run.
     */
    CustomerInfoPresenter presenter;
    /**
     * Latest profile from showUserInfo. It stays null until the first fetch arrives, and a later
     * null delivery never clears it.
     */
    UserInfo userInfo;

    @OnClick({R.id.ll_customer_name, R.id.ll_gender, R.id.ll_phone, R.id.ll_email, R.id.id_google_account_layout,
            R.id.id_facebook_account_layout, R.id.id_wechat_account_layout})
    void onClick(View view) {
        // Every branch below reads userInfo, so taps before the first profile arrives are dropped
        // instead of failing.
        if (userInfo == null) return;
        switch (view.getId()) {
            case R.id.ll_customer_name:
                Bundle bundle = new Bundle();
                // EditCustomerNameFragment.initData reads this same key to prefill its input,
                // falling back to an empty string when the key is absent.
                bundle.putString(BundleKeys.customerName, userInfo.getNick_name());
                SimpleBackNavigator.startSimpleBackWithArgs(getContext(), SimpleBackPage.EDIT_CUSTOMER_NAME, bundle);
                break;
            case R.id.ll_gender:
                ChooseGenderActivity.start(getContext());
                break;
            case R.id.ll_phone:
                // Phone editing only shows a not-supported toast.
                ToastHelper.showToastRes(getContext(), R.string.resin_not_support_yet);
                break;
            case R.id.ll_email:
                Bundle bundle2 = new Bundle();
                bundle2.putString(BundleKeys.customerEmailKey, userInfo.getEmail());
                bundle2.putBoolean(BundleKeys.customerEmailRefresh, false);
                // An email_bind of 0 opens the bind page and any other value opens the unbind
                // page. Both pages get the current email, which may be empty.
                if (userInfo.getEmail_bind() == 0) {
                    SimpleBackNavigator.startSimpleBackWithArgs(getContext(), SimpleBackPage.BIND_EMAIL, bundle2);
                } else {
                    SimpleBackNavigator.startSimpleBackWithArgs(getContext(), SimpleBackPage.UNBIND_EMAIL, bundle2);
                }
                break;
            case R.id.id_google_account_layout:
                // The same type string is used to look up the display name and is sent unchanged
                // to the presenter on confirm.
                showUnbindConfirm("google");
                break;
            case R.id.id_facebook_account_layout:
                showUnbindConfirm("facebook");
                break;
            case R.id.id_wechat_account_layout:
                showUnbindConfirm("wechat");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-button confirm dialog. OtherAccount.getName maps the type to a string resource,
     * and that text fills the placeholder in unbind_tip. Both buttons dismiss the dialog, but only
     * the positive one then calls presenter.unbindOtherAccount with the raw type.
     */
    private void showUnbindConfirm(final String accountType) {
        final String accountName = getString(OtherAccount.getName(accountType));
        String dialogTip = String.format(getString(R.string.unbind_tip), accountName);
        final CommonDialog.Builder builder = new CommonDialog.Builder(getLifecycleActivity(), 0);
        builder.setTitle(getString(R.string.unbind));
        builder.setContent(dialogTip);
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                presenter.unbindOtherAccount(accountType);
            }
        });
        final CommonDialog commonDialog = builder.create();
        commonDialog.show();
    }

    @Override
    protected void initData() {
    }

    /**
     * Attaches this fragment to the presenter as its UserInfoView and hands the presenter to the
     * base class. The field is assigned here because onResume and the click paths call it
     * directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        presenter = new CustomerInfoPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // result of the head icon picker started with request code 11003
        if (requestCode == 11003 && resultCode == 10) {
            // Only the first picked item is uploaded. A null or empty result list leaves the
            // avatar untouched.
            List<BaseMedia> medias = BoxingHelper.getResult(intent);
            if (medias != null && medias.size() > 0) {
                BaseMedia photo = medias.get(0);
                String path = photo.getPath();
                presenter.uploadHeadIcon(null, path, getContext());
            }
        }
    }

    /**
     * EasyPermissions reruns this method once request 1022 is fully granted, so the same code must
     * be passed to requestPermissions below. Without both permissions it asks for them with the
     * camera rationale text. Once both are held it opens the picker for request 11003, which
     * onActivityResult handles.
     */
    @AfterPermissionGranted(1022)
    private void requestCodeQRCodePermissions() {
        String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(getContext(), permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permission),
                    1022, permissions);
        } else {
            Intent intent = new Intent(getContext(), PhotoManagerActivity.class);
            startActivityForResult(intent, 11003);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fg_customer_info_new;
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public Activity getRootActivity() {
        return getLifecycleActivity();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // A null profile is ignored, so the previous cache and views stay as they were.
        if (userInfo == null) return;
        this.userInfo = userInfo;
        mCustomerName.setText(userInfo.getNick_name());
        String title = GenderUtils.getText(userInfo.getSex());
        // Uses the GenderUtils text when it is non-empty, otherwise the string resource for the
        // same sex value.
        mCustomerGender.setText(TextUtils.isEmpty(title) ? getString(GenderUtils.getTextId(userInfo.getSex())) : title);
        // The phone number passes through TextFormatUtils.maskMiddle before display.
        mCustomerPhone.setText(TextFormatUtils.maskMiddle(userInfo.getPhone_number()));
        // There are three email states. An empty email shows only the input prompt. An email with
        // email_bind 0 shows the address plus the not-activated tip. Any other bind value shows
        // the address alone.
        if (TextUtils.isEmpty(userInfo.getEmail())) {
            mCustomerEmailTip.setText(getString(R.string.please_input_address));
            mCustomerEmailTip.setVisibility(View.VISIBLE);
            mCustomerEmail.setText("");
            mCustomerEmail.setVisibility(View.GONE);
        } else {
            mCustomerEmail.setVisibility(View.VISIBLE);
            mCustomerEmail.setText(userInfo.getEmail());

            if (userInfo.getEmail_bind() == 0) {
                mCustomerEmailTip.setText(getString(R.string.not_activated));
                mCustomerEmailTip.setVisibility(View.VISIBLE);
            } else {
                mCustomerEmailTip.setVisibility(View.GONE);
            }
        }

        // Reloads the avatar from head_icon with the image_load animation on every profile
        // delivery.
        ImageRequest.Builder builder = ImageLoader.with(getContext());
        builder.setAnimDuration(R.anim.image_load);
        builder.setUrl(userInfo.getHead_icon());
        builder.into(mHeadImg);

        List<UserInfo.ThirdPartyAccount> third_party_account = userInfo.third_party_account;
        // A null or empty account list hides the section title and all three account rows.
        if (third_party_account == null || third_party_account.size() == 0) {
            otherAccount.setVisibility(View.GONE);
            googleAccountLayout.setVisibility(View.GONE);
            fbAccountLayout.setVisibility(View.GONE);
            wechatAccountLayout.setVisibility(View.GONE);
        } else {
            boolean g = false;
            boolean f = false;
            boolean w = false;
            String google = "";
            String facebook = "";
            String wechat = "";
            // Unknown account types are skipped. If a type appears more than once, the last
            // entry's name wins.
            for (UserInfo.ThirdPartyAccount account : userInfo.third_party_account) {
                if (account.account_type.equals("google")) {
                    google = account.account_name;
                    g = true;
                } else if (account.account_type.equals("facebook")) {
                    facebook = account.account_name;
                    f = true;
                } else if (account.account_type.equals("wechat")) {
                    wechat = account.account_name;
                    w = true;
                }
            }
            // Example: entries google "a" and wechat "b" set g and w. The google row shows "a" and
            // the wechat row shows "b", the facebook row is hidden with empty text, and the title
            // becomes visible.
            googleAccount.setText(google);
            googleAccountLayout.setVisibility(g ? View.VISIBLE : View.GONE);
            fbAccount.setText(facebook);
            fbAccountLayout.setVisibility(f ? View.VISIBLE : View.GONE);
            wechatAccount.setText(wechat);
            wechatAccountLayout.setVisibility(w ? View.VISIBLE : View.GONE);
            if (g || f || w) otherAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so changes made on the pages opened from onClick show up on
        // return.
        presenter.getCustomerInfo(false);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        Intent intent = new Intent(getContext(), PhotoManagerActivity.class);
        startActivityForResult(intent, 11003);
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }
}
