package com.ralleria.customer.ui.contract;

/**
 * The login page; the same contract as com.ralleria.customer.ui.view.LoginView, which its
 * presenter uses.
 */
public interface LoginView extends com.ralleria.customer.ui.view.LoginView {
}
