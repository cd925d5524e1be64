package com.obsara.haoqi.db;

import android.arch.c.a.f_2;
import android.arch.c.b.b_2;
import android.arch.c.b.e_2;
import android.arch.c.b.h;
import android.arch.c.b.i;
import android.arch.c.b.j;
import android.database.Cursor;

import com.obsara.haoqi.vo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UserDaoImpl implements UserDao {
  private final e_2 __db;

  private final b_2<User> __insertionAdapterOfUser;

  private final j __preparedStmtOfUpdateAvatarAndName;

  private final j __preparedStmtOfUpdateGenderAgeName;

  private final j __preparedStmtOfUpdateWxBind;

  private final j __preparedStmtOfClearAccessToken;

  public UserDaoImpl(e_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new b_2<User>(__db) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `user`(`id`,`user_id`,`name`,`avatar_url`,`phone`,`gender`,`age`,`access_token`,`is_wx_bind`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, User value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getAvatarUrl());
        }
        if (value.getPhone() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getPhone());
        }
        stmt.a(6, value.getGender());
        stmt.a(7, value.getAge());
        if (value.getAccessToken() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.getAccessToken());
        }
        final int _tmp;
        _tmp = value.isWxBind() ? 1 : 0;
        stmt.a(9, _tmp);
      }
    };
    this.__preparedStmtOfUpdateAvatarAndName = new j(__db) {
      @Override
      public String a() {
        final String _query = "UPDATE user SET avatar_url = ?,name = ? WHERE id = 'remote'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGenderAgeName = new j(__db) {
      @Override
      public String a() {
        final String _query = "UPDATE user SET gender = ?,age = ?,name = ? WHERE id = 'remote'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWxBind = new j(__db) {
      @Override
      public String a() {
        final String _query = "UPDATE user SET is_wx_bind = ? WHERE id = 'remote'";
        return _query;
      }
    };
    this.__preparedStmtOfClearAccessToken = new j(__db) {
      @Override
      public String a() {
        final String _query = "UPDATE user SET access_token = '' WHERE id = 'remote'";
        return _query;
      }
    };
  }

  @Override
  public b.a.f_2<List<User>> getUsers() {
    final String _sql = "SELECT * FROM user WHERE id = 'local' LIMIT 1";
    final h _statement = h.a(_sql, 0);
    return i.a(__db,new String[]{"user"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = __db.a(_statement);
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
        _statement.b();
      }
    });
  }

  @Override
  public void updateProfile(int gender, int age, String name) {
    final f_2 _stmt = __preparedStmtOfUpdateGenderAgeName.c();
    __db.f();
    try {
      int _argIndex = 1;
      _stmt.a(_argIndex, gender);
      _argIndex = 2;
      _stmt.a(_argIndex, age);
      _argIndex = 3;
      if (name == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, name);
      }
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfUpdateGenderAgeName.a(_stmt);
    }
  }

  @Override
  public void insertUser(User user) {
    __db.f();
    try {
      __insertionAdapterOfUser.a(user);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void updateAccessToken(String avatarUrl, String name) {
    final f_2 _stmt = __preparedStmtOfUpdateAvatarAndName.c();
    __db.f();
    try {
      int _argIndex = 1;
      if (avatarUrl == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, avatarUrl);
      }
      _argIndex = 2;
      if (name == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, name);
      }
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfUpdateAvatarAndName.a(_stmt);
    }
  }

  @Override
  public void updateWxBind(boolean isWxBind) {
    final f_2 _stmt = __preparedStmtOfUpdateWxBind.c();
    __db.f();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isWxBind ? 1 : 0;
      _stmt.a(_argIndex, _tmp);
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfUpdateWxBind.a(_stmt);
    }
  }

  @Override
  public b.a.f_2<List<User>> getAllUsers() {
    final String _sql = "SELECT * FROM user WHERE id = 'remote' LIMIT 1";
    final h _statement = h.a(_sql, 0);
    return i.a(__db,new String[]{"user"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = __db.a(_statement);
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
        _statement.b();
      }
    });
  }

  @Override
  public void deleteAll() {
    final f_2 _stmt = __preparedStmtOfClearAccessToken.c();
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfClearAccessToken.a(_stmt);
    }
  }
}
