package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for Google Mobile Ads' RequestConfiguration: the stand-in ads read no settings. */
public class RequestConfiguration {
   private RequestConfiguration() {
   }

   public Builder toBuilder() {
      // Returns an empty builder, unlike the real one, which copies the current settings.
      return new Builder();
   }

   public static class Builder {
      public Builder setTagForChildDirectedTreatment(int tag) {
         return this;
      }

      public Builder setMaxAdContentRating(String rating) {
         return this;
      }

      public Builder setTestDeviceIds(List<String> ids) {
         return this;
      }

      public RequestConfiguration build() {
         return new RequestConfiguration();
      }
   }
}
