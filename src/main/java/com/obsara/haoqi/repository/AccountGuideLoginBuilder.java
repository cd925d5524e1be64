/*
 * Turns a list of guide users into a one-item stream carrying a Login request built from the phone
 * and verify code given to the constructor. With no guide user the profile fields stay at their
 * defaults; otherwise the first user's gender, age and name are copied in.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.request.Login;
import com.obsara.haoqi.guide.GuideUser;

import java.util.List;

final class AccountGuideLoginBuilder<T, R> implements io.reactivex.functions.Function {
   public final io.reactivex.Flowable<Login> buildLogin(List<GuideUser> it) {
      io.reactivex.Flowable result;
      // Only the first guide user is read and any later entries are ignored. A null list would
      // throw here. The masks work as sums of argument positions counted from the first: 121 is
      // 1+8+16+32+64 and 9 is 1+8.
      if (it.isEmpty()) {
         // the mask 121 leaves wx, password, gender, age and name at their defaults
         result = io.reactivex.Flowable.just(new Login(null, this.phone, this.verifyCode, null, null, null, null, 121));
      } else {
         GuideUser user = it.get(0);
         // the mask 9 leaves wx and password at their defaults
         result = io.reactivex.Flowable.just(new Login(null, this.phone, this.verifyCode, null, user.getGender(), user.getAge(), user.getName(), 9));
      }

      return result;
   }

   @Override
   public Object apply(Object value) {
      return this.buildLogin((List)value);
   }

   AccountGuideLoginBuilder(String phone, String verifyCode) {
      this.phone = phone;
      this.verifyCode = verifyCode;
   }
   final String phone;
   final String verifyCode;
}
