/*
 * Binds and clears the menu TextView of PrivateDeliveryActivity on top of the base binding: the
 * constructor looks up R.id.menu in the given view and stores it in mMenu, and unbind reverses
 * this.
 */
package com.ralleria.customer.web;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class PrivateDeliveryActivity_ViewBinding extends BaseWebActivity_ViewBinding {
    private PrivateDeliveryActivity target;

    @UiThread
    public PrivateDeliveryActivity_ViewBinding(PrivateDeliveryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    }

    /**
     * A second unbind throws IllegalStateException because the first clears target; the field is
     * nulled before the base unbind runs.
     */
    @Override
    public void unbind() {
        PrivateDeliveryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenu = null;

        super.unbind();
    }
}
