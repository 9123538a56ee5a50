/*
 * Stand-in for the LitePal ORM, which no registry serves: a small working replacement with the members
 * this app calls. It opens the database that assets/litepal.xml names, keeps one table per mapped model
 * class with a column per field, and runs where(...).find(...) for real, values bound as ? parameters.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {

    private static SQLiteDatabase database;

    /**
     * Unlike LitePal, whose initialize only keeps the context and reads litepal.xml later, this
     * opens the database and creates every mapped table at once, throwing IllegalStateException if
     * the file or a mapped class is missing.
     */
    public static void initialize(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            String config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("<dbname value=\"(\\w+)\"").matcher(config);
            database = context.openOrCreateDatabase((name.find() ? name.group(1) : "litepal") + ".db", Context.MODE_PRIVATE, null);
            Matcher mapping = Pattern.compile("<mapping class=\"([\\w.]+)\"").matcher(config);
            while (mapping.find()) {
                Class<?> model = Class.forName(mapping.group(1));
                StringBuilder sql = new StringBuilder("create table if not exists " + table(model) + " (id integer primary key autoincrement");
                for (Field field : fields(model)) {
                    sql.append(", ").append(field.getName()).append(isNumber(field) ? " integer" : " text");
                }
                database.execSQL(sql.append(")").toString());
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml", e);
        }
    }

    /** The first condition is the where clause, the others its ? arguments. */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    private static String table(Class<?> model) {
        return model.getSimpleName().toLowerCase();
    }

    /**
     * Only int and long fields, boxed or not, get integer columns and all others text, and find
     * sets only int, long or String values; LitePal also maps boolean, float, double and Date
     * fields, which here end up as text and fail when set.
     */
    private static boolean isNumber(Field field) {
        Class<?> type = field.getType();
        return type == int.class || type == long.class || type == Integer.class || type == Long.class;
    }

    private static List<Field> fields(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static class Query {

        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        /** Rows come in the order they were saved. */
        public <T> List<T> find(Class<T> modelClass) {
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = database.rawQuery("select * from " + table(modelClass) + " where " + conditions[0] + " order by id", args)) {
                while (cursor.moveToNext()) {
                    T row = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields(modelClass)) {
                        int column = cursor.getColumnIndexOrThrow(field.getName());
                        if (cursor.isNull(column)) {
                            continue;
                        }
                        Class<?> type = field.getType();
                        if (type == int.class || type == Integer.class) {
                            field.set(row, cursor.getInt(column));
                        } else if (type == long.class || type == Long.class) {
                            field.set(row, cursor.getLong(column));
                        } else {
                            field.set(row, cursor.getString(column));
                        }
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(modelClass.getName(), e);
            }
            return rows;
        }
    }
}
