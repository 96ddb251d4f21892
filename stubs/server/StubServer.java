// StubServer: a stand-in for the game's server, which can't be had here. It does the server's work
// in memory (players, OTPs, sessions, balances, bets, add and withdraw requests, history, today's
// taken numbers, the day and night game lists and results read from a games file) and answers the
// app's calls (app.network.SessionApi and ApiService) under /public/, plus the chart pages, the
// terms page and the download page at its root. Nothing is kept when it stops.
// An OTP is printed on its console: that is the SMS it cannot send.
//
// Run (JDK 17 source launcher, from the project directory):
//   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar stubs/server/StubServer.java \
//        --port 8080 [--games stubs/games.json] [--balance 1000] [--version 1.0] [--url LINK] [--sessiontime HH:mm]
// --balance: opening balance of new players; --version, --url: the app version and download link the
// session reply announces (defaults: the manifest's versionName "1.0", this server's /download.html);
// --sessiontime: the restricted time of day the session reply gives (default none, "").

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static class Player {
        String playerid, userId, mobile, countrycode, password, fcmtoken, deviceid;
        String verifyOtp, forgotOtp;   // the last OTP sent for registering/login, and for "forgot"
        boolean verified;
        long balance, winning;
    }

    /** A reply other than 200, thrown by a handler. */
    static class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static final String[] GAME_FIELDS = {"gamename", "gametype", "gamemode", "gamestate"};
    static final String[] BET_TYPES = {"DALTATEC", "PATTI", "JODI", "GP", "CB"};
    static final String[] WEEK = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    static final Pattern CHART_PAGE = Pattern.compile("/([a-z0-9-]+)-(jodi|panel)-chart\\.html");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final SecureRandom RANDOM = new SecureRandom();

    static final Map<String, Player> players = new LinkedHashMap<>();  // by user id
    static final Map<String, String> sessions = new HashMap<>();       // session id -> user id ("" before a login)
    static final List<JsonObject> bets = new ArrayList<>();            // each: game fields, bet fields, name, date
    static final List<JsonObject> moneyRequests = new ArrayList<>();

    static JsonObject games;
    static long openingBalance = 1000;
    static String version = "1.0", appUrl, sessionTime = "";

    public static void main(String[] args) throws IOException {
        int port = 8080;
        String gamesFile = "stubs/games.json";
        for (int i = 0; i < args.length; i += 2) {
            if (i + 1 >= args.length) throw new IllegalArgumentException(args[i] + " needs a value");
            String value = args[i + 1];
            switch (args[i]) {
                case "--port": port = Integer.parseInt(value); break;
                case "--games": gamesFile = value; break;
                case "--balance": openingBalance = Long.parseLong(value); break;
                case "--version": version = value; break;
                case "--url": appUrl = value; break;
                case "--sessiontime": sessionTime = value; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        games = JsonParser.parseString(Files.readString(Path.of(gamesFile))).getAsJsonObject();
        if (appUrl == null) appUrl = "http://127.0.0.1:" + port + "/download.html";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer on http://127.0.0.1:" + port + "/ (API under /public/), games from "
                + gamesFile + ", version " + version + ", opening balance " + openingBalance);
    }

    // ---- dispatch -------------------------------------------------------------------------

    static synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 200;
        try {
            if (path.startsWith("/public/api/v1/")) {
                String route = path.substring("/public/api/v1/".length());
                JsonElement reply;
                if (method.equals("GET") && route.equals("getSession")) {
                    reply = session();
                } else if (method.equals("GET") && route.equals("getDaynight")) {
                    reply = dayNight(query(ex).getOrDefault("shift", ""));
                } else if (method.equals("POST")) {
                    reply = post(route, readBody(ex));
                } else {
                    throw new Fail(404, obj("code", "404", "status", "No such endpoint", "error", "No such endpoint"));
                }
                send(ex, 200, "application/json", reply.toString());
            } else if (method.equals("GET")) {
                Matcher m = CHART_PAGE.matcher(path);
                if (path.equals("/terms.html")) {
                    send(ex, 200, "text/html", termsPage());
                } else if (path.equals("/download.html")) {
                    send(ex, 200, "text/html", page("Download", "<p>The app, version " + version
                            + ". This stand-in server holds no app build to download.</p>"));
                } else if (m.matches() && results().has(m.group(1))) {
                    send(ex, 200, "text/html", chartPage(m.group(1), m.group(2)));
                } else {
                    status = 404;
                    send(ex, 404, "text/html", page("Not found", "<p>No page " + path + "</p>"));
                }
            } else {
                status = 405;
                send(ex, 405, "text/plain", "method not allowed");
            }
        } catch (Fail f) {
            status = f.status;
            send(ex, f.status, "application/json", f.body.toString());
        } catch (RuntimeException e) {
            status = 500;
            e.printStackTrace();
            send(ex, 500, "application/json", obj("code", "500", "status", "Server error", "error", String.valueOf(e)).toString());
        }
        System.out.println(method + " " + path + " -> " + status);
    }

    /** Every POST carries the session id the server handed out with getSession. */
    static JsonElement post(String route, JsonObject body) {
        if (!sessions.containsKey(str(body, "sessionid")))
            throw new Fail(403, obj("code", "403", "status", "Unknown session", "error", "Unknown session, start the app again"));
        switch (route) {
            case "players/register": return register(body);
            case "sms": return sms(body);
            case "verifyotp": return verifyOtp(body);
            case "players/login": return login(body);
            case "players/reset": return reset(body);
            case "players/balance": return balance(body);
            case "players/addmoney": return moneyRequest(body, false);
            case "players/withdraw": return moneyRequest(body, true);
            case "players/createBet": return createBet(body);
            case "players/todayGame": return todayGame(body);
            case "players/playerHistory": return history(body);
            case "jodiChart": return jodiChart();
            default: throw new Fail(404, obj("code", "404", "status", "No such endpoint", "error", "No such endpoint"));
        }
    }

    // ---- session and games ----------------------------------------------------------------

    static JsonObject session() {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, "");
        return obj("sessionid", id, "sessiontime", sessionTime, "appversion", version, "appurl", appUrl);
    }

    static JsonArray dayNight(String shift) {
        JsonElement list = games.get(shift.toLowerCase());
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    // ---- players --------------------------------------------------------------------------

    static JsonObject register(JsonObject body) {
        String userId = str(body, "username"), mobile = str(body, "mobile"), password = str(body, "password");
        if (userId.isEmpty() || mobile.isEmpty() || password.isEmpty())
            return obj("code", "400", "error", "User id, mobile number and password are needed");
        if (find(userId) != null || find(mobile) != null)
            return obj("code", "409", "error", "This user id or mobile number is already registered");
        Player p = new Player();
        p.playerid = "SM" + (1001 + players.size());
        p.userId = userId;
        p.mobile = mobile;
        p.countrycode = str(body, "countrycode");
        p.password = password;
        p.fcmtoken = str(body, "fcmtoken");
        p.deviceid = str(body, "deviceid");
        p.balance = openingBalance;
        players.put(userId, p);
        p.verifyOtp = sendOtp(p, "register");
        return obj("code", "200", "playerid", p.playerid, "username", p.userId);
    }

    /** Sends an OTP for "forgot" (password reset) or any other reason (verifying the player). */
    static JsonObject sms(JsonObject body) {
        Player p = find(str(body, "mobile"));
        if (p == null) return obj("code", "404", "status", "Unknown user id");
        String reason = str(body, "reason");
        if (reason.equalsIgnoreCase("forgot")) p.forgotOtp = sendOtp(p, reason);
        else p.verifyOtp = sendOtp(p, reason);
        return obj("code", "200", "status", "OTP sent to " + p.mobile);
    }

    static JsonObject verifyOtp(JsonObject body) {
        Player p = find(str(body, "mobile"));
        if (p == null) return obj("code", "404", "error", "Unknown user id");
        if (p.verifyOtp == null || !p.verifyOtp.equals(str(body, "otp"))) return obj("code", "400", "error", "Wrong OTP");
        p.verified = true;
        p.verifyOtp = null;
        sessions.put(str(body, "sessionid"), p.userId);
        return obj("code", "200", "playerid", p.playerid, "username", p.userId);
    }

    static JsonObject login(JsonObject body) {
        Player p = find(str(body, "name"));
        if (p == null || !p.password.equals(str(body, "pass")))
            throw new Fail(400, obj("status", "failed", "code", "400", "message", "Invalid id and password"));
        if (!p.verified)   // the app answers a 401 "Unauthorized" with its OTP screen
            throw new Fail(401, obj("status", "notverified", "code", "401", "message", "Unauthorized"));
        p.fcmtoken = str(body, "fcmtoken");
        p.deviceid = str(body, "deviceid");
        sessions.put(str(body, "sessionid"), p.userId);
        return obj("status", "loggedin", "playerid", p.playerid, "balance", String.valueOf(p.balance),
                "winning", String.valueOf(p.winning), "canplay", "yes", "code", "200", "message", "Welcome " + p.userId);
    }

    /** Needs the OTP sent for reason "forgot". */
    static JsonObject reset(JsonObject body) {
        Player p = find(str(body, "name"));
        if (p == null) p = find(str(body, "mobile"));
        if (p == null) return obj("code", "404", "status", "Unknown user id");
        if (p.forgotOtp == null || !p.forgotOtp.equals(str(body, "otp"))) return obj("code", "400", "status", "Wrong OTP");
        if (str(body, "newpass").isEmpty()) return obj("code", "400", "status", "New password is needed");
        p.password = str(body, "newpass");
        p.forgotOtp = null;
        return obj("code", "200", "status", "Password changed, please login");
    }

    static String sendOtp(Player p, String reason) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        System.out.println("SMS to " + p.countrycode + " " + p.mobile + " (user " + p.userId + "): OTP " + otp + " (" + reason + ")");
        return otp;
    }

    /** A player by user id, or else by mobile number. */
    static Player find(String id) {
        if (id.isEmpty()) return null;
        Player p = players.get(id);
        if (p != null) return p;
        for (Player q : players.values()) if (q.mobile.equals(id)) return q;
        return null;
    }

    // ---- balances and money requests ------------------------------------------------------

    static JsonObject balance(JsonObject body) {
        Player p = find(str(body, "name"));
        JsonArray list = new JsonArray();
        if (p != null) list.add(obj("balance", String.valueOf(p.balance), "winning", String.valueOf(p.winning)));
        JsonObject reply = new JsonObject();
        reply.add("balance", list);
        return reply;
    }

    /** Add and withdraw requests are recorded for the helpline; the balance does not change here. */
    static JsonObject moneyRequest(JsonObject body, boolean withdraw) {
        Player p = find(str(body, "name"));
        if (p == null) return obj("code", "404", "status", "Unknown user id");
        long amount;
        try {
            amount = Long.parseLong(str(body, "amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return obj("code", "400", "status", "Please enter a valid amount");
        if (withdraw && amount > p.balance) return obj("code", "400", "status", "Insufficient Balance");
        JsonObject request = obj("kind", withdraw ? "withdraw" : "add", "name", p.userId,
                "amount", String.valueOf(amount), "message", str(body, "message"), "date", LocalDate.now().toString());
        moneyRequests.add(request);
        System.out.println("HELPLINE request: " + request);
        return obj("code", "200", "status", (withdraw ? "Withdraw" : "Add money") + " request of " + amount
                + " received, the helpline will call you");
    }

    // ---- bets -----------------------------------------------------------------------------

    /** betjson is a JSON array as text; the stake of a bet depends on the game type. */
    static JsonObject createBet(JsonObject body) {
        Player p = find(str(body, "name"));
        if (p == null) return betReply("unknownplayer", null);
        String type = str(body, "gametype").toUpperCase();
        List<JsonObject> placed = new ArrayList<>();
        long total = 0;
        try {
            for (JsonElement e : JsonParser.parseString(str(body, "betjson")).getAsJsonArray()) {
                JsonObject bet = e.getAsJsonObject().deepCopy();
                long stake = stake(type, bet);
                if (stake <= 0) return betReply("invalidbet", p);
                for (String field : GAME_FIELDS) bet.addProperty(field, str(body, field));
                bet.addProperty("name", p.userId);
                bet.addProperty("date", LocalDate.now().toString());
                placed.add(bet);
                total += stake;
            }
        } catch (RuntimeException e) {   // not a JSON array of bets, or a value that is not a number
            return betReply("invalidbet", p);
        }
        if (placed.isEmpty()) return betReply("nobets", p);
        if (total > p.balance) return betReply("insufficientbalance", p);
        p.balance -= total;
        bets.addAll(placed);
        return betReply("betcreated", p);
    }

    static long stake(String type, JsonObject bet) {
        switch (type) {
            case "GP": return Long.parseLong(str(bet, "spValue")) + Long.parseLong(str(bet, "jpValue"));
            case "CB": return Long.parseLong(str(bet, "zalrorioValue")) + Long.parseLong(str(bet, "bikhreValue"));
            default: return Long.parseLong(str(bet, "amount"));
        }
    }

    static JsonObject betReply(String status, Player p) {
        return obj("status", status, "balance", p == null ? "0" : String.valueOf(p.balance),
                "winning", p == null ? "0" : String.valueOf(p.winning));
    }

    /** The numbers this player took today in the same game (name, type, mode and state). */
    static JsonObject todayGame(JsonObject body) {
        Player p = find(str(body, "name"));
        if (p == null) return betReply("unknownplayer", null);
        Set<String> numbers = new LinkedHashSet<>();
        String today = LocalDate.now().toString();
        for (JsonObject bet : bets) {
            if (!str(bet, "name").equals(p.userId) || !str(bet, "date").equals(today)) continue;
            boolean sameGame = true;
            for (String field : GAME_FIELDS) sameGame &= str(bet, field).equalsIgnoreCase(str(body, field));
            if (!sameGame) continue;
            numbers.add(bet.has("numberSelected") ? str(bet, "numberSelected") : str(bet, "leftValue") + str(bet, "rightValue"));
        }
        JsonArray list = new JsonArray();
        for (String n : numbers) list.add(obj("numberSelected", n));
        JsonObject reply = betReply("showgame", p);
        reply.add("todaygame", list);
        return reply;
    }

    /** The player's bets of that date and shift: a "hist" row per game and a list per bet type. */
    static JsonObject history(JsonObject body) {
        Player p = find(str(body, "name"));
        if (p == null) return obj("status", "unknownplayer");
        String date = str(body, "gamedate"), shift = str(body, "shift");
        JsonObject history = new JsonObject();
        for (String type : BET_TYPES) history.add(type, new JsonArray());
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject bet : bets) {
            String type = str(bet, "gametype").toUpperCase();
            if (!str(bet, "name").equals(p.userId) || !str(bet, "date").equals(date)
                    || !str(bet, "gamemode").equalsIgnoreCase(shift) || !history.has(type)) continue;
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> e : bet.entrySet())
                if (!e.getKey().equals("name") && !e.getKey().equals("date")) item.addProperty(e.getKey(), str(bet, e.getKey()));
            item.addProperty("gametype", type);
            item.addProperty("gamemode", str(bet, "gamemode").toUpperCase());
            item.addProperty("gamestate", str(bet, "gamestate").toUpperCase());
            history.getAsJsonArray(type).add(item);
            JsonObject row = rows.computeIfAbsent(str(bet, "gamename"), StubServer::histRow);
            String key = (type.equals("DALTATEC") ? "AANKDE" : type) + str(bet, "gamestate").toUpperCase();
            if (row.has(key)) row.addProperty(key, String.valueOf(Long.parseLong(str(row, key)) + stake(type, bet)));
        }
        JsonArray hist = new JsonArray();
        rows.values().forEach(hist::add);
        history.add("hist", hist);
        JsonObject reply = obj("status", "playerdetails");
        reply.add("history", history);
        return reply;
    }

    static JsonObject histRow(String gameName) {
        JsonObject row = obj("dnname", gameName);
        for (String type : new String[]{"AANKDE", "PATTI", "JODI", "GP", "CB"}) {
            row.addProperty(type + "OPEN", "0");
            row.addProperty(type + "CLOSE", "0");
        }
        return row;
    }

    // ---- results and charts ---------------------------------------------------------------

    static JsonObject results() {
        JsonElement r = games.get("results");
        return r != null && r.isJsonObject() ? r.getAsJsonObject() : new JsonObject();
    }

    /** The request names no market: the rows are those of the first market of the games file. */
    static JsonArray jodiChart() {
        JsonArray rows = new JsonArray();
        if (results().size() == 0) return rows;
        String market = results().keySet().iterator().next();
        for (Map.Entry<LocalDate, String[]> week : weeks(market).entrySet()) {
            JsonObject row = obj("daterange", weekRange(week.getKey()));
            for (int d = 0; d < 7; d++) row.addProperty(WEEK[d], week.getValue()[d]);
            rows.add(row);
        }
        return rows;
    }

    /** A market's jodis by week (Monday first); a day without a result reads "**". */
    static TreeMap<LocalDate, String[]> weeks(String market) {
        TreeMap<LocalDate, String[]> weeks = new TreeMap<>();
        for (JsonElement e : results().getAsJsonArray(market)) {
            LocalDate date = LocalDate.parse(str(e.getAsJsonObject(), "date"));
            String[] days = weeks.computeIfAbsent(date.with(DayOfWeek.MONDAY), k -> new String[]{"**", "**", "**", "**", "**", "**", "**"});
            days[date.getDayOfWeek().getValue() - 1] = jodi(e.getAsJsonObject());
        }
        return weeks;
    }

    /** The jodi: the last digit of the sum of the open patti's digits, then the same of the close patti. */
    static String jodi(JsonObject result) {
        return "" + digitSum(str(result, "open")) + digitSum(str(result, "close"));
    }

    static int digitSum(String patti) {
        int sum = 0;
        for (char c : patti.toCharArray()) if (Character.isDigit(c)) sum += c - '0';
        return sum % 10;
    }

    static String weekRange(LocalDate monday) {
        return monday.format(DAY) + " to " + monday.plusDays(6).format(DAY);
    }

    static String chartPage(String market, String kind) {
        StringBuilder table = new StringBuilder("<table border=\"1\">");
        if (kind.equals("jodi")) {
            table.append("<tr><th>Date range</th><th>Mon</th><th>Tue</th><th>Wed</th><th>Thu</th><th>Fri</th><th>Sat</th><th>Sun</th></tr>");
            for (Map.Entry<LocalDate, String[]> week : weeks(market).entrySet()) {
                table.append("<tr><td>").append(weekRange(week.getKey())).append("</td>");
                for (String jodi : week.getValue()) table.append("<td>").append(jodi).append("</td>");
                table.append("</tr>");
            }
        } else {
            table.append("<tr><th>Date</th><th>Open</th><th>Jodi</th><th>Close</th></tr>");
            TreeMap<LocalDate, JsonObject> days = new TreeMap<>();
            for (JsonElement e : results().getAsJsonArray(market))
                days.put(LocalDate.parse(str(e.getAsJsonObject(), "date")), e.getAsJsonObject());
            for (Map.Entry<LocalDate, JsonObject> day : days.entrySet())
                table.append("<tr><td>").append(day.getKey().format(DAY)).append("</td><td>").append(html(str(day.getValue(), "open")))
                        .append("</td><td>").append(jodi(day.getValue())).append("</td><td>").append(html(str(day.getValue(), "close")))
                        .append("</td></tr>");
        }
        String title = marketTitle(market) + (kind.equals("jodi") ? " Jodi Chart" : " Panel Chart");
        return page(title, table.append("</table>").toString());
    }

    static String marketTitle(String market) {
        StringBuilder title = new StringBuilder();
        for (String word : market.split("-"))
            title.append(title.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return title.toString();
    }

    static String termsPage() {
        return page("Terms and Conditions of Example Games",
                "<ol><li>Players must be 18 years or older.</li>"
                        + "<li>A bet is final once it is saved; its amount is taken from the main balance.</li>"
                        + "<li>Money is added and withdrawn through the helpline, after a request in the app.</li>"
                        + "<li>Results are declared at each game's end time.</li></ol>");
    }

    static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h1>"
                + html(title) + "</h1>" + content + "</body></html>";
    }

    // ---- helpers --------------------------------------------------------------------------

    /** A member as trimmed text ("" when missing or null). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
    }

    static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, obj("code", "400", "status", "The body is not a JSON object", "error", "The body is not a JSON object"));
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
