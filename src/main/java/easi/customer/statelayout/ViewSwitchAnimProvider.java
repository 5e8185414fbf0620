/*
 * Supplies the hide and show animations StateLayout uses when switching views.
 */
package easi.customer.statelayout;

import android.view.animation.Animation;

public interface ViewSwitchAnimProvider {

    Animation createHideAnimation();

    Animation createShowAnimation();

}
