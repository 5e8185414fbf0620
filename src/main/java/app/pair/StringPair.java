/*
 * Holds a key string and a value string, fixed at construction and read through getters.
 */
package app.pair;

public class StringPair {
    private String key;
    private String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
