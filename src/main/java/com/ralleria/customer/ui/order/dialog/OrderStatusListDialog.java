/*
 * Shows an order's status tracking entries in a list inside a dialog with a transparent background
 * and a close button. newInstance copies the entries into the fragment arguments and onCreate
 * reads them back, so they survive the fragment being recreated. onCreateDialog inflates the
 * layout and finds the views, and onStart then attaches the adapter and the close action, so the
 * views exist before they are wired. The remaining lifecycle overrides pass each event to the
 * analytics helper after the normal handling.
 */
package com.ralleria.customer.ui.order.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.ui.order.adapter.OrderStatusAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusListDialog extends DialogFragment {

    ImageView closeButton;
    RecyclerView recyclerView;
    private ArrayList<OrderV2.OrderInfoBean.StatusTrackingBean> tracks;

    /**
     * Runs on each onStart and builds a new adapter every time; the dialog must already exist,
     * since getDialog() supplies the window. With no entries the list stays empty.
     */
    private void setupViews() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        closeButton.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        BaseQuickAdapter adapter = new OrderStatusAdapter(R.layout.item_order_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        if (tracks != null) {
            adapter.setNewData(tracks);
        }
    }

    /**
     * The copy into an ArrayList lets the bundle store the list as one Serializable value; a null
     * list throws NullPointerException in the copy, and every entry must be serializable when the
     * arguments are saved.
     */
    public static OrderStatusListDialog newInstance(List<OrderV2.OrderInfoBean.StatusTrackingBean> tracks) {
        OrderStatusListDialog orderStatusListDialog = new OrderStatusListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tracks", new ArrayList<>(tracks));
        orderStatusListDialog.setArguments(bundle);
        return orderStatusListDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the no-argument constructor is used directly, tracks stays
        // null and the list shows nothing.
        if (getArguments() != null) {
            tracks = (ArrayList<OrderV2.OrderInfoBean.StatusTrackingBean>) getArguments().getSerializable("tracks");
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The views found here are only wired in onStart.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DIY_Dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.order_status_list_dialog, null);
        recyclerView = view.findViewById(R.id.orderStatusDialogRv);
        closeButton = view.findViewById(R.id.closeButton);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViews();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing, such as one raised after the host's state is saved, is
        // printed and swallowed, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
