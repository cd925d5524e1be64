/*
 * Implements AppDb on Room's base class: createOpenHelper builds an SQLite open helper whose
 * callback creates, drops and validates the `user` and `list_course` tables and stores a schema
 * identity hash in room_master_table. Both tables are registered with the invalidation tracker, so
 * observers such as paged queries learn when either one is written. clearAllTables empties both
 * tables in one transaction and then compacts the file. Each DAO is created lazily, at most once
 * per database instance, through double-checked locking on a volatile field.
 */
package com.obsara.haoqi.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class AppDb_Impl extends AppDb {
	/**
	 * Volatile so that the unlocked first read in userDao sees an instance fully built by another
	 * thread under the lock.
	 */
	private volatile UserDao _userDao;
	private volatile ListCourseDao _listCourseDao;

	@Override
	protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
		// The 1 given to the delegate is the schema version; the two strings after the delegate
		// are the hashes RoomOpenHelper compares with the row that createAllTables writes into
		// room_master_table.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// IF EXISTS lets this run even when one or both tables are already absent.
				_db.execSQL("DROP TABLE IF EXISTS `user`");
				_db.execSQL("DROP TABLE IF EXISTS `list_course`");
			}

			@Override
			public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// Booleans such as is_wx_bind and the primitive ints are stored as NOT NULL
				// INTEGER columns; only the String fields may hold NULL.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT, `avatar_url` TEXT, `phone` TEXT, `gender` INTEGER NOT NULL, `age` INTEGER NOT NULL, `access_token` TEXT, `is_wx_bind` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Nested course data is flattened into plain columns here: buy through view, then
				// min and max, then total and online, all NOT NULL, with course_id as the primary
				// key.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `list_course` (`indexInResponse` INTEGER NOT NULL, `course_id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `online_at` INTEGER NOT NULL, `is_subscribe` INTEGER NOT NULL, `is_update` INTEGER NOT NULL, `buy` INTEGER NOT NULL, `share` INTEGER NOT NULL, `play` INTEGER NOT NULL, `trailer_play` INTEGER NOT NULL, `subscribe` INTEGER NOT NULL, `view` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `total` INTEGER NOT NULL, `online` INTEGER NOT NULL, PRIMARY KEY(`course_id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// A fixed row id keeps a single identity row; INSERT OR REPLACE overwrites it if
				// it already exists.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c26333a52a597d2697ea78ef86d81301\")");
			}

			@Override
			public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// The database handle and the invalidation tracker are set up before user
				// callbacks run, so a callback that queries or writes sees a working database.
				AppDb_Impl.this.mDatabase = _db;
				AppDb_Impl.this.internalInitInvalidationTracker(_db);
				// mCallbacks is null when no callbacks were added to the builder, hence the guard.
				if (AppDb_Impl.this.mCallbacks != null) {
					final int _size = AppDb_Impl.this.mCallbacks.size();
					for (int i = 0; i < _size; i++) {
						AppDb_Impl.this.mCallbacks.get(i).onOpen(_db);
					}
				}
			}

			@Override
			protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				if (AppDb_Impl.this.mCallbacks != null) {
					final int _size = AppDb_Impl.this.mCallbacks.size();
					for (int i = 0; i < _size; i++) {
						AppDb_Impl.this.mCallbacks.get(i).onCreate(_db);
					}
				}
			}

			@Override
			protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// Builds the expected schema for each table and compares it with what SQLite
				// actually reports after migrations. Any mismatch throws with both listings. For
				// example, if a migration left `age` nullable, its notNull flag differs and equals
				// fails.
				final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUser = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
				// The last argument is the column's position in the primary key: 1 means first key
				// column, 0 means not part of the key.
				_columnsUser.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1));
				_columnsUser.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", false, 0));
				_columnsUser.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
				_columnsUser.put("avatar_url", new androidx.room.util.TableInfo.Column("avatar_url", "TEXT", false, 0));
				_columnsUser.put("phone", new androidx.room.util.TableInfo.Column("phone", "TEXT", false, 0));
				_columnsUser.put("gender", new androidx.room.util.TableInfo.Column("gender", "INTEGER", true, 0));
				_columnsUser.put("age", new androidx.room.util.TableInfo.Column("age", "INTEGER", true, 0));
				_columnsUser.put("access_token", new androidx.room.util.TableInfo.Column("access_token", "TEXT", false, 0));
				_columnsUser.put("is_wx_bind", new androidx.room.util.TableInfo.Column("is_wx_bind", "INTEGER", true, 0));
				// Empty sets: no foreign keys or indices are expected on this table.
				final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUser = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
				final HashSet<androidx.room.util.TableInfo.Index> _indicesUser = new HashSet<androidx.room.util.TableInfo.Index>(0);
				final androidx.room.util.TableInfo _infoUser = new androidx.room.util.TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
				final androidx.room.util.TableInfo _existingUser = androidx.room.util.TableInfo.read(_db, "user");
				if (!_infoUser.equals(_existingUser)) {
					throw new IllegalStateException("Migration didn't properly handle user(com.obsara.haoqi.vo.User).\n"
							+ " Expected:\n" + _infoUser + "\n"
							+ " Found:\n" + _existingUser);
				}
				// Initial capacity 17 matches the number of list_course columns added below.
				final HashMap<String, androidx.room.util.TableInfo.Column> _columnsListCourse = new HashMap<String, androidx.room.util.TableInfo.Column>(17);
				_columnsListCourse.put("indexInResponse", new androidx.room.util.TableInfo.Column("indexInResponse", "INTEGER", true, 0));
				_columnsListCourse.put("course_id", new androidx.room.util.TableInfo.Column("course_id", "TEXT", true, 1));
				_columnsListCourse.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0));
				_columnsListCourse.put("cover", new androidx.room.util.TableInfo.Column("cover", "TEXT", true, 0));
				_columnsListCourse.put("online_at", new androidx.room.util.TableInfo.Column("online_at", "INTEGER", true, 0));
				_columnsListCourse.put("is_subscribe", new androidx.room.util.TableInfo.Column("is_subscribe", "INTEGER", true, 0));
				_columnsListCourse.put("is_update", new androidx.room.util.TableInfo.Column("is_update", "INTEGER", true, 0));
				_columnsListCourse.put("buy", new androidx.room.util.TableInfo.Column("buy", "INTEGER", true, 0));
				_columnsListCourse.put("share", new androidx.room.util.TableInfo.Column("share", "INTEGER", true, 0));
				_columnsListCourse.put("play", new androidx.room.util.TableInfo.Column("play", "INTEGER", true, 0));
				_columnsListCourse.put("trailer_play", new androidx.room.util.TableInfo.Column("trailer_play", "INTEGER", true, 0));
				_columnsListCourse.put("subscribe", new androidx.room.util.TableInfo.Column("subscribe", "INTEGER", true, 0));
				_columnsListCourse.put("view", new androidx.room.util.TableInfo.Column("view", "INTEGER", true, 0));
				_columnsListCourse.put("min", new androidx.room.util.TableInfo.Column("min", "INTEGER", true, 0));
				_columnsListCourse.put("max", new androidx.room.util.TableInfo.Column("max", "INTEGER", true, 0));
				_columnsListCourse.put("total", new androidx.room.util.TableInfo.Column("total", "INTEGER", true, 0));
				_columnsListCourse.put("online", new androidx.room.util.TableInfo.Column("online", "INTEGER", true, 0));
				final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysListCourse = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
				final HashSet<androidx.room.util.TableInfo.Index> _indicesListCourse = new HashSet<androidx.room.util.TableInfo.Index>(0);
				final androidx.room.util.TableInfo _infoListCourse = new androidx.room.util.TableInfo("list_course", _columnsListCourse, _foreignKeysListCourse, _indicesListCourse);
				final androidx.room.util.TableInfo _existingListCourse = androidx.room.util.TableInfo.read(_db, "list_course");
				if (!_infoListCourse.equals(_existingListCourse)) {
					throw new IllegalStateException("Migration didn't properly handle list_course(com.obsara.haoqi.vo.ListCourse).\n"
							+ " Expected:\n" + _infoListCourse + "\n"
							+ " Found:\n" + _existingListCourse);
				}
			}
		}, "c26333a52a597d2697ea78ef86d81301", "7938a2a6dd58da6cf3bc01a572c6fb60");
		// Passes the configured database name and the callback above to whichever
		// SupportSQLiteOpenHelper factory the configuration carries.
		final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
		final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected androidx.room.InvalidationTracker createInvalidationTracker() {
		// Only these two table names are watched; a query observing either table is notified after
		// writes to it.
		return new androidx.room.InvalidationTracker(this, "user","list_course");
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, since the deletes and VACUUM below block.
		super.assertNotMainThread();
		final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// Both deletes share one transaction, so either both tables are emptied or, on
			// failure, neither is.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `user`");
			_db.execSQL("DELETE FROM `list_course`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs after endTransaction so the WAL is checkpointed fully before compaction; the
			// cursor is closed at once because only the side effect matters.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is
			// still open on this connection.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public UserDao userDao() {
		// Fast path without locking; the synchronized block below re-checks so that two racing
		// threads still create only one UserDao_Impl.
		if (_userDao != null) {
			return _userDao;
		} else {
			synchronized(this) {
				if(_userDao == null) {
					_userDao = new UserDao_Impl(this);
				}
				return _userDao;
			}
		}
	}

	@Override
	public ListCourseDao listCourseDao() {
		// Same double-checked pattern as userDao, guarding the ListCourseDao_Impl instance.
		if (_listCourseDao != null) {
			return _listCourseDao;
		} else {
			synchronized(this) {
				if(_listCourseDao == null) {
					_listCourseDao = new ListCourseDao_Impl(this);
				}
				return _listCourseDao;
			}
		}
	}
}
