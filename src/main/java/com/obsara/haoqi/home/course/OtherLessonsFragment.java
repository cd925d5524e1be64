/*
 * Lists the other lessons of the course being viewed, using the LessonViewModel shared with the
 * host activity. The Epoxy list is rebuilt whenever the lesson list changes, skipping the lesson
 * whose id matches the current one, and a tap posts that lesson's id to openLessonEvent for its
 * observers.
 */
package com.obsara.haoqi.home.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obsara.haoqi.OtherLessonListModel;
import com.obsara.haoqi.R;
import com.obsara.haoqi.home.viewmodel.LessonViewModel;
import com.obsara.haoqi.vo.ListLesson;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * The lesson page's tab of the course's other lessons; a click opens that lesson (LessonActivity's openLessonEvent).
 */
public final class OtherLessonsFragment extends Fragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach, as Dagger Android requires.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EpoxyRecyclerView list = new EpoxyRecyclerView(inflater.getContext());
        // The view is built in code, so it gets an id here; without one the RecyclerView's state
        // would not be saved.
        list.setId(R.id.other_lesson_list);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LessonViewModel viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(LessonViewModel.class);
        EpoxyRecyclerView list = (EpoxyRecyclerView) view;
        list.buildModelsWith(controller -> {
            List<ListLesson> lessons = viewModel.getLessons().getValue();
            // Before lessons arrive the controller adds no models and the list stays empty.
            if (lessons == null) {
                return;
            }
            for (ListLesson lesson : lessons) {
                // The current id is read at build time, and only lesson changes request a rebuild;
                // a null current id shows every lesson.
                if (!lesson.getLessonId().equals(viewModel.getCurrentLessonId().getValue())) {
                    new OtherLessonListModel().withId(lesson.getLessonId()).withLesson(lesson)
                            .withLessonClickListener(v -> viewModel.getOpenLessonEvent().setValue(lesson.getLessonId()))
                            .addTo(controller);
                }
            }
        });
        viewModel.getLessons().observe(getViewLifecycleOwner(), lessons -> list.requestModelBuild());
    }
}
