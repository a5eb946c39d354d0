/*
 * Client-side binder proxy for the interface named in the constructor. Each method packs its
 * arguments into the parcel from zza(), in a fixed order, and sends it under its own integer
 * transaction code. Methods that return a value send through zzb, read one value from the reply
 * parcel and recycle the reply before returning. Void methods send through zzc and read nothing
 * back; many of them put a GamesCallbacks, RoomCallbacks or ResultCallback into the request
 * instead. The write order and the codes must match what the remote service reads, so reordering
 * writes or changing a code breaks that call.
 */
package app.games.client;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzc;
import players.PlayerBufferOptions;
import content.ResultCallback;

public final class GamesServiceProxy extends zza implements IInterface {

    GamesServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.games.internal.IGamesService");
    }

    /**
     * The wire order is string, flag, flag, int. The Intent is read before the reply is recycled,
     * because reading a parcel after recycle would touch one already returned to the pool.
     */
    public final Intent getLeaderboardIntentWithOptions(String leaderboard, boolean firstFlag, boolean secondFlag, int value) {
        Parcel data = this.zza();
        data.writeString(leaderboard);
        zzc.zzc(data, firstFlag);
        zzc.zzc(data, secondFlag);
        data.writeInt(value);
        Parcel reply = this.zzb(12001, data);
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * The request holds only what zza() prepares; the Intent is read from the reply.
     */
    public final Intent getAllLeaderboardsIntent() {
        Parcel reply = this.zzb(9012, this.zza());
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * Same no-argument pattern as getAllLeaderboardsIntent, under a different code.
     */
    public final Intent getAchievementsIntent() {
        Parcel reply = this.zzb(19002, this.zza());
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * Nothing here closes the returned DataHolder, so the caller owns it and must close it.
     */
    public final DataHolder getInvitationsHolder() {
        Parcel reply = this.zzb(5502, this.zza());
        DataHolder holder = (DataHolder) zzc.zza(reply, DataHolder.CREATOR);
        reply.recycle();
        return holder;
    }

    /**
     * Same pattern as getInvitationsHolder under code 5013; again the caller owns the returned
     * holder.
     */
    public final DataHolder getPlayerHolder() {
        Parcel reply = this.zzb(5013, this.zza());
        DataHolder holder = (DataHolder) zzc.zza(reply, DataHolder.CREATOR);
        reply.recycle();
        return holder;
    }

    /**
     * No reply is read; the request carries only the long.
     */
    public final void sendSyncTimestamp(long timestamp) {
        Parcel data = this.zza();
        data.writeLong(timestamp);
        this.zzc(5001, data);
    }

    /**
     * The callback goes first, then the player id; options and resultCallback follow through
     * zzc.zzd, while the callback goes through zzc.zzf.
     */
    public final void loadPlayerWithCallbacks(GamesCallbacks callback, String playerId, PlayerBufferOptions options, ResultCallback resultCallback) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(playerId);
        zzc.zzd(data, options);
        zzc.zzd(data, resultCallback);
        this.zzc(12007, data);
    }

    /**
     * Callback first, then the parent id string.
     */
    public final void requestFriendsInvite(GamesCallbacks callback, String parentId) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(parentId);
        this.zzc(12020, data);
    }

    /**
     * The only request here that carries a ResultCallback without any GamesCallbacks.
     */
    public final void registerCallback(ResultCallback resultCallback) {
        Parcel data = this.zza();
        zzc.zzd(data, resultCallback);
        this.zzc(12019, data);
    }

    /**
     * The request carries only the callback.
     */
    public final void unregisterCallback(GamesCallbacks callback) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        this.zzc(22028, data);
    }

    /**
     * Like unregisterCallback, the request holds only the callback, under a different code.
     */
    public final void signOutCallback(GamesCallbacks callback) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        this.zzc(21007, data);
    }

    /**
     * The order is callback, package name, client type, raw binder, extras bundle.
     * writeStrongBinder passes a live binder reference to the remote side rather than flattened
     * data.
     */
    public final void connectClient(GamesCallbacks callback, String packageName, int clientType, IBinder binder, Bundle extras) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(packageName);
        data.writeInt(clientType);
        data.writeStrongBinder(binder);
        zzc.zzd(data, extras);
        this.zzc(5025, data);
    }

    /**
     * No callback is sent: the package name and gravity int make up the whole request, and nothing
     * is read back.
     */
    public final void setPopupGravity(String packageName, int gravity) {
        Parcel data = this.zza();
        data.writeString(packageName);
        data.writeInt(gravity);
        this.zzc(12017, data);
    }

    /**
     * The callback is followed by the view type int.
     */
    public final void requestPopupView(GamesCallbacks callback, int viewType) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeInt(viewType);
        this.zzc(22016, data);
    }

    /**
     * Callback then one flag; loadGameCollection, loadInvitationsList, loadAchievementsList,
     * loadMatchesList and loadFriendsList use this exact layout and differ only in code.
     */
    public final void loadAllPlayers(GamesCallbacks callback, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzc(data, flag);
        this.zzc(6001, data);
    }

    public final void loadGameCollection(GamesCallbacks callback, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzc(data, flag);
        this.zzc(8027, data);
    }

    public final void loadInvitationsList(GamesCallbacks callback, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzc(data, flag);
        this.zzc(12016, data);
    }

    /**
     * The flag precedes the id array, so the service must read them in that order.
     */
    public final void loadPlayersByIds(GamesCallbacks callback, boolean flag, String[] playerIds) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzc(data, flag);
        data.writeStringArray(playerIds);
        this.zzc(12031, data);
    }

    /**
     * Only the callback is sent.
     */
    public final void loadCurrentPlayer(GamesCallbacks callback) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        this.zzc(5026, data);
    }

    /**
     * The int comes before the two flags, whereas getLeaderboardIntentWithOptions puts its int
     * last.
     */
    public final void loadRoomsPage(GamesCallbacks callback, int value, boolean firstFlag, boolean secondFlag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeInt(value);
        zzc.zzc(data, firstFlag);
        zzc.zzc(data, secondFlag);
        this.zzc(5015, data);
    }

    /**
     * The package name string is written before the flag.
     */
    public final void loadGameDetails(GamesCallbacks callback, String packageName, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(packageName);
        zzc.zzc(data, flag);
        this.zzc(6504, data);
    }

    public final void loadAchievementsList(GamesCallbacks callback, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzc(data, flag);
        this.zzc(6503, data);
    }

    /**
     * The options bundle goes before the two ints and is written with zzc.zzd, like the other
     * parcelable arguments in this class.
     */
    public final void loadSnapshotsWithOptions(GamesCallbacks callback, Bundle options, int value, int secondValue) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzd(data, options);
        data.writeInt(value);
        data.writeInt(secondValue);
        this.zzc(5021, data);
    }

    /**
     * Same layout as loadScoreBoard (string, three ints, flag), but sent under 5020 instead of
     * 5019.
     */
    public final void loadLeaderboardScores(GamesCallbacks callback, String packageName, int value, int secondValue, int thirdValue, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(packageName);
        data.writeInt(value);
        data.writeInt(secondValue);
        data.writeInt(thirdValue);
        zzc.zzc(data, flag);
        this.zzc(5020, data);
    }

    public final void loadMatchesList(GamesCallbacks callback, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzc(data, flag);
        this.zzc(17001, data);
    }

    /**
     * Same layout as loadGameDetails, under a different code.
     */
    public final void declineInvitation(GamesCallbacks callback, String packageName, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(packageName);
        zzc.zzc(data, flag);
        this.zzc(13006, data);
    }

    /**
     * Writes the string, then the int, then the two flags.
     */
    public final void loadPlayerScores(GamesCallbacks callback, String packageName, int value, boolean firstFlag, boolean secondFlag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(packageName);
        data.writeInt(value);
        zzc.zzc(data, firstFlag);
        zzc.zzc(data, secondFlag);
        this.zzc(9020, data);
    }

    public final void loadFriendsList(GamesCallbacks callback, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        zzc.zzc(data, flag);
        this.zzc(12002, data);
    }

    public final void loadScoreBoard(GamesCallbacks callback, String packageName, int value, int secondValue, int thirdValue, boolean flag) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(packageName);
        data.writeInt(value);
        data.writeInt(secondValue);
        data.writeInt(thirdValue);
        zzc.zzc(data, flag);
        this.zzc(5019, data);
    }

    /**
     * Here the flag comes before the int, the reverse of the int-then-flags order in
     * loadPlayerScores.
     */
    public final void submitScore(GamesCallbacks callback, String packageName, boolean flag, int value) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(packageName);
        zzc.zzc(data, flag);
        data.writeInt(value);
        this.zzc(15001, data);
    }

    /**
     * The callback is followed by the long timestamp.
     */
    public final void setTimestamp(GamesCallbacks callback, long timestamp) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeLong(timestamp);
        this.zzc(22026, data);
    }

    /**
     * The only method that takes a RoomCallbacks; it is written with zzc.zzf, just like a
     * GamesCallbacks.
     */
    public final void setRoomTimestamp(RoomCallbacks callback, long timestamp) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeLong(timestamp);
        this.zzc(15501, data);
    }

    /**
     * Two strings, then options and resultCallback: the same shape as loadPlayerWithCallbacks with
     * one extra string.
     */
    public final void loadGameByTitle(GamesCallbacks callback, String title, String productId, PlayerBufferOptions options, ResultCallback resultCallback) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(title);
        data.writeString(productId);
        zzc.zzd(data, options);
        zzc.zzd(data, resultCallback);
        this.zzc(12033, data);
    }

    /**
     * joinSession, attachSession and joinSessionWithSlot all write the user id, then the client
     * binder, then the bundle; only joinSessionWithSlot puts a slot int between the id and the
     * binder.
     */
    public final void joinSession(GamesCallbacks callback, String userId, IBinder clientId, Bundle options) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(userId);
        data.writeStrongBinder(clientId);
        zzc.zzd(data, options);
        this.zzc(5023, data);
    }

    public final void joinSessionWithSlot(GamesCallbacks callback, String userId, int slot, IBinder clientId, Bundle options) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(userId);
        data.writeInt(slot);
        data.writeStrongBinder(clientId);
        zzc.zzd(data, options);
        this.zzc(7003, data);
    }

    /**
     * No callback is sent, only the binder and the bundle.
     */
    public final void leaveSession(IBinder clientId, Bundle options) {
        Parcel data = this.zza();
        data.writeStrongBinder(clientId);
        zzc.zzd(data, options);
        this.zzc(5005, data);
    }

    /**
     * The callback is the only argument.
     */
    public final void loadRecentPlayers(GamesCallbacks callback) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        this.zzc(5002, data);
    }

    /**
     * The long sits between the two strings in the wire order.
     */
    public final void submitEvent(GamesCallbacks callback, String userId, long value, String userData) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(userId);
        data.writeLong(value);
        data.writeString(userData);
        this.zzc(7002, data);
    }

    public final void attachSession(GamesCallbacks callback, String userId, IBinder clientId, Bundle options) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        data.writeString(userId);
        data.writeStrongBinder(clientId);
        zzc.zzd(data, options);
        this.zzc(5024, data);
    }

    /**
     * Like sendSyncTimestamp, this sends a lone long and reads no reply, here under 22027.
     */
    public final void sendHeartbeat(long timestamp) {
        Parcel data = this.zza();
        data.writeLong(timestamp);
        this.zzc(22027, data);
    }

    /**
     * Two strings followed by two ints.
     */
    public final void loadPlayerSearch(GamesCallbacks callback, String searchQuery, String userId, int value, int secondValue) {
        Parcel data = this.zza();
        zzc.zzf(data, callback);
        // the first string slot carries the search query
        data.writeString(searchQuery);
        data.writeString(userId);
        data.writeInt(value);
        data.writeInt(secondValue);
        this.zzc(8001, data);
    }

    /**
     * Reads a boolean from the reply through zzc.zzg, then recycles the reply.
     */
    public final boolean isProfileVisible() {
        Parcel reply = this.zzb(22030, this.zza());
        boolean visible = zzc.zzg(reply);
        reply.recycle();
        return visible;
    }

    /**
     * Reads a PendingIntent from the reply rather than an Intent.
     */
    public final PendingIntent getPendingIntent() {
        Parcel reply = this.zzb(25015, this.zza());
        PendingIntent intent = (PendingIntent) zzc.zza(reply, PendingIntent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * A no-argument Intent fetch.
     */
    public final Intent getSettingsIntent() {
        Parcel reply = this.zzb(9005, this.zza());
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * Another no-argument Intent fetch, under 9003.
     */
    public final Intent getSearchIntent() {
        Parcel reply = this.zzb(9003, this.zza());
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * The PlayerEntity is the only request argument and is written with zzc.zzd.
     */
    public final Intent getPlayerProfileIntent(PlayerEntity playerEntity) {
        Parcel data = this.zza();
        zzc.zzd(data, playerEntity);
        Parcel reply = this.zzb(15503, data);
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * Writes the three strings in argument order, then reads the Intent from the reply.
     */
    public final Intent getShareIntent(String first, String second, String third) {
        Parcel data = this.zza();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = this.zzb(25016, data);
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * Writes the name, then the two ints.
     */
    public final Intent getRoomIntent(String name, int value, int secondValue) {
        Parcel data = this.zza();
        data.writeString(name);
        data.writeInt(value);
        data.writeInt(secondValue);
        Parcel reply = this.zzb(18001, data);
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * A no-argument Intent fetch under 9010.
     */
    public final Intent getInboxIntent() {
        Parcel reply = this.zzb(9010, this.zza());
        Intent intent = (Intent) zzc.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    /**
     * Reads the first int of the reply directly with readInt instead of through zzc.
     */
    public final int getRequestCount() {
        Parcel reply = this.zzb(12036, this.zza());
        int count = reply.readInt();
        reply.recycle();
        return count;
    }

    /**
     * Same pattern as getRequestCount, under 12035.
     */
    public final int getInvitationCount() {
        Parcel reply = this.zzb(12035, this.zza());
        int count = reply.readInt();
        reply.recycle();
        return count;
    }

    /**
     * readString returns null if the service wrote a null string, so callers may get null.
     */
    public final String getCurrentAccountName() {
        Parcel reply = this.zzb(5003, this.zza());
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    /**
     * Same string-reply pattern as getCurrentAccountName, under 5007.
     */
    public final String getCurrentGameId() {
        Parcel reply = this.zzb(5007, this.zza());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    /**
     * Same string-reply pattern, under 5012.
     */
    public final String getCurrentPlayerId() {
        Parcel reply = this.zzb(5012, this.zza());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    /**
     * Sends an empty request through zzc, and nothing is read back.
     */
    public final void sendPing() {
        zzc(5006, zza());
    }
}
