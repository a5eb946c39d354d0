/*
 * Holds a player's identity, online flag, game totals and leaderboard rank. The no-argument
 * constructor and the setters fill it field by field, and the full constructor builds it in one
 * step.
 */
package model;

/**
 * A player as the game server lists it (lobby, leaderboard) and as the sample bots are built.
 * The server sends no score: it is the number of wins, played minus lost minus drawn.
 */
public class PlayerInfo {

    private String firebaseId;
    private String name;
    private String profile;
    private int totalPlayed;
    private int totalWin;
    private int totalLose;
    private int totalDraw;
    private boolean online;
    /**
     * Not set by either constructor, so it stays 0 until setRank is called.
     */
    private int rank;

    public PlayerInfo() {
    }

    /**
     * Sets every field except rank.
     */
    public PlayerInfo(String firebaseId, String name, String profile, int totalPlayed, int totalWin,
                      int totalLose, int totalDraw, boolean online) {
        this.firebaseId = firebaseId;
        this.name = name;
        this.profile = profile;
        this.totalPlayed = totalPlayed;
        this.totalWin = totalWin;
        this.totalLose = totalLose;
        this.totalDraw = totalDraw;
        this.online = online;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Profile image URL. */
    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setTotalPlayed(int totalPlayed) {
        this.totalPlayed = totalPlayed;
    }

    public void setTotalWin(int totalWin) {
        this.totalWin = totalWin;
    }

    public void setTotalLose(int totalLose) {
        this.totalLose = totalLose;
    }

    public void setTotalDraw(int totalDraw) {
        this.totalDraw = totalDraw;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Example: 10 played, 3 lost and 2 drawn gives 5. totalWin is not part of the sum.
     */
    public int getScore() {
        return totalPlayed - totalLose - totalDraw;
    }
}
