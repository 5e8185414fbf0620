/*
 * Shows a shop's photos in a three-column grid and opens a full-screen viewer on tap. start passes
 * the shop id in the intent, and initView reads it, builds the adapter and ViewModel, and observes
 * three LiveData: shop images replace the adapter's data, item images are appended, and request
 * states drive the state layout. Items of type 0 take one column and other types span the whole
 * row. On a tap, the adapter position is turned into an index among images by subtracting section
 * starts, and the viewer receives the URL, name and section-start lists from the ViewModel.
 */
package com.ralleria.toshop.shops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.ActivityToShopPhotoBinding;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopPhotoBean;
import com.ralleria.toshop.shops.adapter.ToShopPhotoAdapter;
import com.ralleria.toshop.shops.viewmodel.ToShopPhotoViewModel;
import com.ralleria.toshop.widget.decoration.PhotoDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wanglu.photoviewerlibrary.PhotoViewer;


import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ToShopPhotoActivity extends BaseActivity<ActivityToShopPhotoBinding> {
    private static final String KEY_ID = "key_id";

    /**
     * Defaults to 0 when the intent has no extra.
     */
    private int shopId;

    private ToShopPhotoAdapter shopPhotoAdapter;
    private ToShopPhotoViewModel viewModel;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ToShopPhotoActivity.class);
        intent.putExtra(KEY_ID, id);
        // Starting from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @NonNull
    protected ActivityToShopPhotoBinding initBinding() {
        return ActivityToShopPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Read before the ViewModel is built, because the id goes into its constructor.
        shopId = getIntent().getIntExtra(KEY_ID, 0);
        addClickViews(mViewBinding.image);
        shopPhotoAdapter = new ToShopPhotoAdapter();
        shopPhotoAdapter.bindToRecyclerView(mViewBinding.list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 items take one of the three columns; other types take all three, so they
                // fill a row alone.
                return shopPhotoAdapter.getItem(position).getItemType() == 0 ? 1 : 3;
            }
        });
        mViewBinding.list.setLayoutManager(layoutManager);
        mViewBinding.list.addItemDecoration(new PhotoDecoration(this));
        // Created directly rather than through ViewModelProvider, so it is not retained across
        // configuration changes.
        viewModel = new ToShopPhotoViewModel(shopId);
        viewModel.getShopImages().observe(this, this::bindImages);
        viewModel.getItemImages().observe(this, this::bindItems);
        viewModel.getRequestState().observe(this, this::onStateChange);
        shopPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToShopPhotoBean.ShopImageBean imageBean = shopPhotoAdapter.getItem(position);
                // Only type 0 items open the viewer.
                if (imageBean.getItemType() != 0) {
                    return;
                }
                // A one-element array lets the lambda change the value; each section start lower
                // than the running value decrements it. Example: with starts [0, 5] and a tap at
                // 7, 7 > 0 gives 6 and 6 > 5 gives 5, so the viewer opens page 5.
                int[] p = {position};
                viewModel.getSectionStarts().stream().forEach((pos) -> {
                    if (p[0] > pos) {
                        p[0]--;
                    }
                });
                // These casts need the ViewModel's lists to be ArrayLists, or a ClassCastException
                // is thrown; the section starts also go to the viewer as offsets.
                PhotoViewer.INSTANCE.setData((ArrayList<String>) viewModel.getShopImageUrls())
                        .setCurrentPage(p[0])
                        .setImgContainer(mViewBinding.list)
                        .setTitle(getString(R.string.name_image))
                        .setDataDesc((ArrayList<String>) viewModel.getShopImageNames())
                        .setIndicatorType("INDICATOR_TYPE_TEXT")
                        .setOffSet((ArrayList<Integer>) viewModel.getSectionStarts())
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NotNull ImageView imageView, @NotNull String url) {
                                // Each viewer image goes through the resize helper with 300, after
                                // the app's language is appended to the URL as the tl query
                                // parameter.
                                ImageLoader.loadCircleImage(imageView.getContext(),
                                        ImageLoader.getResizedImageUrl(url+"?tl="+
                                                App.getInstance().getLocalProvider().getLanguage(), 300),
                                        0,
                                        imageView, true);
                            }
                        })
                        .start(ToShopPhotoActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Starts the request; results come back through the observers set in initView.
        viewModel.requestShopPhoto();
    }

    private void bindImages(List<ToShopPhotoBean.ShopImageBean> shopImages) {
        // Null or empty results leave the grid unchanged instead of clearing it.
        if (shopImages != null && shopImages.size() > 0) {
            shopPhotoAdapter.setNewData(shopImages);
        }
    }

    private void bindItems(List<ToShopPhotoBean.ShopImageBean> imageBeans) {
        // Appends after the existing shop images; null or empty results are ignored.
        if (imageBeans != null && imageBeans.size() > 0) {
            shopPhotoAdapter.addData(imageBeans);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // image is the only view registered for clicks and acts as back.
        if (v == mViewBinding.image) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same mapping as the list fragment: 0 loading, 1 empty, 2 content, 3 and 4 error with msg,
     * other codes do nothing.
     */
    public void onStateChange(RequestState state) {
        switch (state.state) {
            case 0:
                mViewBinding.stateLayout.showLoading();
                break;
            case 1:
                mViewBinding.stateLayout.showEmpty();
                break;
            case 2:
                mViewBinding.stateLayout.showContent();
                break;
            case 3:
                mViewBinding.stateLayout.showError(state.msg);
                break;
            case 4:
                mViewBinding.stateLayout.showError(state.msg);
                break;
        }
    }
}
