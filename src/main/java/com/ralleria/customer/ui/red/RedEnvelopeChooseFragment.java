/*
 * Shows a bottom sheet with two RedSelFragment tabs in a ViewPager, a link that opens
 * RedManualDialog and a close button. onViewCreated looks up the views before building the pages,
 * because initData needs viewPager and tabLayout set. In onStart the sheet is made full height,
 * and a task posted to run after layout does three things. It takes the sheet's
 * BottomSheetBehavior, sets the peek height to four fifths of the screen and expands the sheet. It
 * also hooks the ViewPager, so each page change re-points the behavior's nested-scrolling
 * reference at the pager's child at that index. Both pages hold this fragment as their
 * RedSelRefresher.
 */
package com.ralleria.customer.ui.red;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.ralleria.customer.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeChooseFragment extends BottomSheetDialogFragment implements RedSelRefresher {

    /**
     * Page fragments in tab order. The list is cleared before filling, so repeated initData calls
     * leave exactly two.
     */
    List<RedSelFragment> selFragments = new ArrayList<>();

    private TabLayout tabLayout;
    private ViewPager viewPager;

    static {
        new RedEnvelopeChooseFragment();
    }

    private void initData() {

        selFragments.clear();
        // Both pages get this fragment as their refresher. Only the boolean differs: false for the
        // first tab, true for the second.
        selFragments.add(RedSelFragment.newInstance("可用红包",false,this));
        selFragments.add(RedSelFragment.newInstance("不可用红包",true,this));

        StatusAdapter pagerAdapter = new StatusAdapter(getChildFragmentManager(),selFragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initView() {

        // getView is non-null only after onCreateView, which is why this runs from onViewCreated.
        viewPager = getView().findViewById(R.id.view_pager);
        tabLayout = getView().findViewById(R.id.tab_layout);

        getView().findViewById(R.id.tv_manual_select).setOnClickListener(v -> {

            DialogFragment dialogFragment = new RedManualDialog();
            // The child fragment manager ties the dialog to this sheet.
            dialogFragment.show(getChildFragmentManager(),"manual");
        });
        getView().findViewById(R.id.image_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Depth-first search for the first view with nested scrolling enabled, starting with view
     * itself. When it meets a ViewPager child, it registers a page listener and returns null for
     * that branch. On each page selection the listener runs the search again on the pager's child
     * at that index and writes the result, by reflection, into the behavior's
     * nestedScrollingChildRef.
     */
    private View findScrollingChild(View view, BottomSheetBehavior behavior) {
        // 找到一个滚动对象
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            for (int idx = 0; idx < count; idx++) {
                View child = parent.getChildAt(idx);
                if (child instanceof ViewPager) {
                    // 绑定viewpager的事件
                    ((ViewPager) child).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // 重新设置滚动对像
                            ReflectionUtils.setFieldValue(behavior, "nestedScrollingChildRef",
                                    new WeakReference<View>(findScrollingChild(((ViewPager) child).getChildAt(position), behavior)));
                        }
                    });
                    // Returning null lets the caller's loop go on scanning the ViewPager's later
                    // siblings.
                    return null;
                }
                View scrollingChild = findScrollingChild(child, behavior);
                if (scrollingChild != null)
                    return scrollingChild;
            }
        }
        return null;
    }

    @Override
    public void refreshPages() {
        // Called by a page to make the pager adapter refresh.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Two-argument inflate attaches to container when it is non-null and then returns
        // container instead of the inflated layout.
        return inflater.inflate(R.layout.fragment_red_sel,container);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            // 底部弹窗高度铺满
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // design_bottom_sheet is the Material sheet container, and MATCH_PARENT lets it fill
            // the window. If the view is not found, a NullPointerException is thrown.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final View view = getView();
        // Posted so the view is attached and its parent already carries CoordinatorLayout params
        // with the behavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                // 递归找到当前正在显示的子布局的嵌套滑动子级
                findScrollingChild(view, behavior);
                // Example: a 2000px display gives 1600px, and params.height is set to the same
                // value. Multiplying before dividing keeps 4/5 from truncating to 0.
                final int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                behavior.setPeekHeight(params.height = screenHeight * 4 / 5);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before initData uses them.
        initView();
        initData();
    }
}
