/*
 * A lookup key whose equals accepts an OptionGroup2 with the same id, so indexOf or contains on a
 * group list, which call the key's equals, find the group by id alone.
 */
package com.ralleria.customer.model.shop;

/**
 * Looks up a group by its id in a list of OptionGroup2: it equals the group with that id.
 */
public class OptionGroupKey {

    private final int groupId;

    public OptionGroupKey(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OptionGroup2) {
            return ((OptionGroup2) o).getId() == groupId;
        }
        return o instanceof OptionGroupKey && ((OptionGroupKey) o).groupId == groupId;
    }

    @Override
    public int hashCode() {
        // Hashes to the id, so equal keys hash alike.
        return groupId;
    }
}
