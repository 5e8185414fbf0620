/*
 * Static helpers that shrink bitmaps to JPEG bytes, write bitmaps into shared picture storage,
 * download an image by URL and save it, and compute ratios for item widths. Saving depends on the
 * SDK level: up to P it writes a file under external storage and broadcasts a media scan, and
 * after P it inserts a MediaStore row and streams PNG data into it. saveImage checks storage
 * permission on the top BaseActivity, then loadAndSaveImage decodes the URL with Glide and hands
 * the bitmap to saveBitmapToFile. Failures are reported by toasts, false or null rather than by
 * thrown exceptions.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.ui.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    /**
     * Returns JPEG bytes for the bitmap, lowering quality in steps of 10 until the output is
     * strictly smaller than the limit, which is compared against the byte count; a null bitmap
     * gives null. The bitmap is recycled before returning, so callers must not draw it afterwards.
     */
    public static byte[] compressToSize(Bitmap bmp, long megaByte) throws IOException {
        if (bmp == null) {
            return null;
        }
        // quality 范围 0-100 100位最清晰,最大
        int quality = 100;
        ByteArrayOutputStream compressOut = new ByteArrayOutputStream();
        compressQuality(bmp, compressOut, 100);
        if (bmp != null) {
            // Output at quality 100 that is already under the limit is returned as it is.
            if (compressOut.size() > megaByte) {
                // Qualities tried are 100, 90, ..., 0, so there are at most eleven passes; if
                // quality 0 is still over the limit, those bytes are returned anyway.
                while (true) {
                    compressQuality(bmp, compressOut, quality);
                    // 达到目标大小或已是最低质量时停止
                    if (compressOut.size() < megaByte || quality <= 0) {
                        break;
                    }
                    quality -= 10;
                    // The reset drops the previous pass, so each size check measures a single
                    // encoding.
                    compressOut.reset();
                }
            }
        }
        byte bytes[] = compressOut.toByteArray();
        compressOut.close();
        bmp.recycle();
        return bytes;
    }

    /**
     * Appends one JPEG encoding of bmp at the given quality (0 to 100) to the stream; the stream
     * is not cleared here, so callers reset it between passes.
     */
    private static void compressQuality(Bitmap bmp, OutputStream outputStream, int quality) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        if (bmp.getWidth() > 512) {
            // 根据原图宽度,缩放
            option.inSampleSize = (int) Math.ceil(bmp.getWidth() / 512f);
        }
        if (bmp == null) {
            throw new NullPointerException("bitmap is null when compress by quality");
        }
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
    }

    /**
     * Inserts a PNG into the shared images collection, named by the current time in milliseconds,
     * and returns its content uri. Returns null if the insert gives no uri, no stream opens, or
     * any step throws.
     */
    public static Uri saveImageToGalleryQ(Context context, Bitmap bmp) {
        try {
            //设置保存参数到ContentValues中
            ContentValues contentValues = new ContentValues();
            //设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
            // From Q on, the row's folder is set by RELATIVE_PATH; older versions put the public
            // Pictures path in the DATA column instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //兼容Android Q和以下版本
                //判断是否是AndroidQ
                //android Q中不再使用DATA字段，而用MediaStore.Images.Media.RELATIVE_PATH代替
                //RELATIVE_PATH是相对路径不是绝对路径
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/EASI/");
            } else {
                //Android Q以下版本，使用DATA字段
                contentValues.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            //设置文件类型
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            //执行insert操作，向系统文件夹中添加文件
            //EXTERNAL_CONTENT_URI代表外部存储器，该值不变
            Uri uri = App.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                //若生成了uri，则表示该文件添加成功
                //使用流将内容写入打开并写入该uri的内容中
                OutputStream outputStream = App.getInstance().getContentResolver()
                        .openOutputStream(uri);
                if (outputStream != null) {
                    // PNG is lossless, so the 90 passed here does not change the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    return uri;
                }
            }
        } catch (Exception e) {

        }
        return null;


    }

    /**
     * Same steps as saveImageToGalleryQ, but with the caller's file name and a boolean result that
     * is true only after the PNG was written and the stream closed.
     */
    public static boolean saveImageWithName(Context context, String filName, Bitmap bigPic) {
        boolean result = false;
        try {
            //设置保存参数到ContentValues中
            ContentValues contentValues = new ContentValues();
            //设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //兼容Android Q和以下版本
                //判断是否是AndroidQ
                //android Q中不再使用DATA字段，而用MediaStore.Images.Media.RELATIVE_PATH代替
                //RELATIVE_PATH是相对路径不是绝对路径
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/EASI/");
            } else {
                //Android Q以下版本，使用DATA字段
                contentValues.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            //设置文件类型
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            //执行insert操作，向系统文件夹中添加文件
            //EXTERNAL_CONTENT_URI代表外部存储器，该值不变
            Uri uri = App.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                //若生成了uri，则表示该文件添加成功
                //使用流将内容写入打开并写入该uri的内容中
                OutputStream outputStream = App.getInstance().getContentResolver()
                        .openOutputStream(uri);
                if (outputStream != null) {
                    bigPic.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    result = true;
                }
            }
        } catch (Exception e) {

        }
        return result;


    }

    /**
     * 保存图片到本地
     *
     * @param url 图片URL
     */
    public static void saveImage(Context context, String url) {
        // An empty or null URL fails at once with a toast, before any permission request.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.save_image_failed), 0);
            return;
        }
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        // Nothing is saved and no toast is shown when the top activity is not a BaseActivity.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity.hasStoragePermission()) {
                loadAndSaveImage(url);
            } else {
                // The callback is registered before the request so that the permission result can
                // either resume the save or report failure.
                baseActivity.setPermissionCallback(new BaseActivity.PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean result) {
                        if (result) {
                            loadAndSaveImage(url);
                        } else {
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.save_image_failed), 0);
                        }
                    }
                });
                baseActivity.requestStoragePermission();
            }
        }
    }

    /**
     * Shows the loading state on the top activity, decodes the URL as an ARGB_8888 bitmap, and
     * saves it. Loading is hidden on both success and failure before the toast.
     */
    private static void loadAndSaveImage(String url) {
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
        // Glide is bound to the application context, so the request is not tied to the lifecycle
        // of the activity.
        Glide.with(App.getInstance()).asBitmap().load(url).apply(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideLoading();
                }
                ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.save_image_failed), 0);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideLoading();
                }
                // The activity found when loading started is the context for the save, which uses
                // it to send the media scan broadcast on P and below.
                if (saveBitmapToFile(activity, resource)) {
                    ToastHelper.showToastRes(App.getInstance(), R.string.save_image_success);
                } else {
                    ToastHelper.showToastRes(App.getInstance(), R.string.save_image_fail);
                }
            }

            // Nothing to release, because the bitmap is not kept in any view after saving.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Saves the bitmap as a PNG named with the current milliseconds and reports success. On P and
     * below it writes into an EASI folder at the external storage root; above P it goes through
     * saveImageWithName.
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bitmap) {
        // 获取图片文件名称
        String fileName = System.currentTimeMillis() + ".png";
        boolean isSuccess = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "EASI";
            // 如果上面的路径不存在，就创建
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only this last level and its result is not checked, so a failure
                // surfaces as an IOException when the stream opens.
                dir.mkdir();
            }
            File file = new File(dir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // 将位图压缩按指定bitmap中
                isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // 将输出流中缓存的数据写入文件
                fos.flush();
                // 关闭输出流
                fos.close();
                // 下面的代码将生成的图片，显示到系统相册
                Uri uri = Uri.fromFile(file);
                // The scan broadcast makes the new file visible to gallery apps.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            // True only when compress reported success; a failed compress still leaves the created
            // file in place.
            if (isSuccess) {
                return true;
            }
        } else {
            return saveImageWithName(context, fileName, bitmap);
        }
        return false;
    }

    /**
     * Like saveBitmapToFile but returns a uri, or null on failure. On P and below it is a
     * FileProvider content uri for a file in Pictures/EASI; above P it is the MediaStore uri from
     * saveImageToGalleryQ, which picks its own timestamp name.
     */
    public static Uri saveBitmapAndGetUri(Context context, Bitmap bitmap) {
        // 获取图片文件名称
        String fileName = System.currentTimeMillis() + ".png";
        boolean isSuccess = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "EASI";
            // 如果上面的路径不存在，就创建
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(dir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // 将位图压缩按指定bitmap中
                isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // 将输出流中缓存的数据写入文件
                fos.flush();
                // 关闭输出流
                fos.close();
                // 下面的代码将生成的图片，显示到系统相册
                Uri fileUri = Uri.fromFile(file);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                // The authority must match a FileProvider declared for this app whose paths cover
                // this folder; otherwise getUriForFile throws IllegalArgumentException, which the
                // IOException catch does not handle.
                Uri contentUri = FileProvider.getUriForFile(context, "com.ralleria.customer.easi.imagefileprovider", file);
                if (isSuccess) {
                    return contentUri;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return saveImageToGalleryQ(context, bitmap);
        }
        return null;
    }

    public static float getItemWidthRatio(int screenWidth, int count) {
        // Computes (screenWidth - 24) / (375 - count); e.g. 1080 and 15 give 1056 / 360 ≈ 2.93. A
        // count of 375 divides by zero and yields infinity.
        return (screenWidth - 24) / (float) (375 - count);
    }

    public static float getItemWidthForSpacing(int screenWidth, int columns, int span) {
        // Zero columns or a zero span returns 0 instead of dividing by zero below.
        if (columns == 0 || span == 0) {
            return 0;
        }
        // Example: screenWidth 1080, columns 3 and span 1 give parentWidth 1064, itemWidth (351 -
        // 16) / 3 ≈ 111.67, and a result of about 9.53.
        int parentWidth = screenWidth - 8 * (1 + span);
        float itemWidth = (351f - (columns - 1) * 8) / columns;
        return parentWidth / (itemWidth * span);
    }

    public static float getItemWidthRatioWide(int screenWidth, int count) {
        // Same as getItemWidthRatio but subtracts 64 from the width; 1080 and 15 give 1016 / 360 ≈
        // 2.82.
        return (screenWidth - 64) / (float) (375 - count);
    }
}
