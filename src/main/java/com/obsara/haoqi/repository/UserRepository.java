/*
 * Keeps the signed-in and guide accounts as Room user rows with the ids "remote" and "local",
 * keeps yes/no flags in SharedPreferences, and wraps the user API calls as RxJava streams. Most
 * request paths go the same way: encrypt runs the request object through an encryptor function,
 * ApiService sends it, and ApiResultTransformer unwraps the answer. Sign-in and registration then
 * write the returned user as the "remote" row, which the access-token streams read. Profile and
 * binding changes copy the result back into that row. Only registerUser adds subscribeOn; every
 * other method leaves scheduling to the caller or the DAO.
 */
package com.obsara.haoqi.repository;

import android.content.SharedPreferences;

import com.obsara.haoqi.api.ApiResultTransformer;
import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.api.request.Data;
import com.obsara.haoqi.api.request.Exist;
import com.obsara.haoqi.api.request.FindPassword;
import com.obsara.haoqi.api.request.Login;
import com.obsara.haoqi.api.request.Phone;
import com.obsara.haoqi.api.request.PhoneWechatBind;
import com.obsara.haoqi.api.request.UpdateUser;
import com.obsara.haoqi.api.request.VerifyCode;
import com.obsara.haoqi.api.request.WechatBind;
import com.obsara.haoqi.api.response.AppUpdate;
import com.obsara.haoqi.api.response.IsBind;
import com.obsara.haoqi.api.response.IsExist;
import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.api.response.MineUser;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.api.response.UpdatedUser;
import com.obsara.haoqi.api.response.UploadToken;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.vo.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/** Accounts: the guide ('local') and logged-in ('remote') users in Room, flags in SharedPreferences, the user API calls. */
@SuppressWarnings("unchecked")
public final class UserRepository {
   /**
    * This flag is set after a guide user is saved or a profile update succeeds. Close-tip flags
    * use keys the caller chooses in the same preferences, so a tip key equal to this one would
    * share its value.
    */
   private static final String KEY_GUIDE_SHOWN = "guide_shown";
   /**
    * These are type codes sent in Exist, telling the server whether the value to check is a phone
    * number or a WeChat id.
    */
   private static final int EXIST_PHONE = 1;
   private static final int EXIST_WECHAT = 2;

   private final ApiService apiService;
   private final UserDao userDao;
   private final SharedPreferences preferences;
   private final AppRxSchedulers schedulers;

   public UserRepository(ApiService apiService, UserDao userDao, SharedPreferences preferences, AppRxSchedulers schedulers) {
      this.apiService = apiService;
      this.userDao = userDao;
      this.preferences = preferences;
      this.schedulers = schedulers;
   }

   /**
    * Reads false until setGuideShown has run once.
    */
   public final boolean isGuideShown() {
      return preferences.getBoolean(KEY_GUIDE_SHOWN, false);
   }

   private void setGuideShown() {
      preferences.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
   }

   public final boolean isCloseTipShown(String key) {
      return preferences.getBoolean(key, false);
   }

   public final void setCloseTipShown(String key) {
      preferences.edit().putBoolean(key, true).apply();
   }

   public final Flowable<String> getRemoteAccessToken() {
      // Emits again whenever the DAO's remote list changes. An empty list or a null token in the
      // first row becomes the empty string, so subscribers always get a string.
      return userDao.getRemoteUsers().map(users -> users.isEmpty() || users.get(0).getAccessToken() == null ? "" : users.get(0).getAccessToken());
   }

   public final Flowable<String> accessToken() {
      return getRemoteAccessToken();
   }

   public final Flowable<Boolean> isLoggedIn() {
      return getRemoteAccessToken().map(NonEmptyTokenFilter.INSTANCE);
   }

   public final Flowable<List<User>> getUser() {
      return userDao.getRemoteUsers();
   }

   public final Flowable<List<GuideUser>> getGuideUsers() {
      // take(1) turns the DAO's live stream into one snapshot that completes, so callers can use
      // it as a one-off input, e.g. for the login methods.
      return userDao.getLocalUsers().take(1).map(UserToGuideMapper.INSTANCE);
   }

   public final Flowable<List<User>> getMergedUsers() {
      // combineLatest emits only after both DAO streams have emitted once, then again on every
      // change to either. Remote rows come first in the merged list.
      return Flowable.combineLatest(userDao.getRemoteUsers(), userDao.getLocalUsers(), (remote, local) -> {
         List<User> users = new ArrayList<>(remote);
         users.addAll(local);
         return users;
      });
   }

   public final Completable saveGuideUserAsync(GuideUser user) {
      // The flag is set in doOnComplete, so only after insertUser returns without throwing. A
      // failed insert reaches the subscriber as an error, and the guide still counts as not shown.
      return Completable.fromAction(() -> userDao.insertUser(new User("local", null, user.getName(), null, null, user.getGender(), user.getAge(), null, false)))
            .doOnComplete(this::setGuideShown);
   }

   public final Completable logout() {
      return Completable.fromAction(userDao::clearAccessToken);
   }

   public final Flowable<Success> createVerifyCode(String phone) {
      return encrypt(new Phone(phone), PhoneEncryptor.INSTANCE).flatMap(apiService::createVerifyCode).compose(new ApiResultTransformer<>());
   }

   public final Flowable<Success> verifyCode(String phone, String code) {
      return apiService.verifyCode(new VerifyCode(phone, code)).compose(new ApiResultTransformer<>());
   }

   public final Flowable<IsExist> checkPhoneExists(String phone) {
      return encrypt(new Exist(EXIST_PHONE, phone), ExistEncryptor.INSTANCE).flatMap(apiService::checkExist).compose(new ApiResultTransformer<>());
   }

   public final Flowable<IsExist> checkUnionIdExists(String uid) {
      Exist exist = new Exist(EXIST_WECHAT, uid);
      return encrypt(exist, new CapturedExistEncryptor(exist)).flatMap(apiService::checkExist).compose(new ApiResultTransformer<>());
   }

   public final Flowable<IsBind> checkPhoneBound(String phone) {
      return apiService.checkPhoneBound(phone).compose(new ApiResultTransformer<>());
   }

   public final Flowable<LoginUser> loginWithCode(String phone, String code, List<GuideUser> guideUsers) {
      // The builder and the encryptor run inside the stream, so the request is built and encrypted
      // on subscription, not when this method is called.
      return signIn(Flowable.just(guideUsers).flatMap(new AccountGuideLoginBuilder(phone, code)).map(LoginEncryptor.INSTANCE), false);
   }

   public final Flowable<LoginUser> loginWithPassword(String phone, String password, List<GuideUser> guideUsers) {
      return signIn(Flowable.just(guideUsers).flatMap(new PhoneGuideLoginBuilder(phone, password)).map(PasswordLoginEncryptor.INSTANCE), false);
   }

   public final Flowable<LoginUser> loginWithUid(String uid, List<GuideUser> guideUsers) {
      // Only the first guide user is used: with two guide users only the first one's values are
      // sent. With an empty list, gender, age and name stay null.
      GuideUser guide = guideUsers.isEmpty() ? null : guideUsers.get(0);
      Login login = guide == null ? new Login(uid, null, null, null, null, null, null)
            : new Login(uid, null, null, null, guide.getGender(), guide.getAge(), guide.getName());
      return signIn(encrypt(login, WechatLoginEncryptor.INSTANCE), false);
   }

   public final Flowable<LoginUser> registerUser(String phone, String code, String password, String uid, List<GuideUser> guideUsers) {
      // This is the only method here that sets its own subscribeOn, so the request goes out on the
      // network scheduler wherever the caller subscribes. register=true routes it to
      // apiService.register.
      return signIn(Flowable.just(guideUsers).flatMap(new GuideLoginBuilder(uid, phone, code, password)).map(LoginRequestEncryptor.INSTANCE), true)
            .subscribeOn(schedulers.getNetwork());
   }

   public final Flowable<Success> bindPhoneWechat(String uid, String phone, String code) {
      return encrypt(new PhoneWechatBind(uid, phone, code), PhoneWechatBindEncryptor.INSTANCE).flatMap(apiService::bindPhoneWechat).compose(new ApiResultTransformer<>());
   }

   public final Flowable<Success> resetPassword(String phone, String code, String password) {
      FindPassword findPassword = new FindPassword(phone, code, password);
      return encrypt(findPassword, new FindPasswordEncryptor(findPassword)).flatMap(apiService::resetPassword).compose(new ApiResultTransformer<>());
   }

   public final Flowable<UpdatedUser> updateUserProfile(String accessToken, int gender, int age, String name) {
      // The row is updated from the user the server returns, not from the arguments, and the guide
      // flag is set only after that write. If updateProfile throws, setGuideShown is skipped and
      // the error reaches the subscriber.
      return encrypt(new UpdateUser(null, gender, age, name), UpdateUserEncryptor.INSTANCE)
            .flatMap(data -> apiService.updateUser(accessToken, data)).compose(new ApiResultTransformer<UpdatedUser>())
            .doOnNext(user -> userDao.updateProfile(user.getGender(), user.getAge(), user.getName()))
            .doOnNext(user -> setGuideShown());
   }

   public final Flowable<UpdatedUser> updateAvatarName(String accessToken, String avatarKey, String name) {
      // Gender and age are sent as null, so only avatar and name change. The row then takes both
      // values from the server's answer.
      return encrypt(new UpdateUser(avatarKey, null, null, name), UpdateUserEncryptor.INSTANCE)
            .flatMap(data -> apiService.updateUser(accessToken, data)).compose(new ApiResultTransformer<UpdatedUser>())
            .doOnNext(user -> userDao.updateAvatarAndName(user.getAvatar(), user.getName()));
   }

   public final Flowable<Success> bindWechat(String accessToken, WechatBind bind) {
      // The answer is only a Success, so the wx-bind flag written to the database comes from the
      // request's isBind, and only once the server accepted the request.
      return encrypt(bind, WechatBindEncryptor.INSTANCE).flatMap(data -> apiService.bindWechat(accessToken, data))
            .compose(new ApiResultTransformer<Success>()).doOnNext(success -> userDao.updateWxBind(bind.isBind()));
   }

   public final Flowable<MineUser> getMineUser(String accessToken) {
      return apiService.getMineUser(accessToken).compose(new ApiResultTransformer<>());
   }

   public final Flowable<String> uploadAvatar(File file, String accessToken) {
      // Makes two calls in order: first an upload token for this access token, then AvatarUploader
      // with the file. A failed token call ends the chain before any upload.
      return apiService.getUploadToken(accessToken).compose(new ApiResultTransformer<UploadToken>()).flatMap(new AvatarUploader(file));
   }

   public final Flowable<AppUpdate> checkUpdate() {
      return apiService.getAppInfo().compose(new ApiResultTransformer<>()).map(AppUpdateExtractor.INSTANCE);
   }

   /**
    * Every successful answer is written as the "remote" User row before it reaches the subscriber,
    * so the token streams update. An error skips the write, because doOnNext runs only on emitted
    * items.
    */
   private Flowable<LoginUser> signIn(Flowable<Data> body, boolean register) {
      return body.flatMap(data -> register ? apiService.register(data) : apiService.login(data))
            .compose(new ApiResultTransformer<LoginUser>())
            .doOnNext(user -> userDao.insertUser(new User("remote", user.getUserId(), user.getName(), user.getAvatar(), user.getPhone(),
                  user.getGender(), user.getAge(), user.getAccessToken(), user.isBindWX())));
   }

   /**
    * The encryptor is applied to the request when the stream is subscribed, and any exception it
    * throws arrives as onError. Its result is taken as Data through the raw Function, which is why
    * the class suppresses unchecked warnings.
    */
   private static Flowable<Data> encrypt(Object request, Function encryptor) {
      return Flowable.just(request).map(encryptor);
   }
}
