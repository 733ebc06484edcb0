/*
 * Maps annotated model classes onto SQLite by reflection: create returns a shared instance per
 * database name, query builds a fresh object for each cursor row and fills the matching columns,
 * and save and update turn an object's fields into ContentValues. Every call goes through
 * helper.getWritableDatabase(), which opens or upgrades the file on first use. Entity classes need
 * a no-argument constructor and a @Table annotation; fields of other types are ignored on both
 * read and write. Reflection and access failures are rethrown as IllegalStateException.
 */
package com.garvoza.zbx.dao.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garvoza.zbx.dao.orm.annotation.Id;
import com.garvoza.zbx.dao.orm.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简单的反射式SQLite操作类: 表名取自@Table, 字段名即列名, 只映射基本类型、String与boolean
 * (boolean以"true"/"false"文本存储); @Id字段插入与更新时不写。
 */
public class TxDb {

	/**
	 * Field types treated as columns; any other type, such as byte, float or a nested object, is
	 * skipped by columns().
	 */
	private static final List<Class<?>> COLUMN_TYPES = Arrays.<Class<?>>asList(String.class,
			int.class, Integer.class, long.class, Long.class, double.class, Double.class,
			boolean.class, Boolean.class);

	/**
	 * Keyed by database name only; guarded by create's class-level lock.
	 */
	private static final Map<String, TxDb> daoMap = new HashMap<String, TxDb>();

	private final Context context;
	private final SqliteDbHelper helper;
	/**
	 * When true, execSql logs each statement before running it.
	 */
	private final boolean debug;

	private TxDb(DaoConfig config) {
		context = config.getContext().getApplicationContext();
		helper = new SqliteDbHelper(context, config);
		debug = config.isDebug();
	}

	/**
	 * One instance per database name (and application), so all DAOs share one connection.
	 */
	public static synchronized TxDb create(DaoConfig config) {
		TxDb db = daoMap.get(config.getDbName());
		// A cached instance is replaced if its application context differs; the config's other
		// values are not compared, so a later config with a new version or listener reuses the old
		// helper.
		if (db == null || db.context != config.getContext().getApplicationContext()) {
			db = new TxDb(config);
			daoMap.put(config.getDbName(), db);
		}
		return db;
	}

	public SQLiteDatabase getOriginDb() {
		return helper.getWritableDatabase();
	}

	public void execSql(String sql) {
		if (debug) {
			Log.d("TxDb", sql);
		}
		getOriginDb().execSQL(sql);
	}

	public <T> T findForObject(Class<T> clazz, String where, String[] args) {
		// Limit "1" makes SQLite return at most one row; no match gives null.
		List<T> list = query(clazz, where, args, "1");
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findForList(Class<T> clazz, String where, String[] args) {
		return query(clazz, where, args, null);
	}

	public void save(Object entity) {
		getOriginDb().insert(tableName(entity.getClass()), null, toValues(entity));
	}

	public void update(Object entity, String where, String[] args) {
		getOriginDb().update(tableName(entity.getClass()), toValues(entity), where, args);
	}

	private <T> List<T> query(Class<T> clazz, String where, String[] args, String limit) {
		List<T> list = new ArrayList<T>();
		// A null column list selects every column; no orderBy is given, so rows come back in
		// SQLite's own order.
		Cursor cursor = getOriginDb().query(tableName(clazz), null, where, args, null, null, null, limit);
		try {
			while (cursor.moveToNext()) {
				// Needs an accessible no-argument constructor; if there is none, the failure
				// surfaces as IllegalStateException.
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field field : columns(clazz)) {
					int index = cursor.getColumnIndex(field.getName());
					// A field with no matching column, or a SQL NULL, keeps the value the
					// constructor gave it.
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(entity, readColumn(cursor, index, field.getType()));
					}
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			// Closed in finally so the cursor is released even when mapping throws.
			cursor.close();
		}
		return list;
	}

	private static Object readColumn(Cursor cursor, int index, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		} else if (type == boolean.class || type == Boolean.class) {
			// Booleans are stored as text, so only "true" (in any case) reads back as true;
			// anything else, such as 1, gives false.
			return Boolean.parseBoolean(cursor.getString(index));
		}
		// String fields, and any type that falls through, are read as text.
		return cursor.getString(index);
	}

	private static ContentValues toValues(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(entity.getClass())) {
				// The @Id field is left out so SQLite assigns it on insert and update never
				// overwrites it.
				if (field.isAnnotationPresent(Id.class)) {
					continue;
				}
				Object value = field.get(entity);
				if (value == null) {
					// A null field writes SQL NULL, so update clears that column rather than
					// leaving it unchanged.
					values.putNull(field.getName());
				} else if (value instanceof Integer) {
					values.put(field.getName(), (Integer) value);
				} else if (value instanceof Long) {
					values.put(field.getName(), (Long) value);
				} else if (value instanceof Double) {
					values.put(field.getName(), (Double) value);
				} else {
					// Strings and booleans reach here and are written via toString(), so booleans
					// become "true" or "false".
					values.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static List<Field> columns(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			// Static fields are excluded; setAccessible lets private fields be read and written.
			if (!Modifier.isStatic(field.getModifiers()) && COLUMN_TYPES.contains(field.getType())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String tableName(Class<?> clazz) {
		// Throws NullPointerException if the class has no @Table annotation.
		return clazz.getAnnotation(Table.class).value();
	}

	/**
	 * Read once when a TxDb is constructed; changing these values afterwards has no effect on that
	 * instance.
	 */
	public static class DaoConfig {
		private Context context;
		private String dbName;
		private boolean debug;
		private int dbVersion;
		private DbUpdateListener dbUpdateListener;

		public Context getContext() {
			return context;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		public String getDbName() {
			return dbName;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public boolean isDebug() {
			return debug;
		}

		public void setDebug(boolean debug) {
			this.debug = debug;
		}

		public int getDbVersion() {
			return dbVersion;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}

		public DbUpdateListener getDbUpdateListener() {
			return dbUpdateListener;
		}

		public void setDbUpdateListener(DbUpdateListener dbUpdateListener) {
			this.dbUpdateListener = dbUpdateListener;
		}
	}

	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	/**
	 * Tables are created by the DAOs (create table if not exists); an upgrade goes to the
	 * config's listener.
	 */
	private static class SqliteDbHelper extends SQLiteOpenHelper {
		private final DbUpdateListener listener;

		SqliteDbHelper(Context context, DaoConfig config) {
			// A null factory means the default cursor is used; the version decides whether
			// onUpgrade runs when the database is opened.
			super(context, config.getDbName(), null, config.getDbVersion());
			listener = config.getDbUpdateListener();
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// With no listener, an upgrade only records the new version and leaves the schema as
			// it is.
			if (listener != null) {
				listener.onUpgrade(db, oldVersion, newVersion);
			}
		}
	}
}
