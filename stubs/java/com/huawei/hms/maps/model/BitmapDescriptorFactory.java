// Stand-in for HMS maps (com.huawei.hms.maps, not served): makes marker icons.
package com.huawei.hms.maps.model;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(resourceId);
  }
}
