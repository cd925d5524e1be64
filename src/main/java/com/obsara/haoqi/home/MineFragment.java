/*
 * Builds the mine tab from a MineViewModel kept per fragment but made with the host HomeActivity's
 * factory. Tapping an entry starts its screen, first clearing that entry's unread count where one
 * is tracked, while three labels show the system, comment and im counts. The access token decides
 * the header: non-empty shows the stored user's name and avatar with a profile link, empty shows
 * the login prompt.
 */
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
import com.obsara.haoqi.api.response.MsgCount;
import com.obsara.haoqi.home.mine.FaqListActivity;
import com.obsara.haoqi.home.mine.IMActivity;
import com.obsara.haoqi.home.mine.MyCommentsActivity;
import com.obsara.haoqi.home.mine.MyGroupBuyActivity;
import com.obsara.haoqi.home.mine.MyMessagesActivity;
import com.obsara.haoqi.home.mine.MyPresentsActivity;
import com.obsara.haoqi.home.mine.SettingActivity;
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
        // Casting requireActivity() ties this fragment to HomeActivity; any other host throws
        // ClassCastException.
        viewModel = ViewModelProviders.of(this, ((HomeActivity) requireActivity()).viewModelFactory).get(MineViewModel.class);
        TextView name = view.findViewById(R.id.text_name);
        ImageView avatar = view.findViewById(R.id.image_avatar);
        // Starts as a login link; the token observer below replaces this listener once the token
        // is known.
        name.setOnClickListener(v -> Navigator.instance.startLogin(requireActivity(), true));
        view.findViewById(R.id.entry_profile).setOnClickListener(v -> startActivity(new Intent(requireContext(), ProfileActivity.class)));
        view.findViewById(R.id.entry_workbook).setOnClickListener(v -> MyBookActivity.Companion.launch(requireContext(), 1));
        view.findViewById(R.id.entry_wrong_book).setOnClickListener(v -> MyBookActivity.Companion.launch(requireContext(), 2));
        // the mine tab's lists; opening one clears its count
        open(view, R.id.entry_faq, FaqListActivity.class, null);
        open(view, R.id.entry_messages, MyMessagesActivity.class, viewModel::clearNotifyCount);
        open(view, R.id.entry_comments, MyCommentsActivity.class, viewModel::clearReplyCount);
        open(view, R.id.entry_presents, MyPresentsActivity.class, null);
        open(view, R.id.entry_group_buy, MyGroupBuyActivity.class, null);
        open(view, R.id.entry_chat, IMActivity.class, viewModel::clearMsgCount);
        open(view, R.id.entry_settings, SettingActivity.class, null);
        // A resource with no data counts as zero for all three, which shows the plain labels.
        viewModel.getMsgCountLiveData().observe(getViewLifecycleOwner(), resource -> {
            MsgCount counts = resource.getData();
            // findViewById is typed by showCount's parameter, so these entries must be TextViews
            // or the cast fails.
            showCount(view.findViewById(R.id.entry_messages), R.string.mine_messages, counts == null ? 0 : counts.getSystem());
            showCount(view.findViewById(R.id.entry_comments), R.string.mine_comments, counts == null ? 0 : counts.getComment());
            showCount(view.findViewById(R.id.entry_chat), R.string.mine_chat, counts == null ? 0 : counts.getIm());
        });
        // logged in: the stored user; logged out (logout keeps the user's row, without its token): the login entry
        viewModel.getAccessToken().observe(getViewLifecycleOwner(), token -> {
            // Dropping the earlier state observer first keeps repeated token changes from stacking
            // observers, and stops user updates from overwriting the logged-out header.
            viewModel.getMineStateLiveData().removeObservers(getViewLifecycleOwner());
            // token is dereferenced, so the LiveData must not post null.
            if (!token.isEmpty()) {
                viewModel.getMineStateLiveData().observe(getViewLifecycleOwner(), state -> {
                    name.setText(state.getName());
                    // Once logged in, the name opens the profile instead of the login screen.
                    name.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProfileActivity.class)));
                    ViewUtilsKt.loadImage$default(avatar, state.getAvatar(), null, true, 0, 8, null);
                });
                return;
            }
            name.setText(R.string.login_or_sign_up);
            name.setOnClickListener(v -> Navigator.instance.startLogin(requireActivity(), true));
            // The avatar is cleared so a previous user's picture does not linger.
            avatar.setImageDrawable(null);
        });
    }

    /**
     * Wires one entry: clearCount, when not null, runs on each tap before the screen starts; null
     * means the entry keeps no count.
     */
    private void open(View view, int entry, Class<?> screen, Runnable clearCount) {
        view.findViewById(entry).setOnClickListener(v -> {
            if (clearCount != null) clearCount.run();
            startActivity(new Intent(requireContext(), screen));
        });
    }

    /**
     * A count above zero formats the name and number with mine_count, e.g. 3 comments gives
     * mine_count(mine_comments, 3); zero or below shows just the name.
     */
    private void showCount(TextView entry, int name, int count) {
        entry.setText(count > 0 ? getString(R.string.mine_count, getString(name), count) : getString(name));
    }
}
