/*
 * Represents a Date as its millisecond epoch value. serialize returns getTime as a Long, and
 * deserialize casts the source back to Long to rebuild the Date.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        Date date = (Date) obj;
        return date.getTime();
    }

    @Override
    public boolean canHandle(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public Object deserialize(Object source, Type type) {
        Object target = null;
        Long clazz = (Long) source;
        target = new Date(clazz);
        return target;
    }
}
