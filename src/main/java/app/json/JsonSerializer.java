/*
 * Turns Java objects into JSON text. toJsonCompatible asks an ordered list of serializers for a
 * JSON-ready form of a value, and the adapters call back into it for nested elements. toJson then
 * renders that result as a quoted scalar, a JSONArray or a JSONObject.
 */
package app.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.reflect.TypeUtils;

/**
 * 自家反射转json实现
 */
public final class JsonSerializer {
    private static List<Serializer> serializers;

    static {
        // SetTypeAdapter is absent because it only deserializes; ReflectiveTypeAdapter accepts
        // every class, so it must stay last.
        serializers = new ArrayList<Serializer>();
        serializers.add(new PassThroughTypeAdapter());
        serializers.add(new EnumTypeAdapter());
        serializers.add(new DateTypeAdapter());
        serializers.add(new MapTypeAdapter());
        serializers.add(new CollectionTypeAdapter());
        serializers.add(new ArrayTypeAdapter());
        serializers.add(new ReflectiveTypeAdapter());
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        Object jsonReady = toJsonCompatible(obj);
        Class<?> clazz = jsonReady.getClass();
        Boolean primitive = TypeUtils.isPrimitive(clazz);
        // Primitive-like values go through JSONObject.quote rather than toString, giving their JSON text form.
        if (primitive) {
            return JSONObject.quote(jsonReady.toString());
        } else if (Collection.class.isAssignableFrom(jsonReady.getClass())) {
            // The cast to List holds for the collection and array adapters, which return
            // ArrayList.
            List<Object> list = (List<Object>) jsonReady;
            JSONArray json = new JSONArray(list);
            return json.toString();
        } else if (Map.class.isAssignableFrom(jsonReady.getClass())) {
            Map<String, Object> map = (Map<String, Object>) jsonReady;
            JSONObject json = new JSONObject(map);
            return json.toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + String.valueOf(jsonReady.getClass()));
        }
    }

    public static Object toJsonCompatible(Object obj) {
        if (obj == null) {
            return null;
        }
        for (Serializer serializer : serializers) {
            // The runtime class is checked, so a value declared as Object still reaches its
            // matching adapter; the first non-null result wins.
            Boolean canSerialize = serializer.canHandle(obj.getClass());
            if (canSerialize) {
                Object jsonReady = serializer.serialize(obj);
                if (jsonReady != null) {
                    return jsonReady;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + String.valueOf(obj.getClass()));
    }
}
