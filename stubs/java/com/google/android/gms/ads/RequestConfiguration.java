package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Mobile Ads' RequestConfiguration: holds the settings the app makes. */
public class RequestConfiguration {
   public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
   public static final String MAX_AD_CONTENT_RATING_G = "G";

   private final int tagForChildDirectedTreatment;
   private final String maxAdContentRating;
   private final List<String> testDeviceIds;

   private RequestConfiguration(Builder builder) {
      tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
      maxAdContentRating = builder.maxAdContentRating;
      testDeviceIds = builder.testDeviceIds;
   }

   public int getTagForChildDirectedTreatment() {
      return tagForChildDirectedTreatment;
   }

   public String getMaxAdContentRating() {
      return maxAdContentRating;
   }

   public List<String> getTestDeviceIds() {
      return testDeviceIds;
   }

   public Builder toBuilder() {
      return new Builder().setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
            .setMaxAdContentRating(maxAdContentRating).setTestDeviceIds(testDeviceIds);
   }

   public static class Builder {
      private int tagForChildDirectedTreatment = -1;
      private String maxAdContentRating = "";
      private List<String> testDeviceIds = new ArrayList<>();

      public Builder setTagForChildDirectedTreatment(int tag) {
         tagForChildDirectedTreatment = tag;
         return this;
      }

      public Builder setMaxAdContentRating(String rating) {
         maxAdContentRating = rating;
         return this;
      }

      public Builder setTestDeviceIds(List<String> ids) {
         testDeviceIds = new ArrayList<>(ids);
         return this;
      }

      public RequestConfiguration build() {
         return new RequestConfiguration(this);
      }
   }
}
