// Stand-in for the AWS Android SDK (com.amazonaws, not served): a region an S3 client works in.
package com.amazonaws.regions;

public final class Region {
  private final Regions regions;

  private Region(Regions regions) {
    this.regions = regions;
  }

  public static Region getRegion(Regions regions) {
    return new Region(regions);
  }

  public String getName() {
    return regions.getName();
  }
}
