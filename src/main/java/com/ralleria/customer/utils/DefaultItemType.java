/*
 * Enum with exactly two constants, TYPE_EMPTY and TYPE_ITEM, and no fields.
 */
package com.ralleria.customer.utils;

/**
 * 针对不同种类型的EmptyView，或者不同类型的item样式进行提取
 */
public enum DefaultItemType {
    TYPE_EMPTY,
    TYPE_ITEM,
}
