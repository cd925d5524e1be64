/*
 * Shows the login screen, with password login, code login, WeChat login and a clickable
 * user-agreement link. For WeChat, a click disables both WeChat views and asks ShareManager to
 * authorize, then passes the result to the view model. The view model's LiveData then either
 * navigates to phone login with a WeChat uid or delivers a login result. Success goes to the
 * host's SignInNavigator, errors become toasts, and the WeChat views are enabled again on each
 * outcome. The host activity must implement SignInNavigator.
 */
package com.obsara.haoqi.login

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.obsara.haoqi.R
import com.obsara.haoqi.api.ApiException
import com.obsara.haoqi.common.BaseFragment
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.haoqi.login.viewmodel.WechatLoginViewModel
import com.obsara.haoqi.ui.WebActivity
import com.obsara.haoqi.vo.Status
import com.obsara.share.ShareListener
import com.obsara.share.ShareManager
import com.obsara.share.ShareResult
import dagger.android.support.AndroidSupportInjection
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class LoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * Each getter calls findViewById on every access, and requireView throws outside the window
     * between onCreateView and onDestroyView.
     */
    private val image_wehcat: android.widget.ImageView get() = requireView().findViewById(R.id.image_wehcat)
    private val text_wechat_login: android.widget.TextView get() = requireView().findViewById(R.id.text_wechat_login)
    private val toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val btn_password_login: android.widget.Button get() = requireView().findViewById(R.id.btn_password_login)
    private val btn_code_login: android.widget.Button get() = requireView().findViewById(R.id.btn_code_login)
    private val text_protocol: android.widget.TextView get() = requireView().findViewById(R.id.text_protocol)

    /**
     * Must be assigned before onViewCreated reads it, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: WechatLoginViewModel

    private lateinit var navigator: SignInNavigator

    /**
     * The image and the label start the same authorization, so they are toggled together to block
     * a second request while one is pending.
     */
    private fun setWechatEnabled(enabled: Boolean) {
        image_wehcat.isEnabled = enabled
        text_wechat_login.isEnabled = enabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement SignInNavigator.
        navigator = context as SignInNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members exist before the fragment
        // restores any saved state.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_login, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WechatLoginViewModel::class.java)

        // A non-null uid opens phone login carrying that uid, whereas the code-login button passes
        // null.
        viewModel.getWxUid().observe(viewLifecycleOwner, Observer {
            if (it != null){
                val action = LoginFragmentDirections.toActionHomeToPhoneLogin(it)
                NavHostFragment.findNavController(this).navigate(action)
            }
        })

        viewModel.getLoginResult().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when(it.status) {
                    Status.SUCCESS -> {
                        // Success re-enables the WeChat views even when data is null and no
                        // navigation follows.
                        setWechatEnabled(true)
                        // The flag is forwarded together with the server's isInfoGuide so the host
                        // can choose the next screen.
                        val localGuide = it.extra.getBoolean("local_guide")
                        it.data?.let {data ->
                            navigator.onStateChanged(data.isInfoGuide, localGuide)
                        }
                    }
                    Status.ERROR -> {
                        setWechatEnabled(true)
                        val throwable = it.error
                        val ctx = context
                        // Types are checked in order and the first match picks the message;
                        // anything else falls back to the throwable's own message, which may be
                        // null.
                        when (throwable) {
                            is HttpException -> {
                                UiFeedback.showToast(ctx, getString(R.string.server_error))
                            }
                            is IOException -> {
                                UiFeedback.showToast(ctx, getString(R.string.network_error))
                            }
                            is ApiException -> {
                                UiFeedback.showToast(ctx, throwable.errorMessage)
                            }
                            else -> {
                                UiFeedback.showToast(ctx, it.error?.message)
                            }
                        }
                    }
                    // While loading, the WeChat views stay disabled from the click.
                    Status.LOADING -> {}
                }
            }
        })

        toolbar.setNavigationOnClickListener {
            // Back closes the whole host activity instead of popping the navigation stack.
            activity?.finish()
        }
        btn_password_login.setOnClickListener(this)
        btn_code_login.setOnClickListener(this)
        image_wehcat.setOnClickListener(this)
        text_wechat_login.setOnClickListener(this)

        val textView = text_protocol

        // Builds the prompt text, a space, then the agreement title, and only the agreement title
        // is clickable.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.sign_up_to_agree))
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(getString(R.string.app_user_agreement), object : ClickableSpan() {

            override fun onClick(view: View?) {
                // Throws if the fragment is no longer attached when the link is tapped.
                WebActivity.start(context!!)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overrides the theme's link colour and forces an underline so the agreement reads
                // as a link.
                ds.color = Color.parseColor("#19D765")
                ds.isUnderlineText = true
            }

        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = SpannedString(spannableStringBuilder)

        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
        text_protocol.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_password_login -> {
                NavHostFragment.findNavController(this).navigate(R.id.action_home_to_password_login)
            }
            R.id.btn_code_login -> {
                // A null uid marks this as plain code login, unlike the WeChat path in the uid
                // observer.
                val toActionHomeToPhoneLogin = LoginFragmentDirections.toActionHomeToPhoneLogin(null)
                NavHostFragment.findNavController(this).navigate(toActionHomeToPhoneLogin)

            }
            R.id.image_wehcat, R.id.text_wechat_login -> {
                // Stays disabled until the authorization callbacks or the login-result observer
                // enable it again.
                setWechatEnabled(false)
                ShareManager.getInstance().authorizeWeChat(object : ShareListener {
                    override fun onStart() {
                    }

                    override fun onResult(user: ShareResult) {
                        Timber.e("wechat login success")
                        // The views stay disabled here; the login-result observer enables them
                        // once the view model reports.
                        viewModel.loginWithWechat(user)
                    }

                    override fun onError(error: Throwable?) {
                        // Error and cancel produce no view-model result, so the views must be
                        // enabled again directly.
                        setWechatEnabled(true)
                        Timber.e(error, "wechat login failure")
                    }

                    override fun onCancel() {
                        setWechatEnabled(true)
                        Timber.e("wechat login cancel")
                    }

                })

            }

        }
    }
}
