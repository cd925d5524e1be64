package com.obsara.haoqi.paging;

import b.a.g_2;
import b.a.h_2;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.io.File;

final class UploadEmitter implements h_2<String> {
    final File file;
    final String key;
    final String token;

    // Emits the uploaded key, then completes the stream
    static final class CompletionHandler implements UpCompletionHandler {
        final g_2<String> $emitter;

        CompletionHandler(g_2<String> emitter) {
            this.$emitter = emitter;
        }

        @Override
        public final void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
            this.$emitter.a(key);
            this.$emitter.d_();
        }
    }

    UploadEmitter(File file, String key, String token) {
        this.file = file;
        this.key = key;
        this.token = token;
    }

    @Override
    public final void a(g_2<String> emitter) {
        QiniuUploader.getUploadManager(QiniuUploader.instance).put(this.file, this.key, this.token, new CompletionHandler(emitter), null);
    }
}
