/*
 * Shows one shop's details: name, description, address, phone and business-hours labels, a
 * horizontal strip of photos and a map marker at the shop's coordinates. The shop id travels
 * through the arguments bundle built by newInstance and read in onCreate, and ShopInfoPresenter
 * reads it back through getShopId to request photos and to open the business page. The Shop object
 * itself is not fetched here: initData takes it from CusLocationManager, and both bindShopInfo and
 * onMapReady read that field. Photos arrive later, asynchronously, through showShopPhotos, while
 * the map fills in when its own callback fires.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.adapter.ShopPhotoAdapter;
import com.ralleria.customer.ui.shop.presenter.ShopInfoPresenter;
import com.ralleria.customer.ui.shop.presenter.ShopInfoPresenterContract;
import com.ralleria.customer.ui.shop.presenter.ShopInfoView;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoFragment extends BaseFragment implements OnMapReadyCallback, ShopInfoView {

    /**
     * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it back.
     */
    private static String ARG_SHOP_ID = "ARGS_SHOP_ID";
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.shop_intro)
    TextView mIntro;
    @BindView(R.id.photo_list)
    RecyclerView mPhotoList;

    @BindView(R.id.shop_tel)
    TextView mTel;
    @BindView(R.id.shop_business)
    TextView mBusiness;
    @BindView(R.id.shop_address)
    TextView mAddress;
    private Shop shop;
    private GoogleMap googleMap;
    private ShopPhotoAdapter shopPhotoAdapter;
    /**
     * Created in initView; initData and onClick both call it, so they depend on initView having
     * run first.
     */
    private ShopInfoPresenterContract presenter;
    /**
     * Stays 0 when the fragment has no arguments, and becomes -1 when arguments exist but lack the
     * key.
     */
    private int shopId;

    public static ShopInfoFragment newInstance(int shopId) {
        Bundle args = new Bundle();
        args.putInt(ARG_SHOP_ID, shopId);
        ShopInfoFragment fragment = new ShopInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty or null number only shows a toast. Otherwise ACTION_DIAL opens the dialer with the
     * number filled in, without placing the call. If no app handles the intent, the
     * ActivityNotFoundException is caught and the tap has no visible effect.
     */
    private void dialPhone(String tel) {
        if (TextUtils.isEmpty(tel)) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.seller_no_phone_tips), 3);
            return;
        }
        try {
            // For example, "0212345678" becomes the URI "tel:0212345678".
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The map is a child fragment declared in this fragment's layout, so it is looked up
        // through the child manager; if it is absent, onMapReady is never called.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        presenter = new ShopInfoPresenter(getContext(), this);
    }

    @Override
    protected void initData() {
        // The photo request starts before the shop fields are bound; its result comes back later
        // through showShopPhotos.
        presenter.loadData();
        // The displayed shop comes from the shared location manager, not from shopId, so the text
        // and map show whatever shop that singleton currently holds.
        shop = CusLocationManager.getInstance().getShop();
        bindShopInfo();
    }

    public void bindShopInfo() {
        // With no shop, the views keep whatever text the layout gave them.
        if (shop == null) {
            return;
        }
        mShopName.setText(shop.getName());
        mIntro.setText(shop.getDesc());
        mAddress.setText(shop.getAddr());
        // Each label uses a string resource as a format pattern, with the shop value as its only
        // argument.
        mTel.setText(String.format(getString(R.string.shop_info_phone), shop.getContactNumber()));
        mBusiness.setText(String.format(getString(R.string.shop_info_business), shop.getToday_business_time()));
    }

    @OnClick({R.id.shop_business, R.id.shop_tel})
    void onClick(View view) {
        // The cases match the two ids listed in @OnClick, so no other view reaches this method.
        switch (view.getId()) {
            case R.id.shop_business:
                presenter.openBusinessPage();
                break;
            case R.id.shop_tel:
                // This dials the raw contact number, not the displayed label text, so nothing the
                // shop_info_phone template adds around the number becomes part of the dial string.
                dialPhone(shop == null ? null : shop.getContactNumber());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getInt(ARG_SHOP_ID, -1);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // With no shop to place, the user gets a toast and the hosting activity is closed.
        if (shop == null) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.invalid_shop_info), 1);
            getActivity().finish();
            return;
        }
        this.googleMap.clear();
        // The camera can't zoom out past level 15; moveCamera below changes only the position, so
        // the view stays at least this close.
        this.googleMap.setMinZoomPreference(15);
        Shop shop = this.shop;
        if (shop == null) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.invalid_shop_info), 1);
            getActivity().finish();
            return;
        }
        final String location = shop.getLocation();
        if (location == null || TextUtils.isEmpty(location)) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.invalid_shop_location), 1);
            return;
        }
        // location is stored as "lat,lng"
        String[] values = location.split(",");
        // "-33.86,151.20" splits into two parts and passes. "1,2,3", a value with no comma, or
        // "1," (split drops the trailing empty part, leaving one element) are all rejected.
        if (values.length != 2) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.invalid_shop_location), 1);
            return;
        }
        try {
            // Double.valueOf throws NumberFormatException on text such as "abc,151.2". The catch
            // below turns that into a toast, and no marker is added.
            LatLng latLng = new LatLng(Double.valueOf(values[0]), Double.valueOf(values[1]));
            this.googleMap.addMarker(new MarkerOptions().position(latLng).title(shop.getName()));
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } catch (NumberFormatException e) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.invalid_shop_location), 1);
        }
    }

    @Override
    public int getShopId() {
        return shopId;
    }

    @Override
    public void showShopPhotos(List<ShopImage> data) {
        // A null or empty list returns early, leaving the photo list at the visibility the layout
        // set.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The URLs keep the same order as the adapter data, so the tapped position opens the
        // matching image in the viewer.
        final ArrayList<String> imageUrls = new ArrayList<>();
        for (ShopImage shopImage : data) {
            imageUrls.add(shopImage.getImage());
        }
        mPhotoList.setVisibility(View.VISIBLE);
        // Each call builds a fresh adapter and listener, replacing any earlier one.
        shopPhotoAdapter = new ShopPhotoAdapter(R.layout.shop_photo_item);
        shopPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer opens at the tapped page, uses mPhotoList as the container of the
                // images, and loads each page's image through ImageLoader.
                PhotoViewer.INSTANCE.setData(imageUrls)
                        .setCurrentPage(position)
                        .setImgContainer(mPhotoList)
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NonNull ImageView imageView, @NonNull String url) {
                                ImageLoader.loadImageTo(getContext(), url, imageView);
                            }
                        })
                        .start(ShopInfoFragment.this);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mPhotoList.setLayoutManager(layoutManager);
        mPhotoList.setAdapter(shopPhotoAdapter);
        shopPhotoAdapter.setNewData(data);
    }
}
