/*
 * Turns a list of guide users into a one-item stream holding a Login request that carries the
 * wxUid, phone, verify code and password given to the constructor. With an empty list the profile
 * fields stay at their defaults; otherwise the first user's gender, age and name are filled in.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.request.Login;
import com.obsara.haoqi.guide.GuideUser;

import java.util.List;

final class GuideLoginBuilder<T, R> implements io.reactivex.functions.Function {
   public final io.reactivex.Flowable<Login> buildLogin(List<GuideUser> it) {
      io.reactivex.Flowable result;
      // 112 is 16+32+64, the bits for the fifth to seventh argument positions, which match the
      // three fields named above.
      if (it.isEmpty()) {
         // the mask 112 leaves gender, age and name at their defaults
         result = io.reactivex.Flowable.just(new Login(this.wxUid, this.phone, this.verifyCode, this.password, null, null, null, 112));
      } else {
         // Users after the first are ignored. This call passes every argument, so no field falls
         // back to its default.
         GuideUser user = it.get(0);
         result = io.reactivex.Flowable.just(new Login(this.wxUid, this.phone, this.verifyCode, this.password, user.getGender(), user.getAge(), user.getName()));
      }

      return result;
   }

   @Override
   public Object apply(Object value) {
      return this.buildLogin((List)value);
   }

   GuideLoginBuilder(String wxUid, String phone, String verifyCode, String password) {
      this.wxUid = wxUid;
      this.phone = phone;
      this.verifyCode = verifyCode;
      this.password = password;
   }
   final String wxUid;
   final String phone;
   final String verifyCode;
   final String password;
}
