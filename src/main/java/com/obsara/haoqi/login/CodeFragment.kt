/*
 * Drives the screen where a user enters a code sent to a phone number and is then signed in or
 * sent on to set a password. onViewCreated reads the phone from the arguments, subscribes to four
 * CodeViewModel streams, builds the description text and sends a code unless a countdown is still
 * running. A complete pin entry calls signIn, whose result goes through loginResult to the host's
 * SignInNavigator. The send, verify and login streams each map errors to either a toast or inline
 * helper text, and the countdown stream toggles the resend button.
 */
package com.obsara.haoqi.login

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.obsara.haoqi.R
import com.obsara.haoqi.api.ApiException
import com.obsara.haoqi.common.BaseFragment
import com.obsara.haoqi.login.viewmodel.CodeViewModel
import com.obsara.haoqi.paging.ResourceObserver
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.haoqi.vo.Status
import dagger.android.support.AndroidSupportInjection
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class CodeFragment : BaseFragment() {
    /**
     * Each view getter runs findViewById on every access, and requireView throws if it is used
     * while the fragment has no view.
     */
    private val edit_text_code: com.alimuzaffar.lib.pin.PinEntryEditText get() = requireView().findViewById(R.id.edit_text_code)
    private val text_helper: android.widget.TextView get() = requireView().findViewById(R.id.text_helper)
    private val text_counter: android.widget.TextView get() = requireView().findViewById(R.id.text_counter)
    private val btn_resend: android.widget.Button get() = requireView().findViewById(R.id.btn_resend)
    private val toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val description: android.widget.TextView get() = requireView().findViewById(R.id.description)
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CodeViewModel
    private lateinit var navigator: SignInNavigator
    private lateinit var phone: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SignInNavigator, otherwise this cast throws
        // ClassCastException on attach.
        navigator = context as SignInNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before onViewCreated
        // builds the ViewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_code, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phone = ForgetFragmentArgs.fromBundle(arguments).phone
        // The ViewModel is scoped to this fragment, so its streams and countdown state outlive a
        // recreated view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CodeViewModel::class.java)
        // An HttpException gives the server-error toast, an IOException the network-error toast,
        // an ApiException its displayMessage, and anything else its raw message; the last lambda
        // passed to ResourceObserver is empty.
        viewModel.sendCodeResult.observe(viewLifecycleOwner, ResourceObserver({
            UiFeedback.showToast(context, getString(R.string.send_code_success))
        }, { t ->
            t?.printStackTrace()
            if (t is HttpException) {
                UiFeedback.showToast(context, getString(R.string.server_error))
            } else if (t is IOException) {
                UiFeedback.showToast(context, getString(R.string.network_error))
            } else if (t is ApiException) {
                UiFeedback.showToast(context, t.displayMessage)
            } else {
                UiFeedback.showToast(context, t?.message)
            }
        }, {}))
        viewModel.verifyCodeResult.observe(viewLifecycleOwner, ResourceObserver({ data ->
            if (data != null) {
                // The pin is cleared before leaving, so an old code is not shown if the user
                // navigates back.
                edit_text_code.text?.clear()
                val args = CodeFragmentArgs.fromBundle(arguments)
                val uid = args.uid
                // The phone and verifyCode come from the verification result, while uid comes from
                // this fragment's arguments.
                val action = CodeFragmentDirections.toActionCodeToSetPassword(
                    data.phone,
                    data.verifyCode,
                    uid
                )
                NavHostFragment.findNavController(this).navigate(action)
            }
        }, { t ->
            t?.printStackTrace()
            if (t is HttpException) {
                UiFeedback.showToast(context, getString(R.string.server_error))
            } else if (t is IOException) {
                UiFeedback.showToast(context, getString(R.string.network_error))
            } else if (t is ApiException) {
                // Unlike sendCodeResult, API errors here appear inline under the pin field instead
                // of as a toast.
                text_helper.text = t.displayMessage
            } else {
                UiFeedback.showToast(context, t?.message)
            }
        }, {}))
        viewModel.loginResult.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                when (data.status) {
                    Status.SUCCESS -> {
                        // The local_guide flag from the resource extras and isInfoGuide from the
                        // data are both passed to the navigator, which decides where to go next.
                        val localGuide =data.extra.getBoolean("local_guide")
                        data.data?.let {
                            navigator.onStateChanged(it.isInfoGuide, localGuide)
                        }
                    }
                    Status.ERROR -> {
                        val t = data.error
                        if (t is HttpException) {
                            UiFeedback.showToast(context, getString(R.string.server_error))
                        } else if (t is IOException) {
                            UiFeedback.showToast(context, getString(R.string.network_error))
                        } else if (t is ApiException) {
                            text_helper.text = t.displayMessage
                        } else {
                            UiFeedback.showToast(context, t?.message)
                        }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        })
        // The countdown text is shown and resend is disabled only while active; for example,
        // millis 65000 becomes 65 seconds, which formatElapsedTime renders as 01:05.
        viewModel.verifyCodeStatus.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                text_counter.visibility =
                    if (data.active) View.VISIBLE else View.GONE
                text_counter.text =
                    getString(R.string.after_mmss, DateUtils.formatElapsedTime(data.millis / 1000))
                btn_resend.isEnabled = !data.active
            }
        })
        toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        val descriptionView = description
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.code_description))
        builder.append(" ")
        // The span starts at the length recorded before the phone is appended, so only the phone
        // number is coloured.
        val color = Color.parseColor("#4A90E2")
        val span = ForegroundColorSpan(color)
        val start = builder.length
        builder.append(phone)
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        descriptionView.text = SpannedString(builder)
        // A new code is sent only when no countdown is active, so recreating the view during a
        // running countdown does not send a duplicate.
        val status = viewModel.verifyCodeStatus.value
        if (status == null || !status.active) {
            viewModel.sendCode(phone)
        }
        edit_text_code.setOnPinEnteredListener { str ->
            if (str.toString().length >= 4) {
                val args = CodeFragmentArgs.fromBundle(arguments)
                // An exist argument of 1 means true, and any other value means false.
                val exist = args.exist == 1
                val uid = CodeFragmentArgs.fromBundle(arguments).uid
                viewModel.signIn(phone, str.toString(), exist, uid)
            }
        }
        btn_resend.setOnClickListener {
            // This click can only happen after the countdown ends, because the observer above
            // keeps the button disabled while it is active.
            viewModel.sendCode(phone)
        }
    }
}
