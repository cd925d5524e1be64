package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.response.UploadToken;
import com.obsara.haoqi.paging.QiniuUploader;

import java.io.File;

final class AvatarUploader<T, R> implements b.a.d.e_2 {
   public final b.a.f_2<String> uploadAvatar(UploadToken ut) {
      return QiniuUploader.Companion.upload(this.file, ut.getName(), ut.getToken());
   }

   @Override
   public Object a(Object value) {
      return this.uploadAvatar((UploadToken)value);
   }

   AvatarUploader(File file) {
      this.file = file;
   }
   final File file;
}
