// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A two-column picker at the bottom of the screen: the second column lists the options of the
 * item chosen in the first. Confirm hands both indexes to the listener and closes the picker.
 */
public class OptionsPickerView<T> {
  private final Dialog dialog;
  private final NumberPicker column1;
  private final NumberPicker column2;
  private List<List<T>> options2Items;

  public OptionsPickerView(Context context, OnOptionsSelectListener listener, int contentTextSize,
      int submitColor, int textColorCenter) {
    // The picker is always a Dialog at the bottom of the window; by default the library adds its
    // picker to the activity's decor view, and uses a dialog only when asked to.
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);

    LinearLayout bar = new LinearLayout(context);
    Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
    cancel.setText(android.R.string.cancel);
    cancel.setOnClickListener(v -> dismiss());
    Button submit = new Button(context, null, android.R.attr.borderlessButtonStyle);
    submit.setText(android.R.string.ok);
    submit.setTextColor(submitColor);
    bar.addView(cancel);
    bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
    bar.addView(submit);
    root.addView(bar);

    LinearLayout columns = new LinearLayout(context);
    column1 = newColumn(context, contentTextSize, textColorCenter);
    column2 = newColumn(context, contentTextSize, textColorCenter);
    columns.addView(column1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    columns.addView(column2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    root.addView(columns);
    column1.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn2(newVal));
    submit.setOnClickListener(v -> {
      if (listener != null) {
        listener.onOptionsSelect(column1.getValue(), column2.getValue(), 0, v);
      }
      dismiss();
    });

    dialog.setContentView(root);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  private static NumberPicker newColumn(Context context, int textSizeSp, int textColor) {
    NumberPicker picker = new NumberPicker(context);
    picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    picker.setWrapSelectorWheel(false);
    // NumberPicker has setTextSize and setTextColor only from API 29, so below that the builder's
    // text size and center color are ignored; the library's own wheel applies them on every
    // version.
    if (Build.VERSION.SDK_INT >= 29) {
      picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
          context.getResources().getDisplayMetrics()));
      picker.setTextColor(textColor);
    }
    return picker;
  }

  /** The first column's items, and for each of them the second column's items. */
  public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
    this.options2Items = options2Items;
    setValues(column1, options1Items);
    fillColumn2(0);
  }

  private void fillColumn2(int option1) {
    setValues(column2, options2Items != null && option1 < options2Items.size() ? options2Items.get(option1) : null);
  }

  private static <E> void setValues(NumberPicker picker, List<E> items) {
    picker.setDisplayedValues(null);
    picker.setMinValue(0);
    if (items == null || items.isEmpty()) {
      picker.setMaxValue(0);
      picker.setDisplayedValues(new String[] {""});
    } else {
      String[] values = new String[items.size()];
      for (int i = 0; i < values.length; i++) {
        values[i] = String.valueOf(items.get(i));
      }
      picker.setMaxValue(values.length - 1);
      picker.setDisplayedValues(values);
    }
    picker.setValue(0);
  }

  public void show() {
    dialog.show();
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  public void dismiss() {
    dialog.dismiss();
  }
}
