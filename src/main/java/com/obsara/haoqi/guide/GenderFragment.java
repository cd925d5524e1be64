/*
 * First step of the guide: the user taps a girl or boy tile, and the chosen gender's int value is
 * sent to the age screen. onViewCreated attaches the fragment as click listener of both tiles,
 * onClick maps the tile id to a Gender, and navigateToAge builds the action. The toolbar's back
 * arrow finishes the hosting activity rather than navigating up.
 */
package com.obsara.haoqi.guide;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.fragment.NavHostFragment;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseFragment;
import com.obsara.haoqi.vo.Gender;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GenderFragment extends BaseFragment implements View.OnClickListener {
    private HashMap viewCache;

    private final void navigateToAge(Gender gender) {
        GenderFragmentDirections.ActionGenderToAge navAction = GenderFragmentDirections.actionToAge();
        navAction.setGender(gender.getIntValue());

        // Navigation happens only while a view exists, so late clicks after onDestroyView do
        // nothing.
        if (getView() != null) {
            NavHostFragment.findNavController(this).navigate(navAction);
        }
    }

    @Override
    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Same lazy id-to-view cache as the other guide screens: a miss with no root returns null
     * uncached, otherwise the found view, or null for an unknown id, is stored.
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
    public void onClick(View view) {
        // select_girl maps to Gender.GIRL and select_boy to Gender.BOY; a null view or any other
        // id returns before navigating.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        Gender gender;
        if (id != null && id.intValue() == R.id.select_girl) {
            gender = Gender.GIRL;
        } else {
            if (id == null || id.intValue() != R.id.select_boy) {
                return;
            }

            gender = Gender.BOY;
        }

        this.navigateToAge(gender);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_gender, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super so stale views of the destroyed layout are never returned.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = (Toolbar) this.findCachedViewById(R.id.toolbar);
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // getActivity can be null once the fragment is detached, so finish is only called
                // when an activity is present.
                FragmentActivity activity = GenderFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        };
        toolbar.setNavigationOnClickListener(backListener);
        FrameLayout girlLayout = (FrameLayout) this.findCachedViewById(R.id.select_girl);
        View.OnClickListener listener = this;
        girlLayout.setOnClickListener(listener);
        ((FrameLayout) this.findCachedViewById(R.id.select_boy)).setOnClickListener(listener);
    }
}
