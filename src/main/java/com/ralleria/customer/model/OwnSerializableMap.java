/*
 * Holds a shallow HashMap copy so a map can be passed where Serializable is required.
 */
package com.ralleria.customer.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A copy of a map that can travel in a Bundle or Intent as a Serializable.
 */
public class OwnSerializableMap<K, V> implements Serializable {

    private final HashMap<K, V> map;

    public OwnSerializableMap(Map<K, V> map) {
        // A null map becomes empty; keys and values are shared and must be serializable for
        // serialization to succeed.
        this.map = map == null ? new HashMap<>() : new HashMap<>(map);
    }

    public Map<K, V> getMap() {
        // The inner map itself, so changes through it change this object.
        return map;
    }
}
