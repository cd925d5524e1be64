package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.request.Login;
import com.obsara.haoqi.guide.GuideUser;

import java.util.List;

final class AccountGuideLoginBuilder<T, R> implements io.reactivex.functions.Function {
   public final io.reactivex.Flowable<Login> buildLogin(List<GuideUser> it) {
      io.reactivex.Flowable result;
      if (it.isEmpty()) {
         // the mask 121 leaves the first and fourth arguments, gender, age and name at their defaults
         result = io.reactivex.Flowable.just(new Login(null, this.first, this.second, null, null, null, null, 121));
      } else {
         GuideUser user = it.get(0);
         // the mask 9 leaves the first and fourth arguments at their defaults
         result = io.reactivex.Flowable.just(new Login(null, this.first, this.second, null, user.getGender(), user.getAge(), user.getName(), 9));
      }

      return result;
   }

   @Override
   public Object apply(Object value) {
      return this.buildLogin((List)value);
   }

   AccountGuideLoginBuilder(String first, String second) {
      this.first = first;
      this.second = second;
   }
   final String first;
   final String second;
}
