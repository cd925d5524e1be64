/*
 * Backs the profile screen by starting three independent loads at construction. The first stored
 * local user fills mineState with avatar and name. The token is used to fetch the full MineUser
 * into userLiveData, and used again to fetch unread counts into msgCountLiveData. The class
 * extends LoginViewModel, passing on the same repository, schedulers and push client. The clear
 * methods zero one counter of the cached MsgCount so the screen updates without a new request.
 */
package com.obsara.haoqi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsara.haoqi.api.response.MineUser
import com.obsara.haoqi.api.response.MsgCount
import com.obsara.haoqi.push.PushClient
import com.obsara.haoqi.home.mine.MineState
import com.obsara.haoqi.login.viewmodel.LoginViewModel
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.repository.CommunityRepository
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.vo.Resource

class MineViewModel constructor(
    val userRepository: UserRepository,
    private val msgRepository: CommunityRepository,
    private val schedulers: AppRxSchedulers,
    private val pushClient: PushClient
) : LoginViewModel(userRepository, schedulers, pushClient) {

    private val mineState = MutableLiveData<MineState>()
    private val userResource = MutableLiveData<Resource<MineUser>>()
    private val msgCountResource = MutableLiveData<Resource<MsgCount>>()

    val mineStateLiveData: LiveData<MineState> get() = mineState
    val userLiveData: LiveData<Resource<MineUser>> get() = userResource
    val msgCountLiveData: LiveData<Resource<MsgCount>> get() = msgCountResource

    init {
        disposables().add(
            userRepository.getUser()
                .subscribeOn(schedulers.database)
                .observeOn(schedulers.main)
                .subscribe(
                    {
                        // An empty result leaves mineState unset. Only the first stored user is
                        // shown, with the third MineState argument left empty.
                        if (it.isNotEmpty()) {
                            val user = it[0]
                            mineState.value = MineState(user.avatarUrl, user.name, "")
                        }
                    },
                    { it.printStackTrace() }
                )
        )

        // Any failure, including a failed token read, is printed and published as Resource.error
        // with null data.
        disposables().add(
            userRepository.accessToken()
                .subscribeOn(schedulers.database)
                .observeOn(schedulers.network)
                .flatMap { userRepository.getMineUser(it) }
                .observeOn(schedulers.main)
                .subscribe(
                    {
                        userResource.value = Resource.success(it)
                    },
                    {
                        it.printStackTrace()
                        userResource.value = Resource.error(it, null)
                    }
                )
        )

        // This runs independently of the user fetch above, so the two results may arrive in either
        // order.
        disposables().add(
            userRepository.accessToken()
                .subscribeOn(schedulers.database)
                .observeOn(schedulers.network)
                .flatMap { msgRepository.getMsgCount(it) }
                .observeOn(schedulers.main)
                .subscribe(
                    {
                        msgCountResource.value = Resource.success(it)
                    },
                    {
                        it.printStackTrace()
                        msgCountResource.value = Resource.error(it, null)
                    }
                )
        )
    }

    fun clearReplyCount() {
        // If no counts have loaded yet, count is null and the value becomes a success with null
        // data. Otherwise only comment is zeroed: for example, comment 3 and im 2 become comment 0
        // and im 2.
        val count = msgCountResource.value?.data?.copy(comment = 0)
        msgCountResource.value = Resource.success(count)
    }

    fun clearMsgCount() {
        // Same pattern as clearReplyCount, applied to im.
        val count = msgCountResource.value?.data?.copy(im = 0)
        msgCountResource.value = Resource.success(count)
    }

    fun clearNotifyCount() {
        // Same pattern, applied to system, leaving comment and im as they were.
        val count = msgCountResource.value?.data?.copy(system = 0)
        msgCountResource.value = Resource.success(count)
    }
}
