/*
 * Runs the phone-and-password sign-in screen. It checks the typed number, sends it to
 * PasswordLoginViewModel with a "+86" prefix, and reacts to the view model's LiveData. Clicks on
 * the finish button and on the forgot-password text both go through onClick, which either starts a
 * login or navigates to the reset screen. The loginResult observer turns the finish button off
 * during LOADING and back on after SUCCESS or ERROR. On success it passes the guide flags to the
 * host's SignInNavigator. Text in text_helper also acts as an error state: once it is non-empty,
 * the focus listeners clear the input and the message.
 */
package com.obsara.haoqi.login

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.obsara.haoqi.R
import com.obsara.haoqi.api.ApiException
import com.obsara.haoqi.api.response.LoginUser
import com.obsara.haoqi.common.BaseFragment
import com.obsara.haoqi.login.viewmodel.PasswordLoginViewModel
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.haoqi.paging.ViewUtilsKt.animateShake
import com.obsara.haoqi.vo.Resource
import com.obsara.haoqi.vo.Status
import dagger.android.support.AndroidSupportInjection
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class PasswordLoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * Each of these getters calls findViewById every time it is read. They only work between
     * onCreateView and onDestroyView; outside that window requireView throws
     * IllegalStateException.
     */
    private val edittext_phone: android.widget.EditText get() = requireView().findViewById(R.id.edittext_phone)
    private val edittext_password: android.widget.EditText get() = requireView().findViewById(R.id.edittext_password)
    private val line1: android.view.View get() = requireView().findViewById(R.id.line1)
    private val text_helper: android.widget.TextView get() = requireView().findViewById(R.id.text_helper)
    private val text_forget: android.widget.TextView get() = requireView().findViewById(R.id.text_forget)
    private val btn_finish: android.widget.Button get() = requireView().findViewById(R.id.btn_finish)
    private val toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)

    /**
     * onViewCreated reads this factory, so it must be assigned by then; reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PasswordLoginViewModel
    private lateinit var navigator: SignInNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity has to implement SignInNavigator, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        navigator = context as SignInNavigator
    }

    override fun onClick(v: View?) {
        // Only text_forget and btn_finish are registered with this listener, in onViewCreated. Any
        // other id, or a null view, falls through and does nothing.
        when (v?.id) {
            R.id.text_forget -> {
                val phone = edittext_phone.text.toString()
                if (phone.isEmpty()) {
                    // An empty number only shakes the underline and leaves text_helper as it is.
                    animateShake(line1)
                    return
                }
                // mainland China mobile number, 11 digits
                if (Regex("^(?=\\d{11}$)^1(?:3\\d|4[57]|5[^4\\D]|66|7[^249\\D]|8\\d|9[89])\\d{8}$").matches(phone)) {
                    // A valid number clears any earlier error. The prefixed number then becomes
                    // the argument of the forget-password action, so "13800000000" is passed as
                    // "+8613800000000".
                    text_helper.text = ""
                    val action =
                            PasswordLoginDirections.toActionPasswordLoginToForget("+86$phone")
                    NavHostFragment.findNavController(this).navigate(action)
                } else {
                    text_helper.text = getString(R.string.phone_format_error)
                }
                return
            }
            R.id.btn_finish -> {
                val phone = edittext_phone.text.toString()
                val password = edittext_password.text.toString()
                if (phone.isEmpty()) {
                    animateShake(line1)
                    return
                }
                // This is the same pattern as in the forget branch. If one is changed, the other
                // has to match, or the two actions would accept different numbers.
                if (Regex("^(?=\\d{11}$)^1(?:3\\d|4[57]|5[^4\\D]|66|7[^249\\D]|8\\d|9[89])\\d{8}$").matches(phone)) {
                    Timber.d("OnClickEvent")
                    // The password is sent exactly as typed. The outcome arrives later through the
                    // loginResult observer, not as a return value of this call.
                    viewModel.login("+86$phone", password)
                } else {
                    text_helper.text = getString(R.string.phone_format_error)
                }
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the view is
        // created and onViewCreated uses viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_password_login, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so it outlives a recreated view. The observers
        // below are attached again to each new viewLifecycleOwner.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[PasswordLoginViewModel::class.java]
        viewModel.phoneData.observe(viewLifecycleOwner, Observer<String>{
            if (it != null) {
                // strip the "+86" prefix
                val phone = it.drop(3)
                // For example, "+8613800000000" becomes "13800000000", and the cursor is then
                // placed after the last digit.
                edittext_phone.setText(phone)
                edittext_phone.setSelection(phone.length)
            }
        })
        viewModel.loginResult.observe(viewLifecycleOwner, Observer<Resource<LoginUser>> {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // SUCCESS and ERROR both turn the button back on after LOADING turned it
                        // off, so a finished request always allows another attempt.
                        btn_finish.isEnabled = true
                        val isLocalGuide = it.extra.getBoolean("local_guide")
                        if (it.data != null) {
                            // Navigation happens only when the result carries a user. Its
                            // isInfoGuide flag and the local_guide extra are handed to the host,
                            // which decides what comes next.
                            navigator.onStateChanged(it.data.isInfoGuide, isLocalGuide)
                        }
                    }
                    Status.ERROR -> {
                        btn_finish.isEnabled = true
                        // HTTP and I/O failures show a generic toast. An ApiException puts its
                        // message in text_helper under the fields, and any other error toasts its
                        // raw message.
                        when (it.error) {
                            is HttpException -> {
                            UiFeedback.instance.showToast(context,
                                    getString(R.string.server_error)
                            )
                        }
                            is IOException -> {
                                UiFeedback.instance.showToast(
                                        context,
                                        getString(R.string.network_error)
                                )
                            }
                            is ApiException -> text_helper.text = it.error.errorMessage
                            else -> UiFeedback.instance.showToast(context, it.error?.message)
                        }
                    }
                    // Turning the button off while a request runs keeps a second tap from starting
                    // another login.
                    Status.LOADING -> btn_finish.isEnabled = false
                }
            }
        })

        toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // Once text_helper shows an error, focusing the phone field wipes both the number and the
        // message. With no error showing, gaining focus changes nothing.
        edittext_phone.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        if (text_helper.text.isNotEmpty()) {
                            edittext_phone.text.clear()
                            text_helper.text = ""
                        }
                    }
                }

        // The same rule applies to the password field: only its own text is cleared, together with
        // the shared message.
        edittext_password.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        if (text_helper.text.isNotEmpty()) {
                            edittext_password.text.clear()
                            text_helper.text = ""
                        }
                    }
                }

        text_forget.setOnClickListener(this)

        btn_finish.setOnClickListener(this)
    }
}
