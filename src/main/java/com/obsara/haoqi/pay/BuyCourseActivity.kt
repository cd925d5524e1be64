/*
 * Screen for buying one course: launch packs the course id and optional buy URL, price and tag
 * flags into the intent, and onCreate reads them back into BuyCourseDetailViewModel. The view
 * model's courseId is always seeded from the intent, while courseBuyState is either filled at once
 * from the extras or fetched through showCourse when either the URL or the price is absent.
 * Fragments under nav_host_fragment get their dependencies from this activity through
 * androidInjector, and the up button is routed to that navigation controller.
 */
package com.obsara.haoqi.pay

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.obsara.haoqi.R
import com.obsara.haoqi.common.BaseActivity
import com.obsara.haoqi.vo.CoursePrice
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class BuyCourseActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: BuyCourseDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because restoring fragments there may ask this
        // activity's androidInjector, which needs dispatchingAndroidInjector already set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_course)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BuyCourseDetailViewModel::class.java)
        viewModel.courseId.value = intent.getStringExtra(EXTRA_KEY_COURSE_ID)
        val buyUrl = intent.getStringExtra(EXTRA_KEY_BUY_URL)
        val price = intent.getParcelableExtra<CoursePrice?>(EXTRA_KEY_COURSE_PRICE)
        // A missing tags extra reads as 0, the same default launch uses.
        val tags = intent.getIntExtra(EXTRA_KEY_COURSE_TAGS, 0)
        // Use the purchase data passed in when present, otherwise load it from the course detail
        if (buyUrl != null && price != null)
            viewModel.courseBuyState.value = CourseBuyState(
                intent.getStringExtra(EXTRA_KEY_COURSE_ID),
                buyUrl,
                price,
                tags
            )
        else
            viewModel.showCourse(intent.getStringExtra(EXTRA_KEY_COURSE_ID))
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector as AndroidInjector<Any>

    companion object {
        const val EXTRA_KEY_COURSE_ID = "courseId"
        const val EXTRA_KEY_BUY_URL = "buyUrl"
        const val EXTRA_KEY_COURSE_PRICE = "price"
        const val EXTRA_KEY_COURSE_TAGS = "tags"

        // buyUrl and price may be null; putExtra then stores null, which onCreate treats as absent
        // and falls back to loading the course.
        fun launch(context: Context, courseId: String, buyUrl: String? = null, price: CoursePrice? = null, tags: Int = 0) {
            context.startActivity(Intent(context, BuyCourseActivity::class.java).apply {
                putExtra(EXTRA_KEY_COURSE_ID, courseId)
                putExtra(EXTRA_KEY_BUY_URL, buyUrl)
                putExtra(EXTRA_KEY_COURSE_PRICE, price)
                putExtra(EXTRA_KEY_COURSE_TAGS, tags)
            })
        }
    }
}
