package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.Encryptor;
import com.obsara.haoqi.api.request.Data;
import com.obsara.haoqi.api.request.FindPassword;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class FindPasswordEncryptor<T, R> implements io.reactivex.functions.Function {
   // encrypts the captured request, not the emitted item
   public final Data encrypt(FindPassword it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Encryptor encryptor = Encryptor.INSTANCE;
      String json = (new com.google.gson.Gson()).toJson(findP);
      String encrypted = encryptor.encrypt(json);
      return new Data(encrypted);
   }

   @Override
   public Object apply(Object value) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return this.encrypt((FindPassword)value);
   }

   FindPasswordEncryptor(FindPassword findP) {
      this.findP = findP;
   }
   final FindPassword findP;
}
