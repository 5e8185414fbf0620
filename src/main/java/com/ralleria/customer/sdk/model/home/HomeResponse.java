/*
 * Wraps the list of HomeJS elements that make up a home response, with a getter, a setter and a
 * toString.
 */
package com.ralleria.customer.sdk.model.home;

import java.util.List;

public class HomeResponse {
    @Override
    public String toString() {
        return "HomeResponse{" +
                "elems=" + elems +
                '}';
    }

    private List<HomeJS> elems;

    public List<HomeJS> getElems() {
        return elems;
    }

    public void setElems(List<HomeJS> elems) {
        this.elems = elems;
    }
}
