// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which the registry does not serve; the codes are
// made and read by the served zxing core (com.google.zxing).
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** Reads codes in pictures. */
public final class QRCodeDecoder {
  private QRCodeDecoder() {
  }

  /** The text of the code in the bitmap, or null when none is found. */
  public static String syncDecodeQRCode(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    return decode(new RGBLuminanceSource(width, height, pixels));
  }

  /** Tries the usual binarizer, then the one that copes better with flat lighting. */
  static String decode(LuminanceSource source) {
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    MultiFormatReader reader = new MultiFormatReader();
    reader.setHints(hints);
    try {
      Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
      return result.getText();
    } catch (NotFoundException e) {
      try {
        return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
      } catch (NotFoundException again) {
        return null;
      }
    } finally {
      reader.reset();
    }
  }
}
