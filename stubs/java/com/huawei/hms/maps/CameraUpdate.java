// Stand-in for HMS maps (com.huawei.hms.maps, not served): a camera move, applied by
// HuaweiMap.moveCamera.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {
  interface Move {
    CameraPosition apply(CameraPosition from, int width, int height);
  }

  final Move move;

  CameraUpdate(Move move) {
    this.move = move;
  }
}
