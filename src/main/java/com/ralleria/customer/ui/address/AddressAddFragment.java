/*
 * Form fragment for creating or editing a receiving address: if its arguments carry a
 * ReceiveAddress it enters edit mode and fills the form, otherwise it starts from an empty one.
 * User input, the address-search result (request 111) and the country-picker result (request
 * 60001) are all written into the shared address field, which validateForm completes before
 * onClick hands it to AddressAddPresenter to add or update. The presenter answers through the
 * CountryView callbacks: showCountries applies a country, showLoading2 starts the SMS countdown,
 * and showAddress and setStep end the activity with a result. An SMS code is required only when
 * the entered phone differs from the one stored in CustomerPrefs, and the save button stays
 * disabled until the address, country, contact and phone are filled.
 */
package com.ralleria.customer.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.contract.CountryView;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.utils.TagUtils;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.SimpleBackNavigator;

import java.util.List;

/**
 * 新增地址
 */
public class AddressAddFragment extends BaseFragment implements CountryView, Releasable, TextWatcher {

    /**
     * The address being built or edited. The tag listeners, onActivityResult and validateForm
     * write into it, and the same object is sent to the presenter for saving and supplies the id
     * for deleting.
     */
    private ReceiveAddress address = new ReceiveAddress();
    private AddressAddPresenter presenter;
    /**
     * Set only through applyCountry. While it is null, the save button stays disabled and sending
     * a code is refused.
     */
    private Country selectedCountry;
    /**
     * Set to true only when initData finds arguments; on save it chooses updateAddress over
     * addNewAddress.
     */
    private boolean isEditMode;

    @BindView(R.id.gender)
    RadioGroup gender;
    @BindView(R.id.tag_home)
    CheckBox tagHome;
    @BindView(R.id.tag_company)
    CheckBox tagCompany;
    @BindView(R.id.tag_school)
    CheckBox tagSchool;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.street)
    EditText street;
    @BindView(R.id.address_text)
    TextView mAddressText;
    @BindView(R.id.action_ok)
    BaseButton actionOk;
    @BindView(R.id.phone_tip)
    TextView phoneTip;
    @BindView(R.id.send_code_layout)
    View sendCodeLayout;
    @BindView(R.id.send_code)
    BaseButton mSendCode;
    @BindView(R.id.countDown)
    CountdownView countDown;
    @BindView(R.id.post_code)
    EditText postCode;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.cc_check)
    TextView ccCheck;
    @BindView(R.id.mcode)
    EditText mcode;

    /**
     * Makes the three tag boxes behave like a radio group that can also be left empty. Checking
     * one box unchecks the others and stores that tag's textEn; unchecking a box stores an empty
     * tag.
     */
    private void bindTagListeners() {
        tagHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (tagCompany.isChecked()) {
                        tagCompany.setChecked(false);
                    }
                    if (tagSchool.isChecked()) {
                        tagSchool.setChecked(false);
                    }
                    // Assigned after the other boxes are unchecked, because their listeners fire
                    // on that change and write an empty tag. In this order the last write is the
                    // home tag; the other two listeners rely on the same order.
                    address.tag = TagUtils.TAG_HOME.textEn;
                } else {
                    address.tag = "";
                }
            }
        });

        tagCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (tagHome.isChecked()) {
                        tagHome.setChecked(false);
                    }
                    if (tagSchool.isChecked()) {
                        tagSchool.setChecked(false);
                    }
                    address.tag = TagUtils.TAG_COMPANY.textEn;
                } else {
                    address.tag = "";
                }
            }
        });

        tagSchool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (tagHome.isChecked()) {
                        tagHome.setChecked(false);
                    }
                    if (tagCompany.isChecked()) {
                        tagCompany.setChecked(false);
                    }
                    address.tag = TagUtils.TAG_SCHOOL.textEn;
                } else {
                    address.tag = "";
                }
            }
        });
    }

    /**
     * Copies the edited address into the views. The address text is shown only for verified
     * addresses, so for an unverified one the field gets no text here, and save stays disabled
     * while that field is empty.
     */
    private void fillForm() {
        contact.setText(address.contact_name);
        phone.setText(address.phone_number);
        if (address.is_verified) {
            mAddressText.setText(address.address);
        }
        street.setText(address.house_number);
        postCode.setText(address.post_code);
        remark.setText(address.address_remark);
        // Gender codes start at 2 and map to the radio children by index (2 is child 0, 3 is child
        // 1), matching the listener in initView. Any value of 1 or less is reset to 2.
        if (address.gender > 1) {
            gender.check(gender.getChildAt(address.gender - 2).getId());
        } else {
            address.gender = 2;
        }

        // A stored tag may be in either its text or its textEn form. Once the tag listeners are
        // bound, checking the box rewrites the tag in its textEn form.
        String tag = address.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals(TagUtils.TAG_HOME.text) || tag.equals(TagUtils.TAG_HOME.textEn)) {
                tagHome.setChecked(true);
            } else if (tag.equals(TagUtils.TAG_COMPANY.text) || tag.equals(TagUtils.TAG_COMPANY.textEn)) {
                tagCompany.setChecked(true);
            } else if (tag.equals(TagUtils.TAG_SCHOOL.text) || tag.equals(TagUtils.TAG_SCHOOL.textEn)) {
                tagSchool.setChecked(true);
            }
        }

        actionOk.setText(R.string.save);
        // Both the code row and the save button depend on the values just filled, so both are
        // recomputed here.
        updateCodeVisibility();
        updateSubmitEnabled();
    }

    /**
     * Does nothing when the activity is gone or finishing, or when the country is null. The label
     * joins the abbreviation and the code; for example, abbr XX and code 12 give "XX+(12)".
     */
    private void applyCountry(Country country) {
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && country != null) {
            this.selectedCountry = country;
            address.country_code = country.getCode();
            address.country_abbr = country.getAbbr();
            ccCheck.setText(country.getAbbr() + "+(" + country.getCode() + ")");
            updateSubmitEnabled();
        }
    }

    /**
     * Asks for confirmation before deleting. Only the positive button asks the presenter to delete
     * the address by address.id.
     */
    private void showDeleteDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setTitle(getString(R.string.hint));
        builder.setContent(getString(R.string.sure_delete_address));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                presenter.delAddress(address.id);
                dialog.dismiss();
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
     * true是原号码
     */
    private boolean updateCodeVisibility() {
        // Decides whether SMS verification is needed. The entered phone, prefixed with 0, counts
        // as unchanged when it ends with the stored number and is at most one character longer.
        // For example, a stored 0412345678 with input 412345678 gives 0412345678, which is equal,
        // so the result is true; input 0412345678 gives 00412345678, one longer and still a suffix
        // match, so the result is also true. A null stored number always shows the code row.
        String oldPhone = CustomerPrefs.getString2(getLifecycleActivity(), "phone_number");
        String phoneInput = "0" + phone.getText().toString();
        //电话号码没改变，验证码隐藏
        if (oldPhone != null && ((phoneInput.length() - oldPhone.length()) <= 1) && phoneInput.endsWith(oldPhone)) {
            //电话号码没变，隐藏验证码页面
            sendCodeLayout.setVisibility(View.GONE);
            mSendCode.setVisibility(View.INVISIBLE);
            return true;
        } else {
            sendCodeLayout.setVisibility(View.VISIBLE);
            // While a countdown runs the send button stays hidden, so a new code cannot be
            // requested until the countdown ends.
            if (countDown.getVisibility() == View.VISIBLE) {
                mSendCode.setVisibility(View.INVISIBLE);
            } else {
                mSendCode.setVisibility(View.VISIBLE);
            }

            return false;
        }
    }

    /**
     * Runs on every contact or phone edit and after address or country changes. Only these four
     * conditions gate the button; the remaining checks happen in validateForm.
     */
    private void updateSubmitEnabled() {
        actionOk.setEnabled(!TextUtils.isEmpty(mAddressText.getText().toString().trim())
                && selectedCountry != null
                && !TextUtils.isEmpty(contact.getText().toString().trim())
                && !TextUtils.isEmpty(phone.getText().toString().trim()));
    }

    /**
     * Checks the fields in screen order and writes each accepted value into address as it goes, so
     * a later failure leaves the earlier fields already updated. It shows the matching toast
     * before returning false.
     */
    private boolean validateForm() {

        String addr = mAddressText.getText().toString();
        if (TextUtils.isEmpty(addr)) {
            ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), getString(R.string.please_fill_in_the_address), 1);
            return false;
        } else {
            address.address = addr;
        }

        String houseNumber = street.getText().toString();
        if (TextUtils.isEmpty(houseNumber)) {
            address.house_number = "";
        } else {
            address.house_number = houseNumber;
        }


        // An empty post code keeps the previous value, such as one set from the address-search
        // result, instead of clearing it.
        String posterCode = postCode.getText().toString();
        if (!TextUtils.isEmpty(posterCode)) {
            address.post_code = posterCode.trim();
        }

        String addrRemark = remark.getText().toString();
        if (!TextUtils.isEmpty(addrRemark)) {
            address.address_remark = addrRemark;
        } else {
            address.address_remark = "";
        }

        String contactName = contact.getText().toString();
        if (TextUtils.isEmpty(contactName)) {
            ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), getString(R.string.input_contact_name), 1);
            return false;
        } else {
            address.contact_name = contactName;

        }
        String phoneNumber = phone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), getString(R.string.input_phone_number), 1);
            return false;
        } else {
            address.phone_number = phoneNumber.trim();
        }

        // Recomputed here so the code row matches the phone at submit time. A false result means
        // the phone changed, and the SMS code becomes required.
        boolean display = updateCodeVisibility();
        if (!display) {
            String smsCode = mcode.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), getString(R.string.runner_continue_verification_tip), 1);
                return false;
            } else {
                address.sms_code = smsCode.trim();
            }
        }

        return true;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_address_add;
    }

    /**
     * A positive step is treated as the id of a deleted address: it is returned as del_id and the
     * activity finishes. A step of zero or less does nothing.
     */
    @Override
    public void setStep(int step) {
        if (step > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("del_id", step);
            intent.putExtras(bundle);
            getRootActivity().setResult(Activity.RESULT_OK, intent);
            getRootActivity().finish();
        }
    }

    /**
     * The Releasable hook only opens the delete confirmation.
     */
    @Override
    public void release() {
        showDeleteDialog();
    }

    /**
     * Returns the saved address under "data" as the activity result and finishes. A null address
     * leaves the screen open.
     */
    @Override
    public void showAddress(ReceiveAddress address) {
        if (address == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", address);
        intent.putExtras(bundle);
        getRootActivity().setResult(Activity.RESULT_OK, intent);
        getRootActivity().finish();
    }

    /**
     * Returns the trimmed phone text through the view contract.
     */
    @Override
    public String getInput() {
        return phone.getText().toString().trim();
    }

    /**
     * Only the first country in the list is applied. A null or empty list keeps the current
     * selection.
     */
    @Override
    public void showCountries(List<Country> countries) {
        if (countries != null && !countries.isEmpty()) {
            applyCountry(countries.get(0));
        }
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    /**
     * Starts a 60-second countdown (60 * 1000 ms) in place of the send button. When it ends, the
     * button comes back and the countdown is hidden.
     */
    @Override
    public void showLoading2() {
        mSendCode.setVisibility(View.INVISIBLE);
        countDown.setVisibility(View.VISIBLE);
        countDown.start(60 * 1000);
        countDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {//倒计时结束回调
                mSendCode.setVisibility(View.VISIBLE);
                countDown.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * The arguments decide the mode. With arguments, the address under "data" is edited and its
     * country is requested by geo_country_abbr. Without them, address stays the new empty object
     * and the fragment adds a new address.
     */
    @Override
    protected void initData() {
        Bundle extras = getArguments();
        if (extras != null) {
            address = (ReceiveAddress) extras.getSerializable("data");
            isEditMode = true;

            fillForm();

            presenter.getCountry(address.geo_country_abbr);

        }
    }

    /**
     * Keeps a typed reference for the calls this fragment makes, and attaches the presenter to
     * this view before returning it.
     */
    @Override
    protected BasePresenter initPresenter() {
        presenter = new AddressAddPresenter();
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Maps the checked radio child at index i to gender i + 2, so the first child means 2. Contact
     * and phone get this fragment as their watcher, which rechecks the save button on each change.
     */
    @Override
    protected void initView() {
        gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        address.gender = i + 2;
                    }
                }
            }
        });
        bindTagListeners();

        // The default selection sets address.gender through the listener above.
        gender.check(R.id.gender_g);
        contact.addTextChangedListener(this);
        phone.addTextChangedListener(this);
    }

    /**
     * Request 111 comes from the address search started in onClick, and 60001 comes from the
     * country picker. Each result is used only with RESULT_OK and a non-null payload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            EASIAddress selected = (EASIAddress) data.getSerializableExtra("data");
            if (selected != null) {
                mAddressText.setText(selected.formatted_address);
                postCode.setText(selected.postal_code);
                address.address = selected.formatted_address;
                address.location = selected.location;
                address.post_code = selected.postal_code;
                address.map_address_id = selected.map_address_id;
                address.geo_country_abbr = selected.geo_country_abbr;
                // Looks up the country again from the new address's geo_country_abbr.
                presenter.getCountry(address.geo_country_abbr);
                updateSubmitEnabled();
            }
        }
        if (requestCode == 60001 && resultCode == Activity.RESULT_OK) {
            Country country = (Country) data.getSerializableExtra("COUNTRY");
            if (country != null) {
                applyCountry(country);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastHelper.showToastIfNotEmpty(getRootActivity(), msg, 2);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitEnabled();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * One handler serves four views, wired in AddressAddFragment_ViewBinding; each branch checks
     * the clicked id.
     */
    @OnClick({R.id.country_code, R.id.action_ok, R.id.address_text, R.id.send_code})
    void onClick(View v) {
        int i = v.getId();
        if (i == R.id.country_code) {
            Bundle bundle = new Bundle();
            // Passes request type 1 and the current country's abbreviation to the picker, whose
            // answer comes back as request 60001.
            bundle.putInt(BundleKeys.countryRequestType, 1);
            if (selectedCountry != null) {
                bundle.putString(BundleKeys.countryDefaultGeoAbbr, selectedCountry.geo_country_abbr);
                bundle.putSerializable(BundleKeys.countryRequestGeoAbbr, selectedCountry.geo_country_abbr);
            }
            SimpleBackNavigator.startSimpleBackForResultFromFragment(
                    this,
                    60001,
                    SimpleBackPage.SELECT_COUNTRY, bundle);

        }
        if (i == R.id.action_ok) {
            if (validateForm()) {
                // Both branches send the same address object that validateForm has just filled.
                if (isEditMode) {
                    presenter.updateAddress(address);
                } else {
                    presenter.addNewAddress(address);
                }
            }
        }
        if (i == R.id.address_text) {
            // Opens the HMS search screen on Huawei builds and the GMS one otherwise. The current
            // address is passed only when its location contains a comma.
            Intent intent = new Intent(getRootActivity(), ServerConfig.isHuaweiBuild() ? HMSAddressSearchActivity.class : GMSAddressSearchActivity.class);
            if (address != null && address.getLocation() != null && address.getLocation().contains(",")) {
                intent.putExtra("BUNDLE_ADDRESS_DATA", address);
            }
            startActivityForResult(intent, 111);
        }
        if (i == R.id.send_code) {
            // Sending a code needs the selected country's code, so the request is refused when no
            // country is selected.
            if (selectedCountry == null) {
                ToastHelper.showToastRes(getContext(), R.string.country_is_not_supported_by_app);
                return;
            }
            presenter.sendCode(selectedCountry.getCode());
        }
    }
}
