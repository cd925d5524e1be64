/*
 * The purchase page inside BuyCourseActivity. It gets BuyCourseDetailViewModel through the
 * activity's factory and shares it with the activity. Each courseBuyState emission reloads the web
 * view and relabels both buttons with their prices. The buttons call onBuyClick with 1 for a
 * direct buy and 2 for a group buy. The view model answers through two actions: needLoginAction
 * shows a toast and opens login, and a successful confirmPayAction hands its charge to Ping++.
 */
package com.obsara.haoqi.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obsara.haoqi.R
import com.obsara.haoqi.common.BaseFragment
import com.obsara.haoqi.paging.Navigator
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.haoqi.vo.Status
import com.pingplusplus.android.Pingpp

/**
 * The sales page of BuyCourseActivity: the buy page and the direct / group buy buttons; a created order goes to Ping++.
 */
class BuyCourseFragment : BaseFragment() {

    private lateinit var viewModel: BuyCourseDetailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_buy_course, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as BuyCourseActivity
        viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(BuyCourseDetailViewModel::class.java)
        val directBuy = view.findViewById<TextView>(R.id.btn_direct_buy)
        val groupBuy = view.findViewById<TextView>(R.id.btn_group_buy)
        viewModel.courseBuyState.observe(viewLifecycleOwner, Observer { state ->
            val webView = view.findViewById<WebView>(R.id.webView)
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(state.buyUrl)
            // Prices are divided by 100 before formatting. For example, a single price of 1990 is
            // passed to cny_prefix as 19.9.
            directBuy.text = getString(R.string.cny_prefix, state.price.single / 100.0f) + "\n" + getString(R.string.direct_buy)
            groupBuy.text = getString(R.string.cny_prefix, state.price.group / 100.0f) + "\n" + getString(R.string.group_buy)
        })
        // courseId has to hold a value by the time a button is tapped, or the !! throws.
        directBuy.setOnClickListener { viewModel.onBuyClick(viewModel.courseId.value!!, 1) }
        groupBuy.setOnClickListener { viewModel.onBuyClick(viewModel.courseId.value!!, 2) }
        viewModel.needLoginAction.observe(viewLifecycleOwner, Observer {
            UiFeedback.showToast(activity, getString(R.string.please_login_first))
            Navigator.instance.startLogin(activity, true)
        })
        viewModel.confirmPayAction.observe(viewLifecycleOwner, Observer {
            // Only a SUCCESS result starts payment, and its data is then expected to be non-null.
            if (it.status == Status.SUCCESS) {
                Pingpp.createPayment(activity, it.data!!.result.pingCharge)
            }
        })
    }
}
