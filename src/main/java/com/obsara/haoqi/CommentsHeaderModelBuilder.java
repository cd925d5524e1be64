/*
 * Declares the chained setters of the comments header model; each returns the builder so the calls
 * can be strung together.
 */
package com.obsara.haoqi;

import android.view.View;

/**
 * Fluent builder for {@link CommentsHeaderBindingModel}.
 */
public interface CommentsHeaderModelBuilder {
  CommentsHeaderModelBuilder withStringId(CharSequence id);

  CommentsHeaderModelBuilder withEmptyList(boolean emptyList);

  CommentsHeaderModelBuilder withCommentListener(View.OnClickListener commentListener);
}
