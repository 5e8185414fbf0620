/*
 * Builds one page of a paged button grid from a home card. bindCard takes that page's slice of the
 * card's items and fills each table row with equal-width cells. createButton turns each item into
 * an icon above a one-line title. A tap reports a banner click under the values given to
 * setPageInfo, then passes the item's link to ItemRouter. When setPageInfo is never called, taps
 * are tracked under "home" with an empty reference.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;

/**
 * One page of a button card: a rows x columns grid of icon-and-title buttons, taken from the
 * card's items for the given page. A tap is tracked and opens the button's link.
 */
public class ButtonTableLayout extends TableLayout {

    private String trackPage = "home";
    private String trackRef = "";

    public ButtonTableLayout(Context context) {
        this(context, null);
    }

    public ButtonTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shrinking and stretching every column, together with the zero-width, weight-1 cells,
        // keeps all columns the same width whatever the title lengths.
        setShrinkAllColumns(true);
        setStretchAllColumns(true);
    }

    /**
     * The page and reference the taps are tracked under.
     */
    public void setPageInfo(String page, String ref) {
        this.trackPage = page;
        this.trackRef = ref;
    }

    /**
     * Shows page (from 0) of the card's buttons; cells past the last item stay empty.
     */
    public void bindCard(HomeCard card, int page) {
        removeAllViews();
        // Example: a 2 x 4 card has 8 buttons per page, so page 1 starts at item 8 and shows items
        // 8 to 15.
        int perPage = card.rows * card.columns;
        int first = page * perPage;
        for (int r = 0; r < card.rows; r++) {
            TableRow row = new TableRow(getContext());
            for (int c = 0; c < card.columns; c++) {
                // Items are read row by row: with 4 columns, row 1, column 2 of page 0 is item 6.
                int index = first + r * card.columns + c;
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                if (card.items != null && index < card.items.size()) {
                    row.addView(createButton(card.items.get(index), index), params);
                } else {
                    // A blank view fills each cell past the end of the list, so a short last row
                    // keeps its column count and lines up with the rows above. A null item list
                    // gives a grid of blanks.
                    row.addView(new View(getContext()), params);
                }
            }
            addView(row);
        }
    }

    private View createButton(HomeCard.ItemsBean item, int position) {
        Context context = getContext();
        LinearLayout button = new LinearLayout(context);
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DimenUtils.dpToPx(context, 6);
        button.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(context);
        int size = DimenUtils.dpToPx(context, 40);
        button.addView(icon, new LinearLayout.LayoutParams(size, size));
        ImageLoader.loadImageWithListener(context, item.image, R.drawable.no_image_default, icon, null);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(item.title);
        button.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Stores the item's absolute index on the item itself, and the click tracking reports that
        // as its position.
        item.p = position;
        // The listener reads trackPage and trackRef only when tapped, so a later setPageInfo call
        // still applies to buttons that are already built.
        button.setOnClickListener(v -> {
            BannerClickTrackBean data = new BannerClickTrackBean(trackPage, "button_view", "png",
                    item.title, String.valueOf(item.id), item.click, item.p, trackRef);
            CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(data);
            ItemRouter.openItemWithParam(context, item.click, item.title);
        });
        return button;
    }
}
