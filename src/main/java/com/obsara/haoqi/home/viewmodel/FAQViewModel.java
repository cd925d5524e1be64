/*
 * Loads frequently asked questions from the community repository, either the whole list or one
 * entry by id, and publishes them to LiveData on the main thread. Both loads run on the network
 * scheduler, and their subscriptions are kept in the view model's composite. The list is wrapped
 * in a Resource that carries success or error. A single entry is published bare, so its failures
 * reach only the log.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.vo.FAQuestion;
import com.obsara.haoqi.vo.Resource;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

public final class FAQViewModel extends HaoQiViewModel {
    private final CommunityRepository msgRepository;
    private final AppRxSchedulers schedulers;
    /**
     * Null until loadFAQs completes; each call overwrites it with a success or error Resource.
     */
    private final MutableLiveData<Resource<List<FAQuestion>>> mutableFaqList;
    /**
     * Null until loadFAQ succeeds; a failed load leaves the previous question in place.
     */
    private final MutableLiveData<FAQuestion> mutableFaq;

    public FAQViewModel(CommunityRepository msgRepository,
                        AppRxSchedulers schedulers) {
        super();
        this.msgRepository = msgRepository;
        this.schedulers = schedulers;
        this.mutableFaqList = new MutableLiveData<>();
        this.mutableFaq = new MutableLiveData<FAQuestion>();
    }

    /**
     * Each call starts its own request. When calls overlap, whichever response arrives last is the
     * value left in getFaq.
     */
    public final void loadFAQ(final String id) {
        CompositeDisposable disposables = this.getDisposables();
        Disposable disposable = this.msgRepository.getFAQ(id).subscribeOn(this.schedulers.getNetwork())
                .observeOn(this.schedulers.getMain()).subscribe(new Consumer<FAQuestion>() {
            @Override
            public final void accept(FAQuestion question) {
                mutableFaq.setValue(question);
            }
        }, ErrorLogger.INSTANCE);
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final LiveData<Resource<List<FAQuestion>>> getFaqList() {
        return this.mutableFaqList;
    }

    public final LiveData<FAQuestion> getFaq() {
        return this.mutableFaq;
    }

    /**
     * Calling again fetches the list once more and replaces the published Resource when the new
     * result arrives.
     */
    public final void loadFAQs() {
        CompositeDisposable disposables = this.getDisposables();
        Disposable disposable = this.msgRepository.getFAQs().subscribeOn(this.schedulers.getNetwork())
                .observeOn(this.schedulers.getMain()).subscribe(new Consumer<List<FAQuestion>>() {
            @Override
            public final void accept(List<FAQuestion> faqs) {
                mutableFaqList.setValue(Resource.Companion.success(faqs));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                e.printStackTrace();
                mutableFaqList.setValue(Resource.Companion.error(e, null));
            }
        });
        DisposableKt.plusAssign(disposables, disposable);
    }

    /**
     * Used by loadFAQ; it only prints the stack trace and changes no state.
     */
    private static final class ErrorLogger implements Consumer<Throwable> {
        public static final ErrorLogger INSTANCE = new ErrorLogger();

        @Override
        public final void accept(Throwable error) {
            error.printStackTrace();
        }

        private ErrorLogger() {
        }
    }
}
