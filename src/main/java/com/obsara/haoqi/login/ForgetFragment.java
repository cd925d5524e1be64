/*
 * Runs the code-verification step for one phone number. When the view is created, it reads the
 * phone from the navigation arguments, shows it highlighted in the description, and sends a code
 * unless a countdown is already running. The user can then resend or type the code.
 * ForgetViewModel does the work, and the fragment observes three of its streams (send results,
 * verify results and countdown status) on the view lifecycle owner. A successful verification
 * clears the input and navigates on. Errors become toasts or, for verify API errors, inline helper
 * text.
 */
package com.obsara.haoqi.login;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.android.support.AndroidSupportInjection;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.obsara.haoqi.R;
import com.obsara.haoqi.api.ApiException;
import com.obsara.haoqi.api.request.VerifyCode;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.BaseFragment;
import com.obsara.haoqi.login.viewmodel.ForgetViewModel;
import com.obsara.haoqi.paging.ResourceObserver;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.vo.Resource;

import java.io.IOException;
import java.util.HashMap;

public final class ForgetFragment extends BaseFragment {
    /**
     * The anonymous listeners below reach the view model and phone through these accessors. Both
     * fields are assigned in onViewCreated before any listener is registered.
     */
    public static final ForgetViewModel getViewModel(ForgetFragment fragment) {
        return fragment.viewModel;
    }

    public static final String getPhone(ForgetFragment fragment) {
        return fragment.phone;
    }

    /**
     * Caches views by id for the current hierarchy. A miss looks the id up under getView() and
     * stores the result, even when it is null.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            // With no root view, before onCreateView returns or after the view is destroyed,
            // nothing is looked up or cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forget, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing them makes the next view
        // look ids up again instead of reusing old widgets.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ForgetFragmentArgs args = ForgetFragmentArgs.fromBundle(this.getArguments());
        this.phone = args.getPhone();
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(ForgetViewModel.class);

        LiveData<Resource<Success>> sendCodeResult = this.viewModel.getSendCodeResult();
        // With the view lifecycle owner, these observers are removed when the view is destroyed,
        // so each recreated view registers its own set.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Send results go to SuccessObserver and SendCodeErrorObserver, both defined at the end of
        // this class.
        sendCodeResult.observe(owner, new ResourceObserver(new SuccessObserver(), new SendCodeErrorObserver(), null, 4, null));

        // Verify results go to VerifyCodeObserver, which navigates on, and
        // VerifyCodeErrorObserver, which can write into the helper text.
        this.viewModel.getVerifyCodeResult().observe(owner, new ResourceObserver(new VerifyCodeObserver(), new VerifyCodeErrorObserver(), null, 4, null));

        this.viewModel.getVerifyCodeStatus().observe(owner, new Observer<VerifyCodeStatus>() {
            @Override
            public final void onChanged(VerifyCodeStatus status) {
                if (status != null) {
                    TextView textView = (TextView) findCachedViewById(R.id.text_counter);
                    textView.setVisibility(status.getActive() ? View.VISIBLE : View.GONE);
                    textView = (TextView) findCachedViewById(R.id.text_counter);
                    // The counter is visible only while the countdown is active. Millis are cut to
                    // whole seconds, so 65999 becomes 65 and is formatted as 01:05 inside the
                    // after_mmss string.
                    textView.setText(getString(R.string.after_mmss, new Object[]{DateUtils.formatElapsedTime(status.getMillis() / 1000L)}));
                    textView = (TextView) findCachedViewById(R.id.btn_resend);
                    // Resend stays disabled during an active countdown and is enabled once the
                    // countdown stops.
                    textView.setEnabled(!status.getActive());
                }
            }
        });
        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                androidx.navigation.fragment.NavHostFragment.findNavController(ForgetFragment.this).navigateUp();
            }
        });
        TextView description = (TextView) findCachedViewById(R.id.description);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.forget_description));
        builder.append(" ");
        int color = Color.parseColor("#4A90E2");
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // Only the appended phone is colored, because the span runs from the length before
        // appending to the length after; for example, with a 20-character prefix and an 11-digit
        // number the span covers 20 to 31.
        int start = builder.length();
        builder.append(this.phone);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        description.setText(new SpannedString(builder));

        // A code is sent automatically only when no status exists yet or the countdown has
        // stopped, so recreating the view mid-countdown does not send another code.
        VerifyCodeStatus currentStatus = this.viewModel.getVerifyCodeStatus().getValue();
        boolean shouldSend = false;
        if (currentStatus == null) {
            shouldSend = true;
        } else if (!currentStatus.getActive()) {
            shouldSend = true;
        }

        if (shouldSend) {
            this.viewModel.sendCode(this.phone);
        }

        PinEntryEditText codeInput = (PinEntryEditText) findCachedViewById(R.id.edit_text_code);
        codeInput.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public final void onPinEntered(CharSequence str) {
                // The PIN field calls back when it is filled, and only input of four or more
                // characters triggers verification against the stored phone.
                if (str.toString().length() >= 4) {
                    ForgetFragment.getViewModel(ForgetFragment.this).verifyCode(
                            ForgetFragment.getPhone(ForgetFragment.this), str.toString());

                }
            }
        });
        ((TextView) findCachedViewById(R.id.btn_resend)).setOnClickListener(
                new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Resend targets the same phone, and the status observer keeps this button
                // disabled while a countdown is active.
                ForgetFragment.getViewModel(ForgetFragment.this).sendCode(ForgetFragment.getPhone(ForgetFragment.this));

            }
        });
    }

    private HashMap viewCache;

    public ForgetFragment() {

    }

    /**
     * Assigned through injection in onCreate and read once in onViewCreated to obtain the
     * ForgetViewModel.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private ForgetViewModel viewModel;

    /**
     * Phone number taken from the navigation arguments; every send and verify call uses it.
     */
    private String phone;

    /**
     * Handles failed verification, checking in this order: an HTTP error shows a server-error
     * toast and an IOException a network-error toast. An ApiException puts its message in the
     * helper text under the input, and anything else toasts its own message, which may be null.
     */
    private final class VerifyCodeErrorObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object error) {
            this.onError((Throwable) error);
            return Unit.INSTANCE;
        }

        public final void onError(Throwable error) {
            if (error != null) {
                error.printStackTrace();
            }

            if (error instanceof retrofit2.HttpException) {
                UiFeedback.instance.showToast(getContext(), getString(R.string.server_error));
            } else if (error instanceof IOException) {
                UiFeedback.instance.showToast(getContext(), getString(R.string.network_error));
            } else {
                if (error instanceof ApiException) {
                    TextView helper = (TextView) findCachedViewById(R.id.text_helper);
                    helper.setText(((ApiException) error).getErrorMessage());
                } else {
                    UiFeedback.instance.showToast(getContext(), error != null ? error.getMessage() : null);
                }
            }

        }

        /**
         * Arity 1 matches Function1, whose invoke casts the argument, forwards it and returns
         * Unit.
         */
        VerifyCodeErrorObserver() {
            super(1);
        }
    }

    private final class VerifyCodeObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object code) {
            this.onVerifyCode((VerifyCode) code);
            return Unit.INSTANCE;
        }

        /**
         * On success the entered PIN is cleared before navigating, so returning to this screen
         * shows an empty field. The phone and code passed on come from the result, not from the
         * input.
         */
        public final void onVerifyCode(VerifyCode code) {
            if (code != null) {
                PinEntryEditText codeInput = (PinEntryEditText) findCachedViewById(R.id.edit_text_code);
                codeInput.getText().clear();
                ForgetFragmentDirections.ActionToCode action = ForgetFragmentDirections.actionToCode(code.getPhone(), code.getVerifyCode());
                androidx.navigation.fragment.NavHostFragment.findNavController(ForgetFragment.this).navigate(action);
            }

        }

        VerifyCodeObserver() {
            super(1);
        }
    }

    /**
     * Handles failed sends with the same order of checks as the verify handler, but every case
     * ends in a toast, including an ApiException's message.
     */
    private final class SendCodeErrorObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object error) {
            this.onError((Throwable) error);
            return Unit.INSTANCE;
        }

        public final void onError(Throwable error) {
            if (error != null) {
                error.printStackTrace();
            }

            if (error instanceof retrofit2.HttpException) {
                UiFeedback.instance.showToast(getContext(), getString(R.string.server_error));

            } else if (error instanceof IOException) {
                UiFeedback.instance.showToast(getContext(), getString(R.string.network_error));

            } else {
                if (error instanceof ApiException) {
                    UiFeedback.instance.showToast(getContext(), ((ApiException) error).getErrorMessage());
                } else {
                    UiFeedback.instance.showToast(getContext(), error != null ? error.getMessage() : null);
                }
            }

        }

        SendCodeErrorObserver() {
            super(1);
        }
    }

    private final class SuccessObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object success) {
            this.onSuccess((Success) success);
            return Unit.INSTANCE;
        }

        /**
         * The Success payload is not inspected; any result delivered here shows the
         * send_code_success toast.
         */
        public final void onSuccess(Success success) {
            UiFeedback.instance.showToast(getContext(), getString(R.string.send_code_success));
        }

        SuccessObserver() {
            super(1);
        }
    }
}
