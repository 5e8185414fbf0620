/*
 * Catch-all adapter that maps an object to and from its fields. serialize walks the class and each
 * superclass up to Object, collecting declared fields with non-null values into a sorted map of
 * JSON-ready values. deserialize creates the class with its no-arg constructor. It then fills each
 * declared field whose name appears as a key in the JSONObject.
 */
package app.json;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class ReflectiveTypeAdapter implements Deserializer, Serializer {
    @Override
    public Object serialize(Object obj) {
        Object target = null;
        // 使用TreeMap，键按顺序排列
        Map<String, Object> parameters = new TreeMap<>();
        // 将obj中的属性转换为键值对
        Class<?> clazz = obj.getClass();
        while (true) {
            // getDeclaredFields includes private and static fields, so statics are written too;
            // subclass fields are put first, so a superclass field with the same name overwrites
            // them in the map.
            Field[] fields = clazz.getDeclaredFields();
            if (clazz.equals(Object.class)) {
                break;
            }
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    Object value = null;
                    if (field != null && obj != null) {
                        // this$0 is the synthetic reference an inner class holds to its enclosing
                        // instance; skipping it keeps the outer object out of the output.
                        if (!"this$0".equals(field.getName())) {
                            boolean accessible = field.isAccessible();
                            field.setAccessible(true);
                            Object object = null;
                            try {
                                object = field.get(obj);
                            } catch (IllegalAccessException e) {
                                throw sneakyThrow(e);
                            }
                            if (object != null) {
                                field.setAccessible(accessible);
                                // 转换
                                value = JsonSerializer.toJsonCompatible(object);
                            }
                        }
                    }
                    if (value != null) {
                        parameters.put(field.getName(), value);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }

        target = parameters;
        return target;
    }

    @Override
    public boolean canHandle(Class<?> clazz) {
        // Accepts every class, which is why both adapter lists register it last.
        return true;
    }

    @Override
    public Object deserialize(Object source, Type type) {
        Object target = null;
        if (!source.getClass().equals(JSONObject.class)) {
            return target;
        }
        // 获取JsonObject对象
        JSONObject jsonObject = (JSONObject) source;
        // 获取并创建类
        Class<?> clazz = (Class) type;
        Object realObj = null;
        try {
            // 如果包含内部类或类定义修饰符不是静态属性的，则会抛异常
            realObj = clazz.newInstance();
        } catch (InstantiationException e) {
            throw sneakyThrow(e);
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
        while (true) {
            Field[] fields = clazz.getDeclaredFields();
            if (clazz.equals(Object.class)) {
                break;
            }
            if (fields != null && fields.length > 0) {
                // 获取并更新字段
                for (Field field : fields) {
                    String key = field.getName();
                    Type fieldType = field.getGenericType();
                    // Fields with no matching key keep whatever the no-arg constructor set;
                    // passing the generic field type lets JsonConverter build a List<Foo> field's
                    // elements as Foo.
                    if (jsonObject.has(key)) {
                        Object clazz0 = jsonObject.opt(key);
                        field.setAccessible(true);
                        try {
                            Object value = JsonConverter.convert(clazz0, fieldType);
                            field.set(realObj, value);
                        } catch (IllegalAccessException e) {
                            throw sneakyThrow(e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }

        target = realObj;
        return target;
    }

    // 不经包装直接重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so no check
        // runs; the RuntimeException return type lets callers write throw sneakyThrow(e) to end
        // the branch.
        throw (T) thrown;
    }
}
