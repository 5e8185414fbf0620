/*
 * Mutable fields holding their default values; online and activity start at 0.
 */
package com.ralleria.customer.model;

/**
 * Default query of a shop list request: the first page of 20, no tag, style, statistics or search
 * text.
 */
public class ListParams {
    public int page = 1;
    public int pageSize = 20;
    public int online;
    public int activity;
    public String tag = "";
    public String style = "0";
    public String statistics = "";
    public String s = "";
}
