/*
 * Keeps process-wide image state in static fields. init stores the context and initializes the
 * shared loader with a Glide memory category. getLoader creates a GlideLoader on first use, and
 * getHandler creates a main-looper Handler the same way. ImageRequest sends every load through
 * getLoader and falls back to the context stored here.
 */
package app.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import au.com.ralleria.component.image.loaders.GlideLoader;
import au.com.ralleria.component.image.loaders.ImageLoader;

import com.bumptech.glide.MemoryCategory;

/**
 * 封装
 */
public class ImageLoaderManager {

    /**
     * 上下文
     */
    public static Context context;


    /**
     * 标记
     */
    public static String tag;

    /**
     * Each new ImageRequest.Builder reads this default when it is created; changing it later
     * leaves builders that already exist unchanged.
     */
    public static boolean animated;

    private static Handler mainHandler;
    //ImageLoader
    private static ImageLoader loader;


    public static ImageLoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }

    public static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }


    public static void init(Context context, MemoryCategory memoryCategory) {
        ImageLoaderManager.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        getLoader().init(context, memoryCategory);
    }

}
