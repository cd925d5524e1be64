/*
 * Loads the first stored user into an observable ProfileState when the view model is created, then
 * lets the screen edit the avatar and name locally, upload an avatar file, bind or unbind WeChat
 * and save the profile. Each network call runs on the network scheduler and writes back on the
 * main scheduler, and its subscription joins the inherited disposables. Every edit copies the
 * current state, so edits made before the first user loads are dropped. saveProfile sends the
 * avatarKey stored by uploadAvatar along with the current name, and reports its outcome through
 * result rather than state.
 */
package com.obsara.haoqi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.net.Uri
import com.obsara.haoqi.api.request.WechatBind
import com.obsara.haoqi.api.response.Success
import com.obsara.haoqi.push.PushClient
import com.obsara.haoqi.paging.SingleLiveEvent
import com.obsara.haoqi.home.mine.ProfileState
import com.obsara.haoqi.login.viewmodel.LoginViewModel
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.vo.Resource
import io.reactivex.Maybe
import io.reactivex.rxkotlin.plusAssign
import java.io.File

class ProfileViewModel(private val userRepository: UserRepository,
                       private val schedulers: AppRxSchedulers,
                       private val pushClient: PushClient
): LoginViewModel(userRepository, schedulers, pushClient) {

    /**
     * Stays null until the init query produces a user; every edit and callback below uses a
     * null-safe copy, so while it is null they leave it null.
     */
    private val state = MutableLiveData<ProfileState>() //liveData

    private var result: SingleLiveEvent<Resource<Success>> = SingleLiveEvent()


    init {
        // Only the first user in the list is used; an empty list maps to Maybe.empty, so nothing
        // is emitted and state keeps its previous value.
        disposables += userRepository.getUser()
                .flatMapMaybe { users ->
                    if (users.isNotEmpty()) Maybe.just(ProfileState(
                            users[0].avatarUrl, users[0].name, users[0].isWxBind))
                    else  Maybe.empty()
                }
                .subscribeOn(schedulers.database)
                .observeOn(schedulers.main)
                .subscribe({
                    state.value = it
                }, {it.printStackTrace()})
    }

    fun uploadAvatar(fileUri: Uri) {
        val file = File(fileUri.path)
        // The inherited accessToken must already hold a value; otherwise this throws before any
        // request starts.
        val token = accessToken.value!!
        disposables += userRepository.uploadAvatar(file, token)
                .subscribeOn(schedulers.network)
                .observeOn(schedulers.main)
                .subscribe({
                    // The server's returned key is kept for saveProfile; the displayed image
                    // changes separately through updateAvatar.
                    state.value = state.value?.copy(avatarKey = it, isChange = true)
                }, { it.printStackTrace() })
    }

    fun updateAvatar(uri: String) {
        state.value = state.value?.copy(avatar = uri)
    }

    fun updateName(name: String) {

        val changed = name != state.value?.name

        // The flag is sticky: once an edit has set it, re-entering an earlier name keeps it true,
        // and calling this with the current name leaves it as it was.
        state.value = state.value?.copy(name = name, isChange = changed || state.value?.isChange == true)
    }

    fun getState(): LiveData<ProfileState> {
        return state
    }

    fun bindWechat(uid: String) {
        val wechatBind = WechatBind(uid, true)
        val token = accessToken.value!!
        disposables += userRepository.bindWechat(token, wechatBind)
                        .subscribeOn(schedulers.network)
                        .observeOn(schedulers.main)
                        .subscribe({
                            state.value = state.value?.copy(wxIsBind = true)
                        }, { it.printStackTrace() })

    }

    fun getResult(): LiveData<Resource<Success>> = result

    fun saveProfile(){
        val token = accessToken.value!!
        val avatarKey = state.value?.avatarKey
        // Throws if state has not loaded yet, because the name is required for the save request.
        val name = state.value?.name!!
        disposables += userRepository.updateAvatarName(token, avatarKey, name)
                .subscribeOn(schedulers.network)
                .observeOn(schedulers.main)
                .subscribe({
                    result.value = Resource.success(Success(true))
                }, {
                    // The error is kept in the Resource so observers can inspect the throwable.
                    result.value = Resource.error(it, null)
                    it.printStackTrace()
                })
    }

    fun unbindWechat() {
        // Unbinding reuses the bind endpoint, with no uid and a false flag.
        val wechatBind = WechatBind(null, false)
        val token = accessToken.value!!
        disposables += userRepository.bindWechat(token, wechatBind)
                .subscribeOn(schedulers.network)
                .observeOn(schedulers.main)
                .subscribe({
                    state.value = state.value?.copy(wxIsBind = false)
                }, { it.printStackTrace() })

    }

}
