/*
 * Stores one user profile per row in the Room "user" table and reads it back. It uses one
 * insert-or-replace adapter and four reusable update statements, and every update targets only the
 * row whose id is 'remote'. Each write acquires its shared statement, binds its arguments, runs
 * inside a transaction and releases the statement in a finally block. The two Flowable queries
 * read the 'local' and 'remote' rows, and each re-runs whenever Room reports a change to the
 * "user" table, building a new User from every cursor row.
 */
package com.obsara.haoqi.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obsara.haoqi.vo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UserDao_Impl implements UserDao {
  /**
   * Every statement is compiled on this database, and every transaction and query runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR REPLACE, inserting a User that clashes with an existing row's
   * unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * A SharedSQLiteStatement is compiled once and reused, so each use must pair acquire() with
   * release().
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatarAndName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGenderAgeName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWxBind;

  private final SharedSQLiteStatement __preparedStmtOfClearAccessToken;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column order, and bind() fills them by index 1 to 9,
        // so adding a column means changing both the list and the indices.
        return "INSERT OR REPLACE INTO `user`(`id`,`user_id`,`name`,`avatar_url`,`phone`,`gender`,`age`,`access_token`,`is_wx_bind`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null string field is bound as SQL NULL through bindNull and is never passed to
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        // Gender and age are primitive ints, so they are bound without null checks.
        stmt.bindLong(6, value.getGender());
        stmt.bindLong(7, value.getAge());
        if (value.getAccessToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccessToken());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. The queries read it back
        // as "not equal to 0".
        _tmp = value.isWxBind() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__preparedStmtOfUpdateAvatarAndName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the 'remote' row is updated. If no such row exists, the update changes zero rows
        // and has no effect.
        final String _query = "UPDATE user SET avatar_url = ?,name = ? WHERE id = 'remote'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGenderAgeName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET gender = ?,age = ?,name = ? WHERE id = 'remote'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWxBind = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET is_wx_bind = ? WHERE id = 'remote'";
        return _query;
      }
    };
    this.__preparedStmtOfClearAccessToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The token is set to an empty string, not NULL, and no argument is bound.
        final String _query = "UPDATE user SET access_token = '' WHERE id = 'remote'";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Flowable<List<User>> getLocalUsers() {
    // LIMIT 1 means the emitted list holds zero or one User, and it is empty when there is no
    // 'local' row.
    final String _sql = "SELECT * FROM user WHERE id = 'local' LIMIT 1";
    // The query has no placeholders, so zero arguments are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room that any change to "user" should re-run the callable and emit a
    // fresh list.
    return RxRoom.createFlowable(__db,new String[]{"user"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter. A missing column throws here before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatar_url");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfIsWxBind = _cursor.getColumnIndexOrThrow("is_wx_bind");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            // Any nonzero stored value reads as true.
            final boolean _tmpIsWxBind = _cursor.getInt(_cursorIndexOfIsWxBind) != 0;
            _result.add(new User(_tmpId, _tmpUserId, _tmpName, _tmpAvatarUrl, _tmpPhone, _tmpGender, _tmpAge, _tmpAccessToken, _tmpIsWxBind));
          }
          return _result;
        } finally {
          // The cursor is closed even if building a User throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused on every re-run of the callable, so it is released only when
        // the callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void updateProfile(int gender, int age, String name) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGenderAgeName.acquire();
    __db.beginTransaction();
    try {
      // The indices follow the order of the placeholders: gender is 1, age is 2 and name is 3.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, gender);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, age);
      _argIndex = 3;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction would roll the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGenderAgeName.release(_stmt);
    }
  }

  @Override
  public void insertUser(User user) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAvatarAndName(String avatarUrl, String name) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarAndName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (avatarUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, avatarUrl);
      }
      _argIndex = 2;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAvatarAndName.release(_stmt);
    }
  }

  @Override
  public void updateWxBind(boolean isWxBind) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWxBind.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // The boolean is stored as 1 or 0, matching how insertUser writes is_wx_bind.
      _tmp = isWxBind ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWxBind.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Flowable<List<User>> getRemoteUsers() {
    // This query is the same as getLocalUsers except that it selects the 'remote' row.
    final String _sql = "SELECT * FROM user WHERE id = 'remote' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db,new String[]{"user"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatar_url");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfIsWxBind = _cursor.getColumnIndexOrThrow("is_wx_bind");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final boolean _tmpIsWxBind = _cursor.getInt(_cursorIndexOfIsWxBind) != 0;
            _result.add(new User(_tmpId, _tmpUserId, _tmpName, _tmpAvatarUrl, _tmpPhone, _tmpGender, _tmpAge, _tmpAccessToken, _tmpIsWxBind));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clearAccessToken() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAccessToken.acquire();
    __db.beginTransaction();
    try {
      // The statement has no placeholders, so it runs without any binding.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAccessToken.release(_stmt);
    }
  }
}
