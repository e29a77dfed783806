/*
 * A stand-in for the support chat's servers (the chat SDK's hosts), started by the tests.
 *
 * HTTP: GET /config/{widgetId} -> {"ok":true,"site_id":...,"chatserver_host":"localhost:<port>",
 *       "api_host":...,"files_host":...} for the widget it was started with, 404 for any other.
 * Websocket /atom/{site_id}: on connect the server sends the client its id
 *       {"type":"atom/user.id","data":"client-N"} and the agent's status
 *       {"type":"agent.status","id":<agent id>,"data":<the agent's status, "online" unless started with another>}. Each client message
 *       {"type":"message","data":<text>,"id":<client's id>} is echoed as
 *       {"type":"message","id":"<ms>.<seq>","from":<client id>,"data":<text>,"parent":<client's id>}
 *       and answered by the agent with {"type":"message","id":"<ms>.<seq>","from":<agent id>,
 *       "data":"Message #<n> received: <text>"}, n counting the client's messages; a message
 *       without text is answered with nothing. Everything comes from the server's own state.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public final class ChatServer implements Closeable {
    public static final String AGENT_ID = "7";

    private final MockWebServer server = new MockWebServer();
    private final String widgetId;
    private final String agentStatus;
    private final String siteId = "site-1";
    private int nextClient = 1;
    private long seq = 0;
    private final List<String> received = new ArrayList<>();

    private ChatServer(String widgetId, String agentStatus) {
        this.widgetId = widgetId;
        this.agentStatus = agentStatus;
    }

    /** Starts on a free localhost port for the widget {@code widgetId}, its agent online. */
    public static ChatServer start(String widgetId) {
        return start(widgetId, "online");
    }

    /** Starts on a free localhost port for the widget {@code widgetId}, its agent's status {@code agentStatus}. */
    public static ChatServer start(String widgetId, String agentStatus) {
        ChatServer s = new ChatServer(widgetId, agentStatus);
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        try {
            s.server.start(InetAddress.getByName("localhost"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    /** The SDK host's base URL (the config is under /config/{widgetId}). */
    public String sdkUrl() {
        return "http://localhost:" + server.getPort() + "/";
    }

    /** The texts of the client messages the server received, in order. */
    public synchronized List<String> receivedTexts() {
        return new ArrayList<>(received);
    }

    @Override
    public void close() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private MockResponse dispatch(RecordedRequest r) {
        String path = r.getPath() == null ? "" : r.getPath();
        if ("websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
            if (!path.equals("/atom/" + siteId)) return new MockResponse().setResponseCode(404);
            return new MockResponse().withWebSocketUpgrade(new Session());
        }
        if (path.equals("/config/" + widgetId)) {
            JsonObject config = new JsonObject();
            config.addProperty("ok", true);
            config.addProperty("site_id", siteId);
            config.addProperty("chatserver_host", "localhost:" + server.getPort());
            config.addProperty("api_host", "localhost:" + server.getPort());
            config.addProperty("files_host", "localhost:" + server.getPort());
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(config.toString());
        }
        return new MockResponse().setResponseCode(404);
    }

    private synchronized String nextId() {
        return System.currentTimeMillis() + "." + (++seq);
    }

    private static JsonObject message(String type, String id, String from, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        if (id != null) o.addProperty("id", id);
        if (from != null) o.addProperty("from", from);
        if (data != null) o.addProperty("data", data);
        return o;
    }

    private final class Session extends WebSocketListener {
        private String clientId;
        private int count;

        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (ChatServer.this) {
                clientId = "client-" + (nextClient++);
            }
            ws.send(message("atom/user.id", null, null, clientId).toString());
            ws.send(message("agent.status", AGENT_ID, null, agentStatus).toString());
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonElement parsed = JsonParser.parseString(text);
            if (!parsed.isJsonObject()) return;
            JsonObject in = parsed.getAsJsonObject();
            if (!in.has("type") || !"message".equals(in.get("type").getAsString())) return;
            String data = in.has("data") && !in.get("data").isJsonNull() ? in.get("data").getAsString() : "";
            if (data.trim().isEmpty()) return;
            int n;
            synchronized (ChatServer.this) {
                received.add(data);
                n = ++count;
            }
            JsonObject echo = message("message", nextId(), clientId, data);
            if (in.has("id") && !in.get("id").isJsonNull()) echo.addProperty("parent", in.get("id").getAsString());
            ws.send(echo.toString());
            ws.send(message("message", nextId(), AGENT_ID, "Message #" + n + " received: " + data).toString());
        }
    }
}
