/*
 * Shared base for the add-card and verify-card click events; subclasses differ only in the event
 * constant they return.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- 新增绑卡与验证绑卡点击共有的属性
 */
public abstract class CashierCardClickTrackBean extends BaseTrackBean {

  /**
   * 收银台 token
   */
  @Expose
  public String token;

  /**
   * 支付方式
   */
  @Expose
  public String pmc_code;

  /**
   * Protected so only the concrete click beans build it; both strings are stored exactly as given,
   * including null.
   */
  protected CashierCardClickTrackBean(String token, String pmc_code) {
    this.token = token;
    this.pmc_code = pmc_code;
  }
}
