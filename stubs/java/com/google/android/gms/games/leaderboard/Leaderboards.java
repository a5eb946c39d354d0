package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Games' leaderboards API: keeps each signed-in player's best submitted score
 * per leaderboard. A client that is not connected records nothing.
 */
public class Leaderboards {
   private final Map<String, Map<String, Long>> scores = new HashMap<>();

   public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
      if (client.isConnected()) {
         scores.computeIfAbsent(client.getPlayerId(), k -> new HashMap<>()).merge(leaderboardId, score, Math::max);
      }
   }

   public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
   }

   /** The stand-in's own: a player's best score on a leaderboard, or null if none. */
   public synchronized Long getScore(String playerId, String leaderboardId) {
      return scores.getOrDefault(playerId, new HashMap<>()).get(leaderboardId);
   }
}
