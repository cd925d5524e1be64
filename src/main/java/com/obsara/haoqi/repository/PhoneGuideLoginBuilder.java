package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.request.Login;
import com.obsara.haoqi.guide.GuideUser;

import java.util.List;

/**
 * Builds a password-based login. No verify code is passed, only phone and password, plus profile
 * data when a guide user exists.
 */
final class PhoneGuideLoginBuilder<T, R> implements io.reactivex.functions.Function {
   public final io.reactivex.Flowable<Login> buildLogin(List<GuideUser> it) {
      io.reactivex.Flowable result;
      if (it.isEmpty()) {
         // the mask 117 leaves the first and third arguments, gender, age and name at their defaults
         result = io.reactivex.Flowable.just(new Login(null, this.phone, null, this.password, null, null, null, 117));
      } else {
         // Only the first guide user is read.
         GuideUser user = it.get(0);
         // the mask 5 leaves the first and third arguments at their defaults
         result = io.reactivex.Flowable.just(new Login(null, this.phone, null, this.password, user.getGender(), user.getAge(), user.getName(), 5));
      }

      return result;
   }

   @Override
   public Object apply(Object value) {
      return this.buildLogin((List)value);
   }

   PhoneGuideLoginBuilder(String phone, String password) {
      this.phone = phone;
      this.password = password;
   }
   final String phone;
   final String password;
}
