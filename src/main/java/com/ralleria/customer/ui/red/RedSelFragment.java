/*
 * Shows one tab page with a RecyclerView of ten rows holding "0" through "9", using either an
 * invalid-style row layout or the normal one depending on a flag. newInstance sets the title, the
 * flag and the refresher. initView then reloads the title and flag from the arguments, and
 * initData builds the adapter from the flag, so initView must run first. Five seconds after the
 * rows are set, the title gains a "(10)" suffix and the refresher is asked to refresh pages, so a
 * host pager can redraw its tab titles from getTitle.
 */
package com.ralleria.customer.ui.red;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.BaseView2;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.base.TabPage;
import com.ralleria.customer.utils.SimpleBackNavigator;

import java.util.ArrayList;
import java.util.List;

public class RedSelFragment extends BaseFragment implements TabPage, BaseView2 {
    private String title;
    /**
     * Set only by newInstance and never saved in arguments, so a fragment the system recreates has
     * no refresher, and the delayed refresh is then skipped.
     */
    private RedSelRefresher listener;
    private boolean invalid;

    @BindView(R.id.rv) RecyclerView recyclerView;

    /**
     * Title and invalid are also stored in arguments so a recreated fragment keeps them; the
     * listener lives only on this instance.
     */
    public static RedSelFragment newInstance(String title, boolean invalid, RedSelRefresher refresher) {
        RedSelFragment fragment = new RedSelFragment();
        fragment.title = title;
        fragment.invalid = invalid;
        fragment.listener = refresher;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("invalid", invalid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void openInvalidList() {
        Bundle data = new Bundle();
        // Uses the same keys as newInstance, with an empty title and invalid set to true, for the
        // page that SimpleBackNavigator opens.
        data.putCharSequence("title", "");
        data.putBoolean("invalid", true);
        SimpleBackNavigator.startSimpleBackWithArgs(getContext(), SimpleBackPage.RED_LIST_INVALID, data);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_red_selector;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    protected void initView() {
        // Arguments override the fields that newInstance set, so a fragment rebuilt without
        // newInstance still gets its title and flag. A missing invalid key reads as false.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            invalid = getArguments().getBoolean("invalid", false);
        }

        recyclerView.addItemDecoration(new BlockItemDecoration());
    }

    @Override
    protected void initData() {
        // The flag chooses the row layout, so it must already have been reloaded from arguments by
        // initView.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new RedSelAdapter(invalid ? R.layout.vh_red_invalid : R.layout.vh_red_item);
        recyclerView.setAdapter(adapter);

        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(i + "");
        }
        adapter.setNewData(data);

        // Runs once, 5000 ms later, on the view's queue. A title "A" becomes "A(10)", and a null
        // title becomes "null(10)" through string concatenation.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                title += "(10)";
                if (listener != null) {
                    listener.refreshPages();
                }
            }
        }, 5000);
    }
}
