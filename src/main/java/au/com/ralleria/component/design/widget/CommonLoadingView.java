/*
 * Frame layout that inflates the refresh header layout, with its animation view, as its child in
 * every constructor, so it works both from code and from XML.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.ralleria.component.designapi.R$id;
import au.com.ralleria.component.designapi.R$layout;

import com.airbnb.lottie.LottieAnimationView;

public class CommonLoadingView extends FrameLayout {
    public CommonLoadingView(@NonNull Context context) {
        super(context);
        inflateHeader(context);
    }
    public CommonLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateHeader(context);
    }
    public CommonLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateHeader(context);
    }

    private void inflateHeader(Context context) {
        // Inflating with a null parent drops the header root's layout attributes, and addView then
        // gives it FrameLayout's default match-parent params. Each constructor calls this once, so
        // exactly one header is added.
        addView(View.inflate(context, R$layout.layout_design_api_common_refresh_header_view,
                null
        ));
        LottieAnimationView lottieAnimationView = findViewById(R$id.design_api_common_refresh_header_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
