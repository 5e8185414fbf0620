/*
 * A password field that draws its own row of boxes instead of showing the typed characters. The
 * constructor reads the size, count, colours and style flags from XML attributes, limits input to
 * pwdLength characters and creates the paints. onSizeChanged centres the row by computing startX.
 * onDraw then draws the boxes, followed by one mask or dot for each typed character. After every
 * text change, the PinFinishListener is told whether the input has reached the full length.
 */
package com.beltenix.cashier.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltenix.cashier.R;

public class PwdEditText extends AppCompatEditText {
    /**
     * 输入框的宽度
     */
    private int boxSize = 40;
    /**
     * 输入框的个数
     */
    private int pwdLength = 6;
    /**
     * 默认边框的宽度
     */
    private int lineWidth = 1;
    /**
     * 默认边框的颜色
     */
    private int lineColor = 0xFFFFFFFF;
    /**
     * 默认背景颜色
     */
    private int strokeColor = 0xFFFFFFFF;
    /**
     * 默认背获得焦点后的边框的颜色
     */
    private int focusLineColor = 0xFFFFFFFF;
    /**
     * 默认背获得焦点后的背景颜色
     */
    private int focusFillColor = 0xFFFFFFFF;
    /**
     * 默认文本颜色
     */
    private int textColor = 0xFFFFFFFF;
    /**
     * 每个密码间的间隔
     */
    private int spaceWidth = 0;
    /**
     * 是否绘制边框
     */
    private boolean drawLine = true;
    /**
     * 文本大小
     */
    private int textSize = 64;
    /**
     * 用于绘制边框的画笔
     */
    private Paint lineStrokePaint;
    /**
     * 用于绘制背景的画笔
     */
    private Paint fillPaint;
    /**
     * 用于绘制获得焦点后边框的画笔
     */
    private Paint focusLinePaint;
    /**
     * 用于绘制获得焦点后背景的画笔
     */
    private Paint focusFillPaint;
    /**
     * 绘制文本的画笔
     */
    private Paint textPaint;
    /**
     * 绘制圆点的画笔
     */
    private Paint circlePaint;

    /**
     * 是否开启绘制圆点
     */
    private boolean drawCircle = false;
    /**
     * 实心圆点的半径，默认为10px
     */
    private int circleRadius = 10;
    /**
     * 实心圆点的颜色
     */
    private int circleColor = 0xFFFFFFFF;
    /**
     * The left edge of the first box, set in onSizeChanged so that the row is centred; it stays 0
     * until the first size change.
     */
    private int startX;
    /**
     * Corner radius for every box, fixed at 4 dp.
     */
    private int cornerRadius;
    /**
     * Receives onIncomplete or onComplete after each text change; it may be null.
     */
    private PinFinishListener finishListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor reads attributes. The one-argument form passes null attrs, so it keeps
     * every field default.
     */
    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        if (typedArray != null) {
            boxSize = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_height, boxSize);
            pwdLength = typedArray.getInt(R.styleable.PwdEditText_count, pwdLength);
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_lineWidth, lineWidth);
            lineColor = typedArray.getColor(R.styleable.PwdEditText_lineColor, lineColor);
            focusLineColor = typedArray.getColor(R.styleable.PwdEditText_focusLineColor, focusLineColor);
            focusFillColor = typedArray.getColor(R.styleable.PwdEditText_focusStokeColor, focusFillColor);
            strokeColor = typedArray.getColor(R.styleable.PwdEditText_stokesColor, strokeColor);
            textColor = typedArray.getColor(R.styleable.PwdEditText_textColor, textColor);
            spaceWidth = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_spaceWidth, spaceWidth);
            textSize = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_textSize, textSize);
            drawCircle = typedArray.getBoolean(R.styleable.PwdEditText_isDrawCircle, drawCircle);
            drawLine = typedArray.getBoolean(R.styleable.PwdEditText_isDrawLine, drawLine);
            circleRadius = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_circleRadius, circleRadius);
            circleColor = typedArray.getColor(R.styleable.PwdEditText_circleColor, circleColor);
            typedArray.recycle();
        }

        cornerRadius = dpToPx(context, 4);

        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);

        // The filter uses pwdLength as read from XML, so typed or set text cannot exceed the
        // number of boxes drawn.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        // The paints are built after the attributes are read, so they pick up the XML colours and
        // sizes; later changes to those fields do not reach them.
        init();
    }

    /**
     * 画密码格
     */
    private void drawBoxes(Canvas canvas) {
        for (int i = 0; i < pwdLength; i++) {
            if (drawLine) {
                // Box i starts at startX + i * (boxSize + spaceWidth). With startX 30, boxSize 40
                // and spaceWidth 0, box 2 spans x 110 to 150. boxSize also serves as the box
                // height.
                canvas.drawRoundRect(startX + i * boxSize + i * spaceWidth, 1, startX + i * boxSize + i * spaceWidth + boxSize, boxSize, cornerRadius, cornerRadius, lineStrokePaint);
            } else {
                // Without lines, the boxes are filled instead and shrunk by lineWidth on every
                // side.
                canvas.drawRoundRect(startX + i * boxSize + i * spaceWidth + lineWidth, 1 + lineWidth, startX + i * boxSize + i * spaceWidth + boxSize - lineWidth, boxSize - lineWidth, cornerRadius, cornerRadius, fillPaint);
            }
        }
    }

    private void drawCircles(Canvas canvas) {
        String text = this.getText().toString();
        char[] chars = text.toCharArray();
        // One dot for each typed character, centred in its box; empty text draws none.
        for (int i = 0; i < chars.length; i++) {
            // 画圆心
            int cX = startX + i * boxSize + i * spaceWidth + boxSize / 2;
            int cY = boxSize / 2;
            canvas.drawCircle(cX, cY, circleRadius, circlePaint);
        }
    }

    private void drawMasks(Canvas canvas) {
        String text = this.getText().toString();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String value = "✱";
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // FontMetrics top is negative and bottom is positive, so subtracting half their sum
            // moves the baseline down until the glyph's vertical middle sits at the box's middle.
            int centerY = (int) (boxSize / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);//基线中间点的y轴计算公式
            int cX = startX + i * boxSize + i * spaceWidth + boxSize / 2;
            canvas.drawText(value, cX, centerY, textPaint);
        }
    }

    private void init() {
        // 初始化画笔
        initPaints();
    }

    private void initPaints() {
        lineStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineStrokePaint.setStrokeWidth(lineWidth);
        lineStrokePaint.setColor(lineColor);
        lineStrokePaint.setAntiAlias(true);
        lineStrokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(strokeColor);

        focusLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusLinePaint.setStrokeWidth(lineWidth);
        focusLinePaint.setColor(focusLineColor);
        focusLinePaint.setAntiAlias(true);
        focusLinePaint.setStyle(Paint.Style.STROKE);

        focusFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusFillPaint.setAntiAlias(true);
        focusFillPaint.setStyle(Paint.Style.FILL);
        focusFillPaint.setColor(focusFillColor);

        // Only one of textPaint and circlePaint is created, matching the branch that onDraw takes
        // on the same drawCircle flag.
        if (!drawCircle) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);
        } else {
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setAntiAlias(true);
            circlePaint.setStrokeWidth(2);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(circleColor);
        }
    }

    /**
     * Rounds to the nearest pixel: 4 dp at density 2.75 gives 11.0 + 0.5, which truncates to 11.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes are drawn first so that masks or dots land on top. super.onDraw is not called,
        // so the real text and cursor never appear.
        drawBoxes(canvas);
        if (!drawCircle) {
            drawMasks(canvas);
        } else {
            drawCircles(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Throws when the boxes alone are wider than the view, for example 6 boxes of 40 px in a
        // 200 px view.
        if (w > 0 && pwdLength * boxSize > w) {
            throw new IllegalArgumentException("View must be less than the width of the screen!" + w + "->" + (pwdLength * boxSize));
        }
        // Centres the row, gaps included: w 300, boxSize 40, 6 boxes and spaceWidth 0 give (300 -
        // 240 - 0) / 2 = 30.
        startX = (w - boxSize * pwdLength - (pwdLength - 1) * spaceWidth) / 2;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // Anything shorter than pwdLength, including empty text, is reported as incomplete, and
        // each change that ends at exactly pwdLength fires onComplete. The listener check also
        // covers text changes made before a listener is attached.
        if (TextUtils.isEmpty(text) || text.toString().length() != pwdLength) {
            if (finishListener != null) {
                finishListener.onIncomplete(text.toString());
            }
        } else {
            if (finishListener != null) {
                finishListener.onComplete(text.toString());
            }
        }
        // Redraws so that the number of masks or dots follows the text.
        invalidate();
    }

    public void setOnFinishListener(PinFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface PinFinishListener {
        void onIncomplete(String input);

        void onComplete(String input);
    }
}
