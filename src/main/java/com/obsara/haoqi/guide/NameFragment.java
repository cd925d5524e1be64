/*
 * Last step of the guide: the user types a name, and together with the gender and age from the
 * fragment's arguments it is handed to NameViewModel.submitUser. Dagger injects viewModelFactory
 * in onCreate; onViewCreated then obtains the view model, observes its result and wires the
 * toolbar and the next button. The observer drives the button: loading disables it, an error
 * enables it again and logs, and success enables it, opens the home screen and finishes this
 * activity. viewCache holds looked-up views and is cleared in onDestroyView.
 */
package com.obsara.haoqi.guide;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.BaseFragment;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.paging.ViewUtilsKt;
import com.obsara.haoqi.vo.Resource;

import java.util.HashMap;

import dagger.android.support.AndroidSupportInjection;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NameFragment extends BaseFragment {

    /**
     * Filled by AndroidSupportInjection in onCreate and read in onViewCreated; public because
     * Dagger field injection cannot write private fields.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private HashMap viewCache;
    /**
     * Unset until onViewCreated runs; reading it earlier through getViewModel throws.
     */
    private NameViewModel viewModel;

    /**
     * Static accessor used by the click listener below; throws an uninitialized-property exception
     * when viewModel has not been assigned yet.
     */
    public static final NameViewModel getViewModel(NameFragment fragment) {
        NameViewModel model = fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }

    @Override
    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * A miss with no root view returns null without caching; an id absent from the layout is
     * stored as null, so it is searched again next time.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection happens before super.onCreate so the factory is set before any later lifecycle
        // step, including onViewCreated, reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_name, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Fragment fragment = this;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        // Scoped to this fragment, so a view recreated for the same fragment gets back the same
        // NameViewModel and its pending result.
        ViewModel model = ViewModelProviders.of(fragment, factory).get(NameViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026ameViewModel::class.java)");
        this.viewModel = (NameViewModel) model;
        NameViewModel nameViewModel = this.viewModel;
        if (nameViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        nameViewModel.getResult().observe(this, (new Observer<Resource<Success>>() {
            @Override
            public final void onChanged(Resource<Success> resource) {
                // A null resource is ignored; otherwise the status picks one of three branches.
                if (resource != null) {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            // Re-enables the button, opens the home screen through Navigator with
                            // the fragment's activity, then finishes that activity so the guide
                            // does not stay behind the new screen.
                            Button successButton = (Button) NameFragment.this.findCachedViewById(R.id.btn_next);
                            Intrinsics.checkExpressionValueIsNotNull(successButton, "btn_next");
                            successButton.setEnabled(true);
                            FragmentActivity activity = NameFragment.this.getActivity();
                            if (activity == null) {
                                Intrinsics.throwNpe();
                            }
                            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                            Navigator.startHome$default(Navigator.instance,
                                    activity, false, 0, false, 12, null);
                            FragmentActivity currentActivity = NameFragment.this.getActivity();
                            if (currentActivity != null) {
                                currentActivity.finish();
                            }

                            return;
                        case ERROR:
                            // An error re-enables the button so the user can submit again, and
                            // logs the throwable with Timber.
                            Button errorButton = (Button) NameFragment.this.findCachedViewById(R.id.btn_next);
                            Intrinsics.checkExpressionValueIsNotNull(errorButton, "btn_next");
                            errorButton.setEnabled(true);
                            timber.log.Timber.e(resource.getError(), "insert guide user error");
                            return;
                        case LOADING:
                            Button loadingButton = (Button) NameFragment.this.findCachedViewById(R.id.btn_next);
                            Intrinsics.checkExpressionValueIsNotNull(loadingButton, "btn_next");
                            // Disabled while the request runs so repeated taps cannot start a
                            // second submission.
                            loadingButton.setEnabled(false);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }));
        ((Toolbar) this.findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NavHostFragment.findNavController(NameFragment.this).navigateUp();
            }
        });
        ((Button) this.findCachedViewById(R.id.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText nameText = (EditText) NameFragment.this.findCachedViewById(R.id.edit_text_name);
                Intrinsics.checkExpressionValueIsNotNull(nameText, "edit_text_name");
                String name = nameText.getText().toString();
                // Only an exactly empty name is rejected, with a shake of the field; a name made
                // only of spaces has a non-zero length and is submitted.
                if (name.length() == 0) {
                    EditText emptyText = (EditText) NameFragment.this.findCachedViewById(R.id.edit_text_name);
                    Intrinsics.checkExpressionValueIsNotNull(emptyText, "edit_text_name");
                    ViewUtilsKt.animateShake(emptyText);
                } else {
                    // gender and age come from the arguments built by ActionAgeToName, and fall
                    // back to 0 and 6 if a key is missing.
                    NameFragmentArgs args = NameFragmentArgs.fromBundle(NameFragment.this.getArguments());
                    NameViewModel model = NameFragment.getViewModel(NameFragment.this);
                    Intrinsics.checkExpressionValueIsNotNull(args, "args");
                    model.submitUser(args.getGender(), args.getAge(), name);
                }

            }
        });
    }
}
