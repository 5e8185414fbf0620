/*
 * A bottom sheet listing the utensil options from a string array resource, with the current choice
 * highlighted and the first row marked by a warning icon. The constructor stores the listener and
 * the selected index, inflates the layout, clears the sheet container's background and builds the
 * list. Tapping a row passes its index and text to the listener and closes the sheet.
 */
package com.ralleria.customer.uiwest.shop.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.DimenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.List;

public class UtensilsSelectDialog extends BottomSheetDialog {


    private ItemSelectListener listener;
    private int selectedPosition;

    public UtensilsSelectDialog(@NonNull Context context, ItemSelectListener listener, int selectedPosition) {
        super(context);
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        setContentView(R.layout.dialog_utensils_layout);
        // The framework's bottom-sheet container has its own background; making it transparent
        // lets only the inflated layout's background show.
        View bottomSheetView = findViewById(com.ralleria.customer.R.id.design_bottom_sheet);
        if (bottomSheetView != null){
            bottomSheetView.setBackgroundColor(Color.TRANSPARENT);
        }
        setupList();
    }

    private void setupList() {
        // Rows come straight from the resource array, so each row index equals its index in that
        // array; with no header added, the layout position matches the data index.
        RecyclerView recyclerView=findViewById(R.id.recycler_view);
        List<String> data= Arrays.asList(getContext().getResources().getStringArray(R.array.utensils_options));
        BaseQuickAdapter<String,BaseViewHolder> adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_style_normal_2) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView=helper.getView(R.id.btn_add_food);
                // Row 0 gets the warning icon with 2dp padding. The else branch clears the icon
                // because view holders are reused, and a recycled row 0 view would otherwise keep
                // the icon.
                if(helper.getLayoutPosition()==0){
                    Drawable drawable=getContext().getDrawable(R.drawable.icon_warning);
                    textView.setCompoundDrawablePadding(DimenUtils.dpToPx(getContext(),2f));
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                }else{
                    textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }
                // Highlighting compares against the index given to the constructor. For example,
                // with selectedPosition 2, only the third row uses the primary text colour and
                // every other row uses the dark default.
                if(selectedPosition == helper.getLayoutPosition()){
                    textView.setTextColor(getContext().getResources().getColor(R.color.textColor_primary));
                }else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_D9000000));
                }
                textView.setText(item);
            }
        };
        adapter.setNewData(data);
        // The footer is added after the data rows, so it sits below the last option and is not
        // part of getData().
        adapter.addFooterView(View.inflate(getContext(),R.layout.foot_support_utensils_layout,null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is called without a null check, so callers must pass a non-null
                // listener. The sheet is dismissed only after the callback returns.
                listener.onItemSelected(position,adapter.getData().get(position).toString());
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recyclerView);
        // This brings the preselected row into view when the list is longer than the sheet.
        recyclerView.smoothScrollToPosition(selectedPosition);
    }


    public interface ItemSelectListener {
        void onItemSelected(int position,String title);
    }
}
