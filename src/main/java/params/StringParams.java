/*
 * Collects request parameters in insertion order, turning each non-null value into its String
 * form; build returns the map itself, not a copy.
 */
package params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters, every value sent as a string.
 */
public class StringParams {
    protected final Map<String, Object> params = new LinkedHashMap<>();

    public StringParams put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public Map<String, Object> build() {
        return params;
    }
}
