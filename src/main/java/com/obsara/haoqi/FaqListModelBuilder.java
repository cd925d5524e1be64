package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.vo.FAQuestion;

/**
 * Fluent builder for {@link FaqListBindingModel}.
 */
public interface FaqListModelBuilder {
  /**
   * Sets the id of the model.
   */
  FaqListModelBuilder withStringId(CharSequence id);

  FaqListModelBuilder withFaq(FAQuestion faq);

  /**
   * Only the presence of this listener is compared when the model is diffed.
   */
  FaqListModelBuilder withClickListener(View.OnClickListener clickListener);
}
