/*
 * Keeps an ordered list of Record entries for one id. NodeRecord equality uses only the id, and
 * Record equality only the key.
 */
package com.ralleria.customer.model.order;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.LinkedList;

public class NodeRecord implements Serializable {
    public int id;
    public LinkedList<Record> records = new LinkedList<>();

    public NodeRecord(int id) {
        this.id = id;
    }

    public void add(Record node) {
        if (records == null) {
            records = new LinkedList<>();
        }
        records.add(node);
    }

    public void remove(Record node) {
        if (records == null) {
            return;
        }
        // Takes out the newest record with an equal key, so records sharing a key come off in
        // reverse order of adding.
        records.removeLastOccurrence(node);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof NodeRecord) {
            return this.id == ((NodeRecord) obj).id;
        }
        return super.equals(obj);
    }

    public int getSize() {
        // -1 marks a list set to null, unlike an empty list's 0.
        if (records == null) return -1;
        return records.size();
    }

    public static class Record implements Serializable {
        public String key;
        public int index;
        public float origin;
        public float price;

        public Record(String key, int index) {
            this.key = key;
            this.index = index;
        }

        private String getKey() {
            return this.key;
        }

        /**
         * index, origin and price play no part in equality.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof Record) {
                return getKey().equals(((Record) obj).getKey());
            }
            return super.equals(obj);
        }
    }
}
