/*
 * Declares the Room database and the accessors for its two data access objects.
 */
package com.obsara.haoqi.db;

import androidx.room.RoomDatabase;

/**
 * Main database description.
 */
public abstract class AppDb extends RoomDatabase {

    abstract public UserDao userDao();

    abstract public ListCourseDao listCourseDao();
}
