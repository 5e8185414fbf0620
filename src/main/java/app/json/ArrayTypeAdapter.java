/*
 * Converts between Java arrays and JSON arrays. serialize turns any array into a List of
 * JSON-ready element values. deserialize builds an array of the requested component type from a
 * JSONArray, converting each element through JsonConverter.
 */
package app.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Handles Java arrays; serialize reads elements reflectively, so primitive arrays are supported.
 */
public final class ArrayTypeAdapter implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        int length = Array.getLength(obj);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // Each element goes back through the full serializer chain, so nested values get their
            // own adapter; a null element stays null in the list.
            Object jsonCompatible = JsonSerializer.toJsonCompatible(Array.get(obj, i));
            list.add(jsonCompatible);
        }
        return list;
    }

    @Override
    public boolean canHandle(Class<?> clazz) {
        return clazz.isArray();
    }

    @Override
    public Object deserialize(Object source, Type type) {
        Object target = null;
        // Only a JSONArray source is accepted; returning null lets the converter try the next
        // deserializer.
        if (!source.getClass().equals(JSONArray.class)) {
            return target;
        }
        // 获取ArrayJson对象
        JSONArray arrayJson = (JSONArray) source;
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        } else {
            // type must be a plain Class here; for int[].class the component is int.class, and
            // Array.set unboxes each converted Integer into the int array.
            Class<?> rawClass = ((Class) type).getComponentType();
            // 初始化数组
            int size = arrayJson.length();
            target = Array.newInstance(rawClass, size);
            // 逐个获取并赋值
            for (int index = 0; index < size; index++) {
                Object clazz = arrayJson.opt(index);
                Object item = JsonConverter.convert(clazz, rawClass);
                Array.set(target, index, item);
            }
        }
        return target;
    }
}
