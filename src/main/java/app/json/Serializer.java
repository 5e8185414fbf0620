/*
 * Contract for an adapter that turns a Java value into a JSON-ready form.
 */
package app.json;

public interface Serializer {
    boolean canHandle(Class<?> clazz);

    Object serialize(Object obj);
}
