/*
 * Looping message strip driven by a Runnable posted on the view itself: each run shows one line,
 * moves next on and posts itself again INTERVAL ms later, until pause, release or detaching
 * removes the callback. showLine adds a fresh TextView, removes the view shown.getFirst returned
 * and lifts and dims the one shown.getLast returned. setData only swaps the lines; the loop begins
 * with start, startBarrage or resume.
 */
package com.ralleria.customer.ui.danmu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its lines one after another, each rising from the bottom while the one before it moves up
 * and fades; at most two are on screen. The lines loop until pause or release.
 */
public class BarrageView extends FrameLayout {

    /**
     * Delay between two lines; with four lines the whole list comes round again every 10 s.
     */
    private static final long INTERVAL = 2500L;
    /**
     * Used for both the rise of the new line and the lift of the previous one, so both finish
     * together, well before the next line comes at INTERVAL.
     */
    private static final long ANIM_DURATION = 500L;

    private final List<BarrageViewBean> data = new ArrayList<>();
    private final BarrageQueue<TextView> shown = new BarrageQueue<>();
    /**
     * Index into data of the line to show next, always within 0 to size - 1; setData and release
     * set it back to 0.
     */
    private int next;
    private boolean running;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // Returning on an empty list also keeps the modulo by data.size() below from dividing
            // by zero.
            if (!running || data.isEmpty()) {
                return;
            }
            showLine(data.get(next % data.size()));
            next = (next + 1) % data.size();
            postDelayed(this, INTERVAL);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the lines; the next one shown is the first.
     */
    public void setData(List<BarrageViewBean> beans) {
        data.clear();
        if (beans != null) {
            data.addAll(beans);
        }
        next = 0;
    }

    public void start() {
        // Removing any pending post first keeps a repeated start from running two loops at once,
        // which would show lines twice as often.
        removeCallbacks(showNext);
        running = true;
        post(showNext);
    }

    public void startBarrage() {
        start();
    }

    public void pause() {
        running = false;
        removeCallbacks(showNext);
    }

    public void resume() {
        // A loop that is already running is left alone so its timing is kept; with no lines there
        // is nothing to start.
        if (!running && !data.isEmpty()) {
            start();
        }
    }

    /**
     * Stops and clears the lines and the views.
     */
    public void release() {
        pause();
        data.clear();
        next = 0;
        removeAllViews();
    }

    private void showLine(BarrageViewBean bean) {
        TextView line = new TextView(getContext());
        // Without a name only the content is shown, otherwise the text is the name, a colon and
        // the content.
        line.setText(TextUtils.isEmpty(bean.name) ? bean.content : bean.name + ": " + bean.content);
        line.setTextColor(Color.WHITE);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        int padH = dp(10);
        int padV = dp(4);
        line.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x80000000);
        background.setCornerRadius(dp(12));
        line.setBackground(background);
        addView(line, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        TextView gone = shown.getFirst();
        TextView previous = shown.getLast();
        shown.add(line);
        if (gone != null) {
            gone.animate().cancel();
            removeView(gone);
        }
        int step = dp(28);
        if (previous != null) {
            previous.animate().translationY(-step).alpha(0.6f).setDuration(ANIM_DURATION).start();
        }
        line.setAlpha(0f);
        // The new line starts one step (28 dp) below its place and transparent, then slides to 0
        // while the previous line slides to -step, so the two stay one step apart.
        line.setTranslationY(step);
        line.animate().translationY(0).alpha(1f).setDuration(ANIM_DURATION).start();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
