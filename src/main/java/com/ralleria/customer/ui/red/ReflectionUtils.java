/*
 * Walks a class hierarchy with reflection to write a field by name, whatever its access modifier.
 */
package com.ralleria.customer.ui.red;

import java.lang.reflect.Field;

/**
 * Writes fields that a library class keeps private.
 */
public class ReflectionUtils {

    /**
     * Sets the named field, declared on the object's class or one of its superclasses. A field
     * that is not found, or cannot be set, is left as it was.
     */
    public static void setFieldValue(Object target, String fieldName, Object value) {
        // getDeclaredField sees only fields declared on that exact class, so the loop climbs
        // superclasses; if names repeat, the match nearest the object's own class wins.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                // Access is still denied after setAccessible: the trace is printed and the field
                // keeps its value.
                e.printStackTrace();
                return;
            }
        }
    }
}
