/*
 * Stand-in of the host platform's record: named values, where a reference (base data) is a nested
 * DynamicObject with its own "id" and an entry is a DynamicObjectCollection. A dotted name follows
 * references, unless the record holds the whole dotted name (a flat query row).
 */
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DynamicObject {

    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name) {
        int dot = name.indexOf('.');
        // A query row holds its fields under their whole dotted names.
        if (dot < 0 || values.containsKey(name)) {
            return values.get(name);
        }
        Object ref = values.get(name.substring(0, dot));
        return ref instanceof DynamicObject ? ((DynamicObject) ref).get(name.substring(dot + 1)) : null;
    }

    public long getLong(String name) {
        Object value = get(name);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public String getString(String name) {
        return Objects.toString(get(name), null);
    }

    public BigDecimal getBigDecimal(String name) {
        return (BigDecimal) get(name);
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    public boolean getBoolean(String name) {
        return Boolean.TRUE.equals(get(name));
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        Object value = get(name);
        return value == null ? new DynamicObjectCollection() : (DynamicObjectCollection) value;
    }
}
