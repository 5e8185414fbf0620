/*
 * Mutable pair of double x and y values, set by the constructor and open to direct writes.
 */
package com.ralleria.customer.model.geo;

public class Coordinate {
    public double x;
    public double y;

    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
