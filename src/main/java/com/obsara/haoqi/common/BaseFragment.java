package com.obsara.haoqi.common;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: finds (and may cache) the views of the fragment's layout.
 */
public abstract class BaseFragment extends Fragment {

    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void clearCachedViews() {
    }
}
