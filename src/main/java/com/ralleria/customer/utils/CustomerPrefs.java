/*
 * Static helpers over one private SharedPreferences file, "customer_sharedprefs": Serializable
 * objects are stored as Base64 text of their Java serialization, while strings, removal and
 * clearing go straight through an editor. Every write uses commit(), so it is written
 * synchronously on the calling thread and its success comes back as a boolean; failures are logged
 * or printed rather than thrown.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CustomerPrefs {
    /**
     * Log tag used by the catch blocks below.
     */
    public final static String TAG = "b0";

    /**
     * Returns null when the key is absent or holds an empty string, and also when decoding or
     * deserialization throws, since the exception is only printed and obj keeps its null start
     * value; callers cast the result to the stored type.
     */
    public static Object getObject(Context c, String key) {
        SharedPreferences sp = c.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE);
        String productBase64 = sp.getString(key, null);
        if (TextUtils.isEmpty(productBase64)) {
            return null;
        }
        //read product_base64 object
        byte[] base64Bytes = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        Object obj = null;
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            obj = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return obj;
    }

    /**
     * The object and everything it references must be Serializable; otherwise writeObject throws
     * an IOException and nothing is stored. The bytes are Base64 encoded with DEFAULT flags, which
     * getObject decodes with the same flags.
     */
    public static void putObject(Context context, String key, Object object) {
        SharedPreferences shared = context.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE);

        //object to bytearray
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //create objectoutputstream object
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);

            //write object into stream
            oos.writeObject(object);

            String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            shared.edit().putString(key, productBase64).commit();

            oos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns the commit result, or false if getting the preferences or editor throws.
     */
    public static boolean putString2(Context c, String key, String value) {
        try {
            SharedPreferences sp = c.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            return editor.commit();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            return false;
        }
    }

    /**
     * Gives an empty string for a missing key but null if the lookup throws, so callers may see
     * either when there is no value.
     */
    public static String getString2(Context c, String key) {
        try {
            SharedPreferences sp = c.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return null;
    }

    /**
     * Like getString2 except that def is returned for a missing key; null still signals a thrown
     * exception.
     */
    public static String getStringWithDefault(Context c, String key, String def) {
        try {
            SharedPreferences sp = c.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE);
            return sp.getString(key, def);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return null;
    }

    public static boolean remove(Context c, String key) {
        try {
            SharedPreferences sp = c.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            return editor.commit();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            return false;
        }
    }

    /**
     * Erases every key in the file, including objects stored by putObject.
     */
    public static boolean clear(Context c) {
        try {
            SharedPreferences sp = c.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            return editor.commit();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return false;
        }
    }
}
