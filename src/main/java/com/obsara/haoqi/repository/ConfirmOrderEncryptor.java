/*
 * RxJava Function that CourseOrderRepository.confirmOrder applies in a map step, turning a
 * ConfirmOrder into the encrypted Data body passed to ApiService.
 */
package com.obsara.haoqi.repository;

import com.google.gson.Gson;
import com.obsara.haoqi.api.Encryptor;
import com.obsara.haoqi.api.request.ConfirmOrder;
import com.obsara.haoqi.api.request.Data;

import io.reactivex.functions.Function;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;

/** Serializes a ConfirmOrder to JSON and wraps the encrypted text in a Data request. */
final class ConfirmOrderEncryptor implements Function {
   /**
    * The encryptor holds no state, so this single instance is shared by every confirmOrder stream.
    */
   public static final ConfirmOrderEncryptor INSTANCE = new ConfirmOrderEncryptor();

   @Override
   public Object apply(Object it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // Raw-type bridge for the Function interface. An input that is not a ConfirmOrder fails here
      // with ClassCastException.
      return this.apply((ConfirmOrder)it);
   }

   @NotNull
   public final Data apply(@NotNull ConfirmOrder it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // A new Gson is made on each call. A checked exception from encrypt leaves apply, and inside
      // an RxJava map it reaches the subscriber as onError.
      String dataStr = Encryptor.INSTANCE.encrypt(new Gson().toJson(it));
      return new Data(dataStr);
   }

   ConfirmOrderEncryptor() {
   }
}
