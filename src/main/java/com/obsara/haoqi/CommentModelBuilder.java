package com.obsara.haoqi;

import com.obsara.haoqi.vo.LessonComment;

public interface CommentModelBuilder {

    CommentModelBuilder comment(LessonComment uri);

    CommentModelBuilder id(CharSequence id);
}
