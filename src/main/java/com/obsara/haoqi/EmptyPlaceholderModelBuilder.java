package com.obsara.haoqi;

import com.airbnb.epoxy.EpoxyModel;
import com.obsara.haoqi.vo.EmptyPlaceholder;

/**
 * Fluent builder for {@link EmptyPlaceholderBindingModel}.
 */
public interface EmptyPlaceholderModelBuilder {
  /**
   * Sets the id of the model.
   */
  EmptyPlaceholderModelBuilder withStringId(CharSequence id);

  /**
   * Stored on the model through setHolder.
   */
  EmptyPlaceholderModelBuilder withPlaceholder(EmptyPlaceholder holder);

  /**
   * Returns the same model with its span size override set.
   */
  EmptyPlaceholderModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
