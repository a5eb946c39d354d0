package com.facebook;

/** Stand-in for Facebook's AccessToken: the user a token was issued for. */
public class AccessToken {
   private final String userId;
   final String name;
   final String photo;

   AccessToken(String userId, String name, String photo) {
      this.userId = userId;
      this.name = name;
      this.photo = photo;
   }

   public String getUserId() {
      return userId;
   }
}
