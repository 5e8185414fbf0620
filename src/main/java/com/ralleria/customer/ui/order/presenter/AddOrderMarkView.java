/*
 * A single callback hands the screen the remark strings to display.
 */
package com.ralleria.customer.ui.order.presenter;

import java.util.List;

/**
 * The order remark screen: shows the suggested remark labels.
 */
public interface AddOrderMarkView {

    void showLabels(List<String> labels);
}
