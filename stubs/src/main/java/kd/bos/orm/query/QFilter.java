/*
 * Stand-in of the host platform's query condition: "=", "!=" or "in" on a property, which may follow
 * references. A reference compared with a plain value compares its id; chars, strings and numbers
 * compare by value. and() attaches a further condition to this filter.
 */
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public boolean test(DynamicObject record) {
        Object actual = normalize(record.get(property));
        boolean match;
        if ("in".equals(cp)) {
            Collection<?> values = value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value);
            match = values.stream().anyMatch(v -> Objects.equals(actual, normalize(v)));
        } else if ("=".equals(cp)) {
            match = Objects.equals(actual, normalize(value));
        } else if ("!=".equals(cp)) {
            match = !Objects.equals(actual, normalize(value));
        } else {
            throw new IllegalArgumentException("unsupported compare: " + cp);
        }
        return match && ands.stream().allMatch(f -> f.test(record));
    }

    private static Object normalize(Object v) {
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).get("id");
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString()).stripTrailingZeros();
        }
        return v instanceof Character ? v.toString() : v;
    }
}
