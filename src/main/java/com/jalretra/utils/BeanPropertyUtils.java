package com.jalretra.utils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Copies properties between beans through reflection, using only methods each class declares
 * itself, so inherited getters and setters are not seen.
 */
public class BeanPropertyUtils {
    /**
     * 两对象都不为null; 通过get/set方法复制属性，源对象取值为null或空集合时不复制
     *
     * @param source 源对象
     * @param target 目标对象
     */
    public static void copyProperties(Object source, Object target) throws Exception {
        copyPropertiesExcept(source, target, null);
    }

    /**
     * 两对象都不为null; 通过get/set方法复制属性，源对象取值为null或空集合时不复制
     *
     * @param source           源对象
     * @param target           目标对象
     * @param ignoreProperties 忽略的属性名(小写)
     */
    public static void copyPropertiesExcept(Object source, Object target,
                                            String[] ignoreProperties) throws Exception {

        List<String> ignoreList = (ignoreProperties != null && ignoreProperties.length > 0) ? Arrays
                .asList(ignoreProperties) : null;

        Class<?> sourceClass = source.getClass();
        Class<?> targetClass = target.getClass();
        Method[] sourceMethods = sourceClass.getDeclaredMethods(); // 获得源对象的所有方法
        Method[] targetMethods = targetClass.getDeclaredMethods(); // 获得目标对象的所有方法

        for (int i = 0; i < sourceMethods.length; i++) {
            Method sMethod = sourceMethods[i];
            String sourceMethodName = sMethod.getName(); // 源对象方法名
            // 是get方法,
            if (sourceMethodName.contains("get") && !sourceMethodName.contains("getId")) {
                // 源对象属性名:方法名去掉前三个字符后转小写
                String propertyName = sourceMethodName.substring(3).toLowerCase();

                if (ignoreList != null && ignoreList.contains(propertyName)) continue;

                String targetMethodName = "set" + sourceMethodName.substring(3);

                // 查找目标对象的set方法,有可能没有
                Method tMethod = findMethodByName(targetMethods, targetMethodName);

                // The setter is found by name alone. If it is overloaded, the first declared match
                // is used, and invoke throws if the value type does not fit.
                if (tMethod != null) {
                    // 查找到对应的set方法，通过源对象的get方法获取到值
                    Object value = sMethod.invoke(source); // 获得源对象的get方法值
                    // Null values and empty collections are never copied, so the target keeps its
                    // current value in those cases.
                    if (value != null) {
                        if(value instanceof Collection) {
                            Collection valueCollection = (Collection) value;
                            if(valueCollection.size() > 0) {
                                tMethod.invoke(target, value); // 将值复值给目标对象的set方法
                            }
                        } else {
                            tMethod.invoke(target, value); // 将值复值给目标对象的set方法
                        }
                    }

                }
            }
        }
    }

    /**
     * 通过方法名查找方法
     *
     * @param methods    方法列表
     * @param methodName 方法名
     * @return 找到的方法, 没有则返回null
     */
    public static Method findMethodByName(Method[] methods, String methodName) {
        for (int j = 0; j < methods.length; j++) {
            if (methods[j].getName().equals(methodName)) {
                return methods[j];
            }
        }
        return null;
    }
}
