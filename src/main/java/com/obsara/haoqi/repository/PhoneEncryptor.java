/*
 * Encrypts each emitted Phone request: Gson writes it as JSON, Encryptor.INSTANCE encrypts that
 * string, and the result becomes a Data body. The class is stateless, so the shared INSTANCE is
 * used for every item.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.Encryptor;
import com.obsara.haoqi.api.request.Data;
import com.obsara.haoqi.api.request.Phone;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class PhoneEncryptor<T, R> implements io.reactivex.functions.Function {
   public final Data encrypt(Phone it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      String json = (new com.google.gson.Gson()).toJson(it);
      String encrypted = Encryptor.INSTANCE.encrypt(json);
      return new Data(encrypted);
   }

   @Override
   public Object apply(Object value) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return this.encrypt((Phone)value);
   }

   public static final PhoneEncryptor INSTANCE = new PhoneEncryptor();
}
