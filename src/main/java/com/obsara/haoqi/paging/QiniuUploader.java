/*
 * Wraps the Qiniu upload manager as a shared static instance and turns each file upload into a
 * Flowable that emits the stored key. useUploadHost replaces the manager with one pinned to a
 * single fixed host. Uploads subscribed after that call use the new manager, because UploadEmitter
 * looks it up when subscribed.
 */
package com.obsara.haoqi.paging;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import android.net.Uri;

import java.io.File;

public final class QiniuUploader {

    private static UploadManager uploadManager = new UploadManager();
    public static final QiniuUploader instance = new QiniuUploader();

    private QiniuUploader() {
    }

    // uploads go to the upload host (R.string.upload_base_url), over HTTPS when its URL is https
    public static void useUploadHost(String uploadBaseUrl) {
        Uri uploadUrl = Uri.parse(uploadBaseUrl);
        uploadManager = new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{uploadUrl.getAuthority()})).useHttps("https".equals(uploadUrl.getScheme())).build());
    }

    public static final UploadManager getUploadManager(QiniuUploader uploader) {
        return uploadManager;
    }

    /**
     * Nothing is sent until subscription, and each subscriber starts its own upload.
     */
    public final Flowable<String> upload(File file, String key, String token) {
        return Flowable.create(new UploadEmitter(file, key, token), BackpressureStrategy.BUFFER);
    }
}
