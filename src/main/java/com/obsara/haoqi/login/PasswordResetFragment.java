package com.obsara.haoqi.login;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ViewIds;
import com.obsara.haoqi.api.ApiException;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.BaseFragment;
import com.obsara.haoqi.login.viewmodel.PasswordResetViewModel;
import com.obsara.haoqi.paging.ResourceObserver;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.paging.ViewUtilsKt;

import java.io.IOException;
import java.util.HashMap;

public final class PasswordResetFragment extends BaseFragment {
    private PasswordResetViewModel viewModel;
    private HashMap viewCache;
    public ViewModelProvider.Factory viewModelFactory;

    // Returns the view model, failing if it has not been set up yet.
    public static final PasswordResetViewModel getViewModel(PasswordResetFragment fragment) {
        PasswordResetViewModel passwordResetViewModel = fragment.viewModel;
        if (passwordResetViewModel == null) {
            c.b.b.f_2.b("viewModel");
        }
        return passwordResetViewModel;
    }

    // Looks up a view of the fragment by id and caches it.
    @Override
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            androidx.navigation.fragment.a_2.a(PasswordResetFragment.this).d();
        }
    }

    class FinishClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            EditText editText_password = (EditText) PasswordResetFragment.this.getCachedView(ViewIds.Id.edittext_password);
            c.b.b.f_2.a(editText_password, "edittext_password");
            String pass = editText_password.getText().toString();
            if (pass.length() == 0) {
                EditText editText_password2 = (EditText) PasswordResetFragment.this.getCachedView(ViewIds.Id.edittext_password);
                c.b.b.f_2.a(editText_password2, "edittext_password");
                ViewUtilsKt.animateShake(editText_password2);
                return;
            }
            int length = pass.length();
            if (8 > length || 20 < length) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), PasswordResetFragment.this.getString(R.string.password_length_error));
                return;
            }
            PasswordResetFragmentArgs args = PasswordResetFragmentArgs.fromBundle(PasswordResetFragment.this.getArguments());
            PasswordResetViewModel passwordResetViewModel = PasswordResetFragment.getViewModel(PasswordResetFragment.this);
            c.b.b.f_2.a(args, "args");
            String str = args.getPhone();
            c.b.b.f_2.a(str, "args.phone");
            String str2 = args.getCode();
            c.b.b.f_2.a(str2, "args.code");
            passwordResetViewModel.resetPassword(str, str2, pass);
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a.a.a.a_2.a(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.b.b.f_2.b(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_password_reset, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        c.b.b.f_2.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            c.b.b.f_2.b("viewModelFactory");
        }
        ViewModel model = ViewModelProviders.of(this, factory).get(PasswordResetViewModel.class);
        c.b.b.f_2.a(model, "ViewModelProviders.of(th\u2026setViewModel::class.java)");
        this.viewModel = (PasswordResetViewModel) model;
        PasswordResetViewModel passwordResetViewModel = this.viewModel;
        if (passwordResetViewModel == null) {
            c.b.b.f_2.b("viewModel");
        }
        passwordResetViewModel.getResetResult().observe(this, new ResourceObserver(new SuccessHandler(), new ErrorHandler(), null, 4, null));
        ((Toolbar) getCachedView(ViewIds.Id.toolbar)).setNavigationOnClickListener(new BackClickListener());
        ((Button) getCachedView(ViewIds.Id.btn_finish)).setOnClickListener(new FinishClickListener());
    }

    class SuccessHandler extends c.b.b.g implements c.b.a.b_2 {
        SuccessHandler() {
            super(1);
        }

        @Override
        public Object a(Object o) {
            onSuccess((Success) o);
            return c.e_2.a;
        }

        public final void onSuccess(Success success) {
            androidx.navigation.fragment.a_2.a(PasswordResetFragment.this).c(R.id.finish_forget);
        }
    }

    class ErrorHandler extends c.b.b.g implements c.b.a.b_2 {
        ErrorHandler() {
            super(1);
        }

        @Override
        public Object a(Object o) {
            onError((Throwable) o);
            return c.e_2.a;
        }

        public final void onError(Throwable th) {
            CharSequence charSequence;
            if (th instanceof e.h) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), PasswordResetFragment.this.getString(R.string.server_error));
            } else if (th instanceof IOException) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), PasswordResetFragment.this.getString(R.string.network_error));
            } else if (th instanceof ApiException) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), ((ApiException) th).getErrorMessage());
            } else {
                UiFeedback uiFeedback = UiFeedback.instance;
                Context context = PasswordResetFragment.this.getContext();
                if (th != null) {
                    charSequence = th.getMessage();
                } else {
                    charSequence = null;
                }
                uiFeedback.showToast(context, charSequence);
            }
        }
    }
}
