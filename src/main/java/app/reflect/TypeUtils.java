/*
 * Reduces reflection Types to plain classes and tells which classes a JSON value can hold
 * directly; MapTypeAdapter uses getRawType to choose the map class to create.
 */
package app.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers for the JSON converter.
 */
public class TypeUtils {

    /**
     * The class behind a type: the class itself, the raw class of a parameterized type, the array
     * class of a generic array, or the first bound of a type variable or wildcard.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            Class<?> component = getRawType(((GenericArrayType) type).getGenericComponentType());
            // A zero-length array yields the array class; for example, List<String>[] resolves to
            // List[].class.
            return Array.newInstance(component, 0).getClass();
        } else if (type instanceof TypeVariable) {
            // An unbounded T has Object as its first bound, so it gives Object; <T extends Number>
            // gives Number.
            return getRawType(((TypeVariable<?>) type).getBounds()[0]);
        } else if (type instanceof WildcardType) {
            // ? and ? super X both resolve to Object, while ? extends Y resolves to Y.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /**
     * True for primitives, their wrappers and String: the types a JSON value holds as is.
     */
    public static boolean isPrimitive(Class<?> clazz) {
        // Number also covers BigDecimal, BigInteger and the atomic numbers; void.class passes too,
        // because Class.isPrimitive counts it.
        return clazz.isPrimitive() || clazz == String.class || clazz == Boolean.class
            || clazz == Character.class || Number.class.isAssignableFrom(clazz);
    }
}
