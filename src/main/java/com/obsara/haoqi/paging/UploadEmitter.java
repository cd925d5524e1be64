/*
 * Performs one Qiniu upload per subscription and bridges its callback into a FlowableEmitter.
 * subscribe starts the put with the stored file, key and token. The nested handler ends the stream
 * either with the key and completion or with an IOException.
 */
package com.obsara.haoqi.paging;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

final class UploadEmitter implements FlowableOnSubscribe<String> {
    final File file;
    final String key;
    final String token;

    // Emits the uploaded key, then completes the stream
    static final class CompletionHandler implements UpCompletionHandler {
        final FlowableEmitter<String> emitter;

        CompletionHandler(FlowableEmitter<String> emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
            // A failed response sends only the error, carrying the response's error text, and no
            // key.
            if (!responseInfo.isOK()) {
                this.emitter.onError(new IOException(responseInfo.error));
                return;
            }
            this.emitter.onNext(key);
            this.emitter.onComplete();
        }
    }

    UploadEmitter(File file, String key, String token) {
        this.file = file;
        this.key = key;
        this.token = token;
    }

    @Override
    public final void subscribe(FlowableEmitter<String> emitter) {
        // The manager is fetched at each subscription, so a host set by useUploadHost before
        // subscribing applies; no upload options are passed.
        QiniuUploader.getUploadManager(QiniuUploader.instance).put(this.file, this.key, this.token, new CompletionHandler(emitter), null);
    }
}
