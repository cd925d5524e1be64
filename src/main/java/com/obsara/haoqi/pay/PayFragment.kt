/*
 * Shows a group-buy or gift share page from the arguments newInstance bundled, using the
 * ShareCourseViewModel of the host ShareWebActivity. It loads the page URL into a WebView, offers
 * WeChat sharing through the activity with a toast on success or error, and has a poster button
 * that fires startPlayBillAction. A tip can be closed, and the view model remembers that per order
 * type.
 */
package com.obsara.haoqi.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.obsara.haoqi.R
import com.obsara.haoqi.api.response.SimpleCourse
import com.obsara.haoqi.common.BaseFragment
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.share.ShareCallback
import com.obsara.share.ShareContent
import com.obsara.share.SharePlatform

/**
 * The page of a group buy (order type 2) or a gift (3): its share page, sharing it to WeChat, and the poster.
 */
class PayFragment : BaseFragment() {

    private lateinit var viewModel: ShareCourseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as ShareWebActivity
        viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(ShareCourseViewModel::class.java)
        val args = requireArguments()
        val orderType = args.getInt("orderType")
        // A missing URL becomes the empty string for both the WebView and the share content.
        val url = args.getString("url") ?: ""
        val course = args.getParcelable<SimpleCourse>("course")
        val title = view.findViewById<TextView>(R.id.text_pay_title)
        // Type 3 gets the gift title; any other type shows the group title with the price divided
        // by 100, e.g. 1990 gives 19.9.
        title.text = when (orderType) {
            3 -> getString(R.string.gift_title)
            else -> getString(R.string.group_title, args.getInt("price") / 100.0f)
        }
        view.findViewById<TextView>(R.id.text_paid).visibility = if (args.getBoolean("fromPay")) View.VISIBLE else View.GONE
        val tip = view.findViewById<View>(R.id.tip_layout)
        // Hidden when the view model reports the tip closed for this order type; closing it stores
        // that and hides it at once.
        tip.visibility = if (viewModel.getCloseTip(orderType)) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.btn_close_tip).setOnClickListener {
            viewModel.putCloseTip(orderType)
            tip.visibility = View.GONE
        }
        view.findViewById<WebView>(R.id.webView).loadUrl(url)
        view.findViewById<View>(R.id.btn_share_wechat).setOnClickListener {
            // Shared with the course title, empty when no course was passed, and the page title
            // shown above.
            val content = ShareContent(url, course?.title ?: "", title.text.toString())
            activity.shareWeb(SharePlatform.WECHAT, content, object : ShareCallback {
                override fun onSuccess() {
                    UiFeedback.showToast(activity, getString(R.string.share_done))
                }

                override fun onError(throwable: Throwable) {
                    UiFeedback.showToast(activity, throwable.message ?: "")
                }

                // A cancelled share shows nothing.
                override fun onCancel() {
                }
            })
        }
        view.findViewById<View>(R.id.btn_poster).setOnClickListener { viewModel.startPlayBillAction.call() }
    }

    companion object {
        fun newInstance(fromPay: Boolean, orderType: Int, url: String?, course: SimpleCourse?, price: Int): PayFragment =
            PayFragment().apply {
                // url and course may be null; course is read back with getParcelable under the
                // same key.
                arguments = bundleOf("fromPay" to fromPay, "orderType" to orderType, "url" to url, "course" to course,
                    "price" to price)
            }
    }
}
