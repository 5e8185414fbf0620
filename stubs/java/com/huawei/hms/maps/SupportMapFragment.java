// Stand-in for HMS maps (com.huawei.hms.maps, not served) SupportMapFragment: shows a MapView
// stand-in and hands its HuaweiMap to the callbacks once the view exists.
package com.huawei.hms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private final List<OnMapReadyCallback> pending = new ArrayList<>();
  private MapView mapView;

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mapView = new MapView(inflater.getContext());
    for (OnMapReadyCallback callback : pending) {
      mapView.getMapAsync(callback);
    }
    pending.clear();
    return mapView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mapView = null;
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (mapView != null) {
      mapView.getMapAsync(callback);
    } else {
      pending.add(callback);
    }
  }
}
