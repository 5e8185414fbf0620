/*
 * A stateless, eagerly built singleton offering two helpers for a point: the geocoding locale that
 * MainLocationControl's resolver asks for, and the straight-line distance between two points.
 */
package com.ralleria.customer.control.location;

import android.location.Location;

import java.util.Locale;

/**
 * Geographic helpers for picked points: the language to geocode a point in, and how far apart two
 * points are.
 */
public class RangHelper {
  private static final RangHelper instance = new RangHelper();

  public static RangHelper getInstance() {
    return instance;
  }

  /**
   * Points inside mainland China are geocoded in simplified Chinese, every other point in English.
   */
  public Locale getLocaleByPoint(float lng, float lat) {
    // A rectangle test with inclusive bounds; no border shape is checked.
    boolean inChina = lng >= 73.66f && lng <= 135.05f && lat >= 3.86f && lat <= 53.55f;
    return inChina ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
  }

  /**
   * The distance in metres between two points, each given longitude first.
   */
  public double distance(double lng1, double lat1, double lng2, double lat2) {
    float[] results = new float[1];
    // distanceBetween takes latitude first, so the arguments are reordered; the first result slot
    // holds the distance.
    Location.distanceBetween(lat1, lng1, lat2, lng2, results);
    return results[0];
  }
}
