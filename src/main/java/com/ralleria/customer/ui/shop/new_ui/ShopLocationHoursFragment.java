/*
 * Requests the shop's description, business list and photos through ShopLocationHoursPresenter and
 * shows each answer as it arrives. The description fills the address, phone and text, and, when it
 * has a location, hands that location to the subclass's map. The presenter is made and attached in
 * initPresenter, the two lists get their layout managers and adapters in initView, and initData
 * starts all three requests with the same shop id. Each answer touches only its own views, so the
 * order in which they arrive does not matter.
 */
package com.ralleria.customer.ui.shop.new_ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.R;
import com.ralleria.customer.contract.view.ShopLocationHoursView;
import com.ralleria.customer.sdk.model.shop.ShopBusiness;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.sdk.model.shop.order.ShopDes;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.adapter.BusinessAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopPhotoAdapter;
import com.ralleria.customer.ui.shop.presenter.ShopLocationHoursPresenter;

import java.util.List;

/**
 * The "location and hours" page of a shop: its place on a map, address, phone, description,
 * photos and opening hours. The shop id comes in the arguments under BUNDLE_SHOP_INFO_ID; the
 * subclasses draw the map with Google or Huawei maps.
 */
public abstract class ShopLocationHoursFragment extends BaseFragment implements ShopLocationHoursView {

    /**
     * Created in initPresenter; initData calls it, so initPresenter must have run first or
     * initData fails with a NullPointerException.
     */
    private ShopLocationHoursPresenter presenter;
    private BusinessAdapter businessAdapter;
    private ShopPhotoAdapter photoAdapter;

    /**
     * Shows the shop at "lat,lng" on the map, titled with its name.
     */
    protected abstract void showShopLocation(String location, String name);

    @Override
    protected BasePresenter initPresenter() {
        presenter = new ShopLocationHoursPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        View root = requireView();
        RecyclerView businessList = root.findViewById(R.id.business_list);
        businessList.setLayoutManager(new LinearLayoutManager(getContext()));
        businessAdapter = new BusinessAdapter(R.layout.shop_business_item_layout);
        businessList.setAdapter(businessAdapter);
        // The photo list scrolls horizontally, unlike the vertical business list above it.
        RecyclerView photoList = root.findViewById(R.id.rv);
        photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new ShopPhotoAdapter(R.layout.shop_photo_item);
        photoList.setAdapter(photoAdapter);
    }

    @Override
    protected void initData() {
        // With no arguments, or without the key, the id is -1, and that -1 is still passed to all
        // three requests.
        int shopId = getArguments() != null ? getArguments().getInt("BUNDLE_SHOP_INFO_ID", -1) : -1;
        presenter.getShopDecInfo(shopId);
        presenter.getShopBusiness(shopId);
        presenter.getShopImage(shopId);
    }

    @Override
    public Activity getRootActivity() {
        return getLifecycleActivity();
    }

    @Override
    public void showDescription(ShopDes shopDes) {
        View root = getView();
        // The answer may arrive after the fragment's view is gone; it is then dropped.
        if (root == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.tv_address)).setText(shopDes.getAddress());
        ((TextView) root.findViewById(R.id.tv_phone)).setText(shopDes.getContact_number());
        TextView desc = root.findViewById(R.id.tv_desc);
        desc.setText(shopDes.getDesc());
        // An empty description hides its text view instead of leaving a blank gap.
        desc.setVisibility(TextUtils.isEmpty(shopDes.getDesc()) ? View.GONE : View.VISIBLE);
        // Only a non-empty location reaches the map; without one, no map is drawn.
        if (!TextUtils.isEmpty(shopDes.getLocation())) {
            showShopLocation(shopDes.getLocation(), shopDes.getName());
        }
    }

    @Override
    public void showBusinesses(List<ShopBusiness> businesses) {
        // Null until initView has created it; a list that arrives before then is dropped.
        if (businessAdapter != null) {
            businessAdapter.setNewData(businesses);
        }
    }

    @Override
    public void showImages(List<ShopImage> images) {
        if (photoAdapter != null) {
            photoAdapter.setNewData(images);
        }
    }
}
