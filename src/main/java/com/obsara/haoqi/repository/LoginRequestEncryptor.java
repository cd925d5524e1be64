/*
 * Converts a Login request into an encrypted Data body, first to Gson JSON and then through
 * Encryptor.INSTANCE. These are the same steps as the other Login encryptors here. Because it
 * keeps no state, it is held as one shared INSTANCE.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.Encryptor;
import com.obsara.haoqi.api.request.Data;
import com.obsara.haoqi.api.request.Login;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class LoginRequestEncryptor<T, R> implements io.reactivex.functions.Function {
   public final Data encrypt(Login it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      String json = (new com.google.gson.Gson()).toJson(it);
      String encrypted = Encryptor.INSTANCE.encrypt(json);
      return new Data(encrypted);
   }

   @Override
   public Object apply(Object value) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return this.encrypt((Login)value);
   }

   public static final LoginRequestEncryptor INSTANCE = new LoginRequestEncryptor();
}
