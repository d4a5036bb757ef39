// Stand-in for xUtils 2's DbUtils: stores plain beans in SQLite, one table per class, keyed by rowid.
package com.lidroid.xutils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

public class DbUtils {
	private static final String DB_NAME = "xUtils.db";
	private static final List<Class<?>> PLAIN_TYPES = Arrays.<Class<?>> asList(int.class,
			Integer.class, long.class, Long.class, double.class, Double.class, float.class,
			Float.class, boolean.class, Boolean.class, String.class);

	private final Context context;

	private DbUtils(Context context) {
		this.context = context;
	}

	public static DbUtils create(Context context) {
		return new DbUtils(context);
	}

	/** 表为空或不存在时返回 null */
	public <T> T findFirst(Class<T> entityType) throws DbException {
		// The table name is the simple class name, where xUtils uses @Table's name or the full
		// class name with dots as underscores; no id column is made, so rows are ordered only by
		// rowid.
		String table = entityType.getSimpleName();
		SQLiteDatabase db = open();
		try {
			if (!tableExists(db, table)) {
				return null;
			}
			Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" ORDER BY rowid LIMIT 1", null);
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				T entity = entityType.newInstance();
				for (Field field : columns(entityType)) {
					int i = cursor.getColumnIndex(field.getName());
					if (i >= 0 && !cursor.isNull(i)) {
						field.set(entity, read(cursor, i, field.getType()));
					}
				}
				return entity;
			} finally {
				cursor.close();
			}
		} catch (SQLException e) {
			throw new DbException(e);
		} catch (InstantiationException e) {
			throw new DbException(e);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		} finally {
			db.close();
		}
	}

	/** 第一次保存时建表 */
	public void save(Object entity) throws DbException {
		String table = entity.getClass().getSimpleName();
		List<Field> fields = columns(entity.getClass());
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		Object[] values = new Object[fields.size()];
		try {
			for (int i = 0; i < values.length; i++) {
				names.append(i > 0 ? ", \"" : "\"").append(fields.get(i).getName()).append('"');
				marks.append(i > 0 ? ", ?" : "?");
				values[i] = fields.get(i).get(entity);
			}
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
		SQLiteDatabase db = open();
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (" + names + ")");
			db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") VALUES (" + marks + ")", values);
		} catch (SQLException e) {
			throw new DbException(e);
		} finally {
			db.close();
		}
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		String table = entityType.getSimpleName();
		SQLiteDatabase db = open();
		try {
			if (tableExists(db, table)) {
				db.delete("\"" + table + "\"", null, null);
			}
		} catch (SQLException e) {
			throw new DbException(e);
		} finally {
			db.close();
		}
	}

	private SQLiteDatabase open() throws DbException {
		try {
			return context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	private static boolean tableExists(SQLiteDatabase db, String table) {
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { table });
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	/** 非 static、非 transient 的简单类型字段，每个对应一列 */
	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
					&& PLAIN_TYPES.contains(field.getType())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static Object read(Cursor cursor, int i, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(i);
		} else if (type == int.class || type == Integer.class) {
			return cursor.getInt(i);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(i);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(i);
		} else if (type == float.class || type == Float.class) {
			return cursor.getFloat(i);
		}
		return cursor.getInt(i) != 0;
	}
}
