/*
 * Reduces a list of users to at most one GuideUser, built from the first user's gender, age and
 * name. An empty list maps to an empty list.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.vo.User;

import java.util.List;

final class UserToGuideMapper<T, R> implements io.reactivex.functions.Function {
   public final List<GuideUser> toGuideUsers(List<User> users) {
      String name;
      // A null name becomes "", so a first user with no name yields a GuideUser with an empty
      // name. Users after the first are dropped.
      return users.isEmpty() ? kotlin.collections.CollectionsKt.emptyList() : kotlin.collections.CollectionsKt.listOf(new GuideUser(users.get(0).getGender(), users.get(0).getAge(), (name = users.get(0).getName()) == null ? "" : name));
   }

   @Override
   public Object apply(Object value) {
      return this.toGuideUsers((List)value);
   }

   public static final UserToGuideMapper INSTANCE = new UserToGuideMapper();
}
