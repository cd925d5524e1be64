/*
 * Uploads the file given to the constructor through QiniuUploader, using the name and token from
 * each emitted UploadToken. It returns the upload's stream of strings.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.response.UploadToken;
import com.obsara.haoqi.paging.QiniuUploader;

import java.io.File;

final class AvatarUploader<T, R> implements io.reactivex.functions.Function {
   public final io.reactivex.Flowable<String> uploadAvatar(UploadToken ut) {
      // Each token received asks for a new upload Flowable for the same file.
      return QiniuUploader.instance.upload(this.file, ut.getName(), ut.getToken());
   }

   @Override
   public Object apply(Object value) {
      return this.uploadAvatar((UploadToken)value);
   }

   AvatarUploader(File file) {
      this.file = file;
   }
   final File file;
}
