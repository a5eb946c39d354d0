package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play Games' achievements API: records, per signed-in player, what the app unlocks
 * and the steps it sets. A client that is not connected records nothing.
 */
public class Achievements {
   private final Map<String, Set<String>> unlocked = new HashMap<>();
   private final Map<String, Map<String, Integer>> steps = new HashMap<>();

   public synchronized void unlockImmediate(GoogleApiClient client, String id) {
      if (client.isConnected()) {
         unlocked.computeIfAbsent(client.getPlayerId(), k -> new HashSet<>()).add(id);
      }
   }

   public synchronized void setStepsImmediate(GoogleApiClient client, String id, int numSteps) {
      if (client.isConnected()) {
         steps.computeIfAbsent(client.getPlayerId(), k -> new HashMap<>()).merge(id, numSteps, Math::max);
      }
   }

   public Intent getAchievementsIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
   }

   /** The stand-in's own: the achievements unlocked for a player. */
   public synchronized Set<String> getUnlocked(String playerId) {
      return new HashSet<>(unlocked.getOrDefault(playerId, new HashSet<>()));
   }

   /** The stand-in's own: the steps set for a player's achievement (0 if none). */
   public synchronized int getSteps(String playerId, String id) {
      return steps.getOrDefault(playerId, new HashMap<>()).getOrDefault(id, 0);
   }
}
