/*
 * Single-method callback that receives the CommonBottomSheetDialog an event concerns.
 */
package au.com.ralleria.component.design.widget;

public interface CommonBottomSheetDialogCallback {

    void onBottomSheetEvent(CommonBottomSheetDialog dialog);
}
