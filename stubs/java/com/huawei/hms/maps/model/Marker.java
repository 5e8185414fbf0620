// Stand-in for HMS maps (com.huawei.hms.maps, not served): a marker held by a HuaweiMap stand-in.
package com.huawei.hms.maps.model;

import com.huawei.hms.maps.HuaweiMap;

public final class Marker {
  private final HuaweiMap map;
  private final LatLng position;
  private final String title;
  private final String snippet;
  final BitmapDescriptor icon;
  private Object tag;
  private float infoWindowAnchorU = 0.5f;
  private float infoWindowAnchorV;

  public Marker(HuaweiMap map, MarkerOptions options) {
    this.map = map;
    position = options.position;
    title = options.title;
    snippet = options.snippet;
    icon = options.icon;
  }

  public LatLng getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public String getSnippet() {
    return snippet;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void setInfoWindowAnchor(float anchorU, float anchorV) {
    // Kept but never read: the info window sits at the MapView's top-left corner, not at this
    // anchor as on the real map.
    infoWindowAnchorU = anchorU;
    infoWindowAnchorV = anchorV;
  }

  public void showInfoWindow() {
    map.showInfoWindow(this);
  }

  public void remove() {
    map.removeMarker(this);
  }
}
