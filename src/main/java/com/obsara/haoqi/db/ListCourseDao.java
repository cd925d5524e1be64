package com.obsara.haoqi.db;

import com.obsara.haoqi.vo.ListCourse;

import java.util.List;

/**
 * The Data Access Object for the {@link ListCourse} class.
 */
public interface ListCourseDao {

    void insertAll(List<ListCourse> courses);

    void deleteAll();

    android.arch.b.c_2.a_2<Integer, ListCourse> getCoursesPaged();

    void subscribeCourse(String courseId);

    int getNextIndex();
}
