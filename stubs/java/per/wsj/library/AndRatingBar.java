// Stand-in for AndRatingBar (per.wsj.library), which the registry does not serve; the stars are
// AndroidX's AppCompatRatingBar.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** A row of stars showing a rating. */
public class AndRatingBar extends AppCompatRatingBar {
  public AndRatingBar(Context context) {
    super(context);
  }

  public AndRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
