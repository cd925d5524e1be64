package com.obsara.haoqi.repository;

import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.vo.User;

import java.util.List;

final class UserToGuideMapper<T, R> implements b.a.d.e_2 {
   public final List<GuideUser> toGuideUsers(List<User> users) {
      String name;
      return users.isEmpty() ? c.a.g.a() : c.a.g.a(new GuideUser(users.get(0).getGender(), users.get(0).getAge(), (name = users.get(0).getName()) == null ? "" : name));
   }

   @Override
   public Object a(Object value) {
      return this.toGuideUsers((List)value);
   }

   public static final UserToGuideMapper INSTANCE;

   static {
      UserToGuideMapper instance = new UserToGuideMapper();
      INSTANCE = instance;
   }
}
