/*
 * Caches one wrapper per MMKV instance ID and exposes string reads and writes; initialize must run
 * before the first getInstance, as MMKV requires.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class MmkvStore {

    private final MMKV mmkv;

    public MmkvStore(String id) {
        mmkv = MMKV.mmkvWithID(id);
    }

    private static final Map<String, MmkvStore> instances = new HashMap<>();

    public static MmkvStore getInstance(String id) {
        if (TextUtils.isEmpty(id)) {
            // Null or empty IDs share one default store.
            id = "MMKV_EASI";
        }
        MmkvStore instance = instances.get(id);
        if (instance == null) {
            synchronized (MmkvStore.class) {
                // The second lookup under the lock lets a thread that lost the race reuse the
                // entry the other thread stored.
                instance = instances.get(id);
                if (instance == null) {
                    instance = new MmkvStore(id);
                    instances.put(id, instance);
                }
            }
        }
        return instance;
    }

    public static void initialize(Context context) {
        MMKV.initialize(context);
    }

    public String getString(String key, String defValue) {
        // Returns defValue when the key is absent.
        return mmkv.decodeString(key, defValue);
    }

    public void putString(@NonNull String key, String value) {
        mmkv.encode(key, value);
    }
}
