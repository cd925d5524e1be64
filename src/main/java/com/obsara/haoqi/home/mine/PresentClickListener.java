/*
 * Holds one CoursePresent and its controller; a click passes that present to the controller's
 * callbacks, so each row reports the item it was built for.
 */
package com.obsara.haoqi.home.mine;

import android.view.View;

import com.obsara.haoqi.api.response.CoursePresent;

final class PresentClickListener implements View.OnClickListener {
    final CoursePresent present;
    final MyPresentsController controller;

    PresentClickListener(CoursePresent present,  MyPresentsController controller) {
        this.present = present;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        this.controller.callbacks.onPresentClicked(this.present);
    }
}
