// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which the registry does not serve; the codes are
// made and read by the served zxing core (com.google.zxing).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.PlanarYUVLuminanceSource;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** A camera scanner that reads the preview frames with zxing. */
public class ZXingView extends QRCodeView {
  public ZXingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected String processData(byte[] data, int width, int height) {
    return QRCodeDecoder.decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
  }
}
