/*
 * Pages the user's group buys into a list where each row is a single TextView built by an inner
 * Epoxy model. showMyGroupBuy(0) is called after the observer is attached, so the first pages
 * reach the controller. Each row shows the course title, the joined count and the group size
 * through a string resource. Tapping a row opens the share web page with the group buy's url,
 * course and price.
 */
package com.obsara.haoqi.home.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging.PagedListEpoxyController;
import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.CourseGroupBuy;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.MyGroupBuyViewModel;
import com.obsara.haoqi.pay.ShareWebActivity;

import dagger.android.AndroidInjection;

/**
 * The user's group buys (all statuses); a group buy opens its share page.
 */
public final class MyGroupBuyActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        MyGroupBuyViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyGroupBuyViewModel.class);
        GroupBuyController controller = new GroupBuyController();
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(controller.getAdapter());
        viewModel.getGroupBuyList().observe(this, controller::submitList);
        // The value 0 is passed through to the view model as is.
        viewModel.showMyGroupBuy(0);
    }

    private final class GroupBuyController extends PagedListEpoxyController<CourseGroupBuy> {
        @Override
        public EpoxyModel<?> buildItemModel(int position, CourseGroupBuy groupBuy) {
            // A placeholder row uses its position as a string id (position 4 gets "4"), and a
            // loaded row uses its group id.
            return new GroupBuyModel(groupBuy).id(groupBuy == null ? "" + position : groupBuy.getGroupId());
        }
    }

    /**
     * An inner class so that bind can call the activity's getString and pass
     * MyGroupBuyActivity.this to the share page. Each model therefore holds a reference to the
     * activity.
     */
    private final class GroupBuyModel extends EpoxyModel<TextView> {
        private final CourseGroupBuy groupBuy;

        GroupBuyModel(CourseGroupBuy groupBuy) {
            this.groupBuy = groupBuy;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.view_holder_group_buy;
        }

        @Override
        public void bind(TextView view) {
            // The course title, the joined count and the size fill the format string in that
            // order.
            view.setText(getString(R.string.group_buy_item, groupBuy.getCourse().getTitle(), groupBuy.getJoined(), groupBuy.getSize()));
            // The fields are read when the click happens, from the group buy this model was built
            // with.
            view.setOnClickListener(v -> ShareWebActivity.Companion.launch(MyGroupBuyActivity.this, false, 2,
                    groupBuy.getUrl(), groupBuy.getCourse(), groupBuy.getPrice()));
        }
    }
}
