package com.obsara.haoqi.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.obsara.haoqi.R;
import com.obsara.haoqi.home.mine.ProfileActivity;
import com.obsara.haoqi.home.viewmodel.MineViewModel;
import com.obsara.haoqi.home.workbook.MyBookActivity;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.paging.ViewUtilsKt;

/**
 * The mine tab: the user's avatar and name (or a login entry when logged out) and an entry to each of the user's
 * screens.
 */
public final class MineFragment extends Fragment {

    private MineViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, ((HomeActivity) requireActivity()).viewModelFactory).get(MineViewModel.class);
        TextView name = view.findViewById(R.id.text_name);
        ImageView avatar = view.findViewById(R.id.image_avatar);
        name.setOnClickListener(v -> Navigator.instance.startLogin(requireActivity(), true));
        viewModel.getMineStateLiveData().observe(getViewLifecycleOwner(), state -> {
            name.setText(state.getName());
            name.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProfileActivity.class)));
            ViewUtilsKt.loadImage$default(avatar, state.getAvatar(), null, true, 0, 8, null);
        });
        view.findViewById(R.id.entry_profile).setOnClickListener(v -> startActivity(new Intent(requireContext(), ProfileActivity.class)));
        view.findViewById(R.id.entry_workbook).setOnClickListener(v -> MyBookActivity.Companion.launch(requireContext(), 1));
        view.findViewById(R.id.entry_wrong_book).setOnClickListener(v -> MyBookActivity.Companion.launch(requireContext(), 2));
    }
}
