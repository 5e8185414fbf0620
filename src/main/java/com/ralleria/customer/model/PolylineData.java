/*
 * Labelled series of float points, with count kept apart from the array lengths.
 */
package com.ralleria.customer.model;

public class PolylineData {
    /** 实际坐标点数 */
    public int count;
    /** X轴实际坐标点 */
    public float[] xValues;
    /** Y轴实际坐标点 */
    public float[] yValues;
    public String label;
}
