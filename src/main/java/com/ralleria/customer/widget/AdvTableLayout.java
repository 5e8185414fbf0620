/*
 * Lays out a HomeCard's items as a grid of image cards with equal-width columns, padding empty
 * cells and adding gaps between rows. Each card sends an exposure event as it is built and keeps a
 * copy of that event in a list for getCardSenData. On a tap, a card sends a click event before
 * opening the item's link. setTrackSource supplies the page and ref written into those events.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AdvTableLayout extends TableLayout {

  private int columns;
  private int rows;
  private int itemCount;
  private HomeCard card;
  private Context context;
  /**
   * Never cleared, so each setCard call appends another set of beans to those from earlier calls.
   */
  private List<BannerExposureTrackBean> exposureTracks = new ArrayList<>();
  private String trackRef = "";
  private String trackPage = "home";

  private void addExposure(HomeCard.ItemsBean item) {

    BannerExposureTrackBean data = new BannerExposureTrackBean(
        trackPage,
        "card_view",
        "png",
        item.title,
        String.valueOf(item.id),
        item.click,
        item.p,
        trackRef
    );
    exposureTracks.add(data);
  }

  private View createItemView(HomeCard.ItemsBean item, int p) {
    // Writes the grid index into the item itself, so the exposure bean, the click bean and the
    // later addExposure call all carry that position.
    item.p = p;
    CardView cardFrame = (CardView) View.inflate(context, R.layout.adv_table_cell, null);
    HomeCardImage imageView = cardFrame.findViewById(R.id.iv);
    imageView.setRatios(card.height, card.rows, card.columns);
    ImageLoader.loadImageWithListener(context, item.image, R.drawable.no_image_default,
        imageView, null);
    TextView titleView = (TextView) cardFrame.findViewById(R.id.card_title);
    TextView subTitleView = (TextView) cardFrame.findViewById(R.id.card_content);
    View overlay = cardFrame.findViewById(R.id.img_overlay);
    if (TextUtils.isEmpty(item.title)) {
      overlay.setVisibility(GONE);
    } else {
      titleView.setText(item.title);
      subTitleView.setText(item.sub_title);
      overlay.setVisibility(VISIBLE);
    }

    // The click bean reads trackPage and trackRef at click time, but the exposure beans are built
    // during setCard, so setTrackSource must come before setCard to label exposures.
    cardFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {

        BannerClickTrackBean data = new BannerClickTrackBean(
            trackPage,
            "card_view",
            "png",
            item.title,
            String.valueOf(item.id),
            item.click,
            item.p,
            trackRef
        );
        CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(data);

        ItemRouter.openItemWithParam(context, item.click, item.title);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    BannerExposureTrackBean data = new BannerExposureTrackBean(
        trackPage,
        "card_view",
        "png",
        item.title,
        String.valueOf(item.id),
        item.click,
        item.p, trackRef);
    CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(data);
    return cardFrame;
  }


  private void rebuildLayout() {
    removeAllViews();
    for (int i = 0; i < rows; i++) {
      TableRow row = new TableRow(context);
      for (int j = 0; j < columns; j++) {
        // Width 0 with weight 1 makes all cells in a row share its width equally.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = 16;
        // Every cell except the first in a row gets a 7dp left margin as the gap between columns.
        int margin = DimenUtils.dpToPx(context, 7f);
        if (j == 0) {
          margin = 0;
        }
        params.setMargins(margin, 0, 0, 0);

        // Row-major index: with 2 columns and 3 items, row 1 column 0 is index 2, and row 1 column
        // 1 is index 3. Index 3 has no item, so it gets an empty View that keeps the row's width
        // split. Items beyond rows times columns are never shown.
        final int idx = (i * columns) + j;
        if (idx < itemCount) {
          row.addView(createItemView(card.items.get(idx), idx), params);
          addExposure(card.items.get(idx));
        } else {
          View v = new View(context);
          row.addView(v, params);
        }
      }
      // A spacer row with a 7dp top margin goes before each row after the first, but only when
      // there are more items than fit in one row.
      if (i > 0 && itemCount > columns) {
        TableRow spaceRow = new TableRow(context);
        TableRow.LayoutParams spaceParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        spaceParam.setMargins(0, DimenUtils.dpToPx(context, 7f), 0, 0);
        View v = new View(context);
        spaceRow.addView(v, spaceParam);
        addView(spaceRow);
      }

      addView(row);
    }
  }


  public void setCard(@NonNull HomeCard card) {
    this.card = card;
    this.columns = card.columns;
    this.rows = card.rows;
    this.itemCount = card.items.size();
    rebuildLayout();
    // Applied after the rows are built, so every column may shrink to fit the table width.
    setShrinkAllColumns(true);
  }

  public AdvTableLayout(Context context) {
    this(context, null);
  }

  public AdvTableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

  }

  public List<BannerExposureTrackBean> getCardSenData() {
    return exposureTracks;
  }

  public void setTrackSource(String source, String ref) {
    this.trackPage = source;
    this.trackRef = ref;

  }
}
