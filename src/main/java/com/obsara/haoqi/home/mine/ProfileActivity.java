/*
 * Shows and edits a user profile: avatar, nickname and WeChat binding. The state LiveData of
 * ProfileViewModel drives the UI. Each edit goes back to the view model, which also saves when the
 * toolbar save item is tapped. An avatar change runs as a chain: a tap requests read-storage
 * permission, a grant opens a system image chooser (code 20), UCrop crops the pick to a square
 * (code 21), and the crop is handed to the view model. WeChat binding uses ShareManager, which
 * stays bound to this activity from onCreate to onDestroy and is also given every activity result.
 */
package com.obsara.haoqi.home.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsara.haoqi.GlideApp;
import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.ProfileViewModel;
import com.obsara.haoqi.paging.FileStorage;
import com.obsara.haoqi.paging.ResourceObserver;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.share.ShareListener;
import com.obsara.share.ShareManager;
import com.obsara.share.ShareResult;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCrop.Options;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.HashMap;

import timber.log.Timber;

public final class ProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on first use; maps a view id to the View that findViewById returned for it.
     */
    private HashMap viewCache;
    private RxPermissions rxPermissions;
    /**
     * Read by the view model lookup in onCreate, so it must be set by injection before that line
     * runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private ProfileViewModel viewModel;

    @SuppressLint("CheckResult")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before the view model lookup because that lookup reads viewModelFactory.
        AndroidInjection.inject(this);
        this.setContentView(R.layout.activity_profile);
        // Undone in onDestroy; in between, WeChat authorization requests go through this
        // singleton.
        ShareManager.getInstance().bindActivity(this);
        this.rxPermissions = new RxPermissions(this);
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(ProfileViewModel.class);

        // Re-renders the avatar, nickname, binding text and icon, and the save item's enabled
        // state on each state change; null states are skipped.
        this.viewModel.getState().observe(this, new Observer<ProfileState>() {
            @Override
            public final void onChanged(ProfileState user) {
                if(user != null) {
                    // Loads the avatar circle-cropped, with the default avatar as placeholder and
                    // no animation.
                    GlideApp.with(ProfileActivity.this).load(user.getAvatar()).placeholder(R.drawable.default_avatar_50).circleCrop().dontAnimate().into((ImageView) ProfileActivity.this.findCachedView(R.id.img_avatar));
                    TextView target = (TextView) ProfileActivity.this.findCachedView(R.id.text_nick_content);
                    target.setText(user.getName());
                    target = (TextView) ProfileActivity.this.findCachedView(R.id.text_bind);
                    // A bound account shows the unbind prompt and binding icon, an unbound one the
                    // bind prompt and unbound icon.
                    target.setText(ProfileActivity.this.getString(user.getWxIsBind()?R.string.click_to_unbind_wechat:R.string.click_to_bind_wechat));
                    Drawable trail = ContextCompat.getDrawable(ProfileActivity.this, user.getWxIsBind()?R.drawable.wechat_binding:R.drawable.wechat_unbound);
                    ((TextView) ProfileActivity.this.findCachedView(R.id.text_bind)).setCompoundDrawablesWithIntrinsicBounds(null, null, trail, null);
                    Toolbar toolbar = (Toolbar) ProfileActivity.this.findCachedView(R.id.toolbar);
                    // Takes the first menu_save item. It exists by now because LiveData delivers
                    // values only once the activity is started, which is after the menu is
                    // inflated later in onCreate.
                    MenuItem item = toolbar.getMenu().getItem(0);
                    // Save stays disabled until the state reports a change.
                    item.setEnabled(user.isChange());
                }

            }
        });

        // Shows a toast once the profile has been saved.
        final class SaveSuccessCallback extends Lambda implements Function1 {
            /**
             * The 1 passed up is the function's arity, matching Function1.
             */
            SaveSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onSaveSuccess((Success) o);
                return Unit.INSTANCE;
            }

            public final void onSaveSuccess(Success it) {
                UiFeedback.instance.showToast(ProfileActivity.this, (CharSequence)ProfileActivity.this.getString(com.obsara.haoqi.R.string.save_successful));
            }
        }

        // Save results go to the toast callback on success and to ErrorIgnorer on error, so a
        // failed save shows nothing here.
        this.viewModel.getResult().observe(this, new ResourceObserver(new SaveSuccessCallback(), ErrorIgnorer.INSTANCE, null, 4, null));
        ((Toolbar) this.findCachedView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ProfileActivity.this.onBackPressed();
            }
        });
        ((Toolbar) this.findCachedView(R.id.toolbar)).inflateMenu(R.menu.menu_save);
        ((Toolbar) this.findCachedView(R.id.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                boolean handled;
                // Only the save item is consumed; other items return false and fall through to
                // default handling.
                switch(item.getItemId()) {
                    case com.obsara.haoqi.R.id.save:
                        ProfileActivity.getViewModel(ProfileActivity.this).saveProfile();
                        handled = true;
                        break;
                    default:
                        handled = false;
                }

                return handled;
            }
        });
        // Each tap on the avatar row becomes a permission request. ensure emits true only when
        // READ_EXTERNAL_STORAGE is granted, so a denial leaves the picker closed.
        Observable avatarClicks = RxView.clicks((RelativeLayout) this.findCachedView(R.id.avatar_bar));
        RxPermissions rxPermission = this.rxPermissions;

        avatarClicks.compose(rxPermission.ensure(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean granted) {
                if(granted.booleanValue()) {
                    ProfileActivity.launchImagePicker(ProfileActivity.this);
                }

            }
        });
        ((RelativeLayout) this.findCachedView(R.id.nick_bar)).setOnClickListener(this);
        ((RelativeLayout) this.findCachedView(R.id.wechat_bar)).setOnClickListener(this);
    }

    private final void openImagePicker() {
        // Any app that answers ACTION_GET_CONTENT for an image type can serve the pick, chosen
        // from a titled chooser.
        this.startActivityForResult(Intent.createChooser((new Intent()).setAction(Intent.ACTION_GET_CONTENT).setType("image/*"), this.getString(com.obsara.haoqi.R.string.select_image)), 20);
    }

    // Request code 20 returns the picked image, 21 the cropped one.
    private final void handleImageResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from either step are dropped without feedback.
        if(Activity.RESULT_OK != resultCode) {

        } else {
            switch(requestCode) {
            case 20:
                if(data != null) {
                    Uri uri = data.getData();
                    // The picked URI becomes the crop source, and the crop reports back under code
                    // 21.
                    this.startCrop(uri);
                }
                break;
            case 21:
                if(data != null) {
                    // UCrop places the cropped file's URI in the result intent; with no output,
                    // neither view model call is made.
                    Uri cropUri = UCrop.getOutput(data);
                    if(cropUri != null) {
                        // Both calls get the same cropped file: updateAvatar as a string,
                        // uploadAvatar as a Uri.
                        this.viewModel.updateAvatar(cropUri.toString());
                        this.viewModel.uploadAvatar(cropUri);
                    }
                }
            }

        }
    }

    private final void startCrop(Uri uri) {
        // Every crop writes to the same tmp_crop.jpg in the image directory and replaces the
        // previous file.
        Uri destinationUri = Uri.fromFile(new File(FileStorage.instance.imageDir(this), "tmp_crop.jpg"));
        Options options = new Options();
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setToolbarWidgetColor(Color.BLACK);
        options.setHideBottomControls(true);
        options.setCompressionFormat(CompressFormat.JPEG);
        // Locks a 1:1 ratio and caps the output at 1080 by 1080 pixels; a 3000x2000 pick becomes a
        // square of at most 1080x1080 in JPEG.
        UCrop.of(uri, destinationUri).withAspectRatio(1.0F, 1.0F).withMaxResultSize(1080, 1080).withOptions(options).start(this, 21);
    }

    private final void showNickEditDialog() {
        // Inflated with no parent, since setView attaches it to the dialog.
        View view = this.getLayoutInflater().inflate(com.obsara.haoqi.R.layout.view_text_input_dialog, null);
        final EditText editText = view.findViewById(com.obsara.haoqi.R.id.edit_text);
        (new AlertDialog.Builder(this)).setTitle(this.getString(com.obsara.haoqi.R.string.set_nick)).setView(view).setPositiveButton(this.getString(com.obsara.haoqi.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface d, int which) {
                EditText text = editText;
                // The text is passed as typed, including empty input; the cancel button only
                // closes the dialog.
                String nick = text.getText().toString();
                ProfileActivity.getViewModel(ProfileActivity.this).updateName(nick);
            }
        }).setNegativeButton(this.getString(com.obsara.haoqi.R.string.cancel), null).show();
    }

    @Override
    public View findCachedView(int i) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored too, but since null reads as a miss, an id missing from the
        // layout is looked up again on each call.
        if(view == null) {
            view = this.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the ShareManager singleton bound in onCreate.
        ShareManager.getInstance().unbindActivity();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are handled first. Every result, including codes 20 and 21, then also goes
        // to ShareManager so it can see the results of flows it started.
        this.handleImageResult(requestCode, resultCode, data);
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Integer viewId;
        // A null view gives a null id, which matches neither row.
        if(v != null) {
            viewId = Integer.valueOf(v.getId());
        } else {
            viewId = null;
        }

        Integer id = viewId;
        if(id != null && id.intValue() == com.obsara.haoqi.R.id.nick_bar) {
            this.showNickEditDialog();
        } else if(id != null && id.intValue() == com.obsara.haoqi.R.id.wechat_bar) {
            // With no state yet, the user counts as unbound and authorization starts.
            ProfileState state = this.viewModel.getState().getValue();
            if(state != null && state.getWxIsBind()) {
                this.viewModel.unbindWechat();
            } else {
                // Authorization runs asynchronously. Only onResult changes state, by binding the
                // returned uid; cancel and error are only logged.
                ShareManager.getInstance().authorizeWeChat(new ShareListener() {
                    @Override
                    public void onCancel() {
                        Timber.e("wechat bind cancel");
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error, "wechat bind failure");
                    }

                    @Override
                    public void onResult(ShareResult result) {
                        Timber.e("wechat bind success");
                        getViewModel(ProfileActivity.this).bindWechat(result.uid);
                    }

                    @Override
                    public void onStart() {
                    }
                });
            }

        }
    }

    /**
     * Static accessor the anonymous listeners use to reach the view model.
     */
    public static final ProfileViewModel getViewModel(ProfileActivity activity) {
        return activity.viewModel;
    }

    /**
     * Static entry the permission subscriber uses to open the image chooser.
     */
    public static final void launchImagePicker(ProfileActivity activity) {
        activity.openImagePicker();
    }
}
