/*
 * Turns each paged CoursePresent into a list row model keyed by its order id. Each row gets its
 * own click listener, which reports taps to the Callbacks supplied at construction.
 */
package com.obsara.haoqi.home.mine;


import com.airbnb.epoxy.paging.PagingEpoxyController;
import com.obsara.haoqi.MyPresentListBindingModel;
import com.obsara.haoqi.api.response.CoursePresent;

import java.util.List;

public final class MyPresentsController extends PagingEpoxyController<CoursePresent> {
    final Callbacks callbacks;

    public interface Callbacks {
        void onPresentClicked(CoursePresent coursePresent);
    }

    public MyPresentsController(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override protected void buildModels(List<CoursePresent> data) {
        for(CoursePresent present : data) {
            MyPresentListBindingModel presentList = new MyPresentListBindingModel();
            // The order id is the model id, so two presents with the same order id would share an
            // id.
            presentList.id(present.getOrderId());
            presentList.setPresent(present);
            presentList.setClickListener(new PresentClickListener(present, this));
            presentList.addTo(this);
        }
    }
}
