/*
 * Lists all courses in a paged Epoxy list; each row opens the course details or sends a join
 * through the view model. The view model comes from the activity scope, so other fragments of
 * HomeActivity share the same HomeViewModel and course list.
 */
package com.obsara.haoqi.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging.PagedListEpoxyController;
import com.obsara.haoqi.CourseListBindingModel;
import com.obsara.haoqi.EmptyPlaceholderBindingModel;
import com.obsara.haoqi.R;
import com.obsara.haoqi.home.course.CourseDetailsActivity;
import com.obsara.haoqi.home.viewmodel.HomeViewModel;
import com.obsara.haoqi.vo.EmptyPlaceholder;
import com.obsara.haoqi.vo.ListCourse;

import java.util.List;

/**
 * The home tab: the course list; a course opens its details.
 */
public final class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, unlike ClassroomFragment's fragment scope. The factory comes
        // from HomeActivity, so the host must be one.
        HomeViewModel viewModel = ViewModelProviders.of(requireActivity(), ((HomeActivity) requireActivity()).viewModelFactory)
                .get(HomeViewModel.class);
        CourseController controller = new CourseController(viewModel);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(controller.getAdapter());
        viewModel.getCourses().observe(getViewLifecycleOwner(), controller::submitList);
    }

    /**
     * A static class, so it holds only the view model and no reference to the fragment.
     */
    private static final class CourseController extends PagedListEpoxyController<ListCourse> {
        private final HomeViewModel viewModel;

        CourseController(HomeViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public EpoxyModel<?> buildItemModel(int position, ListCourse course) {
            // A null slot that is still loading gets the negative position as id, so row 3 gets
            // -3; loaded courses use their id's hash. Join taps pass the course id to
            // viewModel.join.
            return new CourseListBindingModel()
                    .withId(course == null ? -position : course.getCourseId().hashCode())
                    .setCourse(course)
                    .setClickListener(v -> CourseDetailsActivity.launcher.launch(v.getContext(), course.getCourseId()))
                    .setJoinListener(v -> viewModel.join(course.getCourseId()));
        }

        @Override
        public void addModels(List<? extends EpoxyModel<?>> models) {
            // An empty list gets the no_course placeholder with id 0. super.addModels still runs
            // afterwards and adds the models passed in, which are none in that case.
            if (models.isEmpty()) {
                new EmptyPlaceholderBindingModel().withId(0)
                        .setHolder(new EmptyPlaceholder(R.drawable.unicorn, R.string.no_course, R.dimen.placeholder_margin))
                        .addTo(this);
            }
            super.addModels(models);
        }
    }
}
