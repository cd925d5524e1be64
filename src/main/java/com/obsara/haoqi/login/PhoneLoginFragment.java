/*
 * Lets the user type a phone number, checks it locally and submits it with the uid from the
 * fragment arguments, then routes on the answer. onViewCreated gets the view model from the
 * injected factory and observes two of its LiveData. The phone data is shown back in the input
 * without its first three characters. The phone-state result either warns that the phone is bound,
 * moves on to the code screen with phone, exist and uid, or shows a retry toast. The next button
 * validates the number and calls submitPhone with a +86 prefix, and the toolbar arrow navigates
 * up.
 */
package com.obsara.haoqi.login;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseFragment;
import com.obsara.haoqi.login.viewmodel.PhoneLoginViewModel;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.paging.ViewUtilsKt;
import com.obsara.haoqi.vo.Resource;

import java.util.HashMap;

public final class PhoneLoginFragment extends BaseFragment {
    /**
     * Set in onViewCreated; getViewModel throws while it is null, so NextClickListener works only
     * after that.
     */
    private PhoneLoginViewModel viewModel;
    /**
     * Maps view id to View for findCachedViewById; created lazily and emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Public so the injector can assign it; onViewCreated throws if it is still null.
     */
    public ViewModelProvider.Factory viewModelFactory;

    // Returns the view model, failing if it has not been set up yet.
    public static final PhoneLoginViewModel getViewModel(PhoneLoginFragment phoneLoginFragment) {
        PhoneLoginViewModel phoneLoginViewModel = phoneLoginFragment.viewModel;
        if (phoneLoginViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return phoneLoginViewModel;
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
            // Without a view, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            // A null result is stored but reads as a miss, so the next call looks it up again.
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    class PhoneObserver implements Observer<String> {
        PhoneObserver() {
        }

        @Override
        public final void onChanged(String str) {
            // A null value leaves the field unchanged. Dropping three characters removes the +86
            // that NextClickListener adds, so +8613812345678 shows as 13812345678. setSelection
            // then puts the cursor at the end.
            if (str != null) {
                String phoneText = kotlin.text.StringsKt.drop(str, 3);
                ((EditText) PhoneLoginFragment.this.findCachedViewById(R.id.edittext_phone)).setText(phoneText);
                ((EditText) PhoneLoginFragment.this.findCachedViewById(R.id.edittext_phone)).setSelection(phoneText.length());
            }
        }
    }

    class PhoneStateObserver implements Observer<Resource<PhoneState>> {
        PhoneStateObserver() {
        }

        @Override
        public final void onChanged(Resource<PhoneState> resource) {
            // A null resource is ignored, and LOADING does nothing.
            if (resource != null) {
                switch (resource.getStatus()) {
                    case LOADING:
                        return;
                    case SUCCESS: {
                        PhoneState data = resource.getData();
                        if (data != null) {
                            // Comparing against Boolean.TRUE makes a null bind count as not bound.
                            // A bound phone shows phone_is_bound and goes no further.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(data.getBind(), Boolean.TRUE)) {
                                UiFeedback.instance.showToast(PhoneLoginFragment.this.getContext(), PhoneLoginFragment.this.getString(R.string.phone_is_bound));
                                return;
                            }
                            // Exist is passed on as 1 for true and 0 for false.
                            int exist = data.getExist() ? 1 : 0;
                            androidx.navigation.fragment.NavHostFragment.findNavController(PhoneLoginFragment.this).navigate(PhoneLoginFragmentDirections.toCodeAction(data.getPhone(), exist, data.getUid()));
                        }
                        return;
                    }
                    // Any error shows try_later and stays on this screen.
                    case ERROR:
                        UiFeedback.instance.showToast(PhoneLoginFragment.this.getContext(), PhoneLoginFragment.this.getString(R.string.try_later));
                        return;
                    // Any other status throws NoWhenBranchMatchedException.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            androidx.navigation.fragment.NavHostFragment.findNavController(PhoneLoginFragment.this).navigateUp();
        }
    }

    class NextClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            EditText editText_phone = (EditText) PhoneLoginFragment.this.findCachedViewById(R.id.edittext_phone);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText_phone, "edittext_phone");
            String phone = editText_phone.getText().toString();
            PhoneLoginFragmentArgs args = PhoneLoginFragmentArgs.fromBundle(PhoneLoginFragment.this.getArguments());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(args, "PhoneLoginFragmentArgs.fromBundle(arguments)");
            // The uid from the fragment arguments goes to submitPhone together with the phone.
            String uid = args.getUid();
            CharSequence phoneSequence = phone;
            // Empty input shakes the line2 view and sends nothing.
            if (phoneSequence.length() == 0) {
                View line2 = PhoneLoginFragment.this.findCachedViewById(R.id.line2);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(line2, "line2");
                ViewUtilsKt.animateShake(line2);
            } else if (new kotlin.text.Regex("^(?=\\d{11}$)^1(?:3\\d|4[57]|5[^4\\D]|66|7[^249\\D]|8\\d|9[89])\\d{8}$").matches(phoneSequence)) {
                // Reached only when the text is exactly 11 digits: a 1, then an allowed second and
                // third digit pair, then eight more digits. For example, 13812345678 is 1, then 38
                // matching 3\d, then 12345678. The +86 prefix added here is what PhoneObserver
                // later drops.
                PhoneLoginFragment.getViewModel(PhoneLoginFragment.this).submitPhone("+86" + phone, uid);
            } else {
                // A badly formed number puts phone_format_error in the helper text instead of
                // showing a toast.
                TextView text_helper = (TextView) PhoneLoginFragment.this.findCachedViewById(R.id.text_helper);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text_helper, "text_helper");
                text_helper.setText(PhoneLoginFragment.this.getString(R.string.phone_format_error));
            }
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
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_phone_login, container, false);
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
        // The model is scoped to this fragment, so it survives when only the view is recreated.
        ViewModel model = ViewModelProviders.of(this, factory).get(PhoneLoginViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026ginViewModel::class.java)");
        this.viewModel = (PhoneLoginViewModel) model;
        PhoneLoginViewModel phoneLoginViewModel = this.viewModel;
        if (phoneLoginViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Both observers use the view's lifecycle owner, so they detach when the view is destroyed
        // and are not stacked on recreation.
        phoneLoginViewModel.getPhoneData().observe(getViewLifecycleOwner(), new PhoneObserver());
        PhoneLoginViewModel phoneLoginViewModel2 = this.viewModel;
        if (phoneLoginViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        phoneLoginViewModel2.getPhoneStateResult().observe(getViewLifecycleOwner(), new PhoneStateObserver());
        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener());
        ((Button) findCachedViewById(R.id.btn_next)).setOnClickListener(new NextClickListener());
    }
}
