/*
 * LinearLayoutManager with no behaviour of its own; it only passes the context to the default,
 * vertical constructor.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the home feed list.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
