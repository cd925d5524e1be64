/*
 * Lists system messages through an Epoxy controller that is fed by setList from the view model's
 * paged list. A click on a message is routed through follow. For type 1, follow opens the course
 * details screen with the jump's target id. For type 2, it hands the jump's web URL to whatever
 * app can view it, and any other type does nothing.
 */
package com.obsara.haoqi.home.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.Jump;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.course.CourseDetailsActivity;
import com.obsara.haoqi.home.viewmodel.MyMessagesViewModel;

import dagger.android.AndroidInjection;

/**
 * The system messages; a message follows its jump: type 1 a course, type 2 a web page.
 */
public final class MyMessagesActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        MyMessagesViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyMessagesViewModel.class);
        // The listener receives the clicked message, and only its jump is used.
        MyMessagesController controller = new MyMessagesController(msg -> follow(msg.getJump()));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(controller.getAdapter());
        viewModel.getPagedList().observe(this, controller::setList);
    }

    private void follow(Jump jump) {
        if (jump.getType() == 1) {
            CourseDetailsActivity.launcher.launch(this, jump.getToId());
        } else if (jump.getType() == 2) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jump.getToWeb().getUrl())));
        }
    }
}
