/*
 * Stores and reads ListCourse rows in list_course through the shared RoomDatabase. Writes are
 * batch upserts, a subscribe update and a full delete, each inside its own transaction; the
 * upserts flatten the nested CourseCounts, AgeLimit and LessonsCount objects into columns.
 * Compiled statements are reused: each shared statement is acquired before use and released in a
 * finally block. Reads come either as a paged DataSource ordered by indexInResponse that rebuilds
 * the nested objects from the columns, or as a single query for the next free index.
 */
package com.obsara.haoqi.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obsara.haoqi.vo.AgeLimit;
import com.obsara.haoqi.vo.CourseCounts;
import com.obsara.haoqi.vo.LessonsCount;
import com.obsara.haoqi.vo.ListCourse;

import java.util.ArrayList;
import java.util.List;

public class ListCourseDao_Impl implements ListCourseDao {
	private final androidx.room.RoomDatabase database;

	/**
	 * One compiled INSERT OR REPLACE reused for every row; because course_id is the primary key,
	 * inserting a course whose id is already stored replaces that row.
	 */
	private final androidx.room.EntityInsertionAdapter<ListCourse> insertionAdapter;

	/**
	 * Shared statement objects are handed out by acquire and must be returned by release, so
	 * concurrent callers do not bind into the same statement.
	 */
	private final SharedSQLiteStatement subscribeStatement;

	private final SharedSQLiteStatement deleteAllStatement;

	public ListCourseDao_Impl(final androidx.room.RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ListCourse>(database) {
			@Override
			public String createQuery() {
				// Placeholder order fixes the bind indices used in bind below: 1 is
				// indexInResponse, 2 to 4 are the strings, 5 is online_at, 6 and 7 are flags, 8 to
				// 17 are the nested fields.
				return "INSERT OR REPLACE INTO `list_course`(`indexInResponse`,`course_id`,`title`,`cover`,`online_at`,`is_subscribe`,`is_update`,`buy`,`share`,`play`,`trailer_play`,`subscribe`,`view`,`min`,`max`,`total`,`online`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ListCourse value) {
				stmt.bindLong(1, value.getIndexInResponse());
				if (value.getCourseId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getCourseId());
				}
				if (value.getTitle() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getTitle());
				}
				if (value.getCover() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getCover());
				}
				stmt.bindLong(5, value.getOnlineAt());
				final int _tmp;
				// Booleans are stored as 1 or 0; reading maps any nonzero value back to true.
				_tmp = value.isSubscribe() ? 1 : 0;
				stmt.bindLong(6, _tmp);
				final int _tmp_1;
				_tmp_1 = value.isUpdate() ? 1 : 0;
				stmt.bindLong(7, _tmp_1);
				final CourseCounts _tmpCourseCounts;
				_tmpCourseCounts = value.getCount();
				// A missing nested object is written as NULL in all six of its columns; the read
				// path rebuilds the object only when at least one of those columns is non-null.
				if (_tmpCourseCounts != null) {
					stmt.bindLong(8, _tmpCourseCounts.getBuy());
					stmt.bindLong(9, _tmpCourseCounts.getShare());
					stmt.bindLong(10, _tmpCourseCounts.getPlay());
					stmt.bindLong(11, _tmpCourseCounts.getTrailerPlay());
					stmt.bindLong(12, _tmpCourseCounts.getSubscribe());
					stmt.bindLong(13, _tmpCourseCounts.getView());
				} else {
					stmt.bindNull(8);
					stmt.bindNull(9);
					stmt.bindNull(10);
					stmt.bindNull(11);
					stmt.bindNull(12);
					stmt.bindNull(13);
				}
				final AgeLimit _tmpAgeLimit;
				_tmpAgeLimit = value.getAgeLimit();
				if (_tmpAgeLimit != null) {
					stmt.bindLong(14, _tmpAgeLimit.getMin());
					stmt.bindLong(15, _tmpAgeLimit.getMax());
				} else {
					stmt.bindNull(14);
					stmt.bindNull(15);
				}
				final LessonsCount _tmpLessonsCount;
				_tmpLessonsCount = value.getLessonsCount();
				if (_tmpLessonsCount != null) {
					stmt.bindLong(16, _tmpLessonsCount.getTotal());
					stmt.bindLong(17, _tmpLessonsCount.getOnline());
				} else {
					stmt.bindNull(16);
					stmt.bindNull(17);
				}
			}
		};
		this.subscribeStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final StringBuilder _sql = new StringBuilder();
				// Marks the course subscribed and bumps its counter. Calling it twice for the same
				// id takes subscribe from 10 to 12 while is_subscribe stays 1.
				_sql.append("UPDATE list_course SET is_subscribe = 1,subscribe = subscribe + 1 WHERE course_id = ?");
				return _sql.toString();
			}
		};
		this.deleteAllStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final StringBuilder _sql = new StringBuilder();
				_sql.append("DELETE FROM list_course");
				return _sql.toString();
			}
		};
	}

	@Override
	public void insertAll(final List<ListCourse> courses) {
		// Wrapping the whole list in one transaction makes the batch atomic: an exception before
		// setTransactionSuccessful rolls back every row of this call.
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(courses);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		// The statement is acquired before the transaction and released in finally, so it returns
		// to the shared slot even when the delete throws.
		final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
		this.database.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteAllStatement.release(_stmt);
		}
	}

	@Override
	public void subscribeCourse(final String courseId) {
		final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.subscribeStatement.acquire();
		this.database.beginTransaction();
		try {
			// A null id is bound as SQL NULL; since NULL = NULL is not true in SQL, the update
			// then matches no row.
			if (courseId == null) {
				_stmt.bindNull(1);
			} else {
				_stmt.bindString(1, courseId);
			}
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.subscribeStatement.release(_stmt);
		}
	}

	@Override
	public androidx.paging.DataSource.Factory<Integer, ListCourse> getCoursesPaged() {
		// Rows come back in ascending indexInResponse order, which is the order pages are served
		// in.
		final String _sql = "SELECT * FROM list_course ORDER BY indexInResponse ASC";
		// The query takes no arguments; the one statement is shared by every data source this
		// factory creates.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return new androidx.paging.DataSource.Factory<Integer, ListCourse>() {
			@Override
			public androidx.paging.DataSource create() {
				return createDataSource();
			}
			public androidx.room.paging.LimitOffsetDataSource<ListCourse> createDataSource() {
				// LimitOffsetDataSource pages with LIMIT and OFFSET on the query and watches
				// list_course, so a write to that table invalidates the current source and the
				// paging library asks this factory for a new one.
				return new androidx.room.paging.LimitOffsetDataSource<ListCourse>(ListCourseDao_Impl.this.database, _statement, false, "list_course") {
					@Override
					protected List<ListCourse> convertRows(Cursor cursor) {
						// Column positions are looked up by name once per loaded page rather than
						// once per row.
						final int _cursorIndexOfIndexInResponse = cursor.getColumnIndexOrThrow("indexInResponse");
						final int _cursorIndexOfCourseId = cursor.getColumnIndexOrThrow("course_id");
						final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
						final int _cursorIndexOfCover = cursor.getColumnIndexOrThrow("cover");
						final int _cursorIndexOfOnlineAt = cursor.getColumnIndexOrThrow("online_at");
						final int _cursorIndexOfIsSubscribe = cursor.getColumnIndexOrThrow("is_subscribe");
						final int _cursorIndexOfIsUpdate = cursor.getColumnIndexOrThrow("is_update");
						final int _cursorIndexOfBuy = cursor.getColumnIndexOrThrow("buy");
						final int _cursorIndexOfShare = cursor.getColumnIndexOrThrow("share");
						final int _cursorIndexOfPlay = cursor.getColumnIndexOrThrow("play");
						final int _cursorIndexOfTrailerPlay = cursor.getColumnIndexOrThrow("trailer_play");
						final int _cursorIndexOfSubscribe = cursor.getColumnIndexOrThrow("subscribe");
						final int _cursorIndexOfView = cursor.getColumnIndexOrThrow("view");
						final int _cursorIndexOfMin = cursor.getColumnIndexOrThrow("min");
						final int _cursorIndexOfMax = cursor.getColumnIndexOrThrow("max");
						final int _cursorIndexOfTotal = cursor.getColumnIndexOrThrow("total");
						final int _cursorIndexOfOnline = cursor.getColumnIndexOrThrow("online");
						final List<ListCourse> _result = new ArrayList<ListCourse>(cursor.getCount());
						while(cursor.moveToNext()) {
							final ListCourse _item;
							final String _tmpCourseId;
							_tmpCourseId = cursor.getString(_cursorIndexOfCourseId);
							final String _tmpTitle;
							_tmpTitle = cursor.getString(_cursorIndexOfTitle);
							final String _tmpCover;
							_tmpCover = cursor.getString(_cursorIndexOfCover);
							final long _tmpOnlineAt;
							_tmpOnlineAt = cursor.getLong(_cursorIndexOfOnlineAt);
							final boolean _tmpIsSubscribe;
							final int _tmp;
							_tmp = cursor.getInt(_cursorIndexOfIsSubscribe);
							_tmpIsSubscribe = _tmp != 0;
							final boolean _tmpIsUpdate;
							final int _tmp_1;
							_tmp_1 = cursor.getInt(_cursorIndexOfIsUpdate);
							_tmpIsUpdate = _tmp_1 != 0;
							final CourseCounts _tmpCount;
							// The CourseCounts object is rebuilt unless all six of its columns are
							// NULL, mirroring how bind writes a missing object.
							if (! (cursor.isNull(_cursorIndexOfBuy) && cursor.isNull(_cursorIndexOfShare) && cursor.isNull(_cursorIndexOfPlay) && cursor.isNull(_cursorIndexOfTrailerPlay) && cursor.isNull(_cursorIndexOfSubscribe) && cursor.isNull(_cursorIndexOfView))) {
								final int _tmpBuy;
								_tmpBuy = cursor.getInt(_cursorIndexOfBuy);
								final int _tmpShare;
								_tmpShare = cursor.getInt(_cursorIndexOfShare);
								final int _tmpPlay;
								_tmpPlay = cursor.getInt(_cursorIndexOfPlay);
								final int _tmpTrailerPlay;
								_tmpTrailerPlay = cursor.getInt(_cursorIndexOfTrailerPlay);
								final int _tmpSubscribe;
								_tmpSubscribe = cursor.getInt(_cursorIndexOfSubscribe);
								final int _tmpView;
								_tmpView = cursor.getInt(_cursorIndexOfView);
								_tmpCount = new CourseCounts(_tmpBuy,_tmpShare,_tmpPlay,_tmpTrailerPlay,_tmpSubscribe,_tmpView);
							}  else  {
								_tmpCount = null;
							}
							final AgeLimit _tmpAgeLimit;
							if (! (cursor.isNull(_cursorIndexOfMin) && cursor.isNull(_cursorIndexOfMax))) {
								final int _tmpMin;
								_tmpMin = cursor.getInt(_cursorIndexOfMin);
								final int _tmpMax;
								_tmpMax = cursor.getInt(_cursorIndexOfMax);
								_tmpAgeLimit = new AgeLimit(_tmpMin,_tmpMax);
							}  else  {
								_tmpAgeLimit = null;
							}
							final LessonsCount _tmpLessonsCount;
							if (! (cursor.isNull(_cursorIndexOfTotal) && cursor.isNull(_cursorIndexOfOnline))) {
								final int _tmpTotal;
								_tmpTotal = cursor.getInt(_cursorIndexOfTotal);
								final int _tmpOnline;
								_tmpOnline = cursor.getInt(_cursorIndexOfOnline);
								_tmpLessonsCount = new LessonsCount(_tmpTotal,_tmpOnline);
							}  else  {
								_tmpLessonsCount = null;
							}
							// indexInResponse is not a constructor argument, so it is set
							// separately right after construction.
							_item = new ListCourse(_tmpCourseId,_tmpTitle,_tmpCover,_tmpCount,_tmpAgeLimit,_tmpLessonsCount,_tmpOnlineAt,_tmpIsSubscribe,_tmpIsUpdate);
							_item.setIndexInResponse(cursor.getInt(_cursorIndexOfIndexInResponse));
							_result.add(_item);
						}
						return _result;
					}
				};
			}
		};
	}

	@Override
	public int getNextIndex() {
		// An aggregate without GROUP BY yields one row even on an empty table, where MAX is NULL
		// and so is the sum. With indices 0 to 4 stored, the result is 5.
		final String _sql = "SELECT MAX(indexInResponse) + 1 FROM list_course";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = this.database.query(_statement);
		try {
			final int _result;
			// The fallback to 0 applies only if the cursor has no row at all.
			if(_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			// The cursor is closed before the query object is released back to Room's pool, and
			// both happen even if reading fails.
			_cursor.close();
			_statement.release();
		}
	}
}
