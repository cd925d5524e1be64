/*
 * Shows a dialog with two buttons and reports the chosen payment channel id, "wx" or "alipay", to
 * a listener handed in through newInstance. The listener is kept only in a field, so the dialog
 * can report a choice only when it was built by newInstance. Each button click closes the dialog
 * and then calls the listener once.
 */
package com.obsara.haoqi.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obsara.haoqi.R

/**
 * The payment channel picker: WeChat Pay or Alipay, by their Ping++ channel ids.
 */
class PayTypeFragment : DialogFragment() {

    interface PayChannelListener {
        fun onChannelSelected(channel: String)
    }

    private var listener: PayChannelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // recreated (rotation, restored process) without its listener: close it, Pay opens it again
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pay_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_pay_wx).setOnClickListener { select("wx") }
        view.findViewById<View>(R.id.btn_pay_alipay).setOnClickListener { select("alipay") }
    }

    private fun select(channel: String) {
        // The dialog is dismissed first, so it is already closing when the listener reacts. A null
        // listener is skipped.
        dismiss()
        listener?.onChannelSelected(channel)
    }

    companion object {
        fun newInstance(listener: PayChannelListener): PayTypeFragment =
            PayTypeFragment().apply { this.listener = listener }
    }
}
