/*
 * Shows a screen for entering a new password and sends it, together with the phone and code from
 * the fragment arguments, to the view model's reset call. Dagger injection in onCreate fills
 * viewModelFactory. onViewCreated uses the factory to get the view model, observes its reset
 * result and wires up the toolbar arrow and the finish button. The result observer navigates on
 * success or shows a toast chosen by the error's type. Views are found through a per-id cache that
 * is emptied when the view is destroyed.
 */
package com.obsara.haoqi.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.obsara.haoqi.R;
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
    /**
     * Set in onViewCreated; getViewModel throws while it is still null, so the click listeners
     * work only after that.
     */
    private PasswordResetViewModel viewModel;
    /**
     * Maps view id to View for findCachedViewById; created lazily and emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Public so the injector can assign it; onViewCreated throws if it is still null.
     */
    public ViewModelProvider.Factory viewModelFactory;

    // Returns the view model, failing if it has not been set up yet.
    public static final PasswordResetViewModel getViewModel(PasswordResetFragment fragment) {
        PasswordResetViewModel passwordResetViewModel = fragment.viewModel;
        if (passwordResetViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return passwordResetViewModel;
    }

    // Looks up a view of the fragment by id and caches it.
    @Override
    public View findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone, getView is null; null is returned and
            // nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            // A null result from findViewById is stored too, but it reads as a miss, so the next
            // call looks it up again.
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            // Pops back to the previous destination in the navigation graph.
            androidx.navigation.fragment.NavHostFragment.findNavController(PasswordResetFragment.this).navigateUp();
        }
    }

    class FinishClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            EditText editText_password = (EditText) PasswordResetFragment.this.findCachedViewById(R.id.edittext_password);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText_password, "edittext_password");
            String pass = editText_password.getText().toString();
            // An empty field only shakes the input: no toast and no request.
            if (pass.length() == 0) {
                EditText editText_password2 = (EditText) PasswordResetFragment.this.findCachedViewById(R.id.edittext_password);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText_password2, "edittext_password");
                ViewUtilsKt.animateShake(editText_password2);
                return;
            }
            int length = pass.length();
            // Lengths 8 to 20 inclusive pass. For example, 7 or 21 characters shows
            // password_length_error and stops.
            if (8 > length || 20 < length) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), PasswordResetFragment.this.getString(R.string.password_length_error));
                return;
            }
            // Arguments are read on each click. The null checks on phone and code throw before
            // resetPassword if either is missing.
            PasswordResetFragmentArgs args = PasswordResetFragmentArgs.fromBundle(PasswordResetFragment.this.getArguments());
            PasswordResetViewModel passwordResetViewModel = PasswordResetFragment.getViewModel(PasswordResetFragment.this);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(args, "args");
            String phone = args.getPhone();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(phone, "args.phone");
            String code = args.getCode();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(code, "args.code");
            passwordResetViewModel.resetPassword(phone, code, pass);
        }
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory is set before onViewCreated
        // reads it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_password_reset, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        // The model is scoped to this fragment, so the same instance comes back when only the view
        // is recreated.
        ViewModel model = ViewModelProviders.of(this, factory).get(PasswordResetViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026setViewModel::class.java)");
        this.viewModel = (PasswordResetViewModel) model;
        PasswordResetViewModel passwordResetViewModel = this.viewModel;
        if (passwordResetViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed, and
        // it avoids stacking observers each time the view is recreated.
        passwordResetViewModel.getResetResult().observe(getViewLifecycleOwner(), new ResourceObserver(new SuccessHandler(), new ErrorHandler(), null, 4, null));
        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener());
        ((Button) findCachedViewById(R.id.btn_finish)).setOnClickListener(new FinishClickListener());
    }

    class SuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        SuccessHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onSuccess((Success) o);
            return kotlin.Unit.INSTANCE;
        }

        public final void onSuccess(Success success) {
            // The Success payload is not read; any success navigates by the id finish_forget.
            androidx.navigation.fragment.NavHostFragment.findNavController(PasswordResetFragment.this).navigate(R.id.finish_forget);
        }
    }

    class ErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onError((Throwable) o);
            return kotlin.Unit.INSTANCE;
        }

        /**
         * The first matching type chooses the toast. An HTTP error gives server_error, an
         * IOException gives network_error, and an ApiException gives its own message. Anything
         * else gives the throwable's message.
         */
        public final void onError(Throwable th) {
            CharSequence charSequence;
            if (th instanceof retrofit2.HttpException) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), PasswordResetFragment.this.getString(R.string.server_error));
            } else if (th instanceof IOException) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), PasswordResetFragment.this.getString(R.string.network_error));
            } else if (th instanceof ApiException) {
                UiFeedback.instance.showToast(PasswordResetFragment.this.getContext(), ((ApiException) th).getErrorMessage());
            } else {
                UiFeedback uiFeedback = UiFeedback.instance;
                Context context = PasswordResetFragment.this.getContext();
                // A null throwable passes null text to showToast instead of failing here.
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
