package com.google.android.ump;

/** Stand-in for UMP's ConsentRequestParameters: the stand-in needs no parameters. */
public class ConsentRequestParameters {
   public static class Builder {
      public Builder setTagForUnderAgeOfConsent(boolean tag) {
         return this;
      }

      public ConsentRequestParameters build() {
         return new ConsentRequestParameters();
      }
   }
}
