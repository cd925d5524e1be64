/*
 * Shows the user's comments as a paged list. Each PagedList the view model publishes is handed to
 * a PagedListEpoxyController, which builds one comment row per item. The activity only observes
 * and starts no load itself, so rows appear whenever the view model publishes a page list.
 */
package com.obsara.haoqi.home.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging.PagedListEpoxyController;
import com.obsara.haoqi.CommentListModel;
import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.MyCommentsViewModel;
import com.obsara.haoqi.vo.LessonComment;

import dagger.android.AndroidInjection;

/**
 * The user's lesson comments and their replies.
 */
public final class MyCommentsActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        MyCommentsViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyCommentsViewModel.class);
        CommentController controller = new CommentController();
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(controller.getAdapter());
        // submitList lets the controller rebuild its models as more pages load into the list.
        viewModel.getPagedList().observe(this, controller::submitList);
    }

    /**
     * Static because building a row needs nothing from the activity.
     */
    private static final class CommentController extends PagedListEpoxyController<LessonComment> {
        @Override
        public EpoxyModel<?> buildItemModel(int position, LessonComment comment) {
            // A null item is a placeholder for an item that has not loaded yet. Its negated
            // position keeps placeholders apart (position 3 gets -3), while a loaded comment is
            // keyed by its creation time.
            return new CommentListModel().withNumericId(comment == null ? -position : comment.getCreateAt()).withComment(comment);
        }
    }
}
