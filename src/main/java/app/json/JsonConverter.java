/*
 * Turns parsed JSON values into Java objects by trying a fixed, ordered list of deserializers.
 * fromJson parses text into a JSONArray or a JSONObject, or leaves it as a String, and hands the
 * result to convert. Adapters also call convert for nested elements.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.reflect.TypeUtils;

/**
 * 转换工具
 */
public final class JsonConverter {
    static List<Deserializer> deserializers;

    static {
        // Order matters: the first adapter that accepts the raw class and returns non-null wins,
        // and ReflectiveTypeAdapter accepts every class, so it must stay last.
        deserializers = new ArrayList<>();
        deserializers.add(new PassThroughTypeAdapter());
        deserializers.add(new EnumTypeAdapter());
        deserializers.add(new DateTypeAdapter());
        deserializers.add(new MapTypeAdapter());
        deserializers.add(new SetTypeAdapter());
        deserializers.add(new CollectionTypeAdapter());
        deserializers.add(new ArrayTypeAdapter());
        deserializers.add(new ReflectiveTypeAdapter());
    }

    public static final <T> T convert(Object source, Type type) {
        for (Deserializer deserializer : deserializers) {
            Class<?> clazz = TypeUtils.getRawType(type);
            if (deserializer.canHandle(clazz)) {
                Object target = deserializer.deserialize(source, type);
                if (target != null) {
                    return (T) target;
                }
            }
        }
        // Reached when every adapter that accepted the class returned null.
        return null;
    }

    public static final Object fromJson(String json, Type type) throws JSONException {
        if (json == null || json.length() == 0) {
            return null;
        }
        json = json.trim();
        Object obj = json;
        if (json.startsWith("[") && json.endsWith("]")) {
            obj = new JSONArray(json);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            obj = new JSONObject(json);
        } else {
            // Text without matching outer brackets, such as a bare number or word, is passed on as
            // the trimmed String.
            return convert(json, type);
        }
        return convert(obj, type);
    }
}
