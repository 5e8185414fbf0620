/*
 * Shows a list of options in a bottom sheet and reports the one picked. showMenu sets the mode,
 * shows the sheet and hands the items to an adapter it creates on first use. onViewCreated later
 * attaches that adapter and its click handler. A click passes the item's id and key to the
 * listener, if one is set, and closes the sheet.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.model.OptionItem;
import com.ralleria.customer.widget.BaseRecyclerDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class ShopDetailMenuList extends BottomSheetDialogFragment {
    private RecyclerView recyclerView;
    private ShopDetailMenuListAdapter adapter;
    private OnMenuSelectListener listener;
    /**
     * Only toggles the selected_tip group; a click still closes the sheet after one pick.
     */
    private boolean multiSelect;
    private Group multiSelectGroup;

    public void showMenu(@NonNull FragmentManager manager, List<OptionItem> items, boolean multiSelect) {
        this.multiSelect = multiSelect;
        // show commits the fragment asynchronously, so on the first call the view usually does not
        // exist yet and recyclerView is still null. The adapter created next is attached in
        // onViewCreated.
        show(manager, "ShopDetailMenuList");

        if (adapter == null) {
            adapter = new ShopDetailMenuListAdapter();
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }

        // Replaces any earlier items, so reusing the sheet shows only the latest list.
        adapter.setNewData(items);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style has to be set before super builds the dialog, or the bottom sheet theme would
        // not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_detail_menu_list, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getView().findViewById(R.id.recyclerView);
        multiSelectGroup = getView().findViewById(R.id.selected_tip);
        multiSelectGroup.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        BaseRecyclerDecoration decoration = new BaseRecyclerDecoration(0);
        decoration.setInsets((int) getResources().getDimension(R.dimen.dp_15),
                (int) getResources().getDimension(R.dimen.dp_17), 1);
        recyclerView.addItemDecoration(decoration);

        // The click handler is set only here, so showMenu must create the adapter before the view
        // is built, or clicks will do nothing.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        // Reads the item from the fragment's own adapter field rather than from
                        // the callback's adapter argument.
                        listener.onItemSelected(ShopDetailMenuList.this.adapter.getItem(position).getId(), ShopDetailMenuList.this.adapter.getItem(position).getKey());
                    }
                    dismiss();
                }
            });
        }
    }

    public void setOnMenuSelectListener(OnMenuSelectListener listener) {
        this.listener = listener;
    }

    public interface OnMenuSelectListener{
        void onItemSelected(int id, String key);
    }
}
