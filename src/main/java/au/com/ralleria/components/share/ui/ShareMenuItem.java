/*
 * One share menu entry: label, icon source and click action.
 */
package au.com.ralleria.components.share.ui;

import android.app.Dialog;

public interface ShareMenuItem {

    String getName();

    String getDrawableUrl();

    int getDrawableRes();

    void onClick(Dialog dialog);

}
