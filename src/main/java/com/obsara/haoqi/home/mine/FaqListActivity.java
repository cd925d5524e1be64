/*
 * Lists FAQs through an Epoxy controller whose adapter is set on a plain RecyclerView. Clicking an
 * item opens FaqActivity with that FAQ's id under the "faqId" extra, the key FaqActivity reads.
 * The controller's list is replaced only when a response carries data, so a response without data
 * leaves the previous list on screen.
 */
package com.obsara.haoqi.home.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.FAQViewModel;

import dagger.android.AndroidInjection;

/**
 * The FAQ list; a question opens its answer.
 */
public final class FaqListActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        FAQViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(FAQViewModel.class);
        FAQsController controller = new FAQsController(faq ->
                startActivity(new Intent(this, FaqActivity.class).putExtra("faqId", faq.getFaqId())));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(controller.getAdapter());
        viewModel.getFaqList().observe(this, faqs -> {
            if (faqs.getData() != null) controller.setList(faqs.getData());
        });
        // The observer is attached first, so the loaded list reaches it.
        viewModel.loadFAQs();
    }
}
