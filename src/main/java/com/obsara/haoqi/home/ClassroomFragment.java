/*
 * Shows the signed-in user's courses as a paged Epoxy list, with a count line above it. The view
 * model's access token sets the mode: a non-empty token shows the course list and count, and an
 * empty one swaps in a login prompt and placeholder. Three LiveData streams feed the fragment:
 * token, total count and paged list. Each change either rewrites the count text or rebuilds the
 * Epoxy models, so the controller's loggedIn flag must be set before a rebuild is requested.
 */
package com.obsara.haoqi.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging.PagedListEpoxyController;
import com.obsara.haoqi.EmptyPlaceholderBindingModel;
import com.obsara.haoqi.MyCourseListModel;
import com.obsara.haoqi.R;
import com.obsara.haoqi.home.course.CourseDetailsActivity;
import com.obsara.haoqi.home.viewmodel.ClassroomViewModel;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.vo.EmptyPlaceholder;
import com.obsara.haoqi.vo.MyCourse;

import java.util.List;

/**
 * The classroom tab: the courses the user bought; logged out, a tap on the placeholder opens login.
 */
public final class ClassroomFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classroom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment and built by the factory on HomeActivity, so
        // any host other than HomeActivity fails the cast.
        ClassroomViewModel viewModel = ViewModelProviders.of(this, ((HomeActivity) requireActivity()).viewModelFactory)
                .get(ClassroomViewModel.class);
        MyCourseController controller = new MyCourseController();
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(controller.getAdapter());
        TextView total = view.findViewById(R.id.text_total);
        viewModel.getAccessToken().observe(getViewLifecycleOwner(), token -> {
            // An empty token means logged out; addModels and the count observer below both read
            // this flag.
            controller.loggedIn = !token.isEmpty();
            // Uses the count's value at this moment; later count changes arrive through the
            // observer below.
            total.setText(controller.loggedIn ? getString(R.string.total_courses, viewModel.getTotalCount().getValue())
                    : getString(R.string.login_to_see_courses));
            // Logged in, the listener is removed so the line is plain text; logged out, a tap
            // starts login through Navigator.
            total.setOnClickListener(controller.loggedIn ? null : v -> Navigator.instance.startLogin(requireActivity(), true));
            // Rebuilds so addModels switches between the placeholder and the courses for the new
            // state.
            controller.requestModelBuild();
        });
        viewModel.getTotalCount().observe(getViewLifecycleOwner(), count -> {
            // Count updates are ignored while logged out, so they don't overwrite the login
            // prompt.
            if (controller.loggedIn) {
                total.setText(getString(R.string.total_courses, count));
            }
        });
        // Each new PagedList replaces the previous one in the controller.
        viewModel.getPagedList().observe(getViewLifecycleOwner(), controller::submitList);
    }

    private final class MyCourseController extends PagedListEpoxyController<MyCourse> {
        boolean loggedIn;

        @Override
        public EpoxyModel<?> buildItemModel(int position, MyCourse course) {
            // Paging slots that are not loaded yet arrive as null and get the negative position as
            // id, so slot 7 becomes -7. Loaded rows use the hash of the course id, which keeps ids
            // stable as pages load.
            return new MyCourseListModel()
                    .withId(course == null ? -position : course.getCourseId().hashCode())
                    .setMyCourse(course)
                    .setClickListener(v -> CourseDetailsActivity.launcher.launch(v.getContext(), course.getCourseId()));
        }

        @Override
        public void addModels(List<? extends EpoxyModel<?>> models) {
            // Logged out, the rows are dropped and only the login placeholder shows. Logged in
            // with no courses, the same placeholder carries no_my_course instead. The early return
            // keeps super from adding rows.
            if (!loggedIn || models.isEmpty()) {
                new EmptyPlaceholderBindingModel().withId(0)
                        .setHolder(new EmptyPlaceholder(R.drawable.unicorn,
                                loggedIn ? R.string.no_my_course : R.string.login_to_see_courses, R.dimen.placeholder_margin))
                        .addTo(this);
                return;
            }
            super.addModels(models);
        }
    }
}
