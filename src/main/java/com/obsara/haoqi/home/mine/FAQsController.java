/*
 * Turns each paged FAQuestion into a list row model keyed by its FAQ id. Each row is bound to its
 * question and gets its own click listener, which reports taps to the Callbacks given at
 * construction.
 */
package com.obsara.haoqi.home.mine;


import com.airbnb.epoxy.paging.PagingEpoxyController;
import com.obsara.haoqi.FaqListBindingModel;
import com.obsara.haoqi.vo.FAQuestion;

import java.util.List;

public final class FAQsController extends PagingEpoxyController<FAQuestion> {
    final Callbacks callbacks;

    public interface Callbacks {
        void onFaqClicked(FAQuestion faQuestion);
    }

    public FAQsController(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override protected void buildModels(List<FAQuestion> data) {
        for(FAQuestion faq : data) {
            FaqListBindingModel faqList = new FaqListBindingModel();
            // The FAQ id becomes the Epoxy model id, so it should differ for every question in the
            // list.
            faqList.id(faq.getFaqId());
            faqList.withFaq(faq);
            faqList.withClickListener(new FaqClickListener(faq, this));
            faqList.addTo(this);
        }
    }
}
