/*
 * Contract for handing out the Activity that an implementer treats as its root.
 */
package com.ralleria.customer.ui.base;

import android.app.Activity;

public interface ActivityProvider {
    Activity getRootActivity();
}
