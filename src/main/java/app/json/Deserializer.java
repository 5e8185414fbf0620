/*
 * Contract for an adapter that turns a parsed JSON value into a target type.
 */
package app.json;

import java.lang.reflect.Type;

/**
 * 通用转换接口
 */
public interface Deserializer {
    boolean canHandle(Class<?> clazz);

    Object deserialize(Object source, Type type);
}
