/*
 * Shows one shop on a map screen with its name, its address and a tap-to-dial phone number, all
 * taken from Intent extras that start fills. onCreate binds the views, fills the text fields at
 * once and requests the map asynchronously. onMapReady then parses the "lat,lng" extra, drops a
 * marker titled with the shop name and centres the camera on it. The back text and the phone text
 * both go through the single click handler.
 */
package com.ralleria.customer.ui.order;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaeger.library.StatusBarUtil;

public class ShopAddressActivity extends FragmentActivity implements OnMapReadyCallback {

  /**
   * Keys shared between start and every getIntent read below; renaming one without the other
   * leaves that extra unread.
   */
  private static String EXTRA_SHOP_NAME = "SHOP_NAME";
  private static String EXTRA_SHOP_LATLNG = "SHOP_LATLNG";
  private static String EXTRA_SHOP_PHONE = "SHOP_PHONE";
  private static String EXTRA_SHOP_ADDRESS = "SHOP_ADDRESS";
  private static String EXTRA_ADDRESS_REMARK = "SHOP_ADDRESS_REMARK";

  /**
   * latLng is the shop location as "lat,lng".
   */
  public static void start(Context context, String shopName, String phone, String address, String latLng,
      String addressRemark) {
    // dialShopPhone and onMapReady show a toast instead of acting when the phone or location extra
    // is null or empty.
    Intent intent = new Intent(context, ShopAddressActivity.class);
    intent.putExtra(EXTRA_SHOP_NAME, shopName);
    intent.putExtra(EXTRA_SHOP_PHONE, phone);
    intent.putExtra(EXTRA_SHOP_ADDRESS, address);
    intent.putExtra(EXTRA_SHOP_LATLNG, latLng);
    intent.putExtra(EXTRA_ADDRESS_REMARK, addressRemark);
    context.startActivity(intent);
  }
  @BindView(R.id.toolbar_left_text)
  TextView toolbarLeftText;
  @BindView(R.id.tv_shop_name)
  TextView mShopName;
  @BindView(R.id.tv_shop_tel)
  TextView mShopTel;
  @BindView(R.id.tv_shop_address)
  TextView mShopAddress;

  private GoogleMap googleMap;

  @OnClick({R.id.toolbar_left_text, R.id.tv_shop_tel})
  void click(View view){
    // Both bound views share this handler, so a new clickable view needs its id here as well as in
    // the @OnClick list.
    switch (view.getId()){
      case R.id.toolbar_left_text:
        finish();
        break;
      case R.id.tv_shop_tel:
        dialShopPhone();
        break;
    }
  }

  private void dialShopPhone() {
    String mShopPhone = getIntent().getStringExtra(EXTRA_SHOP_PHONE);
    // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
    if (TextUtils.isEmpty(mShopPhone)) {
      ToastHelper.showToastIfNotEmpty(this, getString(R.string.common_no_phone), 3);
    } else {
      try {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mShopPhone));
        startActivity(dialIntent);
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
    }
  }

  private void showShopInfo(){
    mShopName.setText(getIntent().getStringExtra(EXTRA_SHOP_NAME));
    String remark = getIntent().getStringExtra(EXTRA_ADDRESS_REMARK);
    // With a remark the address gets a second line, e.g. address "12 Main St" and remark "Gate B"
    // show as "12 Main St" and then "(Gate B)".
    if (TextUtils.isEmpty(remark)){
      mShopAddress.setText(getIntent().getStringExtra(EXTRA_SHOP_ADDRESS));
    }else {
      mShopAddress.setText(getIntent().getStringExtra(EXTRA_SHOP_ADDRESS)+"\n"+"("+getIntent().getStringExtra(EXTRA_ADDRESS_REMARK)+")");
    }
    toolbarLeftText.setVisibility(View.VISIBLE);
    toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear,0,0,0);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_address);
    // Views must be bound before showShopInfo below writes into them.
    ButterKnife.bind(this);
    StatusBarUtil.setColor(this, getColor(R.color.white), 0);
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
        .findFragmentById(R.id.map);
    // onMapReady runs later, so the marker can appear after the text fields are already filled.
    mapFragment.getMapAsync(this);
    showShopInfo();
  }

  @Override
  @SuppressLint("MissingPermission")
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    // Keeps the camera at zoom 15 or closer; moveCamera below changes only the centre, so this
    // setting decides how close the shop is shown.
    this.googleMap.setMinZoomPreference(15);
    // Expected format: "lat,lng"
    String shopLatLng = getIntent().getStringExtra(EXTRA_SHOP_LATLNG);
    if (TextUtils.isEmpty(shopLatLng)) {
      ToastHelper.showToastIfNotEmpty(this, getString(R.string.common_no_address), 1);
    } else {
      // String.split drops trailing empty parts, so "1.5,2.5" gives two parts, "1.5," gives one
      // and "1,2,3" gives three; any count but two shows the no-address toast and adds no marker.
      String[] LatLngs = shopLatLng.split(",");
      if (LatLngs.length != 2) {
        ToastHelper.showToastIfNotEmpty(this, getString(R.string.common_no_address), 1);
        return;
      }
      // The first part is taken as latitude, the second as longitude.
      LatLng latLng = new LatLng(Double.valueOf(LatLngs[0]), Double.valueOf(LatLngs[1]));
      this.googleMap.addMarker(new MarkerOptions().position(latLng)
          .title(getIntent().getStringExtra(EXTRA_SHOP_NAME)));
      this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

  }

}
