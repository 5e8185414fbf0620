/*
 * Connects MainActivityV2 to its layout: the constructor finds the pager and bottom navigation
 * views in source and puts them in the activity's fields, and unbind drops those references again.
 * A lookup fails if either id is absent or has another view type.
 */
package com.ralleria.customer.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityV2_ViewBinding implements Unbinder {
    private MainActivityV2 target;

    @UiThread
    public MainActivityV2_ViewBinding(MainActivityV2 target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivityV2 target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.navigation = null;
    }
}
