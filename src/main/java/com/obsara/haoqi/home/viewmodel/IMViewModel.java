/*
 * Drives the service chat screen. At construction it reads the stored user once for the avatar and
 * the access token once, and the token's arrival starts the first page load. Each page from the
 * repository is set as the whole value of remoteMessages, so each emission carries only that page.
 * The next field also acts as a guard: it is null while a request is in flight and after the last
 * page, and loadMore does nothing in those states.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsara.haoqi.api.response.IMMsg;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;

import java.util.List;

/**
 * The chat with the service: the user's avatar, the messages page by page (newest first) and the messages sent.
 */
public final class IMViewModel extends HaoQiViewModel {
    private static final int PAGE_SIZE = 20;

    private final UserRepository userRepository;
    private final CommunityRepository msgRepository;
    private final AppRxSchedulers schedulers;
    private final MutableLiveData<String> avatar = new MutableLiveData<>();
    private final MutableLiveData<List<IMMsg>> remoteMessages = new MutableLiveData<>();
    private final MutableLiveData<IMMsg> sentMessage = new MutableLiveData<>();
    private String accessToken;
    /**
     * Page cursor, starting at "0", the same first-page cursor that CourseRepository.loadFirstPage
     * sends.
     */
    private String next = "0";

    public IMViewModel(UserRepository userRepository, CommunityRepository msgRepository, AppRxSchedulers schedulers) {
        this.userRepository = userRepository;
        this.msgRepository = msgRepository;
        this.schedulers = schedulers;
        getDisposables().add(userRepository.getUser().take(1)
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getMain())
                .subscribe(users -> {
                    if (!users.isEmpty()) avatar.setValue(users.get(0).getAvatarUrl());
                }, Throwable::printStackTrace));
        // loadMore returns early while accessToken is null, so this subscription is what starts
        // the first load.
        getDisposables().add(userRepository.accessToken().take(1)
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getMain())
                .subscribe(token -> {
                    accessToken = token;
                    loadMore();
                }, Throwable::printStackTrace));
    }

    public LiveData<String> getAvatar() {
        return avatar;
    }

    public LiveData<List<IMMsg>> getRemoteMessages() {
        return remoteMessages;
    }

    public LiveData<IMMsg> getSentMessage() {
        return sentMessage;
    }

    /** Loads the next page of older messages, if there is one. */
    public void loadMore() {
        if (accessToken == null || next == null) return;
        // next is cleared before the request, so repeated calls are ignored until the reply
        // arrives. The local copy lets a failure restore it.
        String cursor = next;
        next = null;
        getDisposables().add(msgRepository.getImMessages(accessToken, cursor, PAGE_SIZE)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .subscribe(result -> {
                    // An empty next marks the last page. For example, a reply with next "" leaves
                    // next null, and every later loadMore returns at once.
                    next = result.getNext().isEmpty() ? null : result.getNext();
                    remoteMessages.setValue(result.getData());
                }, e -> {
                    e.printStackTrace();
                    // Putting the cursor back lets the next loadMore retry the same page.
                    next = cursor;
                }));
    }

    /**
     * The message the server returns is published through sentMessage on the main thread. Errors
     * are only printed.
     */
    public void send(String text) {
        getDisposables().add(msgRepository.addImMsg(accessToken, text)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .subscribe(sentMessage::setValue, Throwable::printStackTrace));
    }
}
