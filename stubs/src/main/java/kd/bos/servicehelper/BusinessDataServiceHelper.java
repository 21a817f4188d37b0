/*
 * Stand-in of the host platform's data service: records live in memory per entity key, put there by
 * setData (the example and the tests play the host), and are filtered and sorted for real.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    private static final Map<String, List<DynamicObject>> STORE = new ConcurrentHashMap<>();

    /** Replaces the records of one entity. */
    public static void setData(String entityName, DynamicObject... records) {
        STORE.put(entityName, new ArrayList<>(Arrays.asList(records)));
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters, String orderBy) {
        return select(entityName, filters, orderBy).toArray(new DynamicObject[0]);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        Map<Object, DynamicObject> result = new LinkedHashMap<>();
        select(entityName, filters, null).forEach(r -> result.put(r.get("id"), r));
        return result;
    }

    /** The records of an entity that match every filter, sorted by an orderBy such as "createtime desc, id". */
    static List<DynamicObject> select(String entityName, QFilter[] filters, String orderBy) {
        Stream<DynamicObject> records = STORE.getOrDefault(entityName, new ArrayList<>()).stream()
                .filter(r -> filters == null || Arrays.stream(filters).allMatch(f -> f.test(r)));
        if (orderBy != null) {
            Comparator<DynamicObject> order = (a, b) -> 0;
            for (String part : orderBy.trim().split("\\s*,\\s*")) {
                String[] words = part.split("\\s+");
                @SuppressWarnings({"unchecked", "rawtypes"})
                Comparator<DynamicObject> byField = Comparator.comparing(r -> (Comparable) r.get(words[0]),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                order = order.thenComparing(words.length > 1 && "desc".equalsIgnoreCase(words[1]) ? byField.reversed() : byField);
            }
            records = records.sorted(order);
        }
        return records.collect(Collectors.toList());
    }
}
