/*
 * Hosts a search screen that wraps SearchFragmentV2. The static launch helpers put a source map,
 * optional keywords and hint, and a tracking search type into an Intent. loadData copies those
 * extras into the fragment's arguments and places it in content_layout. Back presses go to the
 * fragment first, so loadData must run before back is pressed.
 */
package com.ralleria.customer.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import au.com.ralleria.component.track.sensor.SensorTrackUtil;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseActivity;

import java.util.HashMap;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.content_layout)
    FrameLayout container;

    SearchFragmentV2 fragment;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.layout_activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onPermissionsReady() {
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    public static void launch(Context context, HashMap<String, String> source) {
        // Passes null hint and keys, so neither extra is added and the type is the hand-search
        // constant.
        launchWithExtras(context, source, null, null, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
    }

    public static void launchWithHint(Context context, HashMap<String, String> source, String hint) {
        launchWithExtras(context, source, hint, null, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
    }

    public static void launchWithExtras(Context context, HashMap<String, String> source,
            String hint, String keys, int searchType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("KEY_SOURCE", source);
        // Null or empty keys are left out, and loadData then reads null for KEY_WORDS.
        if (!TextUtils.isEmpty(keys)) {
            intent.putExtra("KEY_WORDS", keys);
        }
        if (!TextUtils.isEmpty(hint)) {
            intent.putExtra("KEY_HINT", hint);
        }
        // The search type is always added, unlike the hint and keywords.
        intent.putExtra("KEY_TRACK_SOURCE", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        fragment = new SearchFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SOURCE",
                getIntent().getSerializableExtra("KEY_SOURCE"));
        bundle.putString("KEY_WORDS",
                getIntent().getStringExtra("KEY_WORDS"));
        bundle.putString("KEY_HINT",
                getIntent().getStringExtra("KEY_HINT"));
        // Uses the same hand-search default as launch when the extra is missing.
        bundle.putInt("KEY_TRACK_SOURCE",
                getIntent().getIntExtra("KEY_TRACK_SOURCE",
                SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND));
        fragment.setArguments(bundle);
        // Replace swaps out any fragment already in content_layout, so repeated calls leave one
        // SearchFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_layout, fragment, "SearchFragment").commit();
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment handled the back press itself, so the activity stays
        // open.
        if (fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

}
