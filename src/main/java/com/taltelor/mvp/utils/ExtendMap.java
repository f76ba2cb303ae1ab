package com.taltelor.mvp.utils;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * HashMap with typed getters for values parsed from JSON (String, Integer, Long, BigDecimal,
 * Boolean, nested ExtendMap / List).
 */
public class ExtendMap<K, V> extends HashMap<K, V> {

    /**
     * Missing or null gives "" (callers call .equals/.split/.substring on it without a null check);
     * a nested map or list gives its JSON text, so ResponseParse can parse it again.
     */
    public String getString(Object key) {
        Object v = get(key);
        if (v == null) {
            return "";
        }
        if (v instanceof String) {
            return (String) v;
        }
        // Example: a nested value {"a":1} comes back as the text {"a":1}.
        if (v instanceof Map || v instanceof Collection) {
            return JSON.toJSONString(v);
        }
        // Numbers and Booleans use String.valueOf, so 12 gives "12" and true gives "true".
        return String.valueOf(v);
    }

    /**
     * Number or numeric string; 0 when missing or not numeric.
     */
    public int getInt(Object key) {
        Number n = getNumber(key);
        // intValue truncates: "3.9" gives 3. Values outside the int range lose their high bits.
        return n == null ? 0 : n.intValue();
    }

    public double getDouble(Object key) {
        Number n = getNumber(key);
        return n == null ? 0 : n.doubleValue();
    }

    public float getFloat(Object key) {
        Number n = getNumber(key);
        return n == null ? 0 : n.floatValue();
    }

    private Number getNumber(Object key) {
        Object v = get(key);
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v instanceof String) {
            try {
                // trim accepts " 12 ". An empty or non-numeric string throws, so the getters
                // return 0. BigDecimal also parses forms like "1e3".
                return new BigDecimal(((String) v).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
