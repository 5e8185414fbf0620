/*
 * Leaves values unchanged in both directions for every class TypeUtils.isPrimitive accepts; listed
 * first, it claims those classes before any other adapter.
 */
package app.json;

import java.lang.reflect.Type;

import app.reflect.TypeUtils;

public final class PassThroughTypeAdapter implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        return obj;
    }

    @Override
    public boolean canHandle(Class<?> clazz) {
        return TypeUtils.isPrimitive(clazz);
    }

    @Override
    public Object deserialize(Object source, Type type) {
        return source;
    }
}
