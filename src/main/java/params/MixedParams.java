package params;

/**
 * Request parameters that keep numbers as numbers.
 */
public class MixedParams extends StringParams {
    @Override
    public StringParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
