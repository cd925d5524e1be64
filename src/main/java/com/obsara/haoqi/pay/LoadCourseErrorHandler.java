package com.obsara.haoqi.pay;

final class LoadCourseErrorHandler<T> implements b.a.d.d_2<Throwable> {
    public static final LoadCourseErrorHandler instance = new LoadCourseErrorHandler();

    LoadCourseErrorHandler() {
    }

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
