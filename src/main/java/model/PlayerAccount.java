package model;

/**
 * The signed-in player during an online game: the mark it plays ("X" or "O") and whether it is
 * its turn.
 */
public class PlayerAccount {

    private String firebaseId;
    private String name;
    private String profile;
    private String playerType;
    private boolean myTurn;

    public PlayerAccount() {
    }

    public PlayerAccount(String firebaseId, String name, String profile, String playerType, boolean myTurn) {
        this.firebaseId = firebaseId;
        this.name = name;
        this.profile = profile;
        this.playerType = playerType;
        this.myTurn = myTurn;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public String getName() {
        return name;
    }

    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public boolean isMyTurn() {
        return myTurn;
    }

    public void setMyTurn(boolean myTurn) {
        this.myTurn = myTurn;
    }
}
