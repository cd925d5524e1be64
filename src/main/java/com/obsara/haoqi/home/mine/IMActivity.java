/*
 * Shows a chat in a vertical list with reverseLayout set, so adapter position 0 is drawn at the
 * bottom. The scroll listener built with the same layout manager calls loadMore and ignores its
 * page and total arguments. The avatar, remote messages and sent messages each come from their own
 * LiveData into the controller. The send button hands the trimmed text to the view model and
 * clears the field.
 */
package com.obsara.haoqi.home.mine;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.IMViewModel;
import com.obsara.haoqi.paging.EndlessScrollListener;

import dagger.android.AndroidInjection;

/**
 * The chat with the service: newest message at the bottom, older pages loaded on scrolling up.
 */
public final class IMActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);
        IMViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(IMViewModel.class);
        IMMessagesController controller = new IMMessagesController();
        RecyclerView list = findViewById(R.id.recycler_view);
        // The third argument reverses the layout, so items grow upward from the bottom edge, and
        // the list starts at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(controller.getAdapter());
        list.addOnScrollListener(new EndlessScrollListener(layoutManager, (page, total) -> viewModel.loadMore()));
        viewModel.getAvatar().observe(this, controller::onAvatarSet);
        viewModel.getRemoteMessages().observe(this, controller::onRemoteMsg);
        viewModel.getSentMessage().observe(this, controller::onMsgSend);
        EditText text = findViewById(R.id.edit_msg);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Blank or whitespace-only input sends nothing and leaves the field unchanged.
            if (text.getText().toString().trim().isEmpty()) return;
            // The text is trimmed before sending, so "  hi " is sent as "hi".
            viewModel.send(text.getText().toString().trim());
            // The field is cleared as soon as the text is handed to the view model, without
            // waiting for a sent message to come back.
            text.setText("");
        });
    }
}
