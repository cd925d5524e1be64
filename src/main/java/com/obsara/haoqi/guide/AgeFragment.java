/*
 * Shows the age step of the guide: nine buttons each stand for one Age value, and a tap forwards
 * that age, together with the gender received from the previous step, to the name screen.
 * onViewCreated wires the toolbar and the buttons, onClick maps the tapped id to an Age, and
 * navigateToName builds the navigation action from the fragment's arguments. findCachedViewById
 * keeps looked-up views in viewCache, which onDestroyView empties so a recreated view never reuses
 * views from the old hierarchy.
 */
package com.obsara.haoqi.guide;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.fragment.NavHostFragment;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseFragment;
import com.obsara.haoqi.vo.Age;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AgeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Maps a boxed view id to the View found under the current root; created on the first lookup
     * and emptied when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Copies gender from this fragment's own arguments so the value picked on the previous screen
     * travels on; fromBundle dereferences the bundle, so the fragment must have been given
     * arguments.
     */
    private final void navigateToName(Age age) {
        AgeFragmentDirections.ActionAgeToName navAction = AgeFragmentDirections.actionToName();

        AgeFragmentArgs args = AgeFragmentArgs.fromBundle(getArguments());
        Intrinsics.checkExpressionValueIsNotNull(args, "AgeFragmentArgs.fromBundle(arguments)");
        navAction.setGender(args.getGender()).setAge(age.getIntValue());

        // Navigates only while the fragment still has a view; a click that arrives after the view
        // is gone is dropped.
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

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A miss with no root view returns null without caching; otherwise the lookup result is
        // stored, and for an id absent from the layout the stored null makes the next call search
        // again.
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
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        Age age;
        // Each of button4 to button12 picks one age in order, for example button7 gives Age.EIGHT,
        // whose int value becomes the age argument; a null view or any other id returns without
        // navigating.
        if (id != null && id.intValue() == R.id.button4) {
            age = Age.UNDER_SIX;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button5) {
            age = Age.SIX;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button6) {
            age = Age.SEVEN;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button7) {
            age = Age.EIGHT;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button8) {
            age = Age.NINE;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button9) {
            age = Age.TEN;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button10) {
            age = Age.ELEVEN;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button11) {
            age = Age.TWELVE;
            this.navigateToName(age);
        } else if (id != null && id.intValue() == R.id.button12) {
            age = Age.ABOVE_TWELVE;
            this.navigateToName(age);
        } else {
            return;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_age, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so this hierarchy's views are dropped; without it a later lookup would
        // hand back views of the destroyed layout.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The view exists by now, so cached lookups succeed; the back arrow pops to the previous
        // destination instead of finishing the activity.
        Toolbar toolbar = (Toolbar) this.findCachedViewById(R.id.toolbar);
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NavHostFragment.findNavController(AgeFragment.this).navigateUp();
            }
        };
        toolbar.setNavigationOnClickListener(backListener);
        Button button4 = (Button) this.findCachedViewById(R.id.button4);
        View.OnClickListener listener = this;
        button4.setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button5)).setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button6)).setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button7)).setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button8)).setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button9)).setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button10)).setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button11)).setOnClickListener(listener);
        ((Button) this.findCachedViewById(R.id.button12)).setOnClickListener(listener);
    }
}
