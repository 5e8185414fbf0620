/*
 * Saves bitmaps into shared picture storage and downloads images from a URL to save them. On
 * Android 9 and lower, saveBitmap and saveBitmapAndGetUri write a PNG file directly and ask the
 * media scanner to index it. On newer versions they go through MediaStore, via saveBitmapToGallery
 * or saveBitmapToMediaStore. saveImageFromUrl checks storage permission on the top BaseActivity,
 * then downloadAndSave loads the image and hands the bitmap to saveBitmap. The remaining methods
 * compute layout scale factors against a 375-unit reference width.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.image.ImageRequest;

import au.com.ralleria.component.image.loaders.ImageLoaderFactory;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

    /**
     * Names the file after the current time in milliseconds and returns the inserted content Uri
     * once the PNG is written. A failed insert, a null stream or any exception gives null.
     */
    public static Uri saveBitmapToMediaStore(Context context, Bitmap bitmap) {

        try {
            ContentValues values = new ContentValues();
            String filename = System.currentTimeMillis() +".png";
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            // 适配安卓Q分区存储
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later the row is placed by relative path under Pictures/EASI/.
                // Older versions set the data column to the public Pictures directory instead.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/EASI/");
            } else {
                values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            Uri uri = App.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = App.getInstance().getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    return uri;
                }
            }
        }catch (Exception e){
            return null;
        }
        return null;
    }

    /**
     * Does the same MediaStore insert as saveBitmapToMediaStore, but with the caller's file name
     * and a boolean result. It returns true once the stream is written and closed, regardless of
     * what compress returns.
     */
    public static boolean saveBitmapToGallery(Context context, String filename, Bitmap bitmap) {

        try {
            // 插入图片信息
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            // 适配安卓Q分区存储
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/EASI/");
            } else {
                values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            Uri uri = App.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = App.getInstance().getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    return true;
                }
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    /**
     * An empty URL only shows the save-failed toast, and nothing happens when the top activity is
     * not a BaseActivity. Without storage permission, the callback is registered before the
     * permission request so that the result can reach it. A grant downloads and saves the image; a
     * denial shows save failed.
     */
    public static void saveImageFromUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.save_failed), Toast.LENGTH_SHORT);
            return;
        }
        Activity topActivity = ActivityHelper.getInstance().getTopActivity();
        if (topActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) topActivity;
            if (baseActivity.hasStoragePermission()) {
                downloadAndSave(url);
            } else {
                baseActivity.setPermissionCallback(new BaseActivity.PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            downloadAndSave(url);
                        } else {
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.save_failed), Toast.LENGTH_SHORT);
                        }
                    }
                });
                baseActivity.requestStoragePermission();
            }
        }
    }

    /**
     * The top activity is read once here and captured by the listener. The loading dialog
     * dismissed on either outcome is therefore the one shown now, even if another activity comes
     * to the front meanwhile.
     */
    private static void downloadAndSave(String url) {
        Activity topActivity = ActivityHelper.getInstance().getTopActivity();
        if (topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).showDefaultLoading();
        }
        ImageRequest.Builder builder = ImageLoaderFactory.create(App.getInstance());
        builder.setUrl(url);
        builder.intoListener(new ImageRequest.ImageListener() {
            @Override
            public void onStart() {
                if (topActivity instanceof BaseActivity) {
                    ((BaseActivity) topActivity).dismissLoadingDialog();
                }
                ToastHelper.showToastIfNotEmpty(App.getInstance(),
                        App.getInstance().getString(R.string.save_failed), Toast.LENGTH_SHORT);
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                if (topActivity instanceof BaseActivity) {
                    ((BaseActivity) topActivity).dismissLoadingDialog();
                }
                // The captured activity serves as the Context for saving; on older versions it
                // also sends the media scan broadcast.
                if (saveBitmap(topActivity, bitmap)) {
                    ToastHelper.showToastRes(App.getInstance(), R.string.full_image_save_success);
                } else {
                    ToastHelper.showToastRes(App.getInstance(), R.string.full_image_save_failed);
                }
            }
        });
    }

    /**
     * Returns whether the image was saved. On Android 9 and lower it writes at full quality into
     * an EASI folder at the root of external storage, creating only that one folder level, and
     * broadcasts a media scan for the file. There the result is the compress result, and an
     * IOException gives false. Newer versions delegate to saveBitmapToGallery with the same
     * millisecond file name.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        String filename = System.currentTimeMillis() + ".png";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "EASI";
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdir();
            }
            File file = new File(directory, filename);
            boolean success;
            try {
                OutputStream outputStream = new FileOutputStream(file);
                success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return success;
        } else {
            return saveBitmapToGallery(context, filename, bitmap);
        }
    }

    /**
     * Like saveBitmap, but returns a Uri. On Android 9 and lower the file goes to Pictures/EASI,
     * and a FileProvider content Uri for the app's image file provider authority is returned. It
     * returns null if compress fails or an IOException occurs. Newer versions use
     * saveBitmapToMediaStore, which makes its own file name.
     */
    public static Uri saveBitmapAndGetUri(Context context, Bitmap bitmap) {
        String filename = System.currentTimeMillis() + ".png";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                    + File.separator + "EASI";
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdir();
            }
            File file = new File(directory, filename);
            Uri uri;
            boolean success;
            try {
                OutputStream outputStream = new FileOutputStream(file);
                success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                Uri tempUri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, tempUri);
                context.sendBroadcast(intent);
                uri = FileProvider.getUriForFile(context, "com.ralleria.customer.easi.imagefileprovider", file);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return success ? uri : null;
        } else {
            return saveBitmapToMediaStore(context, bitmap);
        }
    }

    /**
     * The cast makes the division floating point. For width 399 and spaceSize 0, (399 - 24) / 375
     * gives 1.0.
     */
    public static float getVerticalScale(int width, int spaceSize) {
        // 以375宽度作为尺寸标准
        return (float) (width - 24) / (375 - spaceSize);
    }

    /**
     * Subtracts 64 rather than 24, so width 439 with spaceSize 0 gives 375 / 375 = 1.0.
     */
    public static float getHorizontalScale(int width, int spaceSize) {
        // 以375宽度作为尺寸标准
        return (float) (width - 64) / (375 - spaceSize);
    }

    /**
     * Divides the width left after span + 1 gaps of 8 by a reference size. That size is 351 (375
     * minus 24) less rows - 1 gaps, shared over rows and multiplied by span. Zero rows or span
     * returns 0, avoiding a division by zero. For width 375, rows 3 and span 1 the result is (375
     * - 16) / ((351 - 16) / 3) = 359 / 111.67, about 3.21.
     */
    public static float getGridItemSize(int width, int rows, int span) {
        if (rows == 0 || span == 0) {
            return 0;
        }
        int space = 8;
        // 标准宽度375减去左右边距24后按行数平分
        int standardWidth = 375;
        int standardMargin = 24;
        return (width - (space * (span + 1))) / (((float) (standardWidth - standardMargin) - (space * (rows - 1))) / rows * span);
    }
}
