package com.obsara.haoqi.paging;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import com.qiniu.android.storage.UploadManager;

import java.io.File;

public final class QiniuUploader {

    private static final UploadManager uploadManager = new UploadManager();
    public static final QiniuUploader instance = new QiniuUploader();

    private QiniuUploader() {
    }

    public static final UploadManager getUploadManager(QiniuUploader uploader) {
        return uploadManager;
    }

    public final Flowable<String> upload(File file, String key, String token) {
        Flowable<String> create = Flowable.create(new UploadEmitter(file, key, token), BackpressureStrategy.BUFFER);
        return create;
    }
}
