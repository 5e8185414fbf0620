/*
 * Bottom sheet that lists ToShopGoodsMenuBean items and reports which one the user picks.
 * selectedIndex and each item's selected flag are kept in step: when the selection moves, the old
 * item is cleared and the new one set before the adapter refreshes. The adapter only exists after
 * onViewCreated, so showAt can move the selection only once the view has been created. Taps change
 * the selection only when a listener is set.
 */
package com.ralleria.toshop.widget;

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
import com.ralleria.customer.widget.BaseRecyclerDecoration;
import com.ralleria.toshop.model.ToShopGoodsMenuBean;
import com.ralleria.toshop.shops.adapter.ToShopGoodsMenuAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class ToShopGoodsMenuDialog extends BottomSheetDialogFragment {
    private RecyclerView recyclerView;
    private List<ToShopGoodsMenuBean> menuItems;
    private Group menuGroup;
    private ToShopGoodsMenuAdapter adapter;
    /**
     * Decides menuGroup visibility when the view is created; it starts as false.
     */
    private boolean showGroup;
    private int selectedIndex;
    private OnMenuItemSelectedListener menuItemSelectedListener;

    public ToShopGoodsMenuDialog(List<ToShopGoodsMenuBean> menuItems, int selectedIndex) {
        this.menuItems = menuItems;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Used by the framework when it recreates the fragment; such an instance has no menu items
     * and closes itself.
     */
    public ToShopGoodsMenuDialog() {
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.menuItemSelectedListener = listener;
    }

    /**
     * selectedIndex must be a valid position in the adapter data. Passing the current index leaves
     * the adapter untouched; a different index moves the selected flag and redraws the list before
     * the sheet is shown.
     */
    public void showAt(@NonNull FragmentManager manager, int selectedIndex) {
        if (this.selectedIndex != selectedIndex) {
            adapter.getData().get(this.selectedIndex).setSelected(false);
            this.selectedIndex = selectedIndex;
            adapter.getData().get(this.selectedIndex).setSelected(true);
            adapter.notifyDataSetChanged();
        }
        show(manager, getTag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two-argument constructor sets menuItems, so this check catches an instance that
        // the framework rebuilt.
        if (menuItems == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog builds the dialog, because the theme is
        // taken at that point.
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_for_toshop_menu_sheet_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getView().findViewById(R.id.recyclerView);
        menuGroup = getView().findViewById(R.id.menuGroup);
        menuGroup.setVisibility(showGroup ? View.VISIBLE : View.GONE);

        // 添加RecyclerView的分割线
        BaseRecyclerDecoration decoration = new BaseRecyclerDecoration(0);
        // getDimension returns a float, which the casts truncate to whole pixels.
        decoration.setInsets(
                (int) getResources().getDimension(R.dimen.px_30),
                (int) getResources().getDimension(R.dimen.px_32),
                1);
        recyclerView.addItemDecoration(decoration);

        adapter = new ToShopGoodsMenuAdapter();
        recyclerView.setAdapter(adapter);

        // menuItems carries the selected flags that selectedIndex indexes into.
        adapter.setNewData(menuItems);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the selection stays where it was, but the sheet still closes.
                // For example, with selectedIndex 2, a tap on row 5 clears row 2, sets row 5,
                // redraws the list and reports 5.
                if (menuItemSelectedListener != null) {
                    ToShopGoodsMenuDialog.this.adapter.getData().get(selectedIndex).setSelected(false);
                    selectedIndex = position;
                    ToShopGoodsMenuDialog.this.adapter.getData().get(selectedIndex).setSelected(true);
                    ToShopGoodsMenuDialog.this.adapter.notifyDataSetChanged();
                    menuItemSelectedListener.onMenuItemSelected(position);
                }
                dismiss();
            }
        });
    }

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int position);
    }
}
