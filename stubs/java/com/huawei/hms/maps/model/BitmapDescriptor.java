// Stand-in for HMS maps (com.huawei.hms.maps, not served): a marker icon (a drawable resource).
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
  final int resourceId;

  BitmapDescriptor(int resourceId) {
    this.resourceId = resourceId;
  }
}
