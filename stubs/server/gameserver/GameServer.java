package gameserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.handler.EncoderHandler;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketEncoder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.FullHttpRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Stand-in for the online game's socket.io server, for tests and runs only (the app reads its
 * address from util.PreferenceStore.serverUrl). Players are kept in memory; it answers the events
 * the online screens emit: newPlayer, setMeOnline/setMeOffline, giveMeProfile, sendRequest,
 * removeRequest, requestAccept, joinRoom, the game events of a room, giveMeLeaderBoard and
 * updateProfile. Start it with: main [port] (default 3000), e.g.
 * mvn -q test-compile exec:java -Dexec.mainClass=gameserver.GameServer -Dexec.classpathScope=test
 */
public class GameServer {
   private final SocketIOServer server;
   private final Map<String, Map<String, Object>> players = new LinkedHashMap<>();
   private final File pictures;

   interface Handler {
      void handle(SocketIOClient client, Map<String, Object> data) throws IOException;
   }

   public GameServer(int port) throws IOException {
      Configuration config = new Configuration();
      config.setHostname("127.0.0.1");
      config.setPort(port);
      server = new SocketIOServer(config);
      // clients start with long polling before they move to a websocket: see PayloadSplitter and
      // SeparatingEncoder
      EncoderHandler encoder = new EncoderHandler(config, new SeparatingEncoder(config));
      server.setPipelineFactory(new SocketIOChannelInitializer() {
         @Override
         protected void addSocketioHandlers(ChannelPipeline pipeline) {
            super.addSocketioHandlers(pipeline);
            pipeline.addBefore(XHR_POLLING_TRANSPORT, "payloads", new PayloadSplitter());
            pipeline.replace(SOCKETIO_ENCODER, SOCKETIO_ENCODER, encoder);
         }
      });
      pictures = Files.createTempDirectory("game-server").toFile();
      on("newPlayer", (client, data) -> {
         players.putIfAbsent((String) data.get("firebase_id"), data);
         client.sendEvent("AddSuccess", Map.of("code", 200));
      });
      on("setMeOnline", (client, data) -> setOnline(data, true));
      on("setMeOffline", (client, data) -> setOnline(data, false));
      on("giveMeProfile", (client, data) -> {
         Map<String, Object> player = players.get(data.getOrDefault("profile_id", data.get("firebase_id")));
         if (player != null) {
            client.sendEvent(data.containsKey("profile_id") ? "oppProfileDetail" : "YourProfileDetails", List.of(player));
         }
      });
      // an invite goes to the invited player's own event name; an accept to the inviter's
      on("sendRequest", (client, data) -> server.getBroadcastOperations().sendEvent((String) data.get("oppo"),
            List.of(players.get(data.get("my")), Map.of("players", data.get("players")))));
      on("requestAccept", (client, data) -> server.getBroadcastOperations().sendEvent((String) data.get("sender"),
            List.of(Map.of("players", data.get("gameId"), "myid", data.get("sender"), "oppo", data.get("receiver")))));
      // a withdrawn invite needs no answer: the invited player's dialog closes itself
      on("removeRequest", (client, data) -> { });
      on("joinRoom", (client, data) -> {
         String room = (String) data.get("room");
         client.joinRoom(room);
         client.set("room", room);
         client.sendEvent("PlayerDetails", List.of(players.get(data.get("player_id"))));
         server.getRoomOperations(room).sendEvent("Player Joined", client, data);
      });
      relay("player turn", "player turn");
      relay("send message", "receive message");
      relay("player won", "player won");
      relay("draw game", "draw game");
      relay("user exit", "player exit");
      relay("exitMe", "player exit");
      // against a bot the turn comes back to the player's screen, which plays the bot's move
      on("changeTurn", (client, data) -> client.sendEvent("onlineUserTurn", data));
      on("giveMeLeaderBoard", (client, data) -> {
         List<Map<String, Object>> ranking = new ArrayList<>(players.values());
         ranking.sort(Comparator.comparingInt(p -> -count(p, "total_win")));
         client.sendEvent("refreshLeaderBoard", ranking);
      });
      on("updateProfile", (client, data) -> {
         File picture = new File(pictures, new File((String) data.get("name")).getName());
         Files.write(picture.toPath(), Base64.getMimeDecoder().decode((String) data.get("image")));
         Map<String, Object> player = players.get(data.get("firebase_id"));
         player.put("profile", picture.toURI().toString());
         client.sendEvent("YourNewProfilePic", player);
      });
      server.addDisconnectListener(client -> {
         if (client.has("room")) {
            server.getRoomOperations(client.get("room")).sendEvent("player disconnect", client, Map.of());
         }
      });
   }

   @SuppressWarnings("unchecked")
   private void on(String event, Handler handler) {
      server.addEventListener(event, Map.class, (client, data, ack) -> {
         synchronized (this) {
            try {
               handler.handle(client, data);
            } catch (RuntimeException e) {
               System.err.println("game server: " + event + " " + data + ": " + e);
            }
         }
      });
   }

   /** Hands a room event to the other player in the room; a result also counts in both players' totals. */
   private void relay(String event, String answer) {
      on(event, (client, data) -> {
         String room = (String) data.get("room");
         server.getRoomOperations(room).sendEvent(answer, client, data);
         if (event.equals("player won") || event.equals("draw game")) {
            boolean won = event.equals("player won");
            score(data.get("winner_id"), won ? "total_win" : "total_draw");
            score(data.get("looser_id"), won ? "total_lose" : "total_draw");
         } else if (answer.equals("player exit")) {
            client.leaveRoom(room);
            client.del("room");
         }
      });
   }

   private void score(Object id, String total) {
      Map<String, Object> player = players.get(id);
      if (player != null) {
         player.put(total, count(player, total) + 1);
         player.put("total_played", count(player, "total_played") + 1);
      }
   }

   private static int count(Map<String, Object> player, String total) {
      return ((Number) player.get(total)).intValue();
   }

   /** Marks a player on- or offline and sends everybody the players online. */
   private void setOnline(Map<String, Object> data, boolean online) {
      Map<String, Object> player = players.get(data.get("firebase_id"));
      if (player != null) {
         player.put("online", online);
         player.put("version", data.getOrDefault("version", player.getOrDefault("version", 0)));
      }
      List<Map<String, Object>> list = new ArrayList<>();
      for (Map<String, Object> p : players.values()) {
         if (Boolean.TRUE.equals(p.get("online"))) {
            list.add(p);
         }
      }
      server.getBroadcastOperations().sendEvent("refreshPlayers", list);
   }

   /** A registered player's details as the server holds them, or null. */
   public synchronized Map<String, Object> player(String id) {
      return players.get(id);
   }

   public void start() {
      server.start();
   }

   public void stop() {
      server.stop();
   }

   /**
    * netty-socketio 2.0.3 reads only the first packet of a long-polling post that carries several
    * (Engine.IO 4 separates them with 0x1e): each is handed on with a length prefix, a form it
    * reads in full.
    */
   static class PayloadSplitter extends ChannelInboundHandlerAdapter {
      @Override
      public void channelRead(ChannelHandlerContext ctx, Object msg) {
         if (msg instanceof FullHttpRequest && ((FullHttpRequest) msg).content().indexOf(0,
               ((FullHttpRequest) msg).content().writerIndex(), (byte) 0x1e) >= 0) {
            FullHttpRequest request = (FullHttpRequest) msg;
            StringBuilder framed = new StringBuilder();
            for (String packet : request.content().toString(StandardCharsets.UTF_8).split("\u001e")) {
               framed.append(packet.length()).append(':').append(packet);
            }
            msg = request.replace(Unpooled.copiedBuffer(framed, StandardCharsets.UTF_8));
            request.release();
         }
         ctx.fireChannelRead(msg);
      }
   }

   /** netty-socketio 2.0.3 answers a poll with its packets run together: 0x1e goes between them. */
   static class SeparatingEncoder extends PacketEncoder {
      SeparatingEncoder(Configuration config) {
         super(config, new JacksonJsonSupport());
      }

      @Override
      public void encodePackets(Queue<Packet> packets, ByteBuf buffer, ByteBufAllocator allocator, int limit)
            throws IOException {
         for (int i = 0; i < limit && !packets.isEmpty(); i++) {
            if (i > 0) {
               buffer.writeByte(0x1e);
            }
            super.encodePackets(new LinkedList<>(List.of(packets.poll())), buffer, allocator, 1);
         }
      }
   }

   public static void main(String[] args) throws Exception {
      int port = args.length > 0 ? Integer.parseInt(args[0]) : 3000;
      new GameServer(port).start();
      System.out.println("Game server stand-in listening on http://127.0.0.1:" + port);
      Thread.currentThread().join();
   }
}
