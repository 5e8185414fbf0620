/*
 * Wraps one shared Gson with default settings. toJson and toJsonString give identical output, and
 * the fromJson overloads differ only in how the target type is given. convert and deepCopy rebuild
 * an object of the target type from src's JSON tree.
 */
package com.jalretra.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson helpers: to and from JSON strings, and conversion of one object into another type through
 * its JSON tree.
 */
public class GsonUtils {

    /**
     * Default settings mean null fields are left out of output and transient fields are skipped
     * both ways.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static String toJsonString(Object src) {
        return GSON.toJson(src);
    }

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The token keeps generic arguments: a TypeToken of List<FaceBookFoodBean> yields beans, where
     * a raw List class would yield maps.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    /**
     * Goes through a JsonElement tree rather than a string; fields are matched by JSON name, and
     * target fields with no match stay at their defaults.
     */
    public static <T> T convert(Object src, Class<T> clazz) {
        return GSON.fromJson(GSON.toJsonTree(src), clazz);
    }

    public static <T> T convert(Object src, Type type) {
        return GSON.fromJson(GSON.toJsonTree(src), type);
    }

    public static <T> T convert(Object src, TypeToken<T> typeToken) {
        return GSON.fromJson(GSON.toJsonTree(src), typeToken.getType());
    }

    public static <T> T convertByType(Object src, Type type) {
        return convert(src, type);
    }

    /**
     * Returns a new object built from src's JSON, so fields Gson leaves out, such as transient
     * ones, come back at their defaults.
     */
    public static <T> T deepCopy(T src, Class<T> clazz) {
        return convert(src, clazz);
    }
}
