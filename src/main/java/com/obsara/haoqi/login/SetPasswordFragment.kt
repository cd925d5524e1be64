package com.obsara.haoqi.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.obsara.haoqi.R
import com.obsara.haoqi.api.ApiException
import com.obsara.haoqi.api.response.LoginUser
import com.obsara.haoqi.common.BaseFragment
import com.obsara.haoqi.login.viewmodel.SetPasswordViewModel
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.haoqi.paging.animateShake
import com.obsara.haoqi.vo.Resource
import com.obsara.haoqi.vo.Status
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_set_password.*
import retrofit2.HttpException
import java.io.IOException

class SetPasswordFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SetPasswordViewModel
    private lateinit var navigator: SignInNavigator

    override fun onAttach(context: Context?) {
        super.onAttach(context)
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
        viewModel.signUpResult.observe(this, Observer<Resource<LoginUser>> {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        btn_finish.isEnabled = true
                        val extra = it.extra.getBoolean("local_guide")
                        if (it.data != null) {
                            navigator.onStateChanged(it.data.isInfoGuide, extra)
                        }
                    }
                    Status.ERROR -> {
                        btn_finish.isEnabled = true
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
            findNavController().navigateUp()
        }

        btn_finish.setOnClickListener {
            val password = edittext_password.text.toString()
            if (password.isEmpty()) {
                animateShake(edittext_password)
            } else if (password.length < 8 || password.length > 20) {
                UiFeedback.instance.showToast(context, getString(R.string.password_length_error))
            } else {
                val args = SetPasswordFragmentArgs.fromBundle(arguments)
                viewModel.signUp(
                        args.phone,
                        args.code,
                        password,
                        args.inviteCode
                )
            }
        }

    }


}
