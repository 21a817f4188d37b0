/*
 * Stand-in of the host platform's query service over the in-memory records of
 * BusinessDataServiceHelper. A query row is flat and holds only the selected fields, each named by
 * its path or by the alias after it; a path through entries gives one row per innermost entry row,
 * and a reference reads as its id.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entityName, selectFields, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return rows(entityName, selectFields, filters, null);
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy) {
        return new DataSet(rows(entityName, selectFields, filters, orderBy));
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return !BusinessDataServiceHelper.select(entityName, filters, null).isEmpty();
    }

    private static DynamicObjectCollection rows(String entityName, String selectFields, QFilter[] filters, String orderBy) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        // Each field is its path, then its name in the row: the alias after it, or else the path.
        String[][] fields = Arrays.stream(selectFields.trim().split("\\s*,\\s*")).map(f -> f.split("\\s+")).toArray(String[][]::new);
        for (DynamicObject record : BusinessDataServiceHelper.select(entityName, filters, orderBy)) {
            List<List<Object>> values = new ArrayList<>();
            int count = 0;
            for (String[] field : fields) {
                List<Object> fieldValues = new ArrayList<>();
                collect(record, field[0], fieldValues);
                values.add(fieldValues);
                count = Math.max(count, fieldValues.size());
            }
            // A header value repeats on every row; an entry value takes its own row.
            for (int i = 0; i < count; i++) {
                DynamicObject row = new DynamicObject();
                for (int f = 0; f < fields.length; f++) {
                    List<Object> fieldValues = values.get(f);
                    Object value = fieldValues.isEmpty() ? null : fieldValues.get(fieldValues.size() == 1 ? 0 : i);
                    row.set(fields[f][fields[f].length - 1], value instanceof DynamicObject ? ((DynamicObject) value).get("id") : value);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the values of a path, one for each row of every entry the path crosses. */
    private static void collect(DynamicObject obj, String path, List<Object> out) {
        int dot = path.indexOf('.');
        Object value = obj.get(dot < 0 ? path : path.substring(0, dot));
        if (dot < 0 || value == null) {
            out.add(value);
            return;
        }
        for (DynamicObject next : value instanceof DynamicObjectCollection
                ? (DynamicObjectCollection) value : Collections.singletonList((DynamicObject) value)) {
            collect(next, path.substring(dot + 1), out);
        }
    }
}
