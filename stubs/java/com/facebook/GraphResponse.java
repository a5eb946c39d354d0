/*
 * Holds only the JSON object it is given, without the error Facebook's GraphResponse reports.
 */
package com.facebook;

import org.json.JSONObject;

/** Stand-in for Facebook's GraphResponse. */
public class GraphResponse {
   private final JSONObject jsonObject;

   GraphResponse(JSONObject jsonObject) {
      this.jsonObject = jsonObject;
   }

   public JSONObject getJSONObject() {
      return jsonObject;
   }
}
