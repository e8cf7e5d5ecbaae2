/*
 * Stores model objects in SQLite by reflection. The static finders hand back a ClusterQuery, which
 * rebuilds rows through read; save, saveOrUpdate and delete write through values. Any use of a
 * class goes through table first, which creates the table, adds missing columns and caches the
 * class's field list in COLUMNS. baseObjId ties an object to its row: it is set on insert or read
 * and reset to 0 on delete.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Small working replacement for LitePal 1.x's DataSupport, written from this app's calls; not the
 * original library. Each model class is a table named after the class; its non-static fields of
 * type String, char, number or boolean (boxed or not) are the columns, added as the class gains
 * fields. Values always go to SQLite as parameters.
 */
public class DataSupport {
    /** The row id; 0 until saved. */
    private long baseObjId;

    private static final String ID = "baseObjId";
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return where().findLast(modelClass);
    }

    /** Inserts the row, or updates it when it was saved or loaded before. */
    public synchronized boolean save() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = values();
        if (baseObjId > 0) {
            db.update(name(getClass()), values, ID + " = ?", new String[]{String.valueOf(baseObjId)});
            return true;
        }
        long id = db.insert(name(getClass()), null, values);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    /** Updates the rows matching conditions (a where clause then its values), else inserts. */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends DataSupport> rows = where(conditions).find(getClass());
        if (rows.isEmpty()) {
            return save();
        }
        for (DataSupport row : rows) {
            baseObjId = row.baseObjId;
            save();
        }
        return true;
    }

    /** Deletes this saved row; returns the number of rows deleted. */
    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int n = table(getClass()).delete(name(getClass()), ID + " = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        for (Field f : columns(getClass())) {
            try {
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), v.toString());
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return values;
    }

    static String name(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The database, with modelClass's table created and given any missing columns. */
    static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (COLUMNS.containsKey(modelClass)) {
            return db;
        }
        // LitePal builds its tables from the classes listed in its litepal.xml configuration. Here
        // a table appears only on the first use of its class, so a model class never touched has
        // no table.
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                        && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        String table = "\"" + name(modelClass) + "\"";
        // The key column is named baseObjId, while LitePal names this column id. A where clause
        // naming id therefore fails here unless the model declares an id field of its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        while (cursor.moveToNext()) {
            existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
        }
        cursor.close();
        for (Field f : fields) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
            }
        }
        COLUMNS.put(modelClass, fields);
        return db;
    }

    static synchronized List<Field> columns(Class<?> modelClass) {
        table(modelClass);
        return COLUMNS.get(modelClass);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t.isPrimitive() || t == Boolean.class || t == Integer.class || t == Long.class
                || t == Short.class || t == Byte.class) {
            return "INTEGER";
        }
        return null;
    }

    /** Builds a modelClass object from the cursor's current row. */
    static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = newInstance(modelClass);
            ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex(ID));
            for (Field f : columns(modelClass)) {
                int i = cursor.getColumnIndex(f.getName());
                Class<?> t = f.getType();
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                if (t == String.class) {
                    f.set(model, cursor.getString(i));
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(i);
                    f.set(model, s.isEmpty() ? '\0' : s.charAt(0));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, cursor.getLong(i) != 0);
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, cursor.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, cursor.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) cursor.getInt(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(model, cursor.getFloat(i));
                } else {
                    f.set(model, cursor.getDouble(i));
                }
            }
            return model;
        } catch (Exception e) {
            throw new RuntimeException("Cannot read a " + modelClass.getName() + " row", e);
        }
    }

    /** Uses the constructor with the fewest parameters, given zero values. */
    private static <T> T newInstance(Class<T> modelClass) throws Exception {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                best = c;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive()) {
                args[i] = Array.get(Array.newInstance(types[i], 1), 0);
            }
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(args));
    }
}
