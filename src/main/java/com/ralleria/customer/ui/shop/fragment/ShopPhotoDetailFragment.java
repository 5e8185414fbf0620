/*
 * Shows one shop photo in an ImageView. onCreate reads the photo URL from the arguments under
 * photoArgsKey, and initView then loads it with a placeholder, skipping the load when the URL is
 * empty. There is no presenter and no data to load.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ImageLoader;

public class ShopPhotoDetailFragment extends BaseFragment {

    /**
     * Callers must put the photo URL in the arguments under this key.
     */
    public static String photoArgsKey = "ARGS_SHOP_PHOTO";

    @BindView(R.id.photo)
    ImageView mPhoto;

    /**
     * Stays empty without arguments, which makes initView skip the image load.
     */
    private String photoUrl = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.shop_photo_detail_view;
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(photoUrl)) {
            ImageLoader.loadImageWithListener(this, photoUrl, R.drawable.business_item_placeholder, mPhoto, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            photoUrl = getArguments().getString(photoArgsKey, "");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
