// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which the registry does not serve; the codes are
// made and read by the served zxing core (com.google.zxing).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A camera preview that looks for a code in its frames while spotting, and tells the delegate
 * what it found. The frames are read one at a time off the main thread by processData.
 */
@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
  private static final int DARK_LUMINANCE = 60;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final SurfaceView preview;
  private final View scanRect;
  private Delegate delegate;
  private Camera camera;
  private boolean surfaceReady;
  private boolean spotting;
  private Boolean dark;

  public interface Delegate {
    void onScanQRCodeSuccess(String result);

    void onCameraAmbientBrightnessChanged(boolean isDark);

    void onScanQRCodeOpenCameraError();
  }

  public QRCodeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    preview = new SurfaceView(context);
    preview.getHolder().addCallback(this);
    addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // The scan box is a plain white square two thirds of the view's shorter side, with no corners
    // or moving scan line, and it ignores the qrcv_ layout attributes that the library's
    // ScanBoxView reads from attrs.
    scanRect = new ScanBoxView(context);
    scanRect.setVisibility(GONE);
    addView(scanRect, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
  }

  /** Opens the back camera and shows its preview; tells the delegate when it cannot. */
  public void startCamera() {
    if (camera != null) {
      return;
    }
    try {
      camera = Camera.open();
    } catch (RuntimeException e) {
      camera = null;
    }
    if (camera == null) {
      if (delegate != null) {
        delegate.onScanQRCodeOpenCameraError();
      }
      return;
    }
    camera.setDisplayOrientation(90);
    startPreview();
  }

  public void stopCamera() {
    stopSpot();
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  /** Starts looking for a code, opening the camera if needed. */
  public void startSpot() {
    spotting = true;
    startCamera();
    if (camera != null) {
      camera.setOneShotPreviewCallback(this);
    }
  }

  public void stopSpot() {
    spotting = false;
    if (camera != null) {
      camera.setOneShotPreviewCallback(null);
    }
  }

  public void showScanRect() {
    scanRect.setVisibility(VISIBLE);
  }

  public void onDestroy() {
    stopCamera();
    delegate = null;
  }

  private void startPreview() {
    if (camera == null || !surfaceReady) {
      return;
    }
    try {
      camera.setPreviewDisplay(preview.getHolder());
      camera.startPreview();
      if (spotting) {
        camera.setOneShotPreviewCallback(this);
      }
    } catch (IOException | RuntimeException e) {
      if (delegate != null) {
        delegate.onScanQRCodeOpenCameraError();
      }
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    surfaceReady = true;
    startPreview();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    surfaceReady = false;
    if (camera != null) {
      camera.stopPreview();
    }
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera frameCamera) {
    if (!spotting || data == null || frameCamera != camera) {
      return;
    }
    Camera.Size size = frameCamera.getParameters().getPreviewSize();
    int width = size.width;
    int height = size.height;
    new Thread(() -> {
      boolean isDark = averageLuminance(data, width * height) < DARK_LUMINANCE;
      String result = processData(data, width, height);
      mainHandler.post(() -> onFrameRead(frameCamera, isDark, result));
    }, "QRCodeView").start();
  }

  private void onFrameRead(Camera frameCamera, boolean isDark, String result) {
    if (delegate != null && (dark == null || dark != isDark)) {
      dark = isDark;
      delegate.onCameraAmbientBrightnessChanged(isDark);
    }
    if (!spotting || frameCamera != camera) {
      return;
    }
    if (result != null && !result.isEmpty()) {
      if (delegate != null) {
        delegate.onScanQRCodeSuccess(result);
      }
    } else {
      camera.setOneShotPreviewCallback(this);
    }
  }

  /** Mean of every 16th sample of the frame's luminance plane. */
  private static int averageLuminance(byte[] data, int pixels) {
    long sum = 0;
    int count = 0;
    for (int i = 0; i < Math.min(pixels, data.length); i += 16) {
      sum += data[i] & 0xff;
      count++;
    }
    return count == 0 ? 0 : (int) (sum / count);
  }

  /** The text of the code in one NV21 preview frame, or null when none is found. */
  protected abstract String processData(byte[] data, int width, int height);

  /** The square frame that shows where to hold the code. */
  private static class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ScanBoxView(Context context) {
      super(context);
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      int side = Math.min(getWidth(), getHeight()) * 2 / 3;
      int left = (getWidth() - side) / 2;
      int top = (getHeight() - side) / 2;
      canvas.drawRect(left, top, left + side, top + side, paint);
    }
  }
}
