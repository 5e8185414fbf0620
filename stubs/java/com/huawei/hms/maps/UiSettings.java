// Stand-in for HMS maps (com.huawei.hms.maps, not served): map controls the app switches.
package com.huawei.hms.maps;

public final class UiSettings {
  private boolean zoomControlsEnabled = true;

  UiSettings() {
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public boolean isZoomControlsEnabled() {
    return zoomControlsEnabled;
  }
}
