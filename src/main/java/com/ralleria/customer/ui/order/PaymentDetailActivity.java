/*
 * Shows a title and a message in a full-width window anchored to the bottom of the screen; it is
 * started through launch, which passes both strings as intent extras. onCreate inflates the
 * layout, binds the views with ButterKnife, sizes the window and fills the two TextViews from the
 * extras. Tapping close_view or outside the window finishes the activity. The configuration
 * overrides make its resources follow the language chosen by LanguageUtil.
 */
package com.ralleria.customer.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.LanguageUtil;

public class PaymentDetailActivity extends Activity {

  /**
   * Extra keys shared by launch and onCreate; both sides must use these same constants.
   */
  public final static String BUNDLE_PAYMENT_TITLE = "BUNDLE_PAYMENT_TITLE";
  public final static String BUNDLE_PAYMENT_MSG = "BUNDLE_PAYMENT_MSG";



  @BindView(R.id.pay_detail_title)
  TextView mTitle;

  @BindView(R.id.pay_detail_msg)
  TextView mMsg;

  private String titleText;
  private String messageText;

  /**
   * Neither string is checked: a null title or message is stored as a null extra and later shown
   * as no text.
   */
  public static void launch(Context context, String title, String msg){
    Intent intent = new Intent();
    intent.setClass(context, PaymentDetailActivity.class);
    intent.putExtra(BUNDLE_PAYMENT_TITLE, title);
    intent.putExtra(BUNDLE_PAYMENT_MSG, msg);
    context.startActivity(intent);
  }

  @OnClick(R.id.close_view)
  void onClick(View v){
    switch (v.getId()){
      case R.id.close_view:
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ec_activity_payment_dialog);
    // bind must follow setContentView, since it looks up the views in the content that was just
    // set.
    ButterKnife.bind(this);

    Window window = getWindow();

    WindowManager.LayoutParams lp =  window.getAttributes();
    WindowManager wm = window.getWindowManager();
    Display display = wm.getDefaultDisplay();

    // MATCH_PARENT width with WRAP_CONTENT height, plus bottom gravity, makes the window a strip
    // across the bottom of the screen.
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    this.setFinishOnTouchOutside(true);


    // getStringExtra returns null when an extra is absent.
    titleText = getIntent().getStringExtra(BUNDLE_PAYMENT_TITLE);
    messageText = getIntent().getStringExtra(BUNDLE_PAYMENT_MSG);

    mTitle.setText(titleText);
    mMsg.setText(messageText);

  }

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    LanguageUtil.applyLanguage(overrideConfiguration);
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // applyOverrideConfiguration exists from API 17 onward and must run before
    // super.attachBaseContext creates the resources. Older devices skip this and rely only on
    // LanguageUtil.wrapContext.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      Configuration overrideConfiguration = newBase.getResources().getConfiguration();
      LanguageUtil.applyLanguage(overrideConfiguration);
      applyOverrideConfiguration(overrideConfiguration);
    }
    super.attachBaseContext(LanguageUtil.wrapContext(newBase));
  }
}
