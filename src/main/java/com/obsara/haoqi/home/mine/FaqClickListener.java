/*
 * Holds one FAQuestion and its controller; a click hands that question to the controller's
 * callbacks, so each row reports its own item.
 */
package com.obsara.haoqi.home.mine;

import android.view.View;

import com.obsara.haoqi.vo.FAQuestion;

final class FaqClickListener implements View.OnClickListener {
    final FAQuestion question;
    final FAQsController controller;

    FaqClickListener(FAQuestion question, FAQsController controller) {
        this.question = question;
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        this.controller.callbacks.onFaqClicked(this.question);
    }
}
