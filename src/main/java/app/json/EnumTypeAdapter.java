/*
 * Writes an enum constant as its name and reads it back with Enum.valueOf, which throws
 * IllegalArgumentException when the text matches no constant.
 */
package app.json;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        return ((Enum) obj).name();
    }

    @Override
    public boolean canHandle(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object source, Type type) {
        Object target = null;
        String name = source.toString();
        // type must be the enum Class itself.
        Class<?> rawClass = (Class) type;
        target = Enum.valueOf((Class<Enum>) rawClass, name);
        return target;
    }
}
