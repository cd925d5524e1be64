/*
 * Chained setters for a comment row model, each returning the builder.
 */
package com.obsara.haoqi;

import com.obsara.haoqi.vo.LessonComment;

public interface CommentModelBuilder {

    CommentModelBuilder comment(LessonComment comment);

    CommentModelBuilder id(CharSequence id);
}
