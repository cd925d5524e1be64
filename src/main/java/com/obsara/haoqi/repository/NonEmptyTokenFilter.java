package com.obsara.haoqi.repository;

/**
 * Maps a token to a Boolean. It does not drop items itself.
 */
final class NonEmptyTokenFilter<T, R> implements io.reactivex.functions.Function {
   public final boolean isNonEmpty(String accessToken) {
      boolean nonEmpty = false;
      // An empty string gives false. A null token throws NullPointerException.
      if (accessToken.length() > 0) {
         nonEmpty = true;
      }

      return nonEmpty;
   }

   @Override
   public Object apply(Object value) {
      return this.isNonEmpty((String)value);
   }

   public static final NonEmptyTokenFilter INSTANCE = new NonEmptyTokenFilter();
}
