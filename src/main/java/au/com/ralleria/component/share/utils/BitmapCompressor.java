package au.com.ralleria.component.share.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * Produces JPEG bytes from a bitmap for share thumbnails, lowering quality until the output is
 * below a size limit.
 */
public class BitmapCompressor {

    /**
     * Quality compression method
     */
    public static byte[] compressToSize(final Bitmap image, long maxSize) throws Exception {
        // A null image yields null, so callers store a null thumbnail rather than failing.
        if (image == null) {
            return null;
        }
        // First compress at full quality and check the size
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compress(image, baos, quality);
        // The first pass at quality 100 is kept as is when it already fits, even if equal to
        // maxSize.
        if (baos.size() > maxSize) {
            // Lower the quality step by step
            do {
                // Quality drops by 10 per pass (100, 90, 80, and so on); the loop exits only when
                // the output gets smaller than maxSize.
                compress(image, baos, quality);
                if (baos.size() < maxSize) {
                    break;
                }
                quality -= 10;
                // Clear the baos
                baos.reset();
            } while (true);
        }
        byte[] byteArray = baos.toByteArray();
        baos.close();
        // The input bitmap is recycled here, so callers must not use it after this call.
        image.recycle();
        return byteArray;
    }

    private static void compress(Bitmap image, OutputStream outputStream, int quality) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (image.getWidth() > 512) {
            // Sample size is computed from width, e.g. 1200 px gives ceil(1200 / 512) = 3.
            options.inSampleSize = (int) Math.ceil(image.getWidth() / (512f));
        }
        if (image == null) {
            throw new NullPointerException("bitmap is null when compress by quality");
        }
        // Compress the bitmap as JPEG at the given quality into the stream
        image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
    }

}
