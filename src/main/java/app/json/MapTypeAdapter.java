/*
 * Converts between Java maps and org.json objects. serialize flattens a map into an ordered
 * LinkedHashMap of string keys and JSON-ready values. deserialize builds a map of the requested
 * class from a JSONObject and converts each value to the map's declared value type.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

import app.reflect.TypeUtils;

/**
 * Maps to and from JSON objects. Keys are written with String.valueOf and read back as strings;
 * null values are left out.
 */
public final class MapTypeAdapter implements Deserializer, Serializer {

    @Override
    public boolean canHandle(Class<?> clazz) {
        // True for Map itself and for every map class, such as HashMap or a custom subclass.
        return Map.class.isAssignableFrom(clazz);
    }

    @Override
    public Object serialize(Object obj) {
        Map<String, Object> target = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
            if (entry.getValue() != null) {
                // Keys that print the same collapse into one entry, and the later one wins; for
                // example, Integer 1 and "1" both become the key "1".
                target.put(String.valueOf(entry.getKey()), JsonSerializer.toJsonCompatible(entry.getValue()));
            }
        }
        return target;
    }

    @Override
    public Object deserialize(Object source, Type type) {
        // Only an exact JSONObject is accepted; any other source, including a JSONArray or a
        // subclass of JSONObject, gives null.
        if (!source.getClass().equals(JSONObject.class)) {
            return null;
        }
        JSONObject jsonObject = (JSONObject) source;
        // For Map<K, V>, the value type V is type argument 1; a raw or non-parameterized type
        // converts its values as Object.
        Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
        Map<String, Object> map = createMap(TypeUtils.getRawType(type));
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, JsonConverter.convert(jsonObject.opt(key), valueType));
        }
        return map;
    }

    private static Map<String, Object> createMap(Class<?> clazz) {
        // The order of checks matters. Map, AbstractMap and HashMap get a HashMap, LinkedHashMap
        // gets a LinkedHashMap, and SortedMap, NavigableMap and TreeMap get a TreeMap. Any other
        // class needs an accessible no-argument constructor, or an IllegalArgumentException is
        // thrown.
        if (clazz.isAssignableFrom(HashMap.class)) {
            return new HashMap<>();
        } else if (clazz.isAssignableFrom(LinkedHashMap.class)) {
            return new LinkedHashMap<>();
        } else if (SortedMap.class.isAssignableFrom(clazz) && clazz.isAssignableFrom(TreeMap.class)) {
            return new TreeMap<>();
        }
        try {
            return (Map<String, Object>) clazz.newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException("create instance error, class " + clazz.getName());
        }
    }
}
