/*
 * Lists the gifts the user bought. Clicking one builds its share URL from the api_base_url
 * resource, then "pages/share/", then the order id, and opens the share web page with the course
 * and a price of 0.
 */
package com.obsara.haoqi.home.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.MyPresentsViewModel;
import com.obsara.haoqi.pay.ShareWebActivity;

import dagger.android.AndroidInjection;

/**
 * The courses the user bought as gifts; a gift opens its share page.
 */
public final class MyPresentsActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        MyPresentsViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyPresentsViewModel.class);
        // The three parts are concatenated with nothing in between: for order id 42 the URL ends
        // in pages/share/42, so the base resource supplies its own trailing slash.
        MyPresentsController controller = new MyPresentsController(present -> ShareWebActivity.Companion.launch(this, false, 3,
                getString(R.string.api_base_url) + "pages/share/" + present.getOrderId(), present.getCourse(), 0));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(controller.getAdapter());
        // The activity only observes; the rows come from whatever the view model publishes.
        viewModel.getPagedList().observe(this, controller::setList);
    }
}
