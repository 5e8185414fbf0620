/*
 * Picks a cache directory for picker files, preferring external storage.
 */
package com.ralleria.component.selector.boxing.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtils {

    /**
     * A writable cache directory for picker files: the external one when storage is mounted,
     * else the internal one; empty when neither can be made.
     */
    public static String getCacheDir(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // mkdirs runs only when the directory is missing; a null directory or one that cannot be
        // made returns early with the empty string.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
