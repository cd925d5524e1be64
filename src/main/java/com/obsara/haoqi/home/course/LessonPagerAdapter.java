/*
 * Supplies the lesson screen's two pages. Position 0 is a comments fragment for the given lesson,
 * any other position is an other-lessons fragment, and each page's title comes from a string
 * resource. Because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.obsara.haoqi.home.course;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obsara.haoqi.R;

/**
 * The tabs of the lesson page: the lesson's comments and the course's other lessons.
 */
public final class LessonPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final String lessonId;

    public LessonPagerAdapter(Context context, String lessonId, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.lessonId = lessonId;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it needs a new fragment for a position, so each call
        // creates a fresh instance.
        return position == 0 ? LessonCommentsFragment.newInstance(lessonId) : new OtherLessonsFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.comments : R.string.other_lessons);
    }
}
