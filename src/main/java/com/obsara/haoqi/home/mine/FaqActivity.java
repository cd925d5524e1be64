/*
 * Loads one FAQ by the id in the launch intent and shows its question and answer in two text
 * views. The observer is registered before loadFAQ, and it fills both views again for every new
 * value until the activity's lifecycle ends.
 */
package com.obsara.haoqi.home.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.FAQViewModel;

import dagger.android.AndroidInjection;

/**
 * One FAQ (extra "faqId"): the question and its answer.
 */
public final class FaqActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, which is the order dagger-android's AndroidInjection
        // expects for activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        FAQViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(FAQViewModel.class);
        TextView question = findViewById(R.id.text_question);
        TextView answer = findViewById(R.id.text_answer);
        viewModel.getFaq().observe(this, faq -> {
            question.setText(faq.getQ());
            answer.setText(faq.getA());
        });
        viewModel.loadFAQ(getIntent().getStringExtra("faqId"));
    }
}
