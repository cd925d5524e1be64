/*
 * Chainable setter contract for the home header model: id, click listener and question, each
 * returning the builder.
 */
package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.vo.Question;

public interface HomeHeaderModelBuilder {

    HomeHeaderModelBuilder id(CharSequence key);

    HomeHeaderModelBuilder clickListener(View.OnClickListener listener);

    HomeHeaderModelBuilder question(Question question);
}
