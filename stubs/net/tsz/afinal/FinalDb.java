// Stand-in for the afinal library's FinalDb (afinal is not served by any registry). A small ORM on
// android.database.sqlite with only the calls DataDBHelp makes.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores model objects, one table per class.
 * <ul>
 * <li>Table: the @Table name, else the class name with '.' replaced by '_'. It is created on first
 * use.</li>
 * <li>Id: the @Id field (its column, else its name), else a field "_id", else "id". It is an
 * INTEGER PRIMARY KEY AUTOINCREMENT column and is never inserted or updated.</li>
 * <li>Columns: the non-static fields declared in the class that have a get/set pair named after
 * the capitalised field name (T_id: getT_id, setT_id). String is TEXT, int/long (boxed or not)
 * INTEGER, float/double (boxed or not) REAL.</li>
 * <li>Where strings are passed to SQLite as given. Values this class writes itself are bound as
 * parameters.</li>
 * </ul>
 */
public class FinalDb {

	private static final String TAG = "FinalDb";

	/** One instance per database name, replaced when the Application object changes. */
	private static final Map<String, FinalDb> instances = new HashMap<String, FinalDb>();
	private static final Map<Class<?>, Entity> entities = new HashMap<Class<?>, Entity>();

	private final Context appContext;
	private final SQLiteDatabase db;
	private final boolean debug;
	private final Set<String> checkedTables = new HashSet<String>();

	private FinalDb(Context appContext, String dbName, boolean debug) {
		this.appContext = appContext;
		this.debug = debug;
		this.db = appContext.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}

	/**
	 * Returns the cached instance for dbName. A new one is opened when none exists yet or the
	 * cached one was made for another Application object.
	 */
	public static synchronized FinalDb create(Context context, String dbName, boolean isDebug) {
		Context app = context.getApplicationContext();
		if (app == null) {
			app = context;
		}
		FinalDb finalDb = instances.get(dbName);
		if (finalDb == null || finalDb.appContext != app) {
			// The old Application is gone (a new test), so its database is closed.
			if (finalDb != null) {
				finalDb.db.close();
			}
			finalDb = new FinalDb(app, dbName, isDebug);
			instances.put(dbName, finalDb);
		}
		return finalDb;
	}

	/**
	 * Inserts the object. Null fields and the id are left out; the id is not written back.
	 */
	public void save(Object entity) {
		Entity e = checkTable(entity.getClass());
		db.insert(e.table, e.idColumn, e.values(entity));
	}

	/**
	 * All rows of the class's table, in insertion order. Empty when there are none.
	 */
	public <T> List<T> findAll(Class<T> clazz) {
		Entity e = checkTable(clazz);
		return query(clazz, e, "SELECT * FROM \"" + e.table + "\"");
	}

	/**
	 * Rows matching the where clause (without "WHERE"), never null.
	 */
	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		Entity e = checkTable(clazz);
		String sql = "SELECT * FROM \"" + e.table + "\"";
		if (strWhere != null && strWhere.length() > 0) {
			sql += " WHERE " + strWhere;
		}
		return query(clazz, e, sql);
	}

	/**
	 * Sets the object's non-null fields, except the id, on the rows matching the where clause.
	 */
	public void update(Object entity, String strWhere) {
		Entity e = checkTable(entity.getClass());
		ContentValues values = e.values(entity);
		if (values.size() == 0) {
			return;
		}
		log("UPDATE " + e.table + " WHERE " + strWhere);
		db.update(e.table, values, strWhere, null);
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		Entity e = checkTable(clazz);
		log("DELETE FROM " + e.table + " WHERE " + strWhere);
		db.delete(e.table, strWhere, null);
	}

	public void deleteAll(Class<?> clazz) {
		Entity e = checkTable(clazz);
		log("DELETE FROM " + e.table);
		db.delete(e.table, null, null);
	}

	private <T> List<T> query(Class<T> clazz, Entity e, String sql) {
		log(sql);
		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				list.add(e.read(clazz, cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * Creates the class's table the first time this instance meets it.
	 */
	private synchronized Entity checkTable(Class<?> clazz) {
		Entity e = entity(clazz);
		if (!checkedTables.contains(e.table)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(e.table)
					.append("\" (\"").append(e.idColumn).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Column c : e.columns) {
				sql.append(", \"").append(c.name).append("\" ").append(c.sqlType);
			}
			sql.append(")");
			log(sql.toString());
			db.execSQL(sql.toString());
			checkedTables.add(e.table);
		}
		return e;
	}

	private void log(String sql) {
		if (debug) {
			Log.d(TAG, sql);
		}
	}

	private static synchronized Entity entity(Class<?> clazz) {
		Entity e = entities.get(clazz);
		if (e == null) {
			e = new Entity(clazz);
			entities.put(clazz, e);
		}
		return e;
	}

	/**
	 * Table layout of one model class.
	 */
	private static class Entity {
		String table;
		String idColumn;
		/** The id field's accessors, or null when the class has no id field. */
		Column id;
		List<Column> columns = new ArrayList<Column>();

		Entity(Class<?> clazz) {
			Table t = clazz.getAnnotation(Table.class);
			table = t != null ? t.name() : clazz.getName().replace('.', '_');

			Field idField = null;
			for (Field f : clazz.getDeclaredFields()) {
				if (f.getAnnotation(Id.class) != null) {
					idField = f;
					break;
				}
			}
			if (idField == null) {
				idField = declaredField(clazz, "_id");
			}
			if (idField == null) {
				idField = declaredField(clazz, "id");
			}
			idColumn = "id";
			if (idField != null) {
				Id ann = idField.getAnnotation(Id.class);
				idColumn = ann != null && ann.column().length() > 0 ? ann.column() : idField.getName();
				id = Column.of(clazz, idField, idColumn);
			}

			for (Field f : clazz.getDeclaredFields()) {
				if (f.equals(idField) || Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
					continue;
				}
				Column c = Column.of(clazz, f, f.getName());
				if (c != null) {
					columns.add(c);
				}
			}
		}

		private static Field declaredField(Class<?> clazz, String name) {
			try {
				return clazz.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				return null;
			}
		}

		/** Non-null values of the non-id columns. */
		ContentValues values(Object entity) {
			ContentValues values = new ContentValues();
			for (Column c : columns) {
				Object v = c.get(entity);
				if (v instanceof String) {
					values.put(c.name, (String) v);
				} else if (v instanceof Integer) {
					values.put(c.name, (Integer) v);
				} else if (v instanceof Long) {
					values.put(c.name, (Long) v);
				} else if (v instanceof Float) {
					values.put(c.name, (Float) v);
				} else if (v instanceof Double) {
					values.put(c.name, (Double) v);
				}
			}
			return values;
		}

		<T> T read(Class<T> clazz, Cursor cursor) {
			try {
				Constructor<T> constructor = clazz.getDeclaredConstructor();
				constructor.setAccessible(true);
				T obj = constructor.newInstance();
				if (id != null) {
					id.read(obj, cursor);
				}
				for (Column c : columns) {
					c.read(obj, cursor);
				}
				return obj;
			} catch (Exception e) {
				throw new RuntimeException("cannot read " + clazz.getName(), e);
			}
		}
	}

	/**
	 * One column and the accessors of its field.
	 */
	private static class Column {
		String name;
		String sqlType;
		Class<?> type;
		Method getter;
		Method setter;

		/** Null when the field's type is not stored or it lacks a get/set pair. */
		static Column of(Class<?> clazz, Field f, String name) {
			Class<?> type = f.getType();
			String sqlType;
			if (type == String.class) {
				sqlType = "TEXT";
			} else if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
				sqlType = "INTEGER";
			} else if (type == float.class || type == Float.class || type == double.class
					|| type == Double.class) {
				sqlType = "REAL";
			} else {
				return null;
			}
			String suffix = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
			Column c = new Column();
			try {
				c.getter = clazz.getDeclaredMethod("get" + suffix);
				c.setter = clazz.getDeclaredMethod("set" + suffix, type);
			} catch (NoSuchMethodException e) {
				return null;
			}
			c.getter.setAccessible(true);
			c.setter.setAccessible(true);
			c.name = name;
			c.sqlType = sqlType;
			c.type = type;
			return c;
		}

		Object get(Object entity) {
			try {
				return getter.invoke(entity);
			} catch (Exception e) {
				throw new RuntimeException("cannot call " + getter.getName(), e);
			}
		}

		/** Leaves the field at its default when the column is missing or NULL. */
		void read(Object obj, Cursor cursor) throws Exception {
			int index = cursor.getColumnIndex(name);
			if (index < 0 || cursor.isNull(index)) {
				return;
			}
			Object v;
			if (type == String.class) {
				v = cursor.getString(index);
			} else if (type == int.class || type == Integer.class) {
				v = cursor.getInt(index);
			} else if (type == long.class || type == Long.class) {
				v = cursor.getLong(index);
			} else if (type == float.class || type == Float.class) {
				v = cursor.getFloat(index);
			} else {
				v = cursor.getDouble(index);
			}
			setter.invoke(obj, v);
		}
	}
}
