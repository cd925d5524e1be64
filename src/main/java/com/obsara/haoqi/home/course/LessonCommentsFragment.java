/*
 * Shows one lesson's comments in an Epoxy list built in code, preceded by a header row whose click
 * asks the list view model to request commenting for the lesson. The lesson id travels in the
 * arguments set by newInstance and is read back in onViewCreated. Two view models cooperate.
 * LessonCommentsViewModel supplies the pages and emits either a no-token event, which shows a
 * toast and opens login, or a comment event, which opens a dialog with a text field.
 * CommentLessonViewModel submits the typed text; a success refreshes the list and an error shows a
 * toast.
 */
package com.obsara.haoqi.home.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.paging.PagedListEpoxyController;
import com.obsara.haoqi.CommentListModel;
import com.obsara.haoqi.CommentsHeaderBindingModel;
import com.obsara.haoqi.R;
import com.obsara.haoqi.home.viewmodel.CommentLessonViewModel;
import com.obsara.haoqi.home.viewmodel.LessonCommentsViewModel;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.paging.ResourceObserver;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.vo.LessonComment;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;

/**
 * The lesson's comments tab: a "write a comment" header (logged-in users only), then the comments.
 */
public final class LessonCommentsFragment extends Fragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Stores the lesson id under "lessonId", the key onViewCreated reads. Passing it through the
     * arguments keeps it available when the framework recreates the fragment.
     */
    public static LessonCommentsFragment newInstance(String lessonId) {
        LessonCommentsFragment fragment = new LessonCommentsFragment();
        Bundle args = new Bundle();
        args.putString("lessonId", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens here, before any view exists, because onViewCreated depends on
        // viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EpoxyRecyclerView list = new EpoxyRecyclerView(inflater.getContext());
        // A fixed id lets the framework save and restore the list's scroll state when the view is
        // recreated.
        list.setId(R.id.comment_list);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String lessonId = requireArguments().getString("lessonId");
        LessonCommentsViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(LessonCommentsViewModel.class);
        CommentLessonViewModel commentViewModel = ViewModelProviders.of(this, viewModelFactory).get(CommentLessonViewModel.class);
        // A header click only makes a request. The outcome comes back through the no-token event
        // or the comment event observed below.
        CommentsController controller = new CommentsController(v -> viewModel.requestComments(lessonId));
        ((EpoxyRecyclerView) view).setController(controller);

        // Observers are bound to the view lifecycle, so recreating the view does not leave
        // duplicate observers behind.
        viewModel.getPagedList().observe(getViewLifecycleOwner(), controller::submitList);
        viewModel.getNoTokenEvent().observe(getViewLifecycleOwner(), unit -> {
            UiFeedback.instance.showToast(requireContext(), getString(R.string.please_login_first));
            Navigator.instance.startLogin(requireActivity(), true);
        });
        viewModel.getCommentEvent().observe(getViewLifecycleOwner(), id -> {
            EditText input = new EditText(requireContext());
            input.setId(R.id.edit_comment);
            // When Send is pressed, the id delivered by the event is passed on together with the
            // field's text.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.write_comment)
                    .setView(input)
                    .setPositiveButton(R.string.send, (dialog, which) -> commentViewModel.submitComment(id, input.getText().toString()))
                    .show();
        });
        // A success reloads the comment pages so the new comment shows; the third callback does
        // nothing.
        commentViewModel.getResult().observe(getViewLifecycleOwner(), new ResourceObserver<>(success -> {
            viewModel.refresh();
            return Unit.INSTANCE;
        }, error -> {
            UiFeedback.instance.showToast(requireContext(), getString(R.string.server_error));
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE));
        // Loading starts only after every observer above has been registered.
        viewModel.loadComments(lessonId);
    }

    static final class CommentsController extends PagedListEpoxyController<LessonComment> {
        private final View.OnClickListener commentListener;

        CommentsController(View.OnClickListener commentListener) {
            this.commentListener = commentListener;
        }

        @Override
        public EpoxyModel<?> buildItemModel(int position, LessonComment comment) {
            // A null item is a paging placeholder. It gets its negated position as id (position 5
            // gets -5), while a loaded comment is keyed by its creation time.
            return new CommentListModel().withNumericId(comment == null ? -position : comment.getCreateAt()).withComment(comment);
        }

        @Override
        public void addModels(List<? extends EpoxyModel<?>> models) {
            // The header is added first on every build with a fixed string id, and it is told
            // whether there are no comment models at all.
            new CommentsHeaderBindingModel().withCharSequenceId("header").setEmptyList(models.isEmpty())
                    .setCommentListener(commentListener).addTo(this);
            super.addModels(models);
        }
    }
}
