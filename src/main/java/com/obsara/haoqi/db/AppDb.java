package com.obsara.haoqi.db;

import android.arch.c.b.e_2;

/**
 * Main database description.
 */
public abstract class AppDb extends e_2 {

    abstract public UserDao userDao();

    abstract public ListCourseDao listCourseDao();
}
