/*
 * Pairs a result list with an optional total count, built through static build overloads and
 * fluent setters that return the same instance. Value equality and hashing cover both fields and
 * accept nulls in either.
 */
package com.ralleria.customer.sdk.model.base;

import java.io.Serializable;
import java.util.List;

public class ResultsTotal<T> implements Serializable {
    private List<T> results;
    private Long totalCount;

    public static <T> ResultsTotal<T> build(List<T> items) {
        return new ResultsTotal<T>().setResults(items);
    }

    /**
     * Calls setTotalCount last because its declared return type is the raw ResultsTotal; that
     * value is then returned as ResultsTotal<T>.
     */
    public static <T> ResultsTotal<T> build(List<T> items, Long total) {
        return new ResultsTotal<T>().setResults(items).setTotalCount(total);
    }

    public static <T> ResultsTotal<T> build() {
        return new ResultsTotal<T>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ResultsTotal; type arguments are erased, so two empty-list instances with different T
        // compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        ResultsTotal<?> that = (ResultsTotal<?>) o;

        if (results != null ? !results.equals(that.results) : that.results != null) return false;
        return totalCount != null ? totalCount.equals(that.totalCount) : that.totalCount == null;
    }

    public List<T> getResults() {
        return results;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    @Override
    public int hashCode() {
        // Example: results null and totalCount 5L give 31 * 0 + 5 = 5, consistent with equals,
        // which compares the same two fields.
        int result = results != null ? results.hashCode() : 0;
        result = 31 * result + (totalCount != null ? totalCount.hashCode() : 0);
        return result;
    }

    public ResultsTotal<T> setResults(List<T> results) {
        this.results = results;
        return this;
    }

    public ResultsTotal setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @Override
    public String toString() {
        return "ResultsTotal{" +
                "results=" + results +
                ", totalCount=" + totalCount +
                '}';
    }
}
