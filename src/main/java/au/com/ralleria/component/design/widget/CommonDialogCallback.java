/*
 * Single-method callback that receives the CommonDialog an event concerns.
 */
package au.com.ralleria.component.design.widget;

public interface CommonDialogCallback {
    void onDialogEvent(CommonDialog dialog);
}
