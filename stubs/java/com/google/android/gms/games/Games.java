package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

/** Stand-in for Play Games' Games entry point: achievements and leaderboards kept on the device. */
public final class Games {
   public static final Achievements Achievements = new Achievements();
   public static final Leaderboards Leaderboards = new Leaderboards();

   private Games() {
   }
}
