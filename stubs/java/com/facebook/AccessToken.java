package com.facebook;

/** Stand-in for Facebook's AccessToken: the token with the user it was issued for. */
public class AccessToken {
   private final String token;
   private final String userId;
   final String name;
   final String email;
   final String photo;

   AccessToken(String token, String userId, String name, String email, String photo) {
      this.token = token;
      this.userId = userId;
      this.name = name;
      this.email = email;
      this.photo = photo;
   }

   public String getToken() {
      return token;
   }

   public String getUserId() {
      return userId;
   }
}
