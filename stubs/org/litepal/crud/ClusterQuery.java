package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small working replacement for LitePal 1.x's query of where(...), written from this app's calls;
 * not the original library. The first condition is the where clause, the rest its values.
 */
public class ClusterQuery {
    private final String where;
    private final String[] args;

    ClusterQuery(String[] conditions) {
        boolean has = conditions != null && conditions.length > 0;
        where = has ? conditions[0] : null;
        args = has ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** Matching rows in saving order. */
    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, "baseObjId", null);
    }

    /** The last saved matching row, or null. */
    public <T> T findLast(Class<T> modelClass) {
        List<T> rows = query(modelClass, "baseObjId DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String orderBy, String limit) {
        Cursor cursor = DataSupport.table(modelClass).query("\"" + DataSupport.name(modelClass) + "\"",
                null, where, args, null, null, orderBy, limit);
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                rows.add(DataSupport.read(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
