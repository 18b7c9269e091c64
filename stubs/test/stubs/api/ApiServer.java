/*
 * Stand-in for the home energy API server: answers every route of app.data.remote.api.SolarLogsApi
 * under /api/v1/ (the user-info call goes to the absolute URL of the sign-in server instead).
 * It holds its own users (by LDAP id) with their solar logs and themes, and derives the measurements
 * of each installation from serial and date; every answer is computed from the request.
 * Plain HTTP on 127.0.0.1, ephemeral port; tests point the app's base URL at baseUrl().
 */
package stubs.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    public static final String DEMO_SERIAL = "1351202505";
    /** Installation of USER_WITH_PV. */
    public static final String USER_SERIAL = "1351202611";
    /** Installation the server knows but nobody owns yet: registering it adds it to the user's list. */
    public static final String FREE_SERIAL = "1351202733";
    public static final String USER_WITH_PV = "u100231";
    public static final String USER_WITHOUT_PV = "u100232";
    private static final String NO_DATA = "Keine Daten für diese Auswahl";

    // Columns of a day's quarter-hour table, powers in kW; LEVEL is the battery charge in percent.
    private static final int PROD = 0, HOUSE = 1, HP = 2, CAR = 3, OVERALL = 4, CHG = 5, DIS = 6, NET = 7, FEED = 8, LEVEL = 9;
    private static final double CAPACITY = 10, RATE = 5;
    private static final Map<String, Integer> SERIES = Map.of("solarPowerSystem/power/production", PROD,
            "consumption/power/household", HOUSE, "consumption/power/heatpump", HP, "chargingStation/power/consumption", CAR,
            "consumption/power/overall", OVERALL, "battery/chargeLevel", LEVEL);

    private static final class Installation {
        final String serial, heatPumpType;
        final boolean solar, battery, charger, heatpump;
        final double peakKw;
        final LocalDate since;

        Installation(String serial, boolean solar, boolean battery, boolean charger, String heatPumpType, double peakKw, LocalDate since) {
            this.serial = serial;
            this.solar = solar;
            this.battery = battery;
            this.charger = charger;
            this.heatPumpType = heatPumpType;
            this.heatpump = !heatPumpType.equals("NONE");
            this.peakKw = peakKw;
            this.since = since;
        }
    }

    private static final class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, Installation> installations = new HashMap<>();
    private final Map<String, List<String>> users = new HashMap<>();
    private final Map<String, String> themes = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final HttpServer server;

    public ApiServer() throws IOException {
        add(new Installation(DEMO_SERIAL, true, true, true, "COMBINED", 9.8, LocalDate.of(2021, 1, 1)));
        add(new Installation(USER_SERIAL, true, true, true, "HEATING_HEAT_PUMP", 12.4, LocalDate.of(2022, 4, 12)));
        add(new Installation(FREE_SERIAL, true, false, false, "NONE", 6.1, LocalDate.of(2023, 8, 30)));
        users.put(USER_WITH_PV, new ArrayList<>(List.of(USER_SERIAL)));
        users.put(USER_WITHOUT_PV, new ArrayList<>());
        themes.put(USER_WITH_PV, "STANDART_COMPANY");
        themes.put(USER_WITHOUT_PV, "WHITE_LABEL_COMPANY");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL of the API, ending in "/api/v1/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    /** Accepts "Bearer token" from now on as the given LDAP user. */
    public void registerToken(String token, String ldapId) {
        tokens.put(token, ldapId);
    }

    public void stop() {
        server.stop(0);
    }

    private void add(Installation installation) {
        installations.put(installation.serial, installation);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(exchange, exchange.getRequestMethod());
            if (!exchange.getRequestMethod().equals("GET")) status = 201;
        } catch (Reply reply) {
            status = reply.status;
            body = reply.body;
        } catch (RuntimeException e) {
            status = 500;
            body = apiError(500, String.valueOf(e));
        }
        boolean text = status == 401;
        byte[] bytes = (text ? (String) body : json.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange, String method) throws IOException {
        String raw = exchange.getRequestURI().getRawPath();
        if (!raw.startsWith("/api/v1/")) throw fail(404, "Unbekannter Pfad " + raw);
        String[] p = raw.substring("/api/v1/".length()).split("/", -1);
        for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i], StandardCharsets.UTF_8);
        boolean get = method.equals("GET");
        if (p[0].equals("demo")) {
            if (get && p.length == 2 && p[1].equals("theme")) return "STANDART_COMPANY";
            if (!get || p.length < 3 || !p[1].equals("solarlogs") || !p[2].equals(DEMO_SERIAL)) throw fail(404, NO_DATA);
            return p.length == 3 ? solarLog(installations.get(DEMO_SERIAL)) : values(installations.get(DEMO_SERIAL), p, 3);
        }
        if (!p[0].equals("users")) throw fail(404, "Unbekannter Pfad " + raw);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String ldap = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (ldap == null) throw new Reply(401, "Unauthorized");
        if (get && p.length == 2 && p[1].equals("theme")) return themes.get(ldap);
        if (p.length < 3 || !p[2].equals("solarlogs")) throw fail(404, "Unbekannter Pfad " + raw);
        if (!p[1].equals(ldap)) throw fail(403, "Kein Zugriff auf Benutzer " + p[1]);
        List<String> serials = users.get(ldap);
        if (serials == null) throw fail(404, "Unbekannter Benutzer " + ldap);
        if (p.length == 3 && get) {
            List<Object> list = new ArrayList<>();
            for (String serial : serials) list.add(solarLog(installations.get(serial)));
            return list;
        }
        if (p.length == 3 && (method.equals("POST") || method.equals("PUT"))) return register(ldap, serials, exchange);
        if (!get || !serials.contains(p[3])) throw fail(404, NO_DATA);
        return values(installations.get(p[3]), p, 4);
    }

    private Object register(String ldap, List<String> serials, HttpExchange exchange) throws IOException {
        Object body;
        try {
            body = json.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw fail(400, "Ungültiger Inhalt");
        }
        Object serial = body instanceof Map ? ((Map<?, ?>) body).get("serialNumber") : null;
        Installation installation = installations.get(String.valueOf(serial));
        if (installation == null || serial.equals(DEMO_SERIAL)) throw fail(404, "Unbekannte Seriennummer " + serial);
        for (Map.Entry<String, List<String>> user : users.entrySet()) {
            if (!user.getKey().equals(ldap) && user.getValue().contains(serial)) throw fail(409, "Seriennummer bereits vergeben");
        }
        if (!serials.contains(serial)) serials.add(installation.serial);
        return solarLog(installation);
    }

    /** Answers the part of the path after "solarlogs/{serial}/", starting at index i. */
    private Object values(Installation in, String[] p, int i) {
        String rest = String.join("/", Arrays.copyOfRange(p, Math.min(i + 2, p.length), p.length));
        if (p.length == i + 2 && p[i].equals("actualValues")) return actual(in, p[i + 1]);
        if (p.length == i + 2 && p[i].equals("blockValues") && p[i + 1].equals("mobility") && in.charger) {
            double[] car = day(in, LocalDate.now())[CAR];
            double energy = 0, time = 0;
            for (int q = 0; q <= nowQuarter(); q++) {
                energy += car[q] / 4;
                if (car[q] > 0) time += 0.25;
            }
            return map("chargingPower", round(energy), "chargingTime", time, "timestamp", timestamp(LocalDate.now(), nowQuarter()));
        }
        if (p.length < i + 3) throw fail(404, NO_DATA);
        try {
            if (p[i].equals("dailyValues")) {
                LocalDate day = LocalDate.parse(p[i + 1]);
                if (rest.equals("energyBalance")) return balance(in, day, day, p[i + 1]);
                Integer column = SERIES.get(rest);
                if (column == null || !held(in, day)) throw fail(404, NO_DATA);
                double[] series = day(in, day)[column];
                List<Object> values = new ArrayList<>();
                for (int q = 0; q < quarters(day); q++) values.add(map("timestamp", timestamp(day, q), "value", round(series[q])));
                return map("day", p[i + 1], "values", values);
            }
            if (p[i].equals("monthlyValues") && rest.equals("energyBalance")) {
                YearMonth month = YearMonth.parse(p[i + 1]);
                return balance(in, month.atDay(1), month.atEndOfMonth(), p[i + 1]);
            }
            if (p[i].equals("yearlyValues") && rest.equals("energyBalance") && p[i + 1].matches("\\d{4}")) {
                Year year = Year.parse(p[i + 1]);
                return balance(in, year.atDay(1), year.atMonth(12).atEndOfMonth(), p[i + 1]);
            }
        } catch (DateTimeParseException e) {
            throw fail(400, "Ungültiges Datum " + p[i + 1]);
        }
        throw fail(404, NO_DATA);
    }

    /** Latest values: the current quarter hour of today. */
    private Object actual(Installation in, String kind) {
        int q = nowQuarter();
        double[][] v = day(in, LocalDate.now());
        String time = timestamp(LocalDate.now(), q);
        if (kind.equals("electricity")) {
            return map("batteryChargeLevel", (int) Math.round(v[LEVEL][q]), "chargingBatteryPower", round(v[CHG][q]),
                    "consumptioHousholdPower", round(v[HOUSE][q]), "consumptionFromNetworkPower", round(v[NET][q]),
                    "consumptionHeatPumpPower", round(v[HP][q]), "dischargingBatteryPower", round(v[DIS][q]),
                    "feedInToNetworkPower", round(v[FEED][q]), "overallConsumptionPower", round(v[OVERALL][q]),
                    "solarSystemProductionPower", round(v[PROD][q]), "timestamp", time);
        }
        if (kind.equals("heat") && in.heatpump) {
            boolean running = v[HP][q] > 0.5;
            double outside = 9 + 10 * season(LocalDate.now()) + 4 * Math.sin(Math.PI * (q / 4.0 - 9) / 12);
            return map("bufferTankTemperature", round(running ? 42 : 36), "heatPumpOperatingStatus", running ? "ON" : "OFF",
                    "heatingOperatingStatus", outside < 15 ? "ON" : "OFF", "hotWaterTemperature", round(running ? 52 : 47),
                    "loadStatusBufferTank", running ? "LOADING" : "IDLE", "loadStatusHotWater", running && q % 8 == 0 ? "LOADING" : "IDLE",
                    "outsideTemperature", round(outside), "roomTemperature", round(21 + outside / 40), "timestamp", time);
        }
        if (kind.equals("mobility") && in.charger) {
            boolean charging = v[CAR][q] > 0;
            return map("activeChargeStatus", charging ? "ACTIVE" : "INACTIVE", "chargingStation", round(v[CAR][q]),
                    "combiChargeStatus", charging && v[PROD][q] > 0 ? "ON" : "OFF", "pluggedInStatus", charging ? "PLUGGED_IN" : "UNPLUGGED",
                    "quickChargeStatus", charging && v[PROD][q] < v[CAR][q] ? "ON" : "OFF", "timestamp", time);
        }
        throw fail(404, NO_DATA);
    }

    /** Energy in kWh summed over the days held between from and to. */
    private Object balance(Installation in, LocalDate from, LocalDate to, String label) {
        double[] sum = new double[LEVEL];
        boolean any = false;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (!held(in, d)) continue;
            any = true;
            double[][] v = day(in, d);
            for (int c = 0; c < LEVEL; c++) for (int q = 0; q < quarters(d); q++) sum[c] += v[c][q] / 4;
        }
        if (!any) throw fail(404, NO_DATA);
        return map("batteryCharging", round(sum[CHG]), "batteryDischarging", round(sum[DIS]), "chargingStation", round(sum[CAR]),
                "consumptionFromNetwork", round(sum[NET]), "consumptionHeatPump", round(sum[HP]), "consumptionHousehold", round(sum[HOUSE]),
                "day", label, "directConsumption", round(sum[PROD] - sum[FEED] - sum[CHG]), "feedInToNetwork", round(sum[FEED]),
                "overallConsumption", round(sum[OVERALL]), "solarLogSerialNumber", Integer.parseInt(in.serial),
                "solarPowerSystemProduction", round(sum[PROD]));
    }

    /** The quarter-hour table of one day, derived from serial and date alone. */
    private static double[][] day(Installation in, LocalDate d) {
        Random random = new Random(Long.parseLong(in.serial) * 40009L + d.toEpochDay());
        double sun = 0.25 + 0.75 * random.nextDouble(), season = season(d), daylight = 12 + 4 * season;
        boolean carDay = in.charger && random.nextInt(3) > 0;
        int carStart = 68 + random.nextInt(12);
        double level = 0.3 * CAPACITY;
        double[][] v = new double[LEVEL + 1][96];
        for (int q = 0; q < 96; q++) {
            double h = q / 4.0, x = (h - 12 + daylight / 2) / daylight;
            v[PROD][q] = in.solar && x > 0 && x < 1 ? in.peakKw * sun * (0.7 + 0.3 * season) * Math.sin(Math.PI * x) : 0;
            v[HOUSE][q] = 0.25 + 0.6 * Math.exp(-(h - 7.5) * (h - 7.5)) + 0.9 * Math.exp(-(h - 19) * (h - 19) / 2) + 0.1 * random.nextDouble();
            v[HP][q] = in.heatpump ? (1.4 - season) * (q % 8 < 3 ? 1.5 : 0.2) : 0;
            v[CAR][q] = carDay && q >= carStart && q < carStart + 10 ? 7.4 : 0;
            v[OVERALL][q] = v[HOUSE][q] + v[HP][q] + v[CAR][q];
            double surplus = v[PROD][q] - v[OVERALL][q];
            if (in.battery && surplus > 0) v[CHG][q] = Math.min(Math.min(surplus, RATE), (CAPACITY - level) * 4);
            if (in.battery && surplus < 0) v[DIS][q] = Math.min(Math.min(-surplus, RATE), level * 4);
            level += (v[CHG][q] - v[DIS][q]) / 4;
            v[FEED][q] = Math.max(surplus - v[CHG][q], 0);
            v[NET][q] = Math.max(-surplus - v[DIS][q], 0);
            v[LEVEL][q] = in.battery ? 100 * level / CAPACITY : 0;
        }
        return v;
    }

    /** 1 at midsummer, -1 at midwinter. */
    private static double season(LocalDate d) {
        return Math.cos(2 * Math.PI * (d.getDayOfYear() - 172) / 365.0);
    }

    private static boolean held(Installation in, LocalDate d) {
        return !d.isBefore(in.since) && !d.isAfter(LocalDate.now());
    }

    /** Quarters measured on a day: all 96, or up to the current one today. */
    private static int quarters(LocalDate d) {
        return d.equals(LocalDate.now()) ? nowQuarter() + 1 : 96;
    }

    private static int nowQuarter() {
        return LocalTime.now().toSecondOfDay() / 900;
    }

    private static String timestamp(LocalDate d, int q) {
        return String.format("%sT%02d:%02d:00", d, q / 4, q % 4 * 15);
    }

    private static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    private static Object solarLog(Installation in) {
        return map("serialNumber", in.serial, "hasSolarPowerSystem", in.solar, "hasBattery", in.battery,
                "hasChargerStation", in.charger, "hasHeatpumpMeasurement", in.heatpump, "heatPumpType", in.heatPumpType);
    }

    private static Reply fail(int status, String message) {
        return new Reply(status, apiError(status, message));
    }

    private static Object apiError(int status, String message) {
        return map("statusCode", status, "error", message);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
