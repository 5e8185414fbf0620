// Stand-in for HMS maps (com.huawei.hms.maps, not served): a latitude/longitude pair, latitude
// clamped to [-90, 90] and longitude wrapped to [-180, 180).
package com.huawei.hms.maps.model;

/**
 * Lacks equals and hashCode, so two points with the same values compare unequal, unlike the real
 * LatLng.
 */
public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = Math.max(-90, Math.min(90, latitude));
    this.longitude = longitude >= -180 && longitude < 180 ? longitude : ((longitude - 180) % 360 + 360) % 360 - 180;
  }

  @Override
  public String toString() {
    return "lat/lng: (" + latitude + "," + longitude + ")";
  }
}
