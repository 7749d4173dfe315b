/*
 * The stand-in for the app's backend, which is not to be had here: a small HTTP server on this machine (OkHttp's
 * MockWebServer, with this project's own dispatcher), with in-memory state seeded from stubs/seed.json. It answers the API calls the
 * app makes (the paths of Integration/api/*Api.java under "/v1/", "/v2/", "/v3/", ...) from that state, with
 * JSON in the app's UpperCamelCase keys, and keeps every change a call makes. Sign-in codes are its own:
 * each one it issues is printed to its log ("SMS code for <number>: <code>") and a wrong one is refused. Its
 * WebSocket "/PaymentWs" sends each socket the result of the bill it names, once the card provider gives it; its
 * WebSocket "/UserWs" takes a signed-in user's "Authenticate" message and then sends that user's live events
 * (a hotel's reply to a request, a support reply, a booking shared with the user), each acknowledged by the app
 * with its MessageId.
 * Run it with `java -cp <classes> standin.StandInServer [port]`, or start it from a test with start(0).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {
    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final JsonElement body;
        public final String token;

        Call(String method, String query, JsonElement body, String token) {
            this.method = method;
            this.body = body;
            this.token = token;
            if (query != null) this.query.putAll(pairs(query));
        }
    }

    /** What a handler answers: a status and a JSON body (or none). */
    public static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Route {
        Reply handle(Call call);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final List<Object[]> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject state;
    /** Phone number -> the sign-in code last issued to it. */
    private final Map<String, String> codes = new HashMap<>();
    /** LinkedIn's sign-in: authorization code, then access token -> the member's id. */
    private final Map<String, String> linkedInCodes = new HashMap<>();
    private final Map<String, String> linkedInTokens = new HashMap<>();
    /** Session token -> user id. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Session token of a number confirmed for signing up -> the number. */
    private final Map<String, String> signUps = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    /** Bill id -> the payment WebSockets waiting for its result (each socket sends the bill's id first). */
    private final Map<String, List<WebSocket>> paymentSockets = new HashMap<>();
    /** User id -> the account WebSockets that authenticated as the user. */
    private final Map<String, List<WebSocket>> userSockets = new HashMap<>();
    private MockWebServer http;

    public StandInServer(JsonObject seed) {
        this.state = seed.deepCopy();
        datesFromToday();
        routes();
    }

    /** A seeded booking's "StartInDays" and "Nights" become its dates, counted from today. */
    private void datesFromToday() {
        for (JsonElement e : list("Bookings")) {
            JsonObject booking = e.getAsJsonObject();
            if (!booking.has("StartInDays")) continue;
            LocalDate start = datesFromToday(booking);
            if (!booking.has("CardStatus")) booking.addProperty("CardStatus", cardStatus(booking, start));
            if (!booking.has("ProductType")) booking.addProperty("ProductType", "Hotel"); // a room at a hotel, unless it says otherwise
            JsonObject hotel = find("Hotels", "Id", text(booking, "HotelId"));
            if (hotel != null && hotel.has("KeyProvider") && !booking.has("ProviderName")) booking.add("ProviderName", hotel.get("KeyProvider"));
        }
    }

    /** A seeded booking's "StartInDays" and "Nights" (one if missing) become its dates; its first day. */
    private static LocalDate datesFromToday(JsonObject booking) {
        LocalDate start = LocalDate.now().plusDays(booking.remove("StartInDays").getAsInt());
        int nights = booking.has("Nights") ? booking.remove("Nights").getAsInt() : 1;
        booking.addProperty("StartDate", start.toString());
        booking.addProperty("EndDate", start.plusDays(nights).toString());
        return start;
    }

    /** What a booking's trip card shows, from its first guest's status and its dates. */
    private static String cardStatus(JsonObject booking, LocalDate start) {
        String status = booking.getAsJsonArray("Guests").get(0).getAsJsonObject().get("Status").getAsString();
        switch (status.toUpperCase(java.util.Locale.ROOT)) {
            case "CANCELLED": return "BOOKINGCANCELED";
            case "CHECKEDOUT": return "CHECKEDOUT";
            case "CHECKEDIN": return "CHECKEDIN";
            default: return start.isAfter(LocalDate.now()) ? "BEFORECHECKINOPEN" : "CHECKINOPEN";
        }
    }

    public static StandInServer fromSeedFile(Path seed) throws IOException {
        return new StandInServer(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    /** Starts on the given port of this machine's loopback address (0: any free port). */
    public StandInServer start(int port) throws IOException {
        http = new MockWebServer();
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        http.start(InetAddress.getLoopbackAddress(), port);
        return this;
    }

    public void stop() {
        try {
            if (http != null) http.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The API base URL the app is to use ("http://127.0.0.1:port/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    /** The server's state, as the calls left it. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    /** What the server printed to its log. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The sign-in code the server last issued to a number, as its log shows it. */
    public synchronized String issuedCode(String phoneNumber) {
        return codes.get(phoneNumber);
    }

    public static void main(String[] args) throws IOException {
        Path seed = Paths.get(System.getProperty("standin.seed", "stubs/seed.json"));
        StandInServer server = fromSeedFile(seed).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server on " + server.baseUrl());
    }

    // ------------------------------------------------------------------ routing

    private void route(String method, String pattern, Route route) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuilder regex = new StringBuilder("^/");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last))).append("/?$");
        routes.add(new Object[] {method, Pattern.compile(regex.toString()), names, route});
    }

    @SuppressWarnings("unchecked")
    private MockResponse serve(RecordedRequest request) {
        String target = request.getPath();
        String rawPath = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        String rawQuery = target.contains("?") ? target.substring(target.indexOf('?') + 1) : null;
        if (rawPath.equals("/PaymentWs")) return new MockResponse().withWebSocketUpgrade(new PaymentSocket());
        if (rawPath.equals("/UserWs")) return new MockResponse().withWebSocketUpgrade(new UserSocket());
        Reply reply;
        try {
            JsonElement body = JsonNull.INSTANCE;
            String text = request.getBody().readUtf8();
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                JsonObject form = new JsonObject();
                pairs(text).forEach(form::addProperty);
                body = form;
            } else if (!text.isBlank()) body = JsonParser.parseString(text);
            String auth = request.getHeader("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            reply = null;
            synchronized (this) {
                for (Object[] r : routes) {
                    Matcher m = ((Pattern) r[1]).matcher(rawPath);
                    if (!r[0].equals(request.getMethod()) || !m.matches()) continue;
                    Call call = new Call(request.getMethod(), rawQuery, body, token);
                    List<String> names = (List<String>) r[2];
                    for (int i = 0; i < names.size(); i++) call.path.put(names.get(i), decode(m.group(i + 1).replace("+", "%2B")));
                    reply = ((Route) r[3]).handle(call);
                    break;
                }
                log.add(request.getMethod() + " " + target + " -> " + (reply == null ? 404 : reply.status));
            }
            if (reply == null) reply = error(404, "NotFound", "No such endpoint", rawPath);
        } catch (RuntimeException e) {
            reply = error(500, "ServerError", "The server failed", String.valueOf(e));
        }
        MockResponse response = new MockResponse().setResponseCode(reply.status).setHeader("Content-Type", "application/json; charset=utf-8");
        if (reply.status == 302) response.setHeader("Location", reply.body.getAsJsonObject().get("Location").getAsString());
        return reply.body == null ? response : response.setBody(GSON.toJson(reply.body));
    }

    /** A WebSocket that its messages file under a key (a bill, a user) while it is open. */
    private abstract class FiledSocket extends WebSocketListener {
        private final Map<String, List<WebSocket>> sockets;

        FiledSocket(Map<String, List<WebSocket>> sockets) {
            this.sockets = sockets;
        }

        /** Called holding the server's lock. */
        void file(String key, WebSocket socket) {
            sockets.computeIfAbsent(key, k -> new ArrayList<>()).add(socket);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // The reply always carries 1000; RFC 6455 has an endpoint that answers a Close frame
            // typically echo the status code it received.
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (StandInServer.this) {
                sockets.values().forEach(filed -> filed.remove(socket));
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            onClosed(socket, 1006, null);
        }
    }

    /** A payment WebSocket: its first message names the bill whose result it waits for. */
    private final class PaymentSocket extends FiledSocket {
        PaymentSocket() {
            super(paymentSockets);
        }

        @Override
        public void onMessage(WebSocket socket, String billId) {
            synchronized (StandInServer.this) {
                file(billId, socket);
                log.add("WS PaymentWs " + billId);
            }
        }
    }

    /** An account WebSocket: an "Authenticate" message with a session's token binds it to its user; "ACK"s are logged. */
    private final class UserSocket extends FiledSocket {
        UserSocket() {
            super(userSockets);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            synchronized (StandInServer.this) {
                String userId = sessions.get(text(message, "Token"));
                if ("Authenticate".equals(text(message, "Type")) && userId != null && userId.equals(text(message, "UserId"))) {
                    file(userId, socket);
                }
                log.add("WS UserWs " + text(message, "Type") + (message.has("MessageId") ? " " + text(message, "MessageId") : ""));
            }
        }
    }

    /** The booking with the days from today to its arrival, as the trips give it. */
    private static JsonObject daysToArrival(JsonObject booking) {
        booking.addProperty("DaysToArrivalDate", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(booking.get("StartDate").getAsString())));
        return booking;
    }

    /** Sends a user's sockets an event of a type, with its id and body ("Message"). */
    private void sendUserEvent(String userId, String type, JsonElement id, JsonElement body) {
        JsonObject event = new JsonObject();
        event.addProperty("MessageId", UUID.randomUUID().toString());
        event.addProperty("Type", type);
        event.add("Id", id);
        event.add("Message", body);
        for (WebSocket socket : userSockets.getOrDefault(userId, List.of())) socket.send(GSON.toJson(event));
    }

    /** Sends a bill's payment result to the sockets that wait for it. */
    private void sendPaymentResult(String billId, String resultCode) {
        JsonObject result = new JsonObject();
        result.addProperty("BillId", billId);
        result.addProperty("ResultCode", resultCode);
        for (WebSocket socket : paymentSockets.getOrDefault(billId, List.of())) socket.send(GSON.toJson(result));
    }

    /** The name=value pairs of a query string or a form body, decoded; a repeated name's values joined by commas. */
    private static Map<String, String> pairs(String text) {
        Map<String, String> pairs = new HashMap<>();
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) pairs.merge(decode(pair.substring(0, i)), decode(pair.substring(i + 1)), (a, b) -> a + "," + b);
        }
        return pairs;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply error(int status, String type, String message, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("Code", status);
        e.addProperty("Type", type);
        e.addProperty("Message", message);
        e.addProperty("Description", description);
        return new Reply(status, e);
    }

    /** A booking's own bill (its room-service orders have bills of their own), or null. */
    private JsonObject bookingBill(String bookingId) {
        for (JsonElement e : list("Bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (bill.get("BookingId").getAsString().equals(bookingId) && !"RoomService".equals(bill.has("Context") ? bill.get("Context").getAsString() : null)) return bill;
        }
        return null;
    }

    /** A room-service order goes to the kitchen: it is placed and gets its confirmation number. */
    private static void placeOrder(JsonObject order) {
        order.addProperty("Status", "Placed");
        order.addProperty("ConfirmationNum", String.valueOf(1000 + Integer.parseInt(order.get("Id").getAsString().substring(4))));
    }

    /** A booking's own bill, opened empty (for the check-in or check-out it is paid at) when it has none yet. */
    private JsonObject bookingBill(JsonObject booking, String context) {
        JsonObject bill = bookingBill(booking.get("Id").getAsString());
        if (bill != null) return bill;
        bill = new JsonObject();
        bill.addProperty("Id", "BILL-" + booking.get("Id").getAsString());
        bill.add("BookingId", booking.get("Id"));
        bill.addProperty("Context", context);
        bill.addProperty("PaymentGateway", "Adyen");
        bill.addProperty("PreAuthorisationEnabled", false);
        bill.addProperty("PreAuthorisationAmount", 0);
        bill.addProperty("TotalAmount", 0);
        bill.add("BillItemList", new JsonArray());
        list("Bills").add(bill);
        return bill;
    }

    /** A bill paid by card: it is closed and the guest gets its receipt, which is returned. */
    private JsonObject payBill(JsonObject bill) {
        bill.addProperty("Status", "Paid");
        JsonObject reserved = find("Reservations", "Id", bill.get("BookingId").getAsString());
        if (reserved != null) {
            list("Reservations").remove(reserved);
            list("Bookings").add(reserved);
        }
        JsonObject booking = find("Bookings", "Id", bill.get("BookingId").getAsString());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("Id", "R-" + bill.get("Id").getAsString());
        receipt.add("UserId", booking.getAsJsonArray("Guests").get(0).getAsJsonObject().get("UserId"));
        receipt.add("BookingId", booking.get("Id"));
        receipt.add("Context", bill.get("Context"));
        receipt.add("ReceiverName", booking.get("HotelName"));
        receipt.addProperty("Date", java.time.Instant.now().toString());
        for (String key : new String[] {"CurrencyCode", "TotalAmount", "BillItemList"}) receipt.add(key, bill.get(key));
        receipt.addProperty("PaymentType", "Card");
        list("Receipts").add(receipt);
        return receipt;
    }

    /** The item of a room-service menu with the given id, or null. */
    private static JsonObject menuItem(JsonObject menu, String itemId) {
        for (JsonElement m : menu.getAsJsonArray("Menus")) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonArray("Categories")) {
                for (JsonElement i : c.getAsJsonObject().getAsJsonArray("Items")) {
                    if (i.getAsJsonObject().get("ItemId").getAsString().equals(itemId)) return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A payment the gateway refuses, with its reason code. */
    static Reply paymentError(String reasonCode) {
        JsonObject e = new JsonObject();
        e.addProperty("ReasonCode", reasonCode);
        return new Reply(402, e);
    }

    private JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    /** The signed-in user of a call, or null when its token is not a session of this server. */
    private JsonObject user(Call call) {
        String id = call.token == null ? null : sessions.get(call.token);
        return id == null ? null : find("Users", "Id", id);
    }

    private Reply signedIn(Call call, java.util.function.Function<JsonObject, Reply> then) {
        JsonObject user = user(call);
        return user == null ? error(401, "Unauthorized", "Please sign in again", "The session has ended") : then.apply(user);
    }

    private static String digits(String phoneNumber) {
        return phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
    }

    /** The user whose number is this one, written with or without "+", spaces or dashes. */
    private JsonObject userByPhone(String phoneNumber) {
        for (JsonElement e : list("Users")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("PhoneNumber") && digits(o.get("PhoneNumber").getAsString()).equals(digits(phoneNumber))) return o;
        }
        return null;
    }

    private static JsonArray emailsOf(JsonObject user) {
        if (!user.has("Emails") || user.get("Emails").isJsonNull()) user.add("Emails", new JsonArray());
        return user.getAsJsonArray("Emails");
    }

    private static JsonObject emailOf(JsonObject user, String id) {
        for (JsonElement e : emailsOf(user)) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The bookings the user is a guest of. */
    private List<JsonObject> bookingsOf(String userId) {
        List<JsonObject> bookings = new ArrayList<>();
        for (JsonElement e : list("Bookings")) {
            JsonObject booking = e.getAsJsonObject();
            for (JsonElement g : booking.getAsJsonArray("Guests")) {
                if (userId.equals(g.getAsJsonObject().get("UserId").getAsString())) {
                    bookings.add(booking);
                    break;
                }
            }
        }
        return bookings;
    }

    /**
     * A hotel's room choice for a booking ("RoomUpselling" or "RoomUpgrade"); none when the hotel offers none. The
     * query's roomType keeps that type's option, and its roomFeatures keep the rooms that have them all; each floor
     * counts the rooms kept on it.
     */
    private Reply roomChoice(Call call, String kind) {
        String bookingId = call.path.get("bookingId");
        JsonObject booking = find("Bookings", "Id", bookingId);
        if (booking == null) return error(404, "UnknownBooking", "No such booking", bookingId);
        JsonObject hotel = find("Hotels", "Id", booking.get("HotelId").getAsString());
        if (hotel == null || !hotel.has(kind)) {
            JsonObject none = new JsonObject();
            if (kind.equals("RoomUpgrade")) none.add("RoomOptions", new JsonArray());
            return ok(none);
        }
        JsonObject choice = hotel.getAsJsonObject(kind).deepCopy();
        String roomType = call.query.get("roomType");
        List<String> features = call.query.containsKey("roomFeatures") ? List.of(call.query.get("roomFeatures").split(",")) : List.of();
        JsonElement options = choice.get("RoomOptions");
        JsonArray kept = new JsonArray();
        for (JsonElement option : options.isJsonArray() ? options.getAsJsonArray() : array(List.of(options.getAsJsonObject()))) {
            if (roomType != null && !roomType.equals(option.getAsJsonObject().get("RoomType").getAsString())) continue;
            Map<String, Integer> roomsPerFloor = new HashMap<>();
            for (String list : new String[] {"AvailableNowRooms", "AvailableSoonRooms", "AvailableLaterRooms", "AvailableRooms"}) {
                JsonArray rooms = new JsonArray();
                for (JsonElement room : option.getAsJsonObject().getAsJsonArray(list)) {
                    if (!codes(room.getAsJsonObject().getAsJsonArray("RoomFeatures")).containsAll(features)) continue;
                    rooms.add(room);
                    roomsPerFloor.merge(room.getAsJsonObject().get("Floor").getAsString(), 1, Integer::sum);
                }
                option.getAsJsonObject().add(list, rooms);
            }
            for (JsonElement floor : option.getAsJsonObject().getAsJsonArray("FloorFilters")) {
                floor.getAsJsonObject().addProperty("NumberOfRooms", roomsPerFloor.getOrDefault(floor.getAsJsonObject().get("Description").getAsString(), 0));
            }
            kept.add(option);
        }
        if (options.isJsonArray()) choice.add("RoomOptions", kept);
        return ok(choice);
    }

    private static List<String> codes(JsonArray features) {
        List<String> codes = new ArrayList<>();
        for (JsonElement feature : features) codes.add(feature.getAsJsonObject().get("Code").getAsString());
        return codes;
    }

    private JsonObject bookingOfGuest(String guestId) {
        for (JsonElement e : list("Bookings")) {
            if (guest(e.getAsJsonObject(), guestId) != null) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's DormaKaba endpoint on the device, made with its verification code the first time it is asked for. */
    private JsonObject dormaKabaEndpoint(String userId, String deviceId) {
        for (JsonElement e : list("DormaKabaEndpoints")) {
            JsonObject endpoint = e.getAsJsonObject();
            if (endpoint.get("UserId").getAsString().equals(userId) && endpoint.get("DeviceId").getAsString().equals(deviceId)) return endpoint;
        }
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("EndpointId", UUID.randomUUID().toString());
        endpoint.addProperty("VerificationCode", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        endpoint.addProperty("EndpointStatus", "ReceivedEndpoint");
        endpoint.addProperty("EndpointStatusPercentage", 25);
        endpoint.addProperty("UserId", userId);
        endpoint.addProperty("DeviceId", deviceId);
        endpoint.add("Files", new JsonArray());
        list("DormaKabaEndpoints").add(endpoint);
        JsonObject created = new JsonObject();
        created.add("EndpointId", endpoint.get("EndpointId"));
        sendUserEvent(userId, "DormaKabaEndpointCreated", endpoint.get("EndpointId"), created);
        return endpoint;
    }

    /** The user's checked-in guest of the booking a guest-key call names, at a hotel whose keys are in its cloud, or null. */
    private JsonObject guestKeyGuest(Call call, JsonObject me) {
        JsonObject booking = find("Bookings", "Id", call.query.get("clientAgreementId"));
        JsonObject hotel = booking == null ? null : find("Hotels", "Id", booking.get("HotelId").getAsString());
        if (hotel == null || !"GuestKeyCloud".equals(text(hotel, "KeyProvider"))) return null;
        JsonObject guest = guestOfUser(booking, me.get("Id").getAsString());
        return guest != null && "Checkedin".equals(text(guest, "Status")) ? guest : null;
    }

    /** The lock of the room of an Onity endpoint's guest. */
    private JsonObject onityLock(JsonObject endpoint) {
        for (JsonElement e : find("Hotels", "Id", endpoint.get("HotelId").getAsString()).getAsJsonArray("Locks")) {
            if (e.getAsJsonObject().get("Room").getAsString().equals(endpoint.get("Room").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * An Onity credential (cookie) as the lock server sends it: its bytes are its number, type, then a serial or system
     * code, and for a system cookie the lock's 18-byte system key from byte 15.
     */
    private static JsonObject onityCookie(int number, int type, long serialOrCode, byte[] systemKey) {
        byte[] data = new byte[systemKey != null ? 33 : 12];
        data[0] = (byte) number;
        data[2] = (byte) type;
        for (int i = 0; i < 4; i++) {
            data[4 + i] = (byte) (serialOrCode >> (8 * i));
        }
        if (systemKey != null) {
            System.arraycopy(systemKey, 0, data, 15, 18);
        }
        JsonObject cookie = new JsonObject();
        cookie.addProperty("Data", Base64.getEncoder().encodeToString(data));
        return cookie;
    }

    /** A guest's key endpoint on a device in one of the endpoint lists, or null. */
    private JsonObject endpointOnDevice(String list, JsonObject guest, String deviceId) {
        JsonObject endpoint = null;
        for (JsonElement e : list(list)) {
            JsonObject candidate = e.getAsJsonObject();
            if (candidate.get("GuestId").equals(guest.get("Id")) && candidate.get("DeviceId").getAsString().equals(deviceId)) endpoint = candidate;
        }
        return endpoint;
    }

    /** The user's guest of a booking at the hotel who is checked in there, or null. */
    private JsonObject checkedInGuest(JsonObject hotel, String userId) {
        for (JsonObject booking : having("Bookings", "HotelId", hotel.get("Id").getAsString())) {
            JsonObject guest = guestOfUser(booking, userId);
            if (guest != null && "Checkedin".equals(text(guest, "Status"))) return guest;
        }
        return null;
    }

    private static JsonObject guestOfUser(JsonObject booking, String userId) {
        return guestWhere(booking, "UserId", userId);
    }

    private static JsonObject guest(JsonObject booking, String guestId) {
        return guestWhere(booking, "Id", guestId);
    }

    private static JsonObject guestWhere(JsonObject booking, String key, String value) {
        for (JsonElement g : booking.getAsJsonArray("Guests")) {
            if (g.getAsJsonObject().get(key).getAsString().equals(value)) return g.getAsJsonObject();
        }
        return null;
    }

    /** The user's receipts, of one booking when bookingId is given. */
    private List<JsonObject> receiptsOf(JsonObject user, String bookingId) {
        List<JsonObject> receipts = ofUser("Receipts", user.get("Id").getAsString());
        if (bookingId != null) receipts.removeIf(receipt -> !receipt.get("BookingId").getAsString().equals(bookingId));
        return receipts;
    }

    /** A list the hotel of the path keeps (empty when it keeps none), answered under the given name. */
    /** A part of the hotel of the path ("RegistrationCard", "RoomService"); 404 when the hotel has none. */
    private Reply hotelPart(Call call, String part, String missing) {
        JsonObject hotel = find("Hotels", "Id", call.path.get("hotelId"));
        if (hotel == null || !hotel.has(part)) return error(404, "No" + part, missing, call.path.get("hotelId"));
        return ok(hotel.get(part));
    }

    private Reply hotelList(Call call, String list, String name) {
        JsonObject hotel = find("Hotels", "Id", call.path.get("hotelId"));
        if (hotel == null) return error(404, "UnknownHotel", "No such hotel", call.path.get("hotelId"));
        JsonObject answer = new JsonObject();
        answer.add(name, hotel.has(list) ? hotel.get(list) : new JsonArray());
        return ok(answer);
    }

    /** A card number's brand by its first digits, as card networks number them. */
    static String brandOf(String number) {
        if (number.startsWith("4")) return "visa";
        // Mastercard's 2-series numbers run only from 2221 to 2720, but here any number starting
        // with 22 to 27 counts as Mastercard, so one starting 2200 or 2799 also gives "master".
        if (number.matches("5[1-5].*|2[2-7].*")) return "master";
        if (number.matches("3[47].*")) return "american_express";
        return "unknown";
    }

    /** Whether a card number passes the Luhn check digit. */
    static boolean luhnValid(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The items of a list of the state that belong to the user (their "UserId"). */
    private List<JsonObject> ofUser(String name, String userId) {
        return having(name, "UserId", userId);
    }

    /** The items of a list of the state whose key holds the value. */
    private List<JsonObject> having(String name, String key, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** A line of a bill: what was bought, its unit price and how many. */
    private static JsonObject billLine(String type, JsonElement header, JsonElement description, double price, int amount) {
        JsonObject line = new JsonObject();
        line.addProperty("Type", type);
        line.add("Header", header);
        line.add("Description", description);
        line.addProperty("Price", price);
        line.addProperty("Amount", amount);
        line.addProperty("PrioritizedAmount", price * amount);
        return line;
    }

    /** Puts a line on a bill and adds it to the bill's total. */
    private static void charge(JsonObject bill, JsonObject line) {
        bill.getAsJsonArray("BillItemList").add(line);
        bill.addProperty("TotalAmount", bill.get("TotalAmount").getAsDouble() + line.get("PrioritizedAmount").getAsDouble());
    }

    /** Active: not cancelled and not over yet. */
    private static boolean active(JsonObject booking) {
        return !booking.has("CancellationReason") && !LocalDate.parse(booking.get("EndDate").getAsString()).isBefore(LocalDate.now());
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    // ------------------------------------------------------------------ the API

    private void routes() {
        // the country list
        route("GET", "v2/Country", call -> ok(list("Countries")));

        // phone numbers: a number is valid with 8 to 15 digits; it is available while no user has it
        route("GET", "v2/Security/PhoneNumber/{phoneNumber}/Validate", call -> {
            String d = digits(call.path.get("phoneNumber"));
            JsonObject v = new JsonObject();
            v.addProperty("Valid", d.length() >= 8 && d.length() <= 15);
            // The E.164 form here is only "+" before the digits as typed, with no country code
            // added and no trunk zero dropped, so "0612 345 678" gives "+0612345678", which E.164
            // does not allow, since no country code starts with 0.
            v.addProperty("E164Number", "+" + d);
            v.addProperty("InternationalNumber", "+" + d);
            v.addProperty("CleanedNumber", d);
            return ok(v);
        });
        // a number in use is a plain 409, which the sign-up screen turns into the way to sign in
        route("GET", "v2/User/PhoneNumber/{phoneNumber}/Available", call -> userByPhone(call.path.get("phoneNumber")) == null
                ? ok(new JsonObject()) : new Reply(409, null));
        // signing in with a social-media account: a session for the user who linked it, or none (the account is to be
        // finished); a LinkedIn token must be one that LinkedIn's stand-in gave for that member
        route("POST", "v2/Security/ThirdPartySession", call -> {
            JsonObject request = call.body.getAsJsonObject();
            String type = text(request, "ThirdPartyType"), clientId = text(request, "ClientId"), token = text(request, "Token");
            if (token == null || clientId == null || !(type.equals("Facebook") || type.equals("LinkedIn"))) return error(401, "Unauthorized", "Sign in again", "");
            if (type.equals("LinkedIn") && !clientId.equals(linkedInTokens.get(token))) return error(401, "Unauthorized", "Sign in to LinkedIn again", "");
            JsonObject user = find("Users", type + "Id", clientId);
            JsonObject answer = new JsonObject();
            if (user == null) {
                answer.add("Token", JsonNull.INSTANCE);
                return ok(answer);
            }
            String session = UUID.randomUUID().toString();
            sessions.put(session, user.get("Id").getAsString());
            answer.addProperty("Token", session);
            answer.add("Identifier", user.get("Id"));
            return ok(answer);
        });
        // the latest terms and privacy policy, whose versions a new account accepts
        route("GET", "v2/TermsAndConditions/Latest", call -> ok(state.getAsJsonObject("Policies").get("TermsAndConditions")));
        route("GET", "v2/PrivacyPolicy/Latest", call -> ok(state.getAsJsonObject("Policies").get("PrivacyPolicy")));
        // a new account, in the session that confirmed its number
        route("POST", "v2/User", call -> {
            String phone = call.token == null ? null : signUps.get(call.token);
            if (phone == null) return error(401, "Unauthorized", "Confirm the phone number first", "");
            if (userByPhone(phone) != null) return new Reply(409, null);
            JsonObject request = call.body.getAsJsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("Id", digits(phone));
            for (String key : new String[] {"FirstName", "LastName", "Email", "Password", "CountryCode", "PrivacyPolicyVersion", "TermsAndConditionsVersion", "ImageUrl", "LinkedInId", "FacebookId"}) {
                if (request.has(key) && !request.get(key).isJsonNull()) user.add(key, request.get(key));
            }
            user.addProperty("PhoneNumber", phone);
            user.addProperty("Username", phone);
            user.add("Emails", new JsonArray());
            list("Users").add(user);
            signUps.remove(call.token);
            sessions.put(call.token, user.get("Id").getAsString());
            return ok(user);
        });

        // sign-in: a code by SMS, then the code for a session
        route("POST", "v3/User/PhoneNumber/{phoneNumber}/ConfirmationCode", call -> {
            String phone = call.path.get("phoneNumber");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, code);
            log.add("SMS code for " + phone + ": " + code);
            System.out.println("[stand-in] SMS code for " + phone + ": " + code);
            return ok(new JsonObject());
        });
        route("POST", "v2/User/PhoneNumber/{phoneNumber}/Confirm", call -> {
            String phone = call.path.get("phoneNumber");
            String issued = codes.get(phone);
            if (issued == null || !issued.equals(call.query.get("code"))) {
                return error(400, "WrongCode", "The code is not right", "Check the code in the SMS and try again");
            }
            codes.remove(phone);
            JsonObject user = userByPhone(phone);
            String token = UUID.randomUUID().toString();
            // a number with no account gets a session for signing up, in which its account is made
            if (user == null) signUps.put(token, phone);
            else sessions.put(token, user.get("Id").getAsString());
            JsonObject session = new JsonObject();
            session.addProperty("Token", token);
            JsonArray result = new JsonArray();
            result.add(session);
            return ok(result);
        });
        route("PUT", "v2/User/PhoneNumber/{phoneNumber}/Password", call -> {
            String phone = call.path.get("phoneNumber");
            String issued = codes.get(phone);
            JsonObject user = userByPhone(phone);
            if (issued == null || !issued.equals(call.query.get("code")) || user == null) {
                return error(400, "WrongCode", "The code is not right", "Check the code in the SMS and try again");
            }
            codes.remove(phone);
            user.add("Password", call.body.getAsJsonObject().get("Password"));
            return ok(new JsonObject());
        });
        route("DELETE", "v2/Security/Session", call -> {
            if (call.token != null) sessions.remove(call.token);
            return ok(new JsonObject());
        });
        route("GET", "v2/User/{userName}", call -> signedIn(call, me -> {
            String name = call.path.get("userName");
            JsonObject user = find("Users", "Id", name);
            if (user == null) user = find("Users", "Username", name);
            if (user == null) user = userByPhone(name);
            return user == null ? error(404, "UnknownUser", "No such user", name) : ok(user);
        }));

        // trips: the active ones soonest first; the archive (past or cancelled) newest first, ten a page
        route("GET", "v2/User/{userId}/Bookings", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("userId"))) return error(403, "Forbidden", "Not your trips", call.path.get("userId"));
            List<JsonObject> bookings = bookingsOf(call.path.get("userId"));
            bookings.removeIf(b -> !active(b));
            bookings.sort(Comparator.comparing(b -> b.get("StartDate").getAsString()));
            for (JsonObject b : bookings) daysToArrival(b);
            return ok(array(bookings));
        }));
        route("GET", "v2/User/{userId}/Bookings/Archived", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("userId"))) return error(403, "Forbidden", "Not your trips", call.path.get("userId"));
            List<JsonObject> bookings = bookingsOf(call.path.get("userId"));
            bookings.removeIf(StandInServer::active);
            bookings.sort(Comparator.comparing((JsonObject b) -> b.get("StartDate").getAsString()).reversed());
            int page = Integer.parseInt(call.query.getOrDefault("page", "0"));
            int from = Math.min(page * 10, bookings.size());
            return ok(array(bookings.subList(from, Math.min(from + 10, bookings.size()))));
        }));
        route("GET", "v2/Booking/{bookingId}", call -> signedIn(call, me -> {
            for (JsonObject booking : bookingsOf(me.get("Id").getAsString())) {
                if (booking.get("Id").getAsString().equals(call.path.get("bookingId"))) return ok(daysToArrival(booking));
            }
            // a stay booked in the app, while its bill waits to be paid
            JsonObject reserved = find("Reservations", "Id", call.path.get("bookingId"));
            if (reserved != null && reserved.toString().contains(me.get("Id").toString())) return ok(reserved);
            return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
        }));
        route("DELETE", "v1/Booking/{bookingId}", call -> signedIn(call, me -> {
            for (JsonObject booking : bookingsOf(me.get("Id").getAsString())) {
                if (!booking.get("Id").getAsString().equals(call.path.get("bookingId"))) continue;
                if (!booking.get("IsCancelable").getAsBoolean()) {
                    return error(409, "NotCancelable", "This booking can no longer be cancelled", booking.get("Id").getAsString());
                }
                booking.addProperty("CancellationReason", "Cancelled by guest");
                booking.addProperty("IsCancelable", false);
                booking.addProperty("CardStatus", "BOOKINGCANCELED");
                return new Reply(204, null);
            }
            return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
        }));

        // the hotel page: the hotel with its services, its guest Wi-Fi, a booking's bill and the guest's requests
        route("GET", "v2/Hotel/{hotelId}", call -> {
            JsonObject hotel = find("Hotels", "Id", call.path.get("hotelId"));
            return hotel == null ? error(404, "UnknownHotel", "No such hotel", call.path.get("hotelId")) : ok(hotel);
        });
        route("GET", "v3/Hotel/{hotelId}/Wifi", call -> {
            JsonObject hotel = find("Hotels", "Id", call.path.get("hotelId"));
            if (hotel == null || !hotel.has("Wifi")) return error(404, "NoWifi", "The hotel has no guest Wi-Fi", call.path.get("hotelId"));
            return ok(hotel.get("Wifi"));
        });
        route("GET", "v2/Bill", call -> signedIn(call, me -> {
            JsonObject bill = call.query.containsKey("billId") ? find("Bills", "Id", call.query.get("billId"))
                    : bookingBill(call.query.get("bookingId"));
            if (bill == null) return error(404, "NoBill", "There is no bill yet", call.query.toString());
            // the bill comes with the guest's saved cards it may be paid with
            JsonObject answer = bill.deepCopy();
            JsonArray methods = new JsonArray();
            for (JsonObject card : ofUser("Cards", me.get("Id").getAsString())) {
                JsonObject method = card.deepCopy();
                method.add("Primary", card.get("IsPrimary"));
                methods.add(method);
            }
            answer.add("PaymentMethods", methods);
            return ok(answer);
        }));
        route("GET", "v1/Booking/{bookingId}/Guest/{guestId}/Requests", call -> signedIn(call, me -> {
            return ok(array(having("Requests", "BookingId", call.path.get("bookingId"))));
        }));

        // the app's remote settings (Firebase Remote Config's keys), each a JSON value
        route("GET", "RemoteConfig", call -> ok(state.has("RemoteConfig") ? state.get("RemoteConfig") : new JsonObject()));

        // check-in: the hotel's room choice (none unless the hotel has one), its room types and registration card, then the
        // steps' calls; checking in moves the guest and the booking to checked in, the signed card is kept with the booking
        route("GET", "v1/Booking/{bookingId}/RoomUpselling", call -> signedIn(call, me -> roomChoice(call, "RoomUpselling")));
        route("GET", "v1/Booking/{bookingId}/RoomUpgrade", call -> signedIn(call, me -> roomChoice(call, "RoomUpgrade")));
        // the indoor map's backend: the rooms of the hotel whose map has the key, each with its floor (the map's index,
        // ten times the floor's number) and its place
        route("GET", "quadarix/{apiKey}/Locations", call -> {
            for (JsonElement hotel : list("Hotels")) {
                JsonObject map = hotel.getAsJsonObject().getAsJsonObject("IndoorMap");
                if (map != null && map.get("ApiKey").getAsString().equals(call.path.get("apiKey"))) return ok(map.get("Locations"));
            }
            return error(401, "InvalidApiKey", "No map has this key", call.path.get("apiKey"));
        });
        // whether a hotel charges a chosen room's price to the guest's card at once (the seed's hotels do not)
        route("GET", "v1/Site/AutoChargeChooseRoom/Hotel/{hotelId}", call -> {
            JsonObject hotel = find("Hotels", "Id", call.path.get("hotelId"));
            return hotel == null ? error(404, "UnknownHotel", "No such hotel", call.path.get("hotelId"))
                    : ok(new com.google.gson.JsonPrimitive(hotel.has("AutoChargeChooseRoom") && hotel.get("AutoChargeChooseRoom").getAsBoolean()));
        });
        // the guest's room for the stay: one of the hotel's rooms on offer; a room with a price (an upgrade) goes on
        // the booking's bill
        route("POST", "v1/Booking/{bookingId}/RoomUpselling/{roomNumber}", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            if (booking == null) return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
            JsonObject hotel = find("Hotels", "Id", booking.get("HotelId").getAsString());
            JsonObject room = null;
            for (String kind : new String[] {"RoomUpselling", "RoomUpgrade"}) {
                if (hotel == null || !hotel.has(kind)) continue;
                JsonElement options = hotel.getAsJsonObject(kind).get("RoomOptions");
                for (JsonElement option : options.isJsonArray() ? options.getAsJsonArray() : array(List.of(options.getAsJsonObject()))) {
                    for (JsonElement r : option.getAsJsonObject().getAsJsonArray("AvailableNowRooms")) {
                        if (r.getAsJsonObject().get("Number").getAsString().equals(call.path.get("roomNumber"))) room = r.getAsJsonObject();
                    }
                }
            }
            if (room == null) return error(409, "RoomTaken", "The room is no longer available", call.path.get("roomNumber"));
            JsonObject chosen = new JsonObject();
            chosen.add("Number", room.get("Number"));
            chosen.add("Description", room.get("Type"));
            booking.add("Room", chosen);
            booking.add("RoomType", room.get("Type"));
            double amount = Double.parseDouble(room.get("Amount").getAsString());
            if (amount > 0) {
                JsonObject bill = bookingBill(booking, "Checkin");
                bill.add("CurrencyCode", room.get("Currency"));
                charge(bill, billLine("Upgrade", room.get("Type"), room.get("Description"), amount, 1));
                bill.addProperty("Status", "Open");
            }
            return ok(new JsonObject());
        }));
        route("GET", "v2/Hotel/{hotelId}/RoomTypes", call -> {
            JsonObject hotel = find("Hotels", "Id", call.path.get("hotelId"));
            return hotel == null ? error(404, "UnknownHotel", "No such hotel", call.path.get("hotelId")) : ok(hotel.has("RoomTypes") ? hotel.get("RoomTypes") : new JsonArray());
        });
        route("GET", "v1/Loyalty/Hotel/{hotelId}/Programs", call -> {
            List<JsonObject> programs = new ArrayList<>();
            for (JsonElement e : list("Programs")) {
                if (e.getAsJsonObject().get("HotelId").getAsString().equals(call.path.get("hotelId"))) programs.add(e.getAsJsonObject());
            }
            return ok(array(programs));
        });
        route("GET", "v1/RegistrationCard/Hotel/{hotelId}", call -> hotelPart(call, "RegistrationCard", "The hotel has no registration card"));
        // pictures of the guest's identity documents, kept with the guest's card of the booking by document type
        route("POST", "v1/RegistrationCard/{userId}/{bookingId}/Verify", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            if (booking == null) return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
            JsonObject guest = guestOfUser(booking, me.get("Id").getAsString());
            JsonObject images = call.body.isJsonObject() ? call.body.getAsJsonObject().getAsJsonObject("Images") : null;
            if (guest == null || images == null || images.size() == 0) return error(400, "NoImage", "No picture was sent", call.path.get("bookingId"));
            if (!guest.has("IdentityImages")) guest.add("IdentityImages", new JsonObject());
            for (String type : images.keySet()) guest.getAsJsonObject("IdentityImages").add(type, images.get(type));
            return ok(new JsonObject());
        }));
        route("PUT", "v1/RegistrationCard", call -> signedIn(call, me -> {
            JsonObject card = call.body.getAsJsonObject();
            JsonObject booking = find("Bookings", "Id", card.get("BookingId").getAsString());
            if (booking == null) return error(404, "UnknownBooking", "No such booking", card.get("BookingId").getAsString());
            if (!card.has("Signature") || card.get("Signature").isJsonNull() || card.get("Signature").getAsString().isEmpty()) {
                return error(400, "NoSignature", "The registration card is not signed", booking.get("Id").getAsString());
            }
            if (booking.has("RegistrationCard")) return error(409, "AlreadyRegistered", "The registration card of this booking is already signed", booking.get("Id").getAsString());
            booking.add("RegistrationCard", card);
            return new Reply(204, null);
        }));
        // reading a passport picture's text is a service no package here does: the stand-in answers with the passport
        // that its seed holds for the signed-in guest, read with high confidence
        route("POST", "v2/User/Passport/OCR", call -> signedIn(call, me -> {
            JsonObject document = null;
            for (JsonObject d : ofUser("Documents", me.get("Id").getAsString())) if (d.get("Type").getAsString().equals("Passport")) document = d;
            if (document == null || !call.body.isJsonObject() || !call.body.getAsJsonObject().has("Image")) return error(422, "Unreadable", "No passport could be read from the picture", null);
            JsonObject mrz = document.deepCopy();
            mrz.remove("UserId");
            mrz.remove("Type");
            mrz.addProperty("IsValid", true);
            JsonObject answer = new JsonObject();
            answer.add("ParsedMRZ", mrz);
            answer.addProperty("MeanConfidence", 0.98);
            return ok(answer);
        }));
        route("GET", "v2/User/{userId}/CovidPass/{bookingId}", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            JsonObject guest = booking == null ? null : guestOfUser(booking, call.path.get("userId"));
            if (guest == null || !guest.has("CovidPass")) return error(404, "NoCovidPass", "No COVID pass for this booking", call.path.get("bookingId"));
            return ok(guest.get("CovidPass"));
        }));
        route("PUT", "v2/User/{userId}/CovidPass/{bookingId}", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            JsonObject guest = booking == null ? null : guestOfUser(booking, call.path.get("userId"));
            if (guest == null) return error(404, "UnknownGuest", "No such guest on the booking", call.path.get("bookingId"));
            JsonObject form = call.body.getAsJsonObject();
            if (!form.has("CovidPass") || form.get("CovidPass").getAsString().isEmpty()) return error(400, "NoCovidPass", "No COVID pass was sent", call.path.get("bookingId"));
            guest.add("CovidPass", form.get("CovidPass"));
            return ok(new JsonObject());
        }));
        route("POST", "v2/Booking/CheckInStarted", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.body.getAsJsonObject().get("Id").getAsString());
            if (booking != null) booking.addProperty("CheckInStarted", true);
            return ok(new JsonObject());
        }));
        route("POST", "v3/Booking/JourneyType", call -> signedIn(call, me -> {
            JsonObject journey = call.body.getAsJsonObject();
            for (JsonElement e : list("Bookings")) {
                JsonObject booking = e.getAsJsonObject();
                if (booking.has("ReservationNumber") && booking.get("ReservationNumber").equals(journey.get("ReservationNumber"))) booking.add("JourneyType", journey.get("JourneyType"));
            }
            return new Reply(204, null);
        }));
        route("POST", "v1/Statistics/SkipPayment", call -> new Reply(204, null));
        route("POST", "v2/Guest/{guestId}/CheckIn", call -> signedIn(call, me -> {
            JsonObject booking = bookingOfGuest(call.path.get("guestId"));
            if (booking == null) return error(404, "UnknownGuest", "No such guest", call.path.get("guestId"));
            if (!booking.has("CardStatus") || !booking.get("CardStatus").getAsString().matches("(?i)(PRE)?CHECKINOPEN|CHECKEDIN")) {
                return error(409, "CheckInNotOpen", "Check-in is not open for this booking", booking.get("Id").getAsString());
            }
            guest(booking, call.path.get("guestId")).addProperty("Status", "Checkedin");
            booking.addProperty("CardStatus", "CHECKEDIN");
            return ok(booking);
        }));
        route("POST", "v2/Booking/{bookingId}/Rating", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            if (booking == null) return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
            int stars = call.body.getAsJsonObject().get("Rating").getAsInt();
            if (stars < 1 || stars > 5) return error(400, "BadRating", "Rate the stay with one to five stars", String.valueOf(stars));
            booking.add("Rating", call.body);
            return ok(new JsonObject());
        }));
        route("POST", "v1/Guest/{guestId}/CheckOut", call -> signedIn(call, me -> {
            JsonObject booking = bookingOfGuest(call.path.get("guestId"));
            if (booking == null) return error(404, "UnknownGuest", "No such guest", call.path.get("guestId"));
            if (!"CHECKEDIN".equalsIgnoreCase(guest(booking, call.path.get("guestId")).get("Status").getAsString())) {
                return error(409, "NotCheckedIn", "The guest is not checked in", booking.get("Id").getAsString());
            }
            guest(booking, call.path.get("guestId")).addProperty("Status", "Checkedout");
            booking.addProperty("CardStatus", "CHECKEDOUT");
            return ok(booking);
        }));
        route("PUT", "v1/Guest/{guestId}/ArrivalTime", call -> signedIn(call, me -> {
            JsonObject booking = bookingOfGuest(call.path.get("guestId"));
            if (booking == null) return error(404, "UnknownGuest", "No such guest", call.path.get("guestId"));
            guest(booking, call.path.get("guestId")).addProperty("ArrivalTime", call.query.get("arrivalTime"));
            return new Reply(204, null);
        }));
        // sharing a booking: its primary guest adds the user with the phone number as a guest, up to its share limit
        route("POST", "v2/Booking/{bookingId}/Share", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            if (booking == null || !primaryGuest(booking, me)) return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
            JsonObject guest = userByPhone(text(call.body.getAsJsonObject(), "PhoneNumber"));
            if (guest == null) return error(404, "UnknownUser", "No guest has this number", "No guest has this phone number");
            return shareWith(booking, guest);
        }));
        // a share to hand over by NFC: its id and a one-time code, kept until a guest claims it
        route("GET", "v2/Booking/{bookingId}/NFCShare", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            if (booking == null || !primaryGuest(booking, me)) return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
            JsonObject share = new JsonObject();
            share.addProperty("Id", "S-" + (list("NfcShares").size() + 1));
            share.addProperty("Code", String.format("%08d", random.nextInt(100_000_000)));
            share.add("BookingId", booking.get("Id"));
            list("NfcShares").add(share);
            JsonObject answer = new JsonObject();
            answer.add("Id", share.get("Id"));
            answer.add("Code", share.get("Code"));
            return ok(answer);
        }));
        // the join link an NFC share serves, opened by the receiving guest: the share's booking joins that guest's trips once
        route("GET", "b/{shareId}/{code}", call -> signedIn(call, me -> {
            JsonObject share = find("NfcShares", "Id", call.path.get("shareId"));
            if (share == null || share.has("ClaimedBy") || !share.get("Code").getAsString().equals(call.path.get("code"))) {
                return error(404, "UnknownShare", "No such share", call.path.get("shareId"));
            }
            Reply reply = shareWith(find("Bookings", "Id", share.get("BookingId").getAsString()), me);
            if (reply.status == 204) share.add("ClaimedBy", me.get("Id"));
            return reply;
        }));
        route("DELETE", "v2/Booking/{bookingId}/Guests/{guestId}", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            if (booking == null || !primaryGuest(booking, me)) return error(404, "UnknownBooking", "No such booking", call.path.get("bookingId"));
            JsonArray guests = booking.getAsJsonArray("Guests");
            for (int i = 0; i < guests.size(); i++) {
                JsonObject g = guests.get(i).getAsJsonObject();
                if (g.get("Id").getAsString().equals(call.path.get("guestId")) && !"Primary".equals(text(g, "Owner"))) {
                    guests.remove(i);
                    return new Reply(204, null);
                }
            }
            return error(404, "UnknownGuest", "No such guest", call.path.get("guestId"));
        }));
        route("POST", "v2/Booking/{bookingId}/TakeOver/{guestId}", call -> signedIn(call, me -> {
            JsonObject booking = find("Bookings", "Id", call.path.get("bookingId"));
            JsonObject taker = booking == null ? null : guest(booking, call.path.get("guestId"));
            if (taker == null) return error(404, "UnknownGuest", "No such guest on the booking", call.path.get("guestId"));
            if ("Primary".equals(taker.has("Owner") ? taker.get("Owner").getAsString() : null)) return error(409, "AlreadyOwner", "The booking already has this owner", call.path.get("guestId"));
            for (JsonElement g : booking.getAsJsonArray("Guests")) g.getAsJsonObject().addProperty("Owner", g == taker ? "Primary" : "Secondary");
            return ok(new JsonObject());
        }));

        // requests to the hotel: a new one with its first message, the messages of one, and marking it seen
        route("POST", "v1/Requests", call -> signedIn(call, me -> {
            JsonObject body = call.body.getAsJsonObject();
            if (!body.has("Message") || body.get("Message").getAsString().isBlank()) return error(400, "EmptyMessage", "Write the hotel a message", "");
            JsonObject request = new JsonObject();
            String now = java.time.Instant.now().toString();
            request.addProperty("Id", UUID.randomUUID().toString());
            for (String key : new String[] {"BookingId", "GuestId", "Subject", "FirstName"}) request.add(key, body.get(key));
            request.add("SenderId", body.get("UserId"));
            request.add("LastRequestMessage", body.get("Message"));
            request.addProperty("CreatedRequestTime", now);
            request.addProperty("LastRequestTime", now);
            request.addProperty("LastRequestIsSeen", true);
            JsonObject message = new JsonObject();
            message.add("RequestId", request.get("Id"));
            message.addProperty("Time", now);
            for (String key : new String[] {"GuestId", "BookingId", "Message"}) message.add(key, body.get(key));
            message.add("SenderId", body.get("UserId"));
            message.add("SenderFirstName", body.get("FirstName"));
            message.add("SenderLastName", body.get("LastName"));
            message.addProperty("Type", "Request");
            JsonArray messages = new JsonArray();
            messages.add(message);
            request.add("Messages", messages);
            list("Requests").add(request);
            return ok(request);
        }));
        route("GET", "v1/Booking/{bookingId}/Requests/{requestId}", call -> signedIn(call, me -> {
            JsonObject request = find("Requests", "Id", call.path.get("requestId"));
            if (request == null || !request.get("BookingId").getAsString().equals(call.path.get("bookingId"))) return error(404, "UnknownRequest", "No such request", call.path.get("requestId"));
            JsonObject answer = new JsonObject();
            answer.add("UserId", me.get("Id"));
            answer.addProperty("Status", "Open");
            answer.add("RequestMessages", request.get("Messages"));
            return ok(answer);
        }));
        // the guest's reply in a request's conversation
        route("POST", "v1/Requests/{requestId}/Messages", call -> signedIn(call, me -> {
            JsonObject request = find("Requests", "Id", call.path.get("requestId"));
            if (request == null) return error(404, "UnknownRequest", "No such request", call.path.get("requestId"));
            JsonObject body = call.body.getAsJsonObject();
            if (text(body, "Message") == null || text(body, "Message").isBlank()) return error(400, "EmptyMessage", "Write the hotel a message", "");
            JsonObject message = new JsonObject();
            String now = java.time.Instant.now().toString();
            message.add("RequestId", request.get("Id"));
            message.addProperty("Time", now);
            for (String key : new String[] {"GuestId", "BookingId", "Message", "SenderFirstName", "SenderLastName"}) message.add(key, body.get(key));
            message.add("SenderId", me.get("Id"));
            message.addProperty("Type", "Request");
            request.getAsJsonArray("Messages").add(message);
            request.add("LastRequestMessage", body.get("Message"));
            request.addProperty("LastRequestTime", now);
            return new Reply(204, null);
        }));
        // the hotel's front desk answers a request (as the hotel's own system would): the guest's sockets get the reply
        route("POST", "v1/Requests/{requestId}/Reply", call -> {
            JsonObject request = find("Requests", "Id", call.path.get("requestId"));
            if (request == null) return error(404, "UnknownRequest", "No such request", call.path.get("requestId"));
            JsonObject message = new JsonObject();
            String now = java.time.Instant.now().toString();
            message.add("RequestId", request.get("Id"));
            message.addProperty("Time", now);
            for (String key : new String[] {"GuestId", "BookingId"}) message.add(key, request.get(key));
            message.addProperty("SenderId", "front-desk");
            message.addProperty("SenderFirstName", "Front desk");
            message.add("Message", call.body.getAsJsonObject().get("Message"));
            message.addProperty("Type", "Reply");
            request.getAsJsonArray("Messages").add(message);
            request.add("LastRequestMessage", message.get("Message"));
            request.addProperty("LastRequestTime", now);
            request.addProperty("LastRequestIsSeen", false);
            sendUserEvent(request.get("SenderId").getAsString(), "RequestMessageReplyed", request.get("Id"), message);
            return new Reply(204, null);
        });
        route("PUT", "v1/Requests/{requestId}/Seen", call -> signedIn(call, me -> {
            JsonObject request = find("Requests", "Id", call.path.get("requestId"));
            if (request == null) return error(404, "UnknownRequest", "No such request", call.path.get("requestId"));
            request.addProperty("LastRequestIsSeen", true);
            return ok(new JsonObject());
        }));

        // texts by key, such as the terms of service ("TOS") and the privacy policy ("AGPrivacyPolicy"), in HTML
        route("GET", "v2/Content/{key}", call -> {
            JsonObject contents = state.has("Contents") ? state.getAsJsonObject("Contents") : new JsonObject();
            String key = call.path.get("key");
            return contents.has(key) ? ok(contents.get(key)) : error(404, "UnknownContent", "No such text", key);
        });

        // the profile: saving the user's details, and linking a Facebook or LinkedIn account
        route("PUT", "v2/User", call -> signedIn(call, me -> {
            for (Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("UserId") && !e.getValue().isJsonNull()) me.add(e.getKey(), e.getValue());
            }
            return ok(new JsonObject());
        }));
        // e-mail addresses: a new one waits for the confirmation mail (logged); one of them is the primary address
        route("POST", "v2/User/Email", call -> signedIn(call, me -> {
            JsonObject email = new JsonObject();
            email.addProperty("Id", UUID.randomUUID().toString());
            email.add("Email", call.body.getAsJsonObject().get("Email"));
            email.addProperty("Primary", false);
            email.addProperty("Approved", false);
            emailsOf(me).add(email);
            log.add("Confirmation mail to " + email.get("Email").getAsString());
            return ok(email);
        }));
        route("POST", "v2/User/Email/{email}/Confirmation", call -> signedIn(call, me -> {
            for (JsonElement e : emailsOf(me)) {
                if (!e.getAsJsonObject().get("Email").getAsString().equalsIgnoreCase(call.path.get("email"))) continue;
                log.add("Confirmation mail to " + call.path.get("email"));
                return new Reply(204, null);
            }
            return error(404, "UnknownEmail", "No such address", call.path.get("email"));
        }));
        route("PUT", "v2/User/Email/{emailId}/Primary", call -> signedIn(call, me -> {
            JsonObject chosen = emailOf(me, call.path.get("emailId"));
            if (chosen == null) return error(404, "UnknownEmail", "No such address", call.path.get("emailId"));
            if (!Boolean.parseBoolean(call.query.get("primary"))) return error(400, "PrimaryNeeded", "One address stays primary", chosen.get("Email").getAsString());
            for (JsonElement e : emailsOf(me)) e.getAsJsonObject().addProperty("Primary", e == chosen);
            me.add("Email", chosen.get("Email"));
            return new Reply(204, null);
        }));
        route("DELETE", "v2/User/Email/{emailId}", call -> signedIn(call, me -> {
            JsonObject email = emailOf(me, call.path.get("emailId"));
            if (email == null) return error(404, "UnknownEmail", "No such address", call.path.get("emailId"));
            if (email.get("Primary").getAsBoolean()) return error(409, "PrimaryEmail", "The primary address can't be deleted", email.get("Email").getAsString());
            emailsOf(me).remove(email);
            return new Reply(204, null);
        }));
        route("PUT", "v2/User/{userId}/ProfilePicture", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("userId"))) return error(403, "Forbidden", "Not your account", call.path.get("userId"));
            JsonObject form = call.body.getAsJsonObject();
            if (!form.has("Image") || form.get("Image").getAsString().isEmpty()) return error(400, "NoImage", "No picture was sent", call.path.get("userId"));
            me.add("ProfilePicture", form.get("Image"));
            me.addProperty("ProfileUrl", baseUrl() + "v2/User/" + call.path.get("userId") + "/ProfilePicture?v=" + Integer.toHexString(form.get("Image").getAsString().hashCode()));
            return ok(me);
        }));
        route("PUT", "v2/User/{userId}/SocialMedia/{thirdPartyType}", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("userId"))) return error(403, "Forbidden", "Not your account", call.path.get("userId"));
            String type = call.path.get("thirdPartyType");
            if (!type.equals("Facebook") && !type.equals("LinkedIn")) return error(400, "UnknownThirdParty", "No such account kind", type);
            me.addProperty(type + "Id", call.query.get("thirdPartyId"));
            return new Reply(204, null);
        }));

        // LinkedIn's sign-in (its web page, token and profile calls), for the seed's signed-in LinkedIn member: the
        // page sends the browser back to redirect_uri with a code, the code buys one access token, the token reads
        // the member
        route("GET", "oauth/v2/authorization", call -> {
            // LinkedIn's own page asks the member to sign in and consent; here the browser goes
            // straight back with a code for the seed's first LinkedIn member, and client_id,
            // response_type and scope are not checked.
            JsonObject member = list("LinkedInMembers").get(0).getAsJsonObject();
            String code = UUID.randomUUID().toString();
            linkedInCodes.put(code, member.get("Id").getAsString());
            JsonObject redirect = new JsonObject();
            redirect.addProperty("Location", call.query.get("redirect_uri") + "?code=" + code + "&state=" + call.query.get("state"));
            return new Reply(302, redirect);
        });
        route("POST", "oauth/v2/accessToken", call -> {
            // The code is read only from the query string, and grant_type, redirect_uri, client_id
            // and client_secret are not checked, unlike LinkedIn's token endpoint, which checks
            // them; OAuth 2.0 has the client send them in a form-encoded body. A code here works
            // once, as in OAuth, but never expires.
            String member = linkedInCodes.remove(call.query.getOrDefault("code", ""));
            if (member == null) return error(400, "invalid_grant", "The authorization code is not valid", call.query.get("code"));
            String token = UUID.randomUUID().toString();
            linkedInTokens.put(token, member);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            // The token stays valid for as long as the server runs, whatever expires_in says;
            // LinkedIn refuses a token once that time has passed.
            answer.addProperty("expires_in", 5184000);
            return ok(answer);
        });
        route("GET", "v2/me", call -> {
            String member = linkedInTokens.get(call.query.getOrDefault("oauth2_access_token", ""));
            if (member == null) return error(401, "invalid_token", "The access token is not valid", "");
            JsonObject found = find("LinkedInMembers", "Id", member);
            JsonObject me = new JsonObject();
            me.add("id", found.get("Id"));
            me.add("localizedFirstName", found.get("FirstName"));
            me.add("localizedLastName", found.get("LastName"));
            return ok(me);
        });

        // payments' customer: the user's preferred currency, one of the currencies the server knows
        route("GET", "v1/Currency/All", call -> ok(state.has("Currencies") ? state.get("Currencies") : new JsonObject()));
        route("GET", "v1/Customer/{id}", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("id"))) return error(403, "Forbidden", "Not your account", call.path.get("id"));
            JsonObject customer = new JsonObject();
            customer.addProperty("Id", call.path.get("id"));
            customer.add("PreferredCurrency", me.has("PreferredCurrency") ? me.get("PreferredCurrency") : JsonNull.INSTANCE);
            return ok(customer);
        }));
        route("PUT", "v1/Customer/{id}/Currency", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("id"))) return error(403, "Forbidden", "Not your account", call.path.get("id"));
            String code = call.query.get("preferredCurrency");
            if (code == null || !state.has("Currencies") || !state.getAsJsonObject("Currencies").has(code)) return error(400, "UnknownCurrency", "No such currency", String.valueOf(code));
            me.addProperty("PreferredCurrency", code);
            return new Reply(204, null);
        }));

        // the minibar: the hotel's items and facilities, and what the guest took, added to the booking's bill
        route("GET", "v1/PoS/Hotel/{hotelId}/Minibar", call -> hotelList(call, "Minibar", "Items"));
        route("GET", "v1/PoS/Hotel/{hotelId}/Facilities", call -> hotelList(call, "Facilities", "Facilities"));
        route("POST", "v1/PoS/Minibar/Purchase", call -> signedIn(call, me -> {
            JsonObject purchase = call.body.getAsJsonObject();
            JsonObject booking = find("Bookings", "ReservationNumber", purchase.get("ReservationNumber").getAsString());
            if (booking == null) return error(404, "UnknownBooking", "No such booking", purchase.get("ReservationNumber").getAsString());
            JsonObject bill = bookingBill(booking, "Checkout");
            for (JsonElement e : purchase.getAsJsonArray("ItemsToBeBought")) {
                JsonObject item = e.getAsJsonObject();
                charge(bill, billLine("Minibar", item.get("Header"), item.get("Description"), item.get("Price").getAsDouble(), 1));
                bill.add("CurrencyCode", item.get("PriceCurrency"));
            }
            bill.addProperty("Status", bill.get("TotalAmount").getAsDouble() > 0 ? "Open" : "Paid");
            return new Reply(204, null);
        }));

        // the card payment methods a bill can be paid with (the provider's form takes the card itself)
        route("POST", "v1/Adyen/GetPaymentMethods", call -> signedIn(call, me -> {
            JsonObject bill = find("Bills", "Id", call.body.getAsJsonObject().get("BillId").getAsString());
            if (bill == null) return error(404, "UnknownBill", "No such bill", call.body.getAsJsonObject().get("BillId").getAsString());
            JsonObject cards = new JsonObject();
            cards.addProperty("name", "Cards");
            cards.addProperty("type", "scheme");
            JsonArray brands = new JsonArray();
            for (String brand : new String[] {"visa", "mc", "amex"}) brands.add(brand);
            cards.add("brands", brands);
            JsonArray methods = new JsonArray();
            methods.add(cards);
            JsonObject answer = new JsonObject();
            answer.add("paymentMethods", methods);
            return ok(answer);
        }));

        // the card provider's notice of a payment's outcome (as a payment provider tells the backend): an authorised
        // payment pays the bill and gives the guest its receipt; any other outcome leaves the bill open
        route("POST", "v1/Adyen/Notification", call -> {
            // A notice here is a plain object with a top-level BillId and ResultCode, and no
            // signature is checked; Adyen's webhooks send a list of notification items, each with
            // an event code and a success flag, and can carry an HMAC signature for the receiver
            // to verify.
            JsonObject notice = call.body.getAsJsonObject();
            JsonObject bill = find("Bills", "Id", notice.get("BillId").getAsString());
            if (bill == null) return error(404, "UnknownBill", "No such bill", notice.get("BillId").getAsString());
            if (!"Authorised".equals(notice.get("ResultCode").getAsString())) {
                sendPaymentResult(bill.get("Id").getAsString(), notice.get("ResultCode").getAsString());
                return new Reply(204, null);
            }
            payBill(bill);
            sendPaymentResult(bill.get("Id").getAsString(), "Authorised");
            return new Reply(204, null);
        });

        // room service: the hotel's menu; an order from it, priced from the menu and checked against its required
        // options, with its own bill ("<order>@RoomService"); placing an order without the hotel's PMS; one order and
        // a booking's orders
        route("GET", "v1/PoS/Hotel/{hotelId}/RoomService", call -> hotelPart(call, "RoomService", "The hotel has no room service"));
        route("POST", "v1/PoS/RoomService/Order", call -> signedIn(call, me -> {
            JsonObject request = call.body.getAsJsonObject();
            JsonObject booking = find("Bookings", "Id", request.get("BookingId").getAsString());
            if (booking == null) return error(404, "UnknownBooking", "No such booking", request.get("BookingId").getAsString());
            JsonObject menu = find("Hotels", "Id", booking.get("HotelId").getAsString()).getAsJsonObject("RoomService");
            JsonArray items = request.has("Items") ? request.getAsJsonArray("Items") : new JsonArray();
            if (items.size() == 0) return error(422, "EmptyOrder", "The order has no items", "");
            double total = 0, vat = 0;
            JsonArray billItems = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject menuItem = menuItem(menu, item.get("ItemId").getAsString());
                if (menuItem == null) return error(422, "UnknownItem", "The item is not on the menu", item.get("ItemId").getAsString());
                JsonArray chosen = item.has("OrderModificationItems") && item.get("OrderModificationItems").isJsonArray() ? item.getAsJsonArray("OrderModificationItems") : new JsonArray();
                double unit = menuItem.get("Price").getAsDouble();
                for (JsonElement g : menuItem.getAsJsonArray("ModificationGroups")) {
                    JsonObject group = g.getAsJsonObject();
                    int count = 0;
                    for (JsonElement m : group.getAsJsonArray("ModificationItems")) {
                        for (JsonElement c : chosen) {
                            if (!c.isJsonNull() && c.getAsJsonObject().get("ItemId").getAsString().equals(m.getAsJsonObject().get("ItemId").getAsString())) {
                                count++;
                                unit += m.getAsJsonObject().get("Price").getAsDouble();
                            }
                        }
                    }
                    if (count < group.get("RangeMinimum").getAsInt() || count > group.get("RangeMaximum").getAsInt()) {
                        return error(422, "OptionMissing", "Choose the options of " + menuItem.get("Header").getAsString(), group.get("Header").getAsString());
                    }
                }
                int quantity = item.get("Quantity").getAsInt();
                total += unit * quantity;
                vat += menuItem.get("VAT").getAsDouble() * quantity;
                billItems.add(billLine("RoomService", menuItem.get("Header"), menuItem.get("Description"), unit, quantity));
            }
            JsonObject order = new JsonObject();
            order.addProperty("Id", "RSO-" + (list("RoomServiceOrders").size() + 1));
            order.add("BookingId", booking.get("Id"));
            order.add("HotelId", booking.get("HotelId"));
            order.addProperty("Status", "InCart");
            order.add("CurrencyCode", menu.get("Currency"));
            order.addProperty("TotalAmount", total);
            order.addProperty("VatAmount", vat);
            for (String key : new String[] {"DeliveryPoint", "ScheduledTime", "DeliverRightAway"}) if (request.has(key)) order.add(key, request.get(key));
            if (booking.has("Room")) order.add("RoomNumber", booking.getAsJsonObject("Room").get("Number"));
            order.add("Items", items);
            order.add("BillItems", billItems);
            list("RoomServiceOrders").add(order);
            JsonObject bill = new JsonObject();
            bill.addProperty("Id", order.get("Id").getAsString() + "@RoomService");
            bill.add("BookingId", booking.get("Id"));
            bill.addProperty("Context", "RoomService");
            bill.addProperty("Status", "Open");
            bill.addProperty("TotalAmount", total);
            bill.addProperty("VAT", vat);
            bill.add("CurrencyCode", menu.get("Currency"));
            bill.addProperty("PaymentGateway", "Apexx");
            bill.addProperty("ThreeDSServerJwt", UUID.randomUUID().toString());
            bill.addProperty("PreAuthorisationEnabled", false);
            bill.addProperty("PreAuthorisationAmount", 0);
            JsonArray accepted = new JsonArray();
            for (String brand : new String[] {"visa", "master"}) {
                JsonObject type = new JsonObject();
                type.addProperty("Type", brand);
                type.addProperty("Enabled", true);
                accepted.add(type);
            }
            bill.add("AcceptedCards", accepted);
            bill.add("BillItemList", billItems);
            list("Bills").add(bill);
            return ok(order);
        }));
        route("POST", "v1/PoS/RoomService/Order/Confirm", call -> signedIn(call, me -> {
            JsonObject confirm = call.body.getAsJsonObject();
            JsonObject order = find("RoomServiceOrders", "Id", confirm.get("OrderId").getAsString());
            if (order == null) return error(404, "UnknownOrder", "No such order", confirm.get("OrderId").getAsString());
            placeOrder(order);
            order.add("PaymentDueType", confirm.get("PaymentDueType"));
            return ok(order);
        }));
        route("GET", "v1/PoS/RoomService/Order/{orderId}", call -> signedIn(call, me -> {
            JsonObject order = find("RoomServiceOrders", "Id", call.path.get("orderId"));
            return order == null ? error(404, "UnknownOrder", "No such order", call.path.get("orderId")) : ok(order);
        }));
        route("GET", "v1/PoS/RoomService/Booking/{bookingId}/Orders", call -> signedIn(call, me -> {
            return ok(array(having("RoomServiceOrders", "BookingId", call.path.get("bookingId"))));
        }));

        // a card payment through the Apexx gateway: a saved card of the guest's pays an open bill, and the card's
        // issuer asks for 3-D Secure first (the challenge only the guest can pass), so no payment is completed here
        Route threeDSecure = call -> signedIn(call, me -> {
            JsonObject lookup = call.body.getAsJsonObject();
            JsonObject bill = find("Bills", "Id", lookup.get("Id").getAsString());
            if (bill == null) return error(404, "UnknownBill", "No such bill", lookup.get("Id").getAsString());
            JsonObject card = lookup.has("CardId") ? find("Cards", "CardId", lookup.get("CardId").getAsString()) : null;
            if (card == null || !card.get("UserId").getAsString().equals(me.get("Id").getAsString())) return paymentError("card_not_found");
            if (!"Open".equals(bill.get("Status").getAsString())) return paymentError("bill_not_open");
            // without its security code the card's authorisation fails (409), and the app asks the guest for it
            if (!lookup.has("Cvc") || lookup.get("Cvc").isJsonNull()) return new Reply(409, null);
            // Three or four digits pass for any card here; card networks give American Express a
            // four-digit code and the others three digits.
            if (!lookup.get("Cvc").getAsString().matches("\\d{3,4}")) return paymentError("invalid_cvc");
            // Every accepted call ends in a challenge here; under 3-D Secure an issuer may also
            // authenticate a payment without one, in the frictionless flow.
            JsonObject challenge = new JsonObject();
            challenge.addProperty("AuthenticationTransactionId", UUID.randomUUID().toString());
            challenge.addProperty("PaReq", bill.get("Id").getAsString() + ":" + card.get("CardId").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("PaymentCompleted", false);
            answer.add("LookupChallengeResponse", challenge);
            answer.add("TransactionId", challenge.get("AuthenticationTransactionId"));
            bill.add("ChallengeTransactionId", challenge.get("AuthenticationTransactionId"));
            return ok(answer);
        });
        route("POST", "v6/Payment/3DSecure", threeDSecure);
        // the payment of a challenged card, once the guest passed the issuer's challenge for that transaction
        route("POST", "v6/Payment/3DSecure/Continue", call -> signedIn(call, me -> {
            JsonObject payment = call.body.getAsJsonObject();
            JsonObject bill = find("Bills", "Id", payment.getAsJsonObject("PayBillRequest").get("Id").getAsString());
            if (bill == null) return error(404, "UnknownBill", "No such bill", "");
            if (!bill.has("ChallengeTransactionId") || !payment.has("TransactionId")
                    || !bill.get("ChallengeTransactionId").getAsString().equals(payment.get("TransactionId").getAsString())) return paymentError("authentication_failed");
            bill.remove("ChallengeTransactionId");
            JsonObject answer = new JsonObject();
            answer.addProperty("PaymentCompleted", true);
            answer.add("Receipt", payBill(bill));
            return ok(answer);
        }));
        // a card on file authenticated for a room-service order charged to the room: no payment is taken, the order
        // is placed on the booking's bill and the guest gets its receipt, to be paid at check-out
        route("POST", "v1/CreditCardOnFile/Authenticate", call -> {
            JsonObject lookup = call.body.getAsJsonObject();
            JsonObject bill = find("Bills", "Id", lookup.get("Id").getAsString());
            if (bill == null || !"RoomService".equals(bill.get("Context").getAsString())) return threeDSecure.handle(call);
            Reply checked = threeDSecure.handle(call);
            if (checked.status != 200) return checked;
            JsonObject order = find("RoomServiceOrders", "Id", bill.get("Id").getAsString().replace("@RoomService", ""));
            placeOrder(order);
            order.addProperty("PaymentDueType", "PayLater");
            bill.addProperty("Status", "AddedToRoom");
            JsonObject receipt = new JsonObject();
            receipt.addProperty("Id", "R-" + bill.get("Id").getAsString());
            receipt.add("BookingId", bill.get("BookingId"));
            receipt.add("Context", bill.get("Context"));
            receipt.addProperty("Date", java.time.Instant.now().toString());
            for (String key : new String[] {"CurrencyCode", "TotalAmount", "VAT", "BillItemList"}) receipt.add(key, bill.get(key));
            receipt.addProperty("PaymentType", "PayOnArrival");
            JsonObject answer = new JsonObject();
            answer.addProperty("PaymentCompleted", true);
            answer.add("Receipt", receipt);
            return ok(answer);
        });
        route("POST", "v1/PaymentActivity/LogActionCodeError", call -> new Reply(204, null));

        // saved cards: the user's cards (only the last four digits are kept), a new card checked by its digits,
        // renaming one or making it the primary, deleting one, and the brand of a number
        route("GET", "v2/Customer/{customerId}/PaymentMethods", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("customerId"))) return error(403, "Forbidden", "Not your cards", call.path.get("customerId"));
            return ok(array(ofUser("Cards", call.path.get("customerId"))));
        }));
        route("POST", "v2/Customer/{customerId}/PaymentMethods", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("customerId"))) return error(403, "Forbidden", "Not your cards", call.path.get("customerId"));
            JsonObject tokens = call.body.getAsJsonObject();
            String number = tokens.get("Number").getAsString();
            if (!luhnValid(number)) return error(422, "InvalidCard", "The card number is not valid", "");
            String masked = "**** " + number.substring(number.length() - 4);
            List<JsonObject> cards = ofUser("Cards", call.path.get("customerId"));
            for (JsonObject card : cards) {
                if (card.get("MaskedNumber").getAsString().equals(masked) && card.get("ExpiryMonth").getAsString().equals(tokens.get("ExpiryMonth").getAsString())) {
                    return error(409, "CardExists", "This card is already saved", card.get("CardId").getAsString());
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("CardId", UUID.randomUUID().toString());
            card.addProperty("UserId", call.path.get("customerId"));
            card.addProperty("Brand", brandOf(number));
            card.addProperty("CardHolderName", tokens.get("HolderName").getAsString());
            card.addProperty("MaskedNumber", masked);
            card.add("ExpiryMonth", tokens.get("ExpiryMonth"));
            card.add("ExpiryYear", tokens.get("ExpiryYear"));
            card.addProperty("PaymentMethodType", "Card");
            card.addProperty("Description", brandOf(number));
            card.addProperty("IsPrimary", cards.isEmpty());
            list("Cards").add(card);
            JsonObject method = card.deepCopy();
            method.addProperty("Primary", cards.isEmpty());
            return ok(method);
        }));
        route("PATCH", "v2/PaymentMethods/{id}", call -> signedIn(call, me -> {
            JsonObject card = find("Cards", "CardId", call.path.get("id"));
            if (card == null || !card.get("UserId").getAsString().equals(me.get("Id").getAsString())) return error(404, "UnknownCard", "No such card", call.path.get("id"));
            JsonObject update = call.body.getAsJsonObject();
            if (update.has("Description") && !update.get("Description").isJsonNull()) card.add("Description", update.get("Description"));
            if (update.has("IsPrimary") && update.get("IsPrimary").getAsBoolean()) {
                for (JsonObject other : ofUser("Cards", me.get("Id").getAsString())) other.addProperty("IsPrimary", other == card);
            }
            return new Reply(204, null);
        }));
        route("DELETE", "v2/PaymentMethods/{id}", call -> signedIn(call, me -> {
            JsonObject card = find("Cards", "CardId", call.path.get("id"));
            if (card == null || !card.get("UserId").getAsString().equals(me.get("Id").getAsString())) return error(404, "UnknownCard", "No such card", call.path.get("id"));
            list("Cards").remove(card);
            return new Reply(204, null);
        }));
        route("GET", "v2/CardType", call -> {
            JsonObject type = new JsonObject();
            type.addProperty("Brand", brandOf(call.query.getOrDefault("number", "")));
            return ok(type);
        });

        // receipts: the signed-in user's, all of them or one booking's
        route("GET", "v1/Receipt/List/User/{id}", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("id"))) return error(403, "Forbidden", "Not your receipts", call.path.get("id"));
            return ok(array(receiptsOf(me, null)));
        }));
        route("GET", "v1/Receipt/List", call -> signedIn(call, me -> ok(array(receiptsOf(me, call.query.get("bookingId"))))));

        // loyalty: a member's status in a programme (Active, Paused, Canceled), which the programme's card then shows
        route("PUT", "v1/Loyalty/Member/{memberId}", call -> signedIn(call, me -> {
            JsonObject reward = find("Rewards", "MemberId", call.path.get("memberId"));
            if (reward == null || !reward.get("UserId").equals(me.get("Id"))) return error(404, "UnknownMember", "No such membership", call.path.get("memberId"));
            String status = text(call.body.getAsJsonObject(), "MemberStatus");
            if (!java.util.Set.of("Active", "Paused", "Canceled").contains(status)) return error(400, "UnknownStatus", "No such status", String.valueOf(status));
            reward.addProperty("CardStatus", status);
            JsonObject member = call.body.getAsJsonObject().deepCopy();
            member.add("Id", reward.get("MemberId"));
            return ok(member);
        }));
        // joining a programme: its registration card in its newest version, then the card signed in that version
        route("GET", "v1/Loyalty/Program/{programId}/RegistrationCard/Latest", call -> {
            JsonObject card = find("ProgramCards", "ProgramId", call.path.get("programId"));
            return card == null ? error(404, "UnknownProgram", "The programme has no registration card", call.path.get("programId")) : ok(card);
        });
        route("POST", "v1/Loyalty/RegistrationCard", call -> signedIn(call, me -> {
            JsonObject body = call.body.getAsJsonObject();
            JsonObject card = find("ProgramCards", "ProgramId", text(body, "ProgramId"));
            JsonObject reward = null;
            for (JsonObject r : ofUser("Rewards", me.get("Id").getAsString())) if (r.get("ProgramId").equals(body.get("ProgramId"))) reward = r;
            if (card == null || reward == null) return error(404, "UnknownProgram", "No such programme", String.valueOf(text(body, "ProgramId")));
            if (!card.get("Version").equals(body.get("Version"))) return error(409, "OutdatedCard", "The programme's card has changed", String.valueOf(text(body, "Version")));
            if (text(body, "SignatureBase64") == null) return error(400, "NoSignature", "The card is not signed", "");
            reward.addProperty("CardStatus", "Active");
            reward.addProperty("MemberId", "M-" + reward.get("Id").getAsString());
            JsonArray actions = new JsonArray();
            actions.add("Pause");
            actions.add("Cancel");
            reward.add("CardActions", actions);
            return new Reply(204, null);
        }));
        // the programmes the user is a member of, cancelled ones among them
        route("GET", "v1/Loyalty/User/{userId}/Rewards", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("userId"))) return error(403, "Forbidden", "Not your programmes", call.path.get("userId"));
            return ok(array(ofUser("Rewards", call.path.get("userId"))));
        }));

        // support: the signed-in user's tickets
        route("GET", "v1/Support/Tickets", call -> signedIn(call, me -> ok(array(ofUser("Tickets", me.get("Id").getAsString())))));

        route("GET", "v1/Support/Topics", call -> ok(state.has("Topics") ? state.get("Topics") : new JsonArray()));
        route("POST", "v1/Support/Ticket", call -> signedIn(call, me -> {
            JsonObject body = call.body.getAsJsonObject();
            if (!body.has("Description") || body.get("Description").getAsString().isBlank()) return error(400, "EmptyTicket", "Describe the problem", "");
            JsonObject ticket = new JsonObject();
            ticket.addProperty("TicketID", "T-" + (1001 + list("Tickets").size()));
            ticket.add("UserId", me.get("Id"));
            ticket.add("Description", body.get("Description"));
            ticket.addProperty("CreatedDate", java.time.LocalDateTime.now().withNano(0).toString());
            ticket.addProperty("NewNotification", false);
            ticket.addProperty("HasScreenshot", body.has("Screenshot") && !body.get("Screenshot").isJsonNull());
            // the description opens the ticket's conversation, as the guest's first comment
            JsonObject first = new JsonObject();
            first.addProperty("Name", ((text(me, "FirstName") == null ? "" : text(me, "FirstName")) + " " + (text(me, "LastName") == null ? "" : text(me, "LastName"))).trim());
            first.add("CommentText", body.get("Description"));
            first.add("Identifier", me.get("Id"));
            first.addProperty("SentFromAeroguest", false);
            JsonArray comments = new JsonArray();
            comments.add(first);
            ticket.add("Comments", comments);
            list("Tickets").add(ticket);
            return new Reply(204, null);
        }));
        // a ticket's conversation: the guest's and the support team's comments, and a new one from the guest (its text or
        // its picture)
        route("GET", "v1/Support/Ticket/{ticketId}/Comments", call -> signedIn(call, me -> {
            JsonObject ticket = find("Tickets", "TicketID", call.path.get("ticketId"));
            if (ticket == null || !ticket.get("UserId").equals(me.get("Id"))) return error(404, "UnknownTicket", "No such ticket", call.path.get("ticketId"));
            if (!ticket.has("Comments")) ticket.add("Comments", new JsonArray());
            JsonObject answer = new JsonObject();
            answer.add("CommentList", ticket.get("Comments"));
            return ok(answer);
        }));
        route("POST", "v1/Support/Comment", call -> signedIn(call, me -> {
            JsonObject body = call.body.getAsJsonObject();
            JsonObject ticket = find("Tickets", "TicketID", text(body, "TicketID"));
            if (ticket == null || !ticket.get("UserId").equals(me.get("Id"))) return error(404, "UnknownTicket", "No such ticket", text(body, "TicketID"));
            if ((text(body, "CommentText") == null || text(body, "CommentText").isBlank()) && text(body, "CommentImage") == null) {
                return error(400, "EmptyComment", "Write a message", "");
            }
            JsonObject comment = new JsonObject();
            for (String key : new String[] {"Name", "CommentText", "Identifier", "CommentImage"}) comment.add(key, body.get(key));
            comment.addProperty("SentFromAeroguest", false);
            if (!ticket.has("Comments")) ticket.add("Comments", new JsonArray());
            ticket.getAsJsonArray("Comments").add(comment);
            return ok(comment);
        }));
        // the support team answers a ticket (as its own desk would): the guest's sockets get the comment
        route("POST", "v1/Support/Ticket/{id}/Reply", call -> {
            JsonObject ticket = find("Tickets", "TicketID", call.path.get("id"));
            if (ticket == null) return error(404, "UnknownTicket", "No such ticket", call.path.get("id"));
            JsonObject comment = new JsonObject();
            comment.addProperty("Name", "Support");
            comment.add("CommentText", call.body.getAsJsonObject().get("CommentText"));
            comment.addProperty("Identifier", "support");
            comment.addProperty("SentFromAeroguest", true);
            if (!ticket.has("Comments")) ticket.add("Comments", new JsonArray());
            ticket.getAsJsonArray("Comments").add(comment);
            ticket.addProperty("NewNotification", true);
            sendUserEvent(ticket.get("UserId").getAsString(), "SupportMessageReply", ticket.get("TicketID"), comment);
            return new Reply(204, null);
        });
        // push registration of a device
        route("POST", "v2/Broadcast/User/{userId}/Player", call -> signedIn(call, me -> {
            JsonObject player = call.body.getAsJsonObject().deepCopy();
            player.addProperty("UserId", call.path.get("userId"));
            JsonObject known = find("Players", "PlayerId", player.get("PlayerId").getAsString());
            if (known != null) list("Players").remove(known);
            list("Players").add(player);
            return ok(player);
        }));
        route("PUT", "v2/Broadcast/Player/{playerId}", call -> signedIn(call, me -> {
            JsonObject known = find("Players", "PlayerId", call.path.get("playerId"));
            if (known == null) return error(404, "UnknownPlayer", "The device is not registered", call.path.get("playerId"));
            for (Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) known.add(e.getKey(), e.getValue());
            return ok(known);
        }));
        route("DELETE", "v2/Broadcast/Player/{playerId}", call -> {
            JsonObject known = find("Players", "PlayerId", call.path.get("playerId"));
            if (known != null) list("Players").remove(known);
            return new Reply(204, null);
        });

        bookAStayRoutes();
        grabRoutes();
    }

    /** The user joins the booking as a guest it is shared with, within its share limit. */
    private Reply shareWith(JsonObject booking, JsonObject guest) {
        JsonArray guests = booking.getAsJsonArray("Guests");
        for (JsonElement g : guests) {
            if (g.getAsJsonObject().get("UserId").equals(guest.get("Id"))) return error(409, "AlreadyShared", "Already shared", "The booking is already shared with this guest");
        }
        if (booking.has("MaxNumberOfShares") && guests.size() > booking.get("MaxNumberOfShares").getAsInt()) {
            return error(409, "ShareLimit", "Shared too often", "The booking cannot be shared with more guests");
        }
        JsonObject shared = new JsonObject();
        shared.addProperty("Id", "G-" + guest.get("Id").getAsString().substring(2) + "-" + booking.get("Id").getAsString());
        shared.add("UserId", guest.get("Id"));
        shared.add("BookingId", booking.get("Id"));
        for (String key : new String[] {"FirstName", "LastName", "PhoneNumber"}) shared.add(key, guest.get(key));
        shared.addProperty("Owner", "Shared");
        shared.addProperty("Status", "BOOKED");
        guests.add(shared);
        sendUserEvent(guest.get("Id").getAsString(), "BookingShared", booking.get("Id"), shared);
        return new Reply(204, null);
    }

    /** Whether the user is the booking's primary guest (its first guest, when none is marked). */
    private static boolean primaryGuest(JsonObject booking, JsonObject user) {
        for (JsonElement g : booking.getAsJsonArray("Guests")) {
            JsonObject guest = g.getAsJsonObject();
            if (guest.get("UserId").equals(user.get("Id"))) return !guest.has("Owner") || "Primary".equals(text(guest, "Owner"));
        }
        return false;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A new booking's guests: the user who made it, as its primary guest. */
    private static JsonArray primaryGuests(JsonObject me, String bookingId) {
        JsonObject guest = new JsonObject();
        guest.addProperty("Id", "G-" + bookingId);
        guest.add("UserId", me.get("Id"));
        guest.addProperty("BookingId", bookingId);
        guest.addProperty("Owner", "Primary");
        guest.addProperty("Status", "BOOKED");
        JsonArray guests = new JsonArray();
        guests.add(guest);
        return guests;
    }

    // ------------------------------------------------------------------ book a stay

    /** The book-a-stay inventory of the seed: its places and its hotels with their rooms. */
    private JsonArray inventory(String name) {
        return state.getAsJsonObject("BookAStay").getAsJsonArray(name);
    }

    private static JsonObject prediction(JsonElement id, JsonElement description, String type, String group) {
        JsonObject p = new JsonObject();
        p.add("Id", id);
        p.add("Description", description);
        p.addProperty("PredictionType", type);
        p.addProperty("PredictionGroupType", group);
        return p;
    }

    private static JsonObject hotelPrediction(JsonObject hotel) {
        boolean partner = hotel.has("HotelId");
        return prediction(hotel.get(partner ? "HotelId" : "HotelCode"), hotel.get("HotelName"), "Hotel", partner ? "AgPartner" : null);
    }

    /** The nights between two dates ("yyyy-MM-dd"); none when they are missing or out of order. */
    private static long nights(JsonObject request, String from, String to) {
        if (!request.has(from) || !request.has(to) || request.get(from).isJsonNull() || request.get(to).isJsonNull()) return 0;
        return java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(request.get(from).getAsString()), LocalDate.parse(request.get(to).getAsString()));
    }

    /** One rate of a room, as the app reads it: its board, its price for the stay and its cancellation. */
    private static JsonObject rateInfo(String board, double price, JsonObject hotel) {
        JsonObject rate = new JsonObject();
        JsonArray includes = new JsonArray();
        includes.add(board);
        rate.add("Includes", includes);
        rate.addProperty("ConvertedMinRate", price);
        rate.addProperty("PrioritizedMinRate", price);
        rate.add("ConvertedCurrency", hotel.get("Currency"));
        rate.add("FreeCancellation", hotel.get("FreeCancellation"));
        rate.addProperty("PayLater", false);
        return rate;
    }

    /** A room of the hotel that fits the guests of one room asked for, as the app reads it, priced for the nights. */
    private static JsonObject offer(JsonObject room, JsonObject hotel, long nights) {
        double price = room.get("Rate").getAsDouble() * nights;
        JsonObject offer = new JsonObject();
        for (String key : new String[] {"Name", "Type", "RoomsLeft", "Images"}) offer.add(key, room.get(key));
        offer.addProperty("ConvertedMinRate", price);
        offer.addProperty("MinRate", price);
        JsonArray rates = new JsonArray();
        rates.add(room.get("Board"));
        if (hotel.get("FreeCancellation").getAsBoolean()) rates.add("FreeCancellation");
        offer.add("RateAvailableList", rates);
        offer.add("BaseRateInformation", rateInfo(room.get("Board").getAsString(), price, hotel));
        return offer;
    }

    /**
     * The rooms of a hotel for each room asked for (its adults and children): the room with the code asked for, else
     * the cheapest that fits, with the others that fit; null when one of them has no room that fits.
     */
    private static List<JsonObject> roomTypes(JsonObject hotel, JsonArray asked, long nights) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement a : asked) {
            JsonObject wanted = a.getAsJsonObject();
            int guests = wanted.get("Adults").getAsInt() + (wanted.has("Children") ? wanted.get("Children").getAsInt() : 0)
                    + (wanted.has("YoungChildren") ? wanted.get("YoungChildren").getAsInt() : 0);
            String code = text(wanted, "RoomCode");
            // the room list's first row is its header
            JsonArray fitting = new JsonArray();
            JsonObject header = new JsonObject();
            header.addProperty("Type", "header");
            header.addProperty("Comment", "Rooms for " + guests + (guests == 1 ? " guest" : " guests"));
            header.add("RateAvailableList", new JsonArray());
            fitting.add(header);
            JsonObject chosen = null;
            for (JsonElement r : hotel.getAsJsonArray("Rooms")) {
                JsonObject room = r.getAsJsonObject();
                if (room.get("Guests").getAsInt() < guests || room.get("RoomsLeft").getAsInt() == 0) continue;
                fitting.add(offer(room, hotel, nights));
                if (room.get("Type").getAsString().equals(code)) chosen = room;
                else if (code == null && (chosen == null || room.get("Rate").getAsDouble() < chosen.get("Rate").getAsDouble())) chosen = room;
            }
            if (chosen == null) return null;
            JsonObject type = offer(chosen, hotel, nights);
            type.add("HotelCode", hotel.get("HotelCode"));
            type.add("AdditionalRooms", fitting);
            type.add("Description", chosen.get("Description"));
            types.add(type);
        }
        return types;
    }

    private static double total(List<JsonObject> roomTypes) {
        double total = 0;
        for (JsonObject type : roomTypes) total += type.get("ConvertedMinRate").getAsDouble();
        return total;
    }

    /** A hotel as a search lists it: free for the stay and the rooms asked for, or sold out. */
    private static JsonObject availability(JsonObject hotel, JsonObject request, long nights) {
        JsonObject listed = new JsonObject();
        listed.addProperty("ItemType", 1);
        for (String key : new String[] {"HotelCode", "HotelId", "HotelName", "Latitude", "Longitude", "Type", "GeoHash"}) {
            if (hotel.has(key)) listed.add(key, hotel.get(key));
        }
        listed.add("StartDate", request.get("CheckIn"));
        listed.add("EndDate", request.get("CheckOut"));
        listed.add("PrioritizedCurrency", hotel.get("Currency"));
        listed.addProperty("AeroGuestReadyHotel", hotel.has("HotelId"));
        JsonObject provider = new JsonObject();
        provider.add("Code", hotel.get("HotelCode"));
        provider.addProperty("Name", "HotelBeds");
        listed.add("Provider", provider);
        List<JsonObject> types = roomTypes(hotel, request.getAsJsonArray("RoomFilterList"), nights);
        listed.addProperty("SoldOut", types == null);
        listed.addProperty("PrioritizedMinRate", types == null ? 0 : total(types));
        return listed;
    }

    /** The distance in metres between two points on the earth. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The inventory's hotel with the code (its provider code in the app's requests), or null. */
    private JsonObject inventoryHotel(String code) {
        for (JsonElement e : inventory("Hotels")) {
            if (e.getAsJsonObject().get("HotelCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The inventory's hotels that the search takes, as its lists give them: the partners', then the others. */
    private Reply availableHotels(JsonObject request, java.util.function.Predicate<JsonObject> taken) {
        long nights = nights(request, "CheckIn", "CheckOut");
        if (nights <= 0) return error(400, "InvalidStay", "Choose a check-out date after the check-in date", "");
        JsonArray partners = new JsonArray(), general = new JsonArray();
        for (JsonElement e : inventory("Hotels")) {
            JsonObject hotel = e.getAsJsonObject();
            if (taken.test(hotel)) (hotel.has("HotelId") ? partners : general).add(availability(hotel, request, nights));
        }
        JsonObject answer = new JsonObject();
        answer.add("AgHotelAvailabilityList", partners);
        answer.add("GeneralAvailabilityList", general);
        return ok(answer);
    }

    private void bookAStayRoutes() {
        // what the guest types: the places and the hotels whose names hold it, and the search's session
        route("GET", "v1/BookAStay/AutoComplete", call -> {
            String input = call.query.getOrDefault("input", "").toLowerCase();
            JsonArray places = new JsonArray(), hotels = new JsonArray();
            for (JsonElement e : inventory("Places")) {
                JsonObject place = e.getAsJsonObject();
                if (place.get("Description").getAsString().toLowerCase().contains(input)) places.add(prediction(place.get("Id"), place.get("Description"), "Area", null));
            }
            for (JsonElement e : inventory("Hotels")) {
                if (e.getAsJsonObject().get("HotelName").getAsString().toLowerCase().contains(input)) hotels.add(hotelPrediction(e.getAsJsonObject()));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("SessionToken", call.query.containsKey("sessionToken") ? call.query.get("sessionToken") : UUID.randomUUID().toString());
            answer.add("PlacesPredictions", places);
            answer.add("HotelPredictions", hotels);
            return ok(answer);
        });
        // the place nearest to a point
        route("GET", "v1/BookAStay/Location", call -> {
            double lat = Double.parseDouble(call.query.get("latitude")), lng = Double.parseDouble(call.query.get("longitude"));
            JsonObject nearest = null;
            for (JsonElement e : inventory("Places")) {
                JsonObject place = e.getAsJsonObject();
                if (nearest == null || metres(lat, lng, place.get("Latitude").getAsDouble(), place.get("Longitude").getAsDouble())
                        < metres(lat, lng, nearest.get("Latitude").getAsDouble(), nearest.get("Longitude").getAsDouble())) nearest = place;
            }
            return ok(prediction(nearest.get("Id"), nearest.get("Description"), "Area", null));
        });
        route("POST", "v1/BookAStay/SearchRank", call -> new Reply(204, null));
        // where a place or a hotel that the search offered lies
        route("GET", "v1/BookAStay/Prediction/{id}/Coordinates", call -> {
            for (String list : new String[] {"Places", "Hotels"}) {
                for (JsonElement e : inventory(list)) {
                    JsonObject found = e.getAsJsonObject();
                    if (!call.path.get("id").equals(text(found, found.has("Id") ? "Id" : found.has("HotelId") ? "HotelId" : "HotelCode"))) continue;
                    JsonObject location = new JsonObject();
                    location.add("Lat", found.get("Latitude"));
                    location.add("Lng", found.get("Longitude"));
                    JsonObject results = new JsonObject();
                    results.add("Location", location);
                    JsonObject answer = new JsonObject();
                    answer.add("Results", results);
                    return ok(answer);
                }
            }
            return error(404, "UnknownPrediction", "No such place", call.path.get("id"));
        });
        // the hotels of a place, or one hotel, or those around a point, for the dates and rooms asked for
        route("POST", "v2/BookAStay/Availability/Circle", call -> {
            JsonObject request = call.body.getAsJsonObject();
            String id = text(request, "Id");
            return availableHotels(request, hotel -> {
                if (id == null) {
                    return metres(request.get("Latitude").getAsDouble(), request.get("Longitude").getAsDouble(), hotel.get("Latitude").getAsDouble(),
                            hotel.get("Longitude").getAsDouble()) <= request.get("CircleRadius").getAsInt() * 1000;
                } else if ("Hotel".equals(request.get("PredictionType").getAsString())) {
                    return id.equals(hotel.has("HotelId") ? hotel.get("HotelId").getAsString() : hotel.get("HotelCode").getAsString());
                }
                return id.equals(hotel.get("PlaceId").getAsString());
            });
        });
        // the hotels inside an area of the map, for the dates and rooms asked for
        route("POST", "v2/BookAStay/Availability", call -> {
            JsonObject request = call.body.getAsJsonObject();
            double south = Math.min(request.get("SouthWestLatitude").getAsDouble(), request.get("NorthEastLatitude").getAsDouble());
            double north = Math.max(request.get("SouthWestLatitude").getAsDouble(), request.get("NorthEastLatitude").getAsDouble());
            double west = Math.min(request.get("SouthWestLongitude").getAsDouble(), request.get("NorthEastLongitude").getAsDouble());
            double east = Math.max(request.get("SouthWestLongitude").getAsDouble(), request.get("NorthEastLongitude").getAsDouble());
            return availableHotels(request, hotel -> {
                double lat = hotel.get("Latitude").getAsDouble(), lng = hotel.get("Longitude").getAsDouble();
                return lat >= south && lat <= north && lng >= west && lng <= east;
            });
        });
        // one hotel's content for the stay: its pictures, facilities, its rooms for each room asked for and their boards
        route("POST", "v2/BookAStay/HotelContent", call -> {
            JsonObject request = call.body.getAsJsonObject();
            JsonObject hotel = inventoryHotel(request.get("ProviderCode").getAsString());
            if (hotel == null) return error(404, "UnknownHotel", "No such hotel", request.get("ProviderCode").getAsString());
            JsonObject content = new JsonObject();
            for (String key : new String[] {"HotelCode", "Images", "Facilities"}) content.add(key, hotel.get(key));
            content.addProperty("Context", "HotelBeds");
            List<JsonObject> types = roomTypes(hotel, request.getAsJsonArray("RoomFilterList"), nights(request, "StartDate", "EndDate"));
            if (types == null) return ok(content);
            JsonObject availability = new JsonObject();
            availability.add("RoomAvailabilityList", array(types));
            JsonArray includes = new JsonArray();
            includes.add(rateInfo(types.get(0).getAsJsonArray("RateAvailableList").get(0).getAsString(), total(types), hotel));
            availability.add("Includes", includes);
            availability.addProperty("ConvertedMinRate", total(types));
            content.add("BaseAvailability", availability);
            return ok(content);
        });
        // booking the rooms asked for: a reservation that waits for its bill to be paid, and that bill
        route("POST", "v3/BookAStay/Booking", call -> signedIn(call, me -> {
            JsonObject request = call.body.getAsJsonObject();
            JsonObject hotel = inventoryHotel(request.get("ProviderCode").getAsString());
            if (hotel == null) return error(404, "UnknownHotel", "No such hotel", request.get("ProviderCode").getAsString());
            long nights = nights(request, "StartDate", "EndDate");
            List<JsonObject> types = roomTypes(hotel, request.getAsJsonArray("RoomFilterList"), nights);
            if (types == null) return error(409, "SoldOut", "The room is no longer free", hotel.get("HotelName").getAsString());
            String id = "B-" + (list("Bookings").size() + list("Reservations").size() + 1);
            JsonObject booking = new JsonObject();
            booking.addProperty("Id", id);
            booking.add("HotelId", hotel.get("HotelId"));
            booking.add("HotelName", hotel.get("HotelName"));
            booking.add("HotelCity", hotel.get("City"));
            booking.add("StartDate", request.get("StartDate"));
            booking.add("EndDate", request.get("EndDate"));
            booking.add("RoomType", types.get(0).get("Name"));
            booking.addProperty("ProductType", "Hotel");
            JsonObject room = new JsonObject();
            room.add("Description", types.get(0).get("Name"));
            booking.add("Room", room);
            int adults = 0;
            for (JsonElement a : request.getAsJsonArray("RoomFilterList")) adults += a.getAsJsonObject().get("Adults").getAsInt();
            booking.addProperty("NumberOfAdults", adults);
            booking.addProperty("IsCancelable", hotel.get("FreeCancellation").getAsBoolean());
            booking.add("Guests", primaryGuests(me, id));
            booking.addProperty("CardStatus", cardStatus(booking, LocalDate.parse(request.get("StartDate").getAsString())));
            list("Reservations").add(booking);
            JsonObject bill = new JsonObject();
            bill.addProperty("Id", "BILL-" + id);
            bill.addProperty("BookingId", id);
            bill.addProperty("Context", "HotelBeds");
            bill.addProperty("Status", "Open");
            bill.addProperty("PaymentGateway", "Adyen");
            bill.addProperty("PreAuthorisationEnabled", false);
            bill.addProperty("PreAuthorisationAmount", 0);
            bill.add("CurrencyCode", hotel.get("Currency"));
            bill.addProperty("TotalAmount", 0.0);
            bill.add("BillItemList", new JsonArray());
            bill.addProperty("ThreeDSServerJwt", UUID.randomUUID().toString());
            for (JsonObject type : types) charge(bill, billLine("Room", type.get("Name"), new JsonPrimitive(nights + " nights"), type.get("ConvertedMinRate").getAsDouble(), 1));
            list("Bills").add(bill);
            return ok(bill);
        }));
    }

    // ------------------------------------------------------------------ claiming a booking made elsewhere

    /** The seed's bookings made elsewhere ("Grab": their hotel, guest, dates and numbers) and the hotels' claim settings. */
    private JsonArray grab(String name) {
        return state.getAsJsonObject("Grab").getAsJsonArray(name);
    }

    /** A trip for the user at an app hotel, as the trips list shows it. */
    private JsonObject addTrip(JsonObject me, JsonObject hotel, String start, String end, String roomType) {
        String id = "B-" + (list("Bookings").size() + list("Reservations").size() + 1);
        JsonObject booking = new JsonObject();
        booking.addProperty("Id", id);
        booking.add("HotelId", hotel.get("Id"));
        booking.add("HotelName", hotel.get("Name"));
        for (String key : new String[] {"City", "ChainCode", "SiteCode"}) booking.add(key.equals("City") ? "HotelCity" : key, hotel.get(key));
        booking.addProperty("StartDate", start);
        booking.addProperty("EndDate", end);
        booking.addProperty("RoomType", roomType);
        booking.addProperty("NumberOfAdults", 1);
        booking.addProperty("IsCancelable", false);
        booking.add("Guests", primaryGuests(me, id));
        booking.addProperty("CardStatus", cardStatus(booking, LocalDate.parse(start)));
        list("Bookings").add(booking);
        return booking;
    }

    /** The booking made elsewhere with the OTA number of a found booking the app sends back, or null. */
    private JsonObject grabBooking(JsonObject pair) {
        for (JsonElement g : grab("Bookings")) {
            if (g.getAsJsonObject().get("OTABookingNumber").equals(pair.get("OTABookingNumber"))) return g.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject claimResult(boolean claimed, String error) {
        JsonObject result = new JsonObject();
        result.addProperty("SuccessfullyClaimed", claimed);
        result.addProperty("OccurredError", error);
        return result;
    }

    private void grabRoutes() {
        for (JsonElement e : grab("Bookings")) datesFromToday(e.getAsJsonObject());
        // the hotels around a searched place (within the radius asked for, in km), or the searched hotel
        route("POST", "v1/BookAStay/HotelContent", call -> {
            JsonObject request = call.body.getAsJsonObject();
            String id = text(request, "Id");
            JsonObject place = null;
            for (JsonElement e : inventory("Places")) if (e.getAsJsonObject().get("Id").getAsString().equals(id)) place = e.getAsJsonObject();
            JsonArray hotels = new JsonArray();
            JsonObject header = new JsonObject();
            header.addProperty("ListType", 1);
            header.add("HeaderText", place == null ? new JsonPrimitive("Hotels") : place.get("Description"));
            hotels.add(header);
            for (JsonElement e : list("Hotels")) {
                JsonObject hotel = e.getAsJsonObject();
                boolean taken = place == null ? hotel.get("Id").getAsString().equals(id)
                        : metres(place.get("Latitude").getAsDouble(), place.get("Longitude").getAsDouble(), hotel.get("Latitude").getAsDouble(),
                        hotel.get("Longitude").getAsDouble()) <= request.get("CircleRadius").getAsInt() * 1000;
                if (!taken) continue;
                JsonObject row = new JsonObject();
                row.add("HotelId", hotel.get("Id"));
                row.add("HotelName", hotel.get("Name"));
                JsonObject address = hotel.getAsJsonObject("Address");
                row.addProperty("Address", address.get("StreetName").getAsString() + " " + address.get("StreetNumber").getAsString() + ", " + address.get("City").getAsString());
                row.add("Latitude", hotel.get("Latitude"));
                row.add("Longitude", hotel.get("Longitude"));
                row.addProperty("ProductType", "Hotel");
                hotels.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("Hotels", hotels);
            return ok(answer);
        });
        // what the guest can do at a hotel: claim a booking (straight away at a ready hotel), or book a stay there
        route("GET", "v1/Grab/Options", call -> signedIn(call, me -> {
            JsonObject hotel = find("Hotels", "Id", call.query.get("hotelId"));
            if (hotel == null) return error(404, "UnknownHotel", "No such hotel", call.query.get("hotelId"));
            JsonObject answer = new JsonObject();
            answer.add("HotelId", hotel.get("Id"));
            answer.add("HotelName", hotel.get("Name"));
            for (JsonElement e : grab("Hotels")) {
                if (e.getAsJsonObject().get("HotelId").equals(hotel.get("Id"))) {
                    for (String key : new String[] {"AeroGuestReady", "HotelColor", "GrabImageUrl", "AeroGuestBenefits"}) answer.add(key, e.getAsJsonObject().get(key));
                }
            }
            for (JsonElement e : inventory("Hotels")) {
                JsonObject offered = e.getAsJsonObject();
                if (!hotel.get("Id").equals(offered.get("HotelId"))) continue;
                JsonObject stay = new JsonObject();
                for (String key : new String[] {"HotelCode", "HotelId", "HotelName", "Latitude", "Longitude"}) stay.add(key, offered.get(key));
                JsonObject image = new JsonObject();
                image.add("ImageUrl", offered.getAsJsonArray("Images").get(0));
                stay.add("PrimaryHotelImage", image);
                answer.add("BookAStayHotel", stay);
            }
            return ok(answer);
        }));
        // the app hotel within 200 m of where the guest stands
        route("GET", "v1/Grab/Nearby", call -> signedIn(call, me -> {
            double lat = Double.parseDouble(call.query.get("latitude")), lng = Double.parseDouble(call.query.get("longitude"));
            for (JsonElement e : list("Hotels")) {
                JsonObject hotel = e.getAsJsonObject();
                double distance = metres(lat, lng, hotel.get("Latitude").getAsDouble(), hotel.get("Longitude").getAsDouble());
                if (distance > 200) continue;
                JsonObject answer = new JsonObject();
                answer.add("HotelId", hotel.get("Id"));
                answer.add("HotelName", hotel.get("Name"));
                answer.addProperty("DistanceFromLocationInMeters", Math.round(distance));
                return ok(answer);
            }
            return error(404, "NoHotelNearby", "No hotel here", "");
        }));
        // a hotel's key site
        route("GET", "v1/Keychain/Site/{hotelId}", call -> signedIn(call, me -> {
            JsonObject hotel = find("Hotels", "Id", call.path.get("hotelId"));
            if (hotel == null) return error(404, "UnknownHotel", "No such hotel", call.path.get("hotelId"));
            JsonObject site = new JsonObject();
            site.add("Id", hotel.get("Id"));
            site.add("HotelId", hotel.get("Id"));
            site.add("LockProvider", hotel.get("KeyProvider"));
            if (hotel.has("LockServiceCode")) site.add("LockUUID", hotel.get("LockServiceCode"));
            site.add("KeyInfoVideo", hotel.get("KeyInfoVideo"));
            return ok(site);
        }));
        // the health of a checked-in guest's Seos key endpoint on a device: the first ask makes the endpoint with its
        // invitation, which the Seos backend below sets up
        route("GET", "v1/Keychain/Health", call -> signedIn(call, me -> {
            JsonObject hotel = find("Hotels", "Id", call.query.get("hotelId"));
            JsonObject guest = hotel == null ? null : checkedInGuest(hotel, me.get("Id").getAsString());
            if (guest == null || !guest.get("Id").getAsString().equals(call.query.get("guestId"))) return error(404, "NoKeychain", "No key for this guest", String.valueOf(call.query.get("guestId")));
            for (JsonElement e : list("SeosEndpoints")) {
                JsonObject endpoint = e.getAsJsonObject();
                if (endpoint.get("GuestId").equals(guest.get("Id")) && endpoint.get("DeviceId").getAsString().equals(call.query.get("deviceId"))) return ok(endpoint);
            }
            JsonObject endpoint = new JsonObject();
            endpoint.addProperty("EndpointId", UUID.randomUUID().toString());
            endpoint.addProperty("InvitationCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
            endpoint.addProperty("EndpointStatus", "ReceivedEndpoint");
            endpoint.addProperty("EndpointPercentage", 25);
            endpoint.add("GuestId", guest.get("Id"));
            endpoint.addProperty("DeviceId", call.query.get("deviceId"));
            endpoint.add("HotelId", hotel.get("Id"));
            list("SeosEndpoints").add(endpoint);
            return ok(endpoint);
        }));
        // the Seos backend (the lock maker's, a plain stand-in): an invitation sets its endpoint up, which is issued the
        // guest's credential for the hotel's lock service; an endpoint's keys
        route("POST", "seos/Endpoints", call -> {
            JsonObject endpoint = find("SeosEndpoints", "InvitationCode", text(call.body.getAsJsonObject(), "InvitationCode"));
            if (endpoint == null || !"ReceivedEndpoint".equals(text(endpoint, "EndpointStatus"))) return error(404, "InvalidInvitation", "No such invitation", "");
            endpoint.addProperty("EndpointStatus", "ActiveKeychainWithIssuedCredential");
            endpoint.addProperty("EndpointPercentage", 100);
            endpoint.addProperty("Label", find("Hotels", "Id", text(endpoint, "HotelId")).get("LockServiceCode").getAsString());
            endpoint.addProperty("Description", String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 10_000_000_000L)));
            JsonObject answer = new JsonObject();
            answer.add("EndpointId", endpoint.get("EndpointId"));
            return ok(answer);
        });
        route("GET", "seos/Endpoints/{endpointId}/Keys", call -> {
            JsonObject endpoint = find("SeosEndpoints", "EndpointId", call.path.get("endpointId"));
            if (endpoint == null) return error(404, "UnknownEndpoint", "No such endpoint", call.path.get("endpointId"));
            JsonArray keys = new JsonArray();
            if (endpoint.has("Description")) {
                JsonObject key = new JsonObject();
                key.add("Label", endpoint.get("Label"));
                key.add("CardNumber", endpoint.get("Description"));
                keys.add(key);
            }
            return ok(keys);
        });
        // the doors of a hotel whose keys are door codes (SaltoKS, TESA, Godo: a door's id is its code) or are opened by the
        // server (Hotek), for a guest checked in there; a Hotek door opened for such a guest; the door-unlock sessions
        for (String provider : new String[] {"SaltoKS", "TesaPin", "Godo", "Hotek"}) {
            route("GET", "v1/Keychain/" + provider + "/Doors", call -> signedIn(call, me -> {
                JsonObject hotel = find("Hotels", "Id", call.query.get("hotelId"));
                if (hotel == null || !provider.equalsIgnoreCase(text(hotel, "KeyProvider"))) return error(404, "NoDoors", "The hotel has no such doors", String.valueOf(call.query.get("hotelId")));
                if (checkedInGuest(hotel, me.get("Id").getAsString()) == null) return error(403, "NotCheckedIn", "The doors open once you are checked in", hotel.get("Id").getAsString());
                JsonObject doors = new JsonObject();
                doors.add("Doors", hotel.get("Doors"));
                return ok(doors);
            }));
        }
        route("POST", "v1/Keychain/Hotek/Unlock", call -> signedIn(call, me -> {
            JsonObject request = call.body.getAsJsonObject();
            JsonObject hotel = find("Hotels", "Id", text(request, "HotelId"));
            JsonObject door = null;
            if (hotel != null && "Hotek".equals(text(hotel, "KeyProvider"))) {
                for (JsonElement d : hotel.getAsJsonArray("Doors")) if (d.getAsJsonObject().get("DoorId").equals(request.get("DoorId"))) door = d.getAsJsonObject();
            }
            if (door == null) return error(404, "UnknownDoor", "No such door", String.valueOf(text(request, "DoorId")));
            JsonObject guest = checkedInGuest(hotel, me.get("Id").getAsString());
            if (guest == null || !guest.get("Id").equals(request.get("GuestId"))) return error(403, "NotCheckedIn", "The door opens once you are checked in", String.valueOf(text(request, "GuestId")));
            JsonObject opening = door.deepCopy();
            opening.add("HotelId", hotel.get("Id"));
            opening.add("GuestId", guest.get("Id"));
            opening.addProperty("Time", java.time.Instant.now().toString());
            list("DoorOpenings").add(opening);
            return ok(new JsonObject());
        }));
        // a guest key in the hotel's cloud: issued for a checked-in guest of the booking; the doors it opens
        route("GET", "v1/Keychain/GuestKey/Health", call -> signedIn(call, me -> {
            JsonObject guest = guestKeyGuest(call, me);
            if (guest == null) return error(404, "NoGuestKey", "No key for this guest", String.valueOf(call.query.get("orgAdminAccountId")));
            JsonObject health = new JsonObject();
            health.addProperty("EndpointId", call.query.get("deviceId"));
            health.addProperty("EndpointStatus", "ActiveKeychainWithIssuedCredential");
            health.addProperty("EndpointStatusPercentage", 100);
            health.addProperty("Description", "Room " + find("Bookings", "Id", call.query.get("clientAgreementId")).getAsJsonObject("Room").get("Number").getAsString());
            return ok(health);
        }));
        route("POST", "v1/Keychain/GuestKey/Unlock", call -> signedIn(call, me -> {
            JsonObject guest = guestKeyGuest(call, me);
            if (guest == null || !guest.get("Id").getAsString().equals(call.query.get("guestId"))) return error(403, "NotCheckedIn", "The door opens once you are checked in", String.valueOf(call.query.get("guestId")));
            JsonObject opening = new JsonObject();
            opening.addProperty("HotelId", call.query.get("hotelId"));
            opening.add("GuestId", guest.get("Id"));
            opening.addProperty("Time", java.time.Instant.now().toString());
            list("DoorOpenings").add(opening);
            return ok(new JsonObject());
        }));
        // a checked-in guest's Salto key, issued for the lock of the booking's room and told over the account socket: hex of
        // its tags, B the lock it opens ("<hotel>/<room>"), C the key's id and D its 16-byte secret
        route("GET", "v1/Keychain/Salto/Key", call -> signedIn(call, me -> {
            JsonObject hotel = find("Hotels", "Id", call.query.get("hotelId"));
            JsonObject guest = hotel == null || !"Salto".equals(text(hotel, "KeyProvider")) ? null : checkedInGuest(hotel, me.get("Id").getAsString());
            JsonObject health = new JsonObject();
            if (guest == null || !guest.get("Id").getAsString().equals(call.query.get("guestId"))) {
                health.addProperty("SaltoKeyHealthStatus", "UnableToFindCheckedInGuest");
                return ok(health);
            }
            if (!guest.has("SaltoKey")) {
                String room = find("Bookings", "Id", guest.get("BookingId").getAsString()).getAsJsonObject("Room").get("Number").getAsString();
                byte[] lock = (hotel.get("Id").getAsString() + "/" + room).getBytes(StandardCharsets.UTF_8);
                byte[] secrets = new byte[24];
                random.nextBytes(secrets);
                StringBuilder key = new StringBuilder(String.format("0B%02X", lock.length));
                for (byte b : lock) key.append(String.format("%02X", b));
                key.append("0C08");
                for (int i = 0; i < secrets.length; i++) key.append(i == 8 ? "0D10" : "").append(String.format("%02X", secrets[i]));
                guest.addProperty("SaltoKey", key.toString());
                JsonObject created = new JsonObject();
                created.add("KeyId", guest.get("SaltoKey"));
                created.add("HotelId", hotel.get("Id"));
                created.add("GuestId", guest.get("Id"));
                sendUserEvent(me.get("Id").getAsString(), "SaltoKeyCreated", guest.get("SaltoKey"), created);
            }
            health.addProperty("SaltoKeyHealthStatus", "SaltoKeysCreated");
            health.add("KeyId", guest.get("SaltoKey"));
            health.addProperty("SaltoKeyHealthStatusPercentage", 100);
            return ok(health);
        }));
        // Onity keys: the health of a checked-in guest's endpoint on a device. The first ask makes the endpoint with the
        // verification code that authorizes the phone at the lock server (below), told over the account socket; until the
        // phone is authorized its credential is missing, then issuing, and once the app activated the key it is issued
        route("GET", "v1/Keychain/Onity/Health", call -> signedIn(call, me -> {
            JsonObject hotel = find("Hotels", "Id", call.query.get("hotelId"));
            JsonObject guest = hotel == null || !"Onity".equals(text(hotel, "KeyProvider")) ? null : checkedInGuest(hotel, me.get("Id").getAsString());
            JsonObject health = new JsonObject();
            if (guest == null || !guest.get("Id").getAsString().equals(call.query.get("guestId"))) {
                health.addProperty("EndpointStatus", "UnableToFindEndpoint");
                return ok(health);
            }
            JsonObject endpoint = endpointOnDevice("OnityEndpoints", guest, call.query.get("deviceId"));
            if (endpoint == null) {
                endpoint = new JsonObject();
                endpoint.addProperty("VerificationCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                endpoint.add("GuestId", guest.get("Id"));
                endpoint.add("UserId", me.get("Id"));
                endpoint.addProperty("DeviceId", call.query.get("deviceId"));
                endpoint.add("HotelId", hotel.get("Id"));
                endpoint.addProperty("Room", find("Bookings", "Id", guest.get("BookingId").getAsString()).getAsJsonObject("Room").get("Number").getAsString());
                list("OnityEndpoints").add(endpoint);
                JsonObject created = new JsonObject();
                created.add("KeyId", endpoint.get("VerificationCode"));
                created.add("HotelId", hotel.get("Id"));
                created.add("GuestId", guest.get("Id"));
                sendUserEvent(me.get("Id").getAsString(), "OnityEndpointCreated", endpoint.get("VerificationCode"), created);
            }
            boolean authorized = endpoint.has("AuthorizationId"), activated = endpoint.has("Activated");
            health.addProperty("EndpointStatus", activated && authorized ? "ActiveKeychainWithIssuedCredential" : authorized ? "ActiveKeychainWithIssuingCredential" : "ActiveKeychainMissingCredentials");
            health.addProperty("EndpointStatusPercentage", activated && authorized ? 100 : authorized ? 75 : 25);
            health.add("VerificationCode", endpoint.get("VerificationCode"));
            health.addProperty("RequestDelay", 5);
            return ok(health);
        }));
        // the app activates the user's Onity key on its device once the lock framework is authorized
        route("POST", "v1/Keychain/Onity/Activate", call -> signedIn(call, me -> {
            String deviceId = text(call.body.getAsJsonObject(), "DeviceId");
            JsonObject message = new JsonObject();
            for (JsonElement e : list("OnityEndpoints")) {
                JsonObject endpoint = e.getAsJsonObject();
                if (!endpoint.get("UserId").equals(me.get("Id")) || !endpoint.get("DeviceId").getAsString().equals(deviceId) || !endpoint.has("AuthorizationId")) continue;
                if (!endpoint.has("Activated")) {
                    endpoint.addProperty("Activated", true);
                    JsonObject created = new JsonObject();
                    created.add("KeyId", endpoint.get("AuthorizationId"));
                    created.add("HotelId", endpoint.get("HotelId"));
                    created.add("GuestId", endpoint.get("GuestId"));
                    sendUserEvent(me.get("Id").getAsString(), "OnityKeyCreated", endpoint.get("AuthorizationId"), created);
                }
                message.addProperty("Msg", "Activated");
                return ok(message);
            }
            return error(404, "NoEndpoint", "No authorized Onity endpoint on this device", String.valueOf(deviceId));
        }));
        // the Onity lock server (the lock maker's, a plain stand-in): a verification code authorizes a phone (an
        // authorization id and cookie); a sync gives the authorized phone the credential for the lock of its guest's room
        route("POST", "onity/Authorize", call -> {
            JsonObject endpoint = find("OnityEndpoints", "VerificationCode", text(call.body.getAsJsonObject(), "VerificationCode"));
            if (endpoint == null) return error(401, "BadVerificationCode", "No endpoint has this verification code", "");
            if (!endpoint.has("AuthorizationId")) {
                byte[] kPin = new byte[16];
                random.nextBytes(kPin);
                endpoint.addProperty("AuthorizationId", UUID.randomUUID().toString());
                endpoint.addProperty("KPin", Base64.getEncoder().encodeToString(kPin));
            }
            // the phone's configuration carries the session key (kPin) sealed with the system key of its room's lock
            byte[] kPin = Base64.getDecoder().decode(endpoint.get("KPin").getAsString()), configuration = new byte[40];
            try {
                javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
                aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(Arrays.copyOf(Base64.getDecoder().decode(onityLock(endpoint).get("SystemKey").getAsString()), 16), "AES"));
                System.arraycopy(aes.doFinal(kPin), 0, configuration, 8, 16);
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("AuthorizationId", endpoint.get("AuthorizationId"));
            answer.add("Cookie", onityCookie(1, 0, 0, null));
            answer.add("KPin", endpoint.get("KPin"));
            answer.addProperty("Identity", Base64.getEncoder().encodeToString(endpoint.get("AuthorizationId").getAsString().getBytes()));
            answer.addProperty("Configuration", Base64.getEncoder().encodeToString(configuration));
            return ok(answer);
        });
        route("POST", "onity/Sync", call -> {
            JsonObject endpoint = call.token == null ? null : find("OnityEndpoints", "AuthorizationId", call.token);
            if (endpoint == null) return error(401, "AuthorizationInvalidated", "Unknown authorization", "");
            JsonArray cookies = new JsonArray();
            JsonObject lock = onityLock(endpoint);
            cookies.add(onityCookie(2, 52, lock.get("Serial").getAsLong(), null));
            cookies.add(onityCookie(3, 51, lock.get("SystemCode").getAsLong(), Base64.getDecoder().decode(lock.get("SystemKey").getAsString())));
            JsonObject answer = new JsonObject();
            answer.add("Cookies", cookies);
            return ok(answer);
        });
        // TESA (Ruko) keys: the health of a checked-in guest's endpoint on a device. The first ask makes the endpoint, an
        // e-mail address at the lock maker's web service with the code that verifies it there, and the card for the
        // lock of the booking's room that the hotel's TESA site holds for that address; once the web service verified
        // the address, the app activates the endpoint and its credential is issued
        route("GET", "v1/Keychain/Ruko/Health", call -> signedIn(call, me -> {
            JsonObject hotel = find("Hotels", "Id", call.query.get("hotelId"));
            JsonObject guest = hotel == null || !"Ruko".equals(text(hotel, "KeyProvider")) ? null : checkedInGuest(hotel, me.get("Id").getAsString());
            JsonObject health = new JsonObject();
            if (guest == null || !guest.get("Id").getAsString().equals(call.query.get("guestId"))) {
                health.addProperty("EndpointStatus", "UnableToFindEndpoint");
                return ok(health);
            }
            JsonObject endpoint = endpointOnDevice("RukoEndpoints", guest, call.query.get("deviceId"));
            if (endpoint == null) {
                endpoint = new JsonObject();
                endpoint.addProperty("EndpointId", "guest-" + UUID.randomUUID().toString().substring(0, 8) + "@tesa.example");
                endpoint.addProperty("VerificationCode", String.format("%06d", random.nextInt(1000000)));
                endpoint.add("GuestId", guest.get("Id"));
                endpoint.add("UserId", me.get("Id"));
                endpoint.addProperty("DeviceId", call.query.get("deviceId"));
                byte[] key = new byte[16];
                random.nextBytes(key);
                JsonObject card = new JsonObject();
                card.add("siteId", hotel.get("Id"));
                card.add("siteName", hotel.get("Name"));
                card.addProperty("lock", find("Bookings", "Id", guest.get("BookingId").getAsString()).getAsJsonObject("Room").get("Number").getAsString());
                card.addProperty("key", Base64.getEncoder().encodeToString(key));
                endpoint.add("Card", card);
                list("RukoEndpoints").add(endpoint);
            }
            boolean activated = endpoint.has("Activated");
            health.add("EndpointId", endpoint.get("EndpointId"));
            health.add("VerificationCode", endpoint.get("VerificationCode"));
            health.addProperty("EndpointStatus", activated ? "ActiveKeychainWithIssuedCredential" : "ReceivedEndpoint");
            health.addProperty("EndpointStatusPercentage", activated ? 100 : 50);
            health.addProperty("RequestDelay", 5);
            return ok(health);
        }));
        route("POST", "v1/Keychain/Ruko/Activate", call -> signedIn(call, me -> {
            JsonObject endpoint = find("RukoEndpoints", "EndpointId", text(call.body.getAsJsonObject(), "EndPoint"));
            if (endpoint == null || !endpoint.get("UserId").equals(me.get("Id")) || !endpoint.get("DeviceId").getAsString().equals(text(call.body.getAsJsonObject(), "DevId"))) {
                return error(404, "NoEndpoint", "No TESA endpoint of this user on this device", String.valueOf(text(call.body.getAsJsonObject(), "EndPoint")));
            }
            if (!endpoint.has("TesaSession")) return error(409, "EndpointNotVerified", "The endpoint's e-mail is not verified at TESA", endpoint.get("EndpointId").getAsString());
            endpoint.addProperty("Activated", true);
            return ok(new JsonObject());
        }));
        // TESA's web service (the lock maker's, a plain stand-in): the code sent to an endpoint's e-mail signs the
        // phone in; the signed-in phone gets the cards of that e-mail
        route("POST", "tesa/user/verification", call -> {
            JsonObject body = call.body.getAsJsonObject();
            JsonObject endpoint = find("RukoEndpoints", "EndpointId", text(body, "email"));
            if (endpoint == null || !endpoint.get("VerificationCode").getAsString().equals(text(body, "code"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("message", "Wrong verification code");
                return new Reply(401, refused);
            }
            endpoint.addProperty("TesaSession", UUID.randomUUID().toString());
            endpoint.addProperty("TesaDevice", text(body, "deviceId"));
            if (text(body, "token") != null) endpoint.addProperty("PushToken", text(body, "token"));
            JsonObject answer = new JsonObject();
            answer.add("session", endpoint.get("TesaSession"));
            return ok(answer);
        });
        // a signed-in phone's logout deletes its push registration and ends its session
        route("DELETE", "tesa/notification/{deviceId}", call -> {
            JsonObject endpoint = call.token == null ? null : find("RukoEndpoints", "TesaSession", call.token);
            if (endpoint == null || !call.path.get("deviceId").equals(text(endpoint, "TesaDevice"))) return new Reply(401, new JsonObject());
            endpoint.remove("PushToken");
            endpoint.remove("TesaSession");
            return ok(new JsonObject());
        });
        route("GET", "tesa/user/cards", call -> {
            JsonObject endpoint = call.token == null ? null : find("RukoEndpoints", "TesaSession", call.token);
            JsonObject answer = new JsonObject();
            if (endpoint == null) {
                answer.addProperty("message", "Not signed in");
                return new Reply(401, answer);
            }
            JsonArray cards = new JsonArray();
            cards.add(endpoint.get("Card"));
            answer.add("cards", cards);
            return ok(answer);
        });
        // DormaKaba keys: the user's endpoint on a device, made when a checked-in guest's key is first asked for, with the
        // verification code that registers the lock SDK at its backend (below), which issues a key file for each of the
        // user's checked-in stays at DormaKaba hotels; both are told over the account socket; the doors it opened
        route("GET", "v1/Keychain/DormaKaba/Health", call -> signedIn(call, me -> {
            JsonObject hotel = find("Hotels", "Id", call.query.get("hotelId"));
            JsonObject guest = hotel == null ? null : checkedInGuest(hotel, me.get("Id").getAsString());
            if (guest == null || !"DormaKaba".equals(text(hotel, "KeyProvider"))) return error(404, "NoKeychain", "No key for this guest", String.valueOf(call.query.get("guestId")));
            return ok(dormaKabaEndpoint(me.get("Id").getAsString(), call.query.get("deviceId")));
        }));
        route("GET", "v1/Keychain/DormaKaba/{userId}", call -> signedIn(call, me -> {
            if (!me.get("Id").getAsString().equals(call.path.get("userId"))) return error(403, "Forbidden", "Not your keychain", "");
            return ok(dormaKabaEndpoint(me.get("Id").getAsString(), call.query.get("deviceId")));
        }));
        route("POST", "v1/Keychain/DormaKaba/{userId}/Activate", call -> signedIn(call, me -> {
            JsonObject endpoint = dormaKabaEndpoint(me.get("Id").getAsString(), call.query.get("deviceId"));
            endpoint.addProperty("Activated", true);
            return ok(new JsonPrimitive(true));
        }));
        route("POST", "telmerex/Registrations", call -> {
            JsonObject endpoint = find("DormaKabaEndpoints", "VerificationCode", text(call.body.getAsJsonObject(), "VerificationCode"));
            if (endpoint == null || !"ReceivedEndpoint".equals(text(endpoint, "EndpointStatus"))) return error(404, "UnknownCode", "No such verification code", "");
            JsonObject checkIns = new JsonObject();
            JsonArray files = new JsonArray();
            List<JsonObject> keysCreated = new ArrayList<>();
            for (JsonElement e : list("Bookings")) {
                JsonObject booking = e.getAsJsonObject();
                JsonObject hotel = find("Hotels", "Id", booking.get("HotelId").getAsString());
                JsonObject guest = guestOfUser(booking, text(endpoint, "UserId"));
                if (guest == null || !"Checkedin".equals(text(guest, "Status")) || !"DormaKaba".equals(text(hotel, "KeyProvider"))) continue;
                JsonObject checkIn = new JsonObject();
                checkIn.add("BookingIdNumber", booking.get("PMSBookingNumber"));
                checkIns.add(guest.get("Id").getAsString(), checkIn);
                JsonObject file = new JsonObject();
                file.addProperty("FileId", UUID.randomUUID().toString());
                file.add("Room", booking.getAsJsonObject("Room").get("Number"));
                file.addProperty("Description", "Room " + booking.getAsJsonObject("Room").get("Number").getAsString());
                file.add("BookingIdNumber", booking.get("PMSBookingNumber"));
                file.addProperty("State", "DEPLOYED");
                files.add(file);
                JsonObject created = new JsonObject();
                created.add("KeyId", file.get("FileId"));
                created.add("HotelId", hotel.get("Id"));
                created.add("GuestId", guest.get("Id"));
                keysCreated.add(created);
            }
            endpoint.addProperty("EndpointStatus", "ActiveKeychainWithIssuedCredential");
            endpoint.addProperty("EndpointStatusPercentage", 100);
            for (JsonObject created : keysCreated) sendUserEvent(text(endpoint, "UserId"), "DormaKabaKeyCreated", created.get("KeyId"), created);
            endpoint.add("CheckIns", checkIns);
            endpoint.add("Files", files);
            JsonObject answer = new JsonObject();
            answer.add("EndpointId", endpoint.get("EndpointId"));
            return ok(answer);
        });
        route("GET", "telmerex/Endpoints/{endpointId}/Files", call -> {
            JsonObject endpoint = find("DormaKabaEndpoints", "EndpointId", call.path.get("endpointId"));
            return endpoint == null ? error(404, "UnknownEndpoint", "No such endpoint", call.path.get("endpointId")) : ok(endpoint.get("Files"));
        });
        // the hotel's side: it deactivates the key files of a booking (the lock SDK's backend then pushes the change)
        route("POST", "telmerex/Keys/{bookingIdNumber}/Deactivate", call -> {
            for (JsonElement endpoint : list("DormaKabaEndpoints")) {
                for (JsonElement file : endpoint.getAsJsonObject().getAsJsonArray("Files")) {
                    if (text(file.getAsJsonObject(), "BookingIdNumber").equals(call.path.get("bookingIdNumber"))) file.getAsJsonObject().addProperty("State", "REMOVED");
                }
            }
            return ok(new JsonObject());
        });
        route("POST", "v1/Keychain/DoorUnlocked", call -> signedIn(call, me -> {
            JsonObject opening = new JsonObject();
            call.query.forEach(opening::addProperty);
            list("DoorOpenings").add(opening);
            return ok(new JsonObject());
        }));
        route("POST", "v1/Keychain/DoorUnlockSession", call -> signedIn(call, me -> {
            JsonObject session = new JsonObject();
            call.query.forEach(session::addProperty);
            list("DoorUnlockSessions").add(session);
            return ok(new JsonPrimitive(true));
        }));
        // the unclaimed bookings at the hotel for this guest: by phone number alone; with the arrival date also by e-mail
        // or full name, where a name alone needs the hotel's booking number; with that number, the booking that has it
        route("GET", "v1/Grab/Bookings", call -> signedIn(call, me -> {
            Map<String, String> q = call.query;
            String arrival = q.get("arrivalDate"), number = q.get("pmsBookingNumber");
            JsonArray found = new JsonArray();
            for (JsonElement e : grab("Bookings")) {
                JsonObject booking = e.getAsJsonObject();
                if (booking.has("Claimed") || !booking.get("HotelId").getAsString().equals(q.get("hotelId"))) continue;
                boolean phone = digits(text(booking, "PhoneNumber")).equals(digits(q.get("phoneNumber")));
                boolean email = booking.get("Email").getAsString().equalsIgnoreCase(q.getOrDefault("email", ""));
                boolean name = booking.get("FirstName").getAsString().equalsIgnoreCase(q.getOrDefault("firstName", ""))
                        && booking.get("LastName").getAsString().equalsIgnoreCase(q.getOrDefault("lastName", ""));
                boolean ready;
                if (arrival == null) {
                    ready = phone;
                    if (!phone) continue;
                } else {
                    if (!booking.get("StartDate").getAsString().equals(arrival) || !(phone || email || name)) continue;
                    if (number != null && !booking.get("PMSBookingNumber").getAsString().equals(number)) continue;
                    ready = phone || email || number != null;
                }
                JsonObject model = new JsonObject();
                model.addProperty("BookingState", ready ? "ReadyToClaim" : "MissingPmsNumber");
                for (String key : new String[] {"OTABookingNumber", "PMSBookingNumber", "PhoneNumber", "Email", "StartDate", "EndDate", "FirstName", "LastName"}) {
                    model.add(key, booking.get(key));
                }
                found.add(model);
            }
            return ok(found);
        }));
        // the found booking with the number the guest typed
        route("POST", "v1/Grab/ComparePMS", call -> signedIn(call, me -> {
            JsonObject request = call.body.getAsJsonObject();
            for (JsonElement e : request.getAsJsonArray("List")) {
                JsonObject pair = e.getAsJsonObject();
                JsonObject booking = grabBooking(pair);
                if (booking != null && booking.get("PMSBookingNumber").getAsString().equals(text(request, "PmsNumber"))) return ok(pair);
            }
            // a plain "not found", which the app counts towards the cooldown (an error body would be the server's fault)
            return new Reply(404, null);
        }));
        // a wrong booking number counts against the guest
        route("POST", "v1/Grab/Cooldown", call -> signedIn(call, me -> {
            if (!state.has("GrabCooldown")) state.add("GrabCooldown", new JsonObject());
            JsonObject counters = state.getAsJsonObject("GrabCooldown");
            String id = me.get("Id").getAsString();
            counters.addProperty(id, (counters.has(id) ? counters.get(id).getAsInt() : 0) + 1);
            return new Reply(204, null);
        }));
        // the found bookings join the guest's trips
        route("POST", "v1/Grab/Claim", call -> signedIn(call, me -> {
            JsonArray results = new JsonArray();
            for (JsonElement e : call.body.getAsJsonArray()) {
                JsonObject pair = e.getAsJsonObject(), booking = grabBooking(pair);
                if (booking == null || !booking.get("PMSBookingNumber").equals(pair.get("PMSBookingNumber"))) {
                    results.add(claimResult(false, "UnknownReservationNumber"));
                } else if (booking.has("Claimed")) {
                    results.add(claimResult(false, "BookingAlreadyClaimed"));
                } else {
                    booking.add("Claimed", me.get("Id"));
                    addTrip(me, find("Hotels", "Id", booking.get("HotelId").getAsString()), booking.get("StartDate").getAsString(),
                            booking.get("EndDate").getAsString(), booking.get("RoomType").getAsString());
                    results.add(claimResult(true, null));
                }
            }
            return ok(results);
        }));
        // a booking the hotel's system does not list: it joins the trips with the dates the guest entered
        route("POST", "v1/Grab/FakeBooking", call -> signedIn(call, me -> {
            JsonObject request = call.body.getAsJsonObject();
            JsonObject hotel = find("Hotels", "Id", text(request, "HotelId"));
            if (hotel == null) return error(404, "UnknownHotel", "No such hotel", text(request, "HotelId"));
            JsonArray results = new JsonArray();
            try {
                String start = LocalDate.parse(text(request, "StartDate")).toString(), end = LocalDate.parse(text(request, "EndDate")).toString();
                addTrip(me, hotel, start, end, null);
                results.add(claimResult(true, null));
            } catch (RuntimeException badDate) {
                results.add(claimResult(false, "InvalidDateFormat"));
            }
            return ok(results);
        }));
    }
}
