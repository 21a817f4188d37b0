/*
 * Stand-in of the host platform's entry collection: a list of records.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.Arrays;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;

    public DynamicObjectCollection(DynamicObject... rows) {
        super(Arrays.asList(rows));
    }
}
