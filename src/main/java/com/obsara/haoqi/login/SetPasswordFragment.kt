/*
 * Lets the user choose a password to finish sign-up. The finish button checks the length, then
 * calls SetPasswordViewModel.signUp with the phone, code and uid from this destination's
 * navigation arguments. The signUpResult observer turns the button off while LOADING and back on
 * afterwards. On success it hands the user's guide flags to the host's SignInNavigator. Every
 * error, including an ApiException, is shown as a toast.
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
import com.obsara.haoqi.login.viewmodel.SetPasswordViewModel
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.haoqi.paging.ViewUtilsKt.animateShake
import com.obsara.haoqi.vo.Resource
import com.obsara.haoqi.vo.Status
import dagger.android.support.AndroidSupportInjection
import retrofit2.HttpException
import java.io.IOException

class SetPasswordFragment : BaseFragment() {
    /**
     * These getters look up the view each time they are read, so they only work while the fragment
     * has a view.
     */
    private val btn_finish: android.widget.Button get() = requireView().findViewById(R.id.btn_finish)
    private val toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val edittext_password: android.widget.EditText get() = requireView().findViewById(R.id.edittext_password)

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SetPasswordViewModel
    private lateinit var navigator: SignInNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SignInNavigator, or this cast throws
        // ClassCastException.
        navigator = context as SignInNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_set_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
                ViewModelProviders.of(this, viewModelFactory)[SetPasswordViewModel::class.java]
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view gets its own observer.
        viewModel.signUpResult.observe(viewLifecycleOwner, Observer<Resource<LoginUser>> {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        btn_finish.isEnabled = true
                        val localGuide = it.extra.getBoolean("local_guide")
                        if (it.data != null) {
                            // Navigation only happens when a user is returned. The local_guide
                            // flag read from extra is passed along with isInfoGuide.
                            navigator.onStateChanged(it.data.isInfoGuide, localGuide)
                        }
                    }
                    Status.ERROR -> {
                        btn_finish.isEnabled = true
                        // Unlike the login screen, every error ends up in one toast. For an
                        // ApiException the text is its errorMessage; for an unknown error it is
                        // the exception's own message, which may be null.
                        val msg = when (it.error) {
                            is HttpException -> getString(R.string.server_error)
                            is IOException -> getString(R.string.network_error)
                            is ApiException -> it.error.errorMessage
                            else -> it.error?.message
                        }
                        UiFeedback.instance.showToast(context, msg)
                    }
                    Status.LOADING -> btn_finish.isEnabled = false
                }
            }
        })
        toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        btn_finish.setOnClickListener {
            val password = edittext_password.text.toString()
            // Empty input only shakes the field. Lengths from 8 to 20 inclusive pass, so a 7- or
            // 21-character password gets the length toast.
            if (password.isEmpty()) {
                animateShake(edittext_password)
            } else if (password.length < 8 || password.length > 20) {
                UiFeedback.instance.showToast(context, getString(R.string.password_length_error))
            } else {
                // fromBundle reads phone, code and uid from the arguments this destination was
                // navigated with.
                val args = SetPasswordFragmentArgs.fromBundle(arguments)
                viewModel.signUp(
                        args.phone,
                        args.code,
                        password,
                        args.uid
                )
            }
        }

    }


}
