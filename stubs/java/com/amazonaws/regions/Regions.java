// Stand-in for the AWS Android SDK (com.amazonaws, not served): the AWS regions the app names.
package com.amazonaws.regions;

public enum Regions {
  /**
   * Only this region exists here; the SDK's enum lists every AWS region.
   */
  AP_NORTHEAST_1("ap-northeast-1");

  private final String name;

  Regions(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public static Regions fromName(String name) {
    for (Regions region : values()) {
      if (region.name.equals(name)) {
        return region;
      }
    }
    throw new IllegalArgumentException("Cannot create enum from " + name + " value!");
  }
}
