package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.request.Login;
import com.obsara.haoqi.guide.GuideUser;

import java.util.List;

final class GuideLoginBuilder<T, R> implements io.reactivex.functions.Function {
   public final io.reactivex.Flowable<Login> buildLogin(List<GuideUser> it) {
      io.reactivex.Flowable result;
      if (it.isEmpty()) {
         // the mask 112 leaves gender, age and name at their defaults
         result = io.reactivex.Flowable.just(new Login(this.first, this.second, this.third, this.fourth, null, null, null, 112));
      } else {
         GuideUser user = it.get(0);
         result = io.reactivex.Flowable.just(new Login(this.first, this.second, this.third, this.fourth, user.getGender(), user.getAge(), user.getName()));
      }

      return result;
   }

   @Override
   public Object apply(Object value) {
      return this.buildLogin((List)value);
   }

   GuideLoginBuilder(String first, String second, String third, String fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
   final String first;
   final String second;
   final String third;
   final String fourth;
}
