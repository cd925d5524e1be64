// Stand-in for the app's own pay/CourseBuyDetailActivity while that screen (and the pay screens it needs) stays out
// of the build: only the launcher LessonActivity calls, building the same intent. Delete it when the screen joins.
package com.obsara.haoqi.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.vo.CoursePrice;

public final class CourseBuyDetailActivity extends BaseActivity {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String courseId, String buyUrl, CoursePrice price) {
            Intent intent = new Intent(context, CourseBuyDetailActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("buyUrl", buyUrl);
            intent.putExtra("price", (Parcelable) price);
            context.startActivity(intent);
        }
    }
}
