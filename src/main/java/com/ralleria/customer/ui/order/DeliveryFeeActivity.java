/*
 * Shows a delivery-fee breakdown for a Distance passed in through start. loadData reads the
 * distance and currency symbol from the intent and sets up the toolbar close icon and title. If
 * the distance is missing, it shows an error toast and finishes. onPermissionsReady re-checks the
 * distance, then fills in the fee, the distance text and tip. It also lists fee settings followed
 * by fee details in one vertical list, and tapping the close control finishes the activity.
 */
package com.ralleria.customer.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.order.adapter.DeliveryFeeAdapter;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryFeeActivity extends BaseActivity {

    /**
     * These intent extra keys are shared by start and loadData, so both sides must use the same
     * strings.
     */
    private static String EXTRA_CURRENCY_SYMBOL = "Bundle_Delivery_CurrencySymbol";
    private static String EXTRA_DISTANCE = "DISTANCE";
    @BindView(R.id.tv_finish)
    TextView toolbarLeftText;
    @BindView(R.id.tv_title)
    TextView toolbarTitle;
    Distance distance;
    @BindView(R.id.delivery_fee_)
    TextView mDeliveryFee;
    @BindView(R.id.tv_delivery_distance)
    TextView mDeliveryDistance;
    @BindView(R.id.tv_delivery_distance_)
    TextView mDistanceIntro;
    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * This default is overwritten in loadData by whatever the intent carries under the symbol key.
     */
    public String currencySymbol = "$";

    /**
     * Entry point for callers: it packs the distance and the currency symbol as extras under the
     * keys above.
     */
    public static void start(Context context, Distance distance, String currencySymbol) {
        Intent intent = new Intent(context, DeliveryFeeActivity.class);
        intent.putExtra(EXTRA_DISTANCE, distance);
        intent.putExtra(EXTRA_CURRENCY_SYMBOL, currencySymbol);
        context.startActivity(intent);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_delivery_fee;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {}

    @Override
    protected void loadData(Bundle savedInstanceState) {
        distance = (Distance) getIntent().getSerializableExtra(EXTRA_DISTANCE);
        currencySymbol = getIntent().getStringExtra(EXTRA_CURRENCY_SYMBOL);
        toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email_icon_close_order_64, 0, 0, 0);
        toolbarLeftText.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.delivery_fee));
        toolbarTitle.setVisibility(View.VISIBLE);
        // Without a distance nothing can be shown, so the user gets a data-error toast and the
        // activity closes.
        if (distance == null) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.data_error), Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    protected void onPermissionsReady() {
        // This method dereferences distance directly, so a missing one ends the activity here as
        // well, before any field is read.
        if (distance == null) {
            finish();
            return;
        }
        // Prefixes the actual delivery fee from the fee data with the currency symbol taken from
        // the intent.
        mDeliveryFee.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol,distance.getFee_data_info().getActual_delivery_fee()));
        mDeliveryDistance.setText(distance.getFee_intro().getDistance_text());
        mDistanceIntro.setText(distance.getFee_intro().getDistance_tip());

        // Setting rows come first, then detail rows. Both share the FeeDetailBean type, so one
        // adapter renders them with the same item layout. For example, 2 settings and 3 details
        // give 5 rows, with the settings at positions 0 and 1.
        List<Distance.FeeDetailBean> beans = new ArrayList<>();
        beans.addAll(distance.getFee_setting());
        beans.addAll(distance.getFee_detail());
        DeliveryFeeAdapter adapter = new DeliveryFeeAdapter(R.layout.item_delivery_fee, beans);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        mList.setAdapter(adapter);

    }

    /**
     * Only the toolbar's left text is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.tv_finish})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                finish();
                break;
        }
    }
}
