/*
 * Hosts a payment screen that can switch to a share screen, and carries out share requests for its
 * fragments. launch or launchIntent packs the order flag, order type, link, course and price into
 * the intent; onCreate reads them back to build PayFragment. It then watches the activity-scoped
 * ShareCourseViewModel and replaces that fragment with ShareFragment when startPlayBillAction
 * fires. Share calls and activity results all go through one ShareController, which is released in
 * onDestroy.
 */
package com.obsara.haoqi.pay

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.obsara.haoqi.R
import com.obsara.haoqi.api.response.SimpleCourse
import com.obsara.haoqi.common.BaseActivity
import com.obsara.share.ShareAction
import com.obsara.share.ShareCallback
import com.obsara.share.ShareContent
import com.obsara.share.ShareController
import com.obsara.share.SharePlatform
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ShareWebActivity : BaseActivity(), HasAndroidInjector , ShareAction {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector as AndroidInjector<Any>

    private val shareController = ShareController(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before it is used and
        // restored fragments can reach androidInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_web)
        // Only a fresh start adds PayFragment; after recreation the fragment manager restores the
        // current fragment, so adding it again would stack a duplicate. Missing extras fall back
        // to order type 2 and price 0.
        savedInstanceState ?: run {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_layout, PayFragment.newInstance(intent.getBooleanExtra("fromPay", false),
                            intent.getIntExtra("orderType", 2),
                            intent.getStringExtra("url"),
                            intent.getParcelableExtra("course"),
                            intent.getIntExtra("price", 0)))
                    .commit()
        }
        // Scoped to this activity, so any fragment asking this activity's store for
        // ShareCourseViewModel gets this same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ShareCourseViewModel::class.java)
        // Once the poster step is requested, swap in the share fragment for the same course and link
        viewModel.startPlayBillAction.observe(this, Observer {
            val course = intent.getParcelableExtra<SimpleCourse>("course")
            val shareUrl = intent.getStringExtra("url")
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_layout, ShareFragment.newInstance(course.courseId, shareUrl))
                    .commit()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on whatever its request code, leaving the controller to pick out
        // its own.
        shareController.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        shareController.destroy()
    }

    override fun shareWeb(sharePlatform: SharePlatform, shareContent: ShareContent, shareCallback: ShareCallback) {
        shareController.share(sharePlatform, shareContent, shareCallback)
    }

    private lateinit var viewModel: ShareCourseViewModel

    companion object {
        fun launch(context: Context, fromPay: Boolean, type: Int,
                   url: String, course: SimpleCourse, groupPrice: Int = 0) {
            context.startActivity(launchIntent(context, fromPay, type, url, course, groupPrice))
        }

        fun launchIntent(context: Context, fromPay: Boolean, type: Int,
                         url: String, course: SimpleCourse, groupPrice: Int = 0): Intent {
            return Intent(context, ShareWebActivity::class.java).apply {
                // These keys must match the ones read in onCreate; groupPrice is stored under
                // price.
                putExtras(bundleOf("fromPay" to fromPay, "orderType" to type,
                        "url" to url, "course" to course, "price" to groupPrice))
            }

        }
    }

}
