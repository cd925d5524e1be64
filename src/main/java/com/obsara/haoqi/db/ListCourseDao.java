package com.obsara.haoqi.db;

import com.obsara.haoqi.vo.ListCourse;

import java.util.List;

/**
 * The Data Access Object for the {@link ListCourse} class.
 */
public interface ListCourseDao {

    void insertAll(List<ListCourse> courses);

    void deleteAll();

    androidx.paging.DataSource.Factory<Integer, ListCourse> getCoursesPaged();

    void subscribeCourse(String courseId);

    /**
     * Returns one more than the largest indexInResponse stored in list_course.
     */
    int getNextIndex();
}
