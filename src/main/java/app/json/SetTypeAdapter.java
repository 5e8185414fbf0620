/*
 * Reads a JSONArray into a HashSet, converting each element through JsonConverter. The target
 * element type is the set's first type argument, or Object when the type is not parameterized.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public final class SetTypeAdapter implements Deserializer {
    @Override
    public boolean canHandle(Class<?> clazz) {
        // Registered before CollectionTypeAdapter in JsonConverter, so it claims Set targets
        // first.
        return Set.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object source, Type type) {
        Object target = null;
        if (!source.getClass().equals(JSONArray.class)) {
            return target;
        }
        return serialize(source, type);
    }

    private static Object serialize(Object source, Type type) {
        Object target = null;
        // 获取ArrayJson对象
        JSONArray arrayJson = (JSONArray) source;
        // 初始化Set
        Set<Object> set = new HashSet<Object>();
        // 获取范型的类型(这里只处理一个范型的情况)
        Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        // 逐个获取并填充到Collection
        for (int index = 0; index < arrayJson.length(); index++) {
            Object clazz = arrayJson.opt(index);
            Object item = JsonConverter.convert(clazz, itemType);
            // The result is a HashSet whatever Set type was asked for, and equal converted items
            // collapse, so [1,1] yields one element.
            set.add(item);
        }
        target = set;
        return target;
    }
}
