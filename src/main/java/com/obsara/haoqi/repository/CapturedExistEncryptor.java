/*
 * Serialises the Exist request given to the constructor to JSON with Gson and encrypts that text
 * through Encryptor.INSTANCE. The result is wrapped in a Data request body. An item passing
 * through apply only triggers this work, so every call encodes the same captured request.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.Encryptor;
import com.obsara.haoqi.api.request.Data;
import com.obsara.haoqi.api.request.Exist;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class CapturedExistEncryptor<T, R> implements io.reactivex.functions.Function {
   // encrypts the captured request, not the emitted item
   public final Data encrypt(Exist it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      String json = (new com.google.gson.Gson()).toJson(this.exist);
      String encrypted = Encryptor.INSTANCE.encrypt(json);
      return new Data(encrypted);
   }

   @Override
   public Object apply(Object value) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return this.encrypt((Exist)value);
   }

   CapturedExistEncryptor(Exist exist) {
     this.exist=exist;
   }
   final Exist exist;
}
