/*
 * Base for shop menu fragments that expand and collapse. The expanded flag holds the state, and
 * onExpandedChanged tells the subclass. The count event subscription is released when the view
 * goes away.
 */
package com.ralleria.customer.uiwest.shop;

import com.ralleria.customer.ui.base.BaseFragment;

import io.reactivex.disposables.Disposable;

public abstract class BaeShopMenuFragment extends BaseFragment {
    public boolean expanded = false;
    /** The menu's RxBus count event subscription, made with the view and disposed with it. */
    protected Disposable countEventDisposable;

    protected abstract void initMenu();

    protected abstract void onExpandedChanged(boolean expanded);

    @Override
    public void onDestroyView() {
        // Clearing the field after disposing means a later onDestroyView finds nothing left to
        // dispose.
        if (countEventDisposable != null) {
            countEventDisposable.dispose();
            countEventDisposable = null;
        }
        super.onDestroyView();
    }

    public void expand() {
        expanded = true;
        onExpandedChanged(true);
    }

    public void collapse() {
        expanded = false;
        onExpandedChanged(false);
    }

    /**
     * The subclass is notified only when the state really changes, so calling setExpanded(true)
     * twice fires onExpandedChanged once. Calling expand() or collapse() directly always notifies.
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
