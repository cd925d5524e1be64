/*
 * RxJava Function that CourseOrderRepository.createOrder applies in a map step, turning a
 * CreateOrder into the encrypted Data body sent to ApiService.
 */
package com.obsara.haoqi.repository;

import com.google.gson.Gson;
import com.obsara.haoqi.api.Encryptor;
import com.obsara.haoqi.api.request.CreateOrder;
import com.obsara.haoqi.api.request.Data;

import io.reactivex.functions.Function;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;

/** Serializes a CreateOrder to JSON and wraps the encrypted text in a Data request. */
final class CreateOrderEncryptor implements Function {
   /**
    * Stateless, so one instance serves every createOrder stream.
    */
   public static final CreateOrderEncryptor INSTANCE = new CreateOrderEncryptor();

   @Override
   public Object apply(Object it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // Bridge for the raw Function interface. It casts the input, so anything other than a
      // CreateOrder throws ClassCastException.
      return this.apply((CreateOrder)it);
   }

   @NotNull
   public final Data apply(@NotNull CreateOrder it) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // Gson is created per call. Checked exceptions from encrypt are not caught here and become
      // onError inside a map step.
      String dataStr = Encryptor.INSTANCE.encrypt(new Gson().toJson(it));
      return new Data(dataStr);
   }

   CreateOrderEncryptor() {
   }
}
