/*
 * Keeps a synchronized map from city id to base area id in one shared instance; setCity overwrites
 * an earlier entry for the same city and clearCity drops it.
 */
package com.ralleria.customer.control;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the base area of each city the home data was loaded for; a city is forgotten when the
 * user leaves it.
 */
public class CityCache {
  private static final CityCache instance = new CityCache();
  private final Map<String, String> baseAreas = new HashMap<>();

  public static CityCache getInstance() {
    return instance;
  }

  public synchronized void setCity(String cityId, String baseAreaId) {
    baseAreas.put(cityId, baseAreaId);
  }

  public synchronized void clearCity(String cityId) {
    baseAreas.remove(cityId);
  }
}
