/*
 * Builds the Room database named "haoqi.db" from a Context and exposes its user and course DAOs by
 * asking the given AppDb for them.
 */
package com.obsara.haoqi.di;

import android.content.Context;

import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.db.ListCourseDao;
import com.obsara.haoqi.db.UserDao;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.Room;

public final class DatabaseModule {

    public final AppDb provideDatabase(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // With fallbackToDestructiveMigration, Room drops and recreates the tables when the schema
        // version changes and no migration exists, so stored rows are lost instead of the open
        // failing.
        AppDb database = Room.databaseBuilder(context, AppDb.class, "haoqi.db").fallbackToDestructiveMigration().build();
        Intrinsics.checkExpressionValueIsNotNull(database, "builder.build()");
        return database;
    }

    public final UserDao provideUserDao(AppDb db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        return db.userDao();
    }

    public final ListCourseDao provideListCourseDao(AppDb db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        return db.listCourseDao();
    }
}
