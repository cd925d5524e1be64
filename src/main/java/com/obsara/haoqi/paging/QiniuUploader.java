package com.obsara.haoqi.paging;

import b.a.a_2;
import b.a.f_2;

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

    public final f_2<String> upload(File file, String key, String token) {
        f_2<String> create = f_2.a(new UploadEmitter(file, key, token), a_2.BUFFER);
        return create;
    }
}
