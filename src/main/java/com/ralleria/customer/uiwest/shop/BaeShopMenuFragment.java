package com.ralleria.customer.uiwest.shop;

import com.ralleria.customer.ui.base.BaseFragment;

public abstract class BaeShopMenuFragment extends BaseFragment {
    public boolean expanded = false;

    protected abstract void initMenu();

    protected abstract void onExpandedChanged(boolean expanded);

    public void expand() {
        expanded = true;
        onExpandedChanged(true);
    }

    public void collapse() {
        expanded = false;
        onExpandedChanged(false);
    }

    /**
     * Only calls expand or collapse when the state actually changes, so onExpandedChanged never
     * fires twice for the same value.
     */
    public void setExpanded(boolean isExpanded) {
        if (!isExpanded) {
            if (!this.expanded) {
                return;
            }

            collapse();
        }
        else {
            if (this.expanded) {
                return;
            }

            expand();
        }
    }
}
