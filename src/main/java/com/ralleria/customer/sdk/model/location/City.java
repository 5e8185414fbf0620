/*
 * Describes a city with an id, name, abbreviation, language and ranges string, where identity and
 * hashing depend only on the id. The language getter falls back to "en" when no language is set.
 */
package com.ralleria.customer.sdk.model.location;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;

public class City implements Serializable {

    private String abbr;

    public int id;

    public String language;

    public String name;

    public String ranges;

    public City(int id) {
        this.id = id;
    }

    /**
     * hashCode follows the id, so two equal cities land in the same hash bucket of a
     * HashSet or HashMap.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument is never equal, which avoids the instanceof branch entirely.
        if(obj == null) {
            return  false;
        } else if(obj instanceof City) {
            // Only the ids are compared, so two cities with the same id but different names or
            // languages count as equal.
            return ((City)obj).getId() == this.id;
        } else {
            // Reached only for objects that are not City, where Object.equals compares references
            // and so returns false.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return id;
    }

    public String getAbbr() {
        return abbr;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        // Direct reads of the public language field still see null, because only this getter
        // applies the "en" default.
        return language == null ? "en" : language;
    }

    public String getName() {
        return name;
    }

    public String getRanges() {
        return ranges;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    /**
     * The hash code changes along with the id, so changing the id of a City already stored in a
     * HashSet or used as a HashMap key makes it unfindable there.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }
}
