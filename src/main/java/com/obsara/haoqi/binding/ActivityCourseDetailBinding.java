/*
 * Holds typed references to the views of the course details header and leaves binding CourseDetail
 * into them to a subclass through setCourseDetail. The constructor stores each view passed in.
 * coverView and playCountView are stored twice, so imageVideoCover and textPlayCount are the very
 * same objects, and a change made through one name shows through the other. courseDetail holds the
 * value set for the subclass and may be null.
 */
package com.obsara.haoqi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsara.haoqi.ui.widget.ForegroundImageView;
import com.obsara.haoqi.vo.CourseDetail;
import com.pili.pldroid.player.widget.PLVideoTextureView;

// Binding of activity_course_detail, the header of the course details list.
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;
  @NonNull
  public final ImageView btnPlayPause;
  @NonNull
  public final LinearLayout tagArrayView;
  @NonNull
  public final TextView courseContentTitle;
  @NonNull
  public final View divider1;
  @NonNull
  public final View divider2;
  @NonNull
  public final View divider3;
  @NonNull
  public final ForegroundImageView coverView;
  @NonNull
  public final ProgressBar learnProgressBar;
  @NonNull
  public final FrameLayout playerView;
  @NonNull
  public final ImageView sixDigitMap;
  @NonNull
  public final TextView abstractView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView learnProgressView;
  @NonNull
  public final TextView playCountView;
  @NonNull
  public final TextView shareCountView;
  @NonNull
  public final TextView updatedLessonView;
  @NonNull
  public final FrameLayout videoContentFrame;
  @NonNull
  public final ProgressBar videoLoadingView;
  /**
   * The video surface from the Pili player library.
   */
  @NonNull
  public final PLVideoTextureView videoView;
  // the cover and the play count under the names the course details activity uses
  @NonNull
  public final ForegroundImageView imageVideoCover;
  @NonNull
  public final TextView textPlayCount;

  /**
   * Protected so the subclass implementing setCourseDetail can store and read it.
   */
  @Nullable
  protected CourseDetail courseDetail;

  protected ActivityCourseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Barrier barrier1, ImageView btnPlayPause, LinearLayout tagArrayView, TextView courseContentTitle,
      View divider1, View divider2, View divider3, ForegroundImageView coverView, ProgressBar learnProgressBar,
      FrameLayout playerView, ImageView sixDigitMap, TextView abstractView, TextView titleView,
      TextView learnProgressView, TextView playCountView, TextView shareCountView, TextView updatedLessonView,
      FrameLayout videoContentFrame, ProgressBar videoLoadingView, PLVideoTextureView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.barrier1 = barrier1;
    this.btnPlayPause = btnPlayPause;
    this.tagArrayView = tagArrayView;
    this.courseContentTitle = courseContentTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.coverView = coverView;
    this.learnProgressBar = learnProgressBar;
    this.playerView = playerView;
    this.sixDigitMap = sixDigitMap;
    this.abstractView = abstractView;
    this.titleView = titleView;
    this.learnProgressView = learnProgressView;
    this.playCountView = playCountView;
    this.shareCountView = shareCountView;
    this.updatedLessonView = updatedLessonView;
    this.videoContentFrame = videoContentFrame;
    this.videoLoadingView = videoLoadingView;
    this.videoView = videoView;
    // These are aliases, not new views; both fields are final, so each pair always refers to one
    // view.
    this.imageVideoCover = coverView;
    this.textPlayCount = playCountView;
  }

  /**
   * Takes null as well as a CourseDetail; the subclass implements the binding.
   */
  public abstract void setCourseDetail(@Nullable CourseDetail courseDetail);
}
