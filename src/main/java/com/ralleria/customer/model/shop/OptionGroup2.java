/*
 * Tracks one option group's choices as a list of SelectedOption entries, one per distinct option,
 * each with a count. addOption and removeOption change counts, chooseSingle replaces the whole
 * choice, and the getters sum or read the entries. limit, min and required are stored here, but no
 * method of this class checks them.
 */
package com.ralleria.customer.model.shop;

import com.ralleria.customer.sdk.model.shop.OptionsBean;
import com.ralleria.customer.sdk.model.shop.SelectedOption;

import java.util.ArrayList;
import java.util.List;

/**
 * What the user chose in one option group of a food: each chosen option with its quantity.
 */
public class OptionGroup2 {

    private final int mode;
    private final int limit;
    private final int min;
    private final int id;
    private final String name;
    private final int required;
    /**
     * Insertion order is kept, so getSelectedId reports the option chosen earliest.
     */
    private final List<SelectedOption> selectedOptions = new ArrayList<>();

    /**
     * limit is the most options the group takes (0 for no limit); min and required the fewest.
     */
    public OptionGroup2(int mode, int limit, int min, int id, String name, int required) {
        this.mode = mode;
        this.limit = limit;
        this.min = min;
        this.id = id;
        this.name = name;
        this.required = required;
    }

    public int getId() {
        return id;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public List<SelectedOption> getSelectedOptions() {
        return selectedOptions;
    }

    /**
     * The quantity chosen over the whole group.
     */
    public int getSelectedCount() {
        int count = 0;
        for (SelectedOption option : selectedOptions) {
            // Sums quantities, not entries: options chosen 2 and 1 times give 3.
            count += option.count;
        }
        return count;
    }

    /**
     * Id of the first chosen option, -1 when nothing is chosen.
     */
    public int getSelectedId() {
        return selectedOptions.isEmpty() ? -1 : selectedOptions.get(0).bean.getId();
    }

    /**
     * Adds one unit of the option.
     */
    public void addOption(OptionsBean bean) {
        // Entries match through OptionsBean.equals, so an equal bean raises the existing count
        // instead of adding an entry.
        SelectedOption selected = find(bean);
        if (selected == null) {
            selected = new SelectedOption(bean);
            // A new entry goes through the same increment below as an existing one.
            selectedOptions.add(selected);
        }
        selected.count++;
    }

    /**
     * Takes one unit of the option away; at none it is no longer chosen.
     */
    public void removeOption(OptionsBean bean) {
        SelectedOption selected = find(bean);
        if (selected != null) {
            selected.count--;
            // At zero or below the entry is dropped; removing an option that is not chosen does
            // nothing.
            if (selected.count <= 0) {
                selectedOptions.remove(selected);
            }
        }
    }

    /**
     * Chooses the option as the group's only one. Returns -2 when it was already chosen (it is then
     * unchosen), its own id when nothing was chosen, else the id of the option it replaces.
     */
    public int chooseSingle(OptionsBean bean) {
        // Example: with 5 chosen, choosing 5 clears and returns -2; choosing 7 leaves 7 and
        // returns 5; with nothing chosen, choosing 7 returns 7.
        int previous = getSelectedId();
        // Clearing first leaves at most one entry on every path.
        selectedOptions.clear();
        if (previous == bean.getId()) {
            return -2;
        }
        addOption(bean);
        return previous == -1 ? bean.getId() : previous;
    }

    private SelectedOption find(OptionsBean bean) {
        for (SelectedOption option : selectedOptions) {
            if (option.bean.equals(bean)) {
                return option;
            }
        }
        return null;
    }
}
