package com.obsara.haoqi.db;

import android.arch.c.b.e_2;
import android.arch.c.b.g;

import java.util.HashMap;
import java.util.HashSet;

public class AppDb_Impl extends AppDb {
	private volatile UserDao _userDao;
	private volatile ListCourseDao _listCourseDao;

	@Override
	protected android.arch.c.a.c_2 b(android.arch.c.b.a_2 configuration) {
		final g _openCallback = new g(configuration, new g.a_2(1) {
			@Override
			public void a(android.arch.c.a.b_2 _db) {
				_db.c("DROP TABLE IF EXISTS `user`");
				_db.c("DROP TABLE IF EXISTS `list_course`");
			}

			@Override
			public void b(android.arch.c.a.b_2 _db) {
				_db.c("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT, `avatar_url` TEXT, `phone` TEXT, `gender` INTEGER NOT NULL, `age` INTEGER NOT NULL, `access_token` TEXT, `is_wx_bind` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.c("CREATE TABLE IF NOT EXISTS `list_course` (`indexInResponse` INTEGER NOT NULL, `course_id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `online_at` INTEGER NOT NULL, `is_subscribe` INTEGER NOT NULL, `is_update` INTEGER NOT NULL, `buy` INTEGER NOT NULL, `share` INTEGER NOT NULL, `play` INTEGER NOT NULL, `trailer_play` INTEGER NOT NULL, `subscribe` INTEGER NOT NULL, `view` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `total` INTEGER NOT NULL, `online` INTEGER NOT NULL, PRIMARY KEY(`course_id`))");
				_db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c26333a52a597d2697ea78ef86d81301\")");
			}

			@Override
			public void c(android.arch.c.a.b_2 _db) {
				AppDb_Impl.this.a = _db;
				AppDb_Impl.this.a(_db);
				if (AppDb_Impl.this.c != null) {
					final int _size = AppDb_Impl.this.c.size();
					for (int i = 0; i < _size; i++) {
						((e_2.b_2) AppDb_Impl.this.c.get(i)).b(_db);
					}
				}
			}

			@Override
			protected void d(android.arch.c.a.b_2 _db) {
				if (AppDb_Impl.this.c != null) {
					final int _size = AppDb_Impl.this.c.size();
					for (int i = 0; i < _size; i++) {
						((e_2.b_2) AppDb_Impl.this.c.get(i)).a(_db);
					}
				}
			}

			@Override
			protected void e(android.arch.c.a.b_2 _db) {
				final HashMap<String, android.arch.c.b.c.a_2.a_3> _columnsUser = new HashMap<String, android.arch.c.b.c.a_2.a_3>(9);
				_columnsUser.put("id", new android.arch.c.b.c.a_2.a_3("id", "TEXT", true, 1));
				_columnsUser.put("user_id", new android.arch.c.b.c.a_2.a_3("user_id", "TEXT", false, 0));
				_columnsUser.put("name", new android.arch.c.b.c.a_2.a_3("name", "TEXT", false, 0));
				_columnsUser.put("avatar_url", new android.arch.c.b.c.a_2.a_3("avatar_url", "TEXT", false, 0));
				_columnsUser.put("phone", new android.arch.c.b.c.a_2.a_3("phone", "TEXT", false, 0));
				_columnsUser.put("gender", new android.arch.c.b.c.a_2.a_3("gender", "INTEGER", true, 0));
				_columnsUser.put("age", new android.arch.c.b.c.a_2.a_3("age", "INTEGER", true, 0));
				_columnsUser.put("access_token", new android.arch.c.b.c.a_2.a_3("access_token", "TEXT", false, 0));
				_columnsUser.put("is_wx_bind", new android.arch.c.b.c.a_2.a_3("is_wx_bind", "INTEGER", true, 0));
				final HashSet<android.arch.c.b.c.a_2.b_2> _foreignKeysUser = new HashSet<android.arch.c.b.c.a_2.b_2>(0);
				final HashSet<android.arch.c.b.c.a_2.d_2> _indicesUser = new HashSet<android.arch.c.b.c.a_2.d_2>(0);
				final android.arch.c.b.c.a_2 _infoUser = new android.arch.c.b.c.a_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
				final android.arch.c.b.c.a_2 _existingUser = android.arch.c.b.c.a_2.a(_db, "user");
				if (!_infoUser.equals(_existingUser)) {
					throw new IllegalStateException("Migration didn't properly handle user(com.obsara.haoqi.vo.User).\n"
							+ " Expected:\n" + _infoUser + "\n"
							+ " Found:\n" + _existingUser);
				}
				final HashMap<String, android.arch.c.b.c.a_2.a_3> _columnsListCourse = new HashMap<String, android.arch.c.b.c.a_2.a_3>(17);
				_columnsListCourse.put("indexInResponse", new android.arch.c.b.c.a_2.a_3("indexInResponse", "INTEGER", true, 0));
				_columnsListCourse.put("course_id", new android.arch.c.b.c.a_2.a_3("course_id", "TEXT", true, 1));
				_columnsListCourse.put("title", new android.arch.c.b.c.a_2.a_3("title", "TEXT", true, 0));
				_columnsListCourse.put("cover", new android.arch.c.b.c.a_2.a_3("cover", "TEXT", true, 0));
				_columnsListCourse.put("online_at", new android.arch.c.b.c.a_2.a_3("online_at", "INTEGER", true, 0));
				_columnsListCourse.put("is_subscribe", new android.arch.c.b.c.a_2.a_3("is_subscribe", "INTEGER", true, 0));
				_columnsListCourse.put("is_update", new android.arch.c.b.c.a_2.a_3("is_update", "INTEGER", true, 0));
				_columnsListCourse.put("buy", new android.arch.c.b.c.a_2.a_3("buy", "INTEGER", true, 0));
				_columnsListCourse.put("share", new android.arch.c.b.c.a_2.a_3("share", "INTEGER", true, 0));
				_columnsListCourse.put("play", new android.arch.c.b.c.a_2.a_3("play", "INTEGER", true, 0));
				_columnsListCourse.put("trailer_play", new android.arch.c.b.c.a_2.a_3("trailer_play", "INTEGER", true, 0));
				_columnsListCourse.put("subscribe", new android.arch.c.b.c.a_2.a_3("subscribe", "INTEGER", true, 0));
				_columnsListCourse.put("view", new android.arch.c.b.c.a_2.a_3("view", "INTEGER", true, 0));
				_columnsListCourse.put("min", new android.arch.c.b.c.a_2.a_3("min", "INTEGER", true, 0));
				_columnsListCourse.put("max", new android.arch.c.b.c.a_2.a_3("max", "INTEGER", true, 0));
				_columnsListCourse.put("total", new android.arch.c.b.c.a_2.a_3("total", "INTEGER", true, 0));
				_columnsListCourse.put("online", new android.arch.c.b.c.a_2.a_3("online", "INTEGER", true, 0));
				final HashSet<android.arch.c.b.c.a_2.b_2> _foreignKeysListCourse = new HashSet<android.arch.c.b.c.a_2.b_2>(0);
				final HashSet<android.arch.c.b.c.a_2.d_2> _indicesListCourse = new HashSet<android.arch.c.b.c.a_2.d_2>(0);
				final android.arch.c.b.c.a_2 _infoListCourse = new android.arch.c.b.c.a_2("list_course", _columnsListCourse, _foreignKeysListCourse, _indicesListCourse);
				final android.arch.c.b.c.a_2 _existingListCourse = android.arch.c.b.c.a_2.a(_db, "list_course");
				if (!_infoListCourse.equals(_existingListCourse)) {
					throw new IllegalStateException("Migration didn't properly handle list_course(com.obsara.haoqi.vo.ListCourse).\n"
							+ " Expected:\n" + _infoListCourse + "\n"
							+ " Found:\n" + _existingListCourse);
				}
			}
		}, "c26333a52a597d2697ea78ef86d81301", "7938a2a6dd58da6cf3bc01a572c6fb60");
		final android.arch.c.a.c_2.b_2 _sqliteConfig = android.arch.c.a.c_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
		final android.arch.c.a.c_2 _helper = configuration.a.a(_sqliteConfig);
		return _helper;
	}

	@Override
	protected android.arch.c.b.c_2 c() {
		return new android.arch.c.b.c_2(this, "user","list_course");
	}

	@Override
	public UserDao userDao() {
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
