// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Sets up an OptionsPickerView. */
public class OptionsPickerBuilder {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private int contentTextSize = 18;
  private int submitColor = 0xff057dff;
  private int textColorCenter = 0xff2a2a2a;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /** Text size of the items, in sp. */
  public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
    this.contentTextSize = contentTextSize;
    return this;
  }

  public OptionsPickerBuilder setSubmitColor(int submitColor) {
    this.submitColor = submitColor;
    return this;
  }

  /** Color of the selected item's text. */
  public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
    this.textColorCenter = textColorCenter;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(context, listener, contentTextSize, submitColor, textColorCenter);
  }
}
