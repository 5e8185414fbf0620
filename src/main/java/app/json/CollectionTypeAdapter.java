/*
 * Converts between Java collections and JSON arrays. serialize walks any Iterable and returns an
 * ArrayList of JSON-ready elements, so sets and lists alike come out as lists. deserialize picks a
 * concrete collection for the requested raw type through createCollection. It then converts each
 * JSONArray element to the first type argument through JsonConverter and adds it.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;

import app.reflect.TypeUtils;

public final class CollectionTypeAdapter implements Deserializer, Serializer {
    /**
     * Checks run in order, so an interface such as Set matches HashSet first.
     * AbstractCollection and Collection are checked by identity and map to ArrayList.
     */
    private static Collection<Object> createCollection(Class<?> clazz, Type type) {
        Collection<Object> collection = null;
        // Worked order: List is not a supertype of any of the three set classes, so it lands on
        // ArrayList; SortedSet matches TreeSet; a concrete class such as LinkedList reaches the
        // no-arg constructor.
        if (clazz == AbstractCollection.class || clazz == Collection.class) {
            collection = new ArrayList<>();
        } else if (clazz.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<>();
        } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<>();
        } else if (clazz.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<>();
        } else if (clazz.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<>();
        } else if (clazz.isAssignableFrom(EnumSet.class)) {
            Type elementType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            // EnumSet has no public constructor, so it is built empty through noneOf, with the
            // element class taken from the first type argument.
            collection = EnumSet.noneOf((Class) elementType);
        } else {
            try {
                collection = (Collection<Object>) clazz.newInstance();
            } catch (Exception ex) {
                throw new IllegalArgumentException("create instane error, class " + clazz.getName());
            }
        }
        return collection;
    }

    @Override
    public Object serialize(Object obj) {
        List<Object> list = new ArrayList<>();
        Iterable<Object> collection = (Iterable<Object>) obj;
        for (Object item : collection) {
            Object jsonCompatible = JsonSerializer.toJsonCompatible(item);
            list.add(jsonCompatible);
        }
        return list;
    }

    @Override
    public boolean canHandle(Class<?> clazz) {
        // In JsonConverter, SetTypeAdapter is registered ahead of this adapter, so Set targets
        // built from a JSONArray are handled there first.
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object source, Type type) {
        Object target = null;
        if (!source.getClass().equals(JSONArray.class)) {
            return target;
        }
        // 获取范型的原始类
        Class<?> rawClass = TypeUtils.getRawType(type);
        // 获取ArrayJson对象
        JSONArray arrayJson = (JSONArray) source;
        // 初始化Collection
        Collection collection = createCollection(rawClass, type);
        // 获取范型的类型(这里只处理一个范型的情况)
        if (type instanceof ParameterizedType) {
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            // 逐个获取并填充到Collection
            for (int index = 0; index < arrayJson.length(); index++) {
                Object clazz = arrayJson.opt(index);
                Object item = JsonConverter.convert(clazz, itemType);
                collection.add(item);
            }
        } else {
            // A raw type such as List.class is rejected only after the collection has been
            // created, since the element type cannot be known.
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        target = collection;
        return target;
    }
}
