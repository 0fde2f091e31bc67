/*
 * Requests reach handle, which collapses repeated slashes and strips any number of leading /oa
 * prefixes, then looks for an uploaded image, then a file under www, and only after that treats
 * the path as an API call. For an API call, params decrypts the parameters, the token header is
 * looked up in the session map, and answer dispatches on the path to an Answer that reply wraps
 * and, except for the version call, encrypts. The attendance answers are worked out on demand from
 * the in-memory record list. clockDay assigns each moment to a day by the department's day start,
 * first and last pick that day's work-on and work-off records, and isWorkday reads the month's
 * schedule bit string. An exception in a handler becomes a 500 reply, and each exchange is closed
 * afterwards.
 */
package oaserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the company's OA server, which can't be had here. It speaks the app's protocol:
 * parameters come as {"data": Base64(AES(json))}, answers are {code, message, data} with data
 * encrypted the way the app decrypts it (all but the upload and the version, which it reads plain), and every call but the login steps needs the token that
 * login issued (401 otherwise). It works over oa-data.json (staff, device bindings, departments
 * with shift rules and Wi-Fi / location ranges, month schedules, leaves, the newest version), keeps
 * clock-in records and uploads in memory, and serves the web pages and files under www/.
 * Start: mvn -B -ntp -q test-compile exec:java -Dexec.mainClass=oaserver.OaServer -Dexec.classpathScope=test
 */
public class OaServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int OK = 611, LATE = 612, MISSING_ON = 614, MISSING_OFF = 615, EARLY = 616;
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /** The data file, changed by password and device calls; tests may change rules in it. */
    public JsonObject data;
    private final Path dataFile;
    private final Path www;
    private final Clock clock;
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonObject> calls = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private HttpServer server;

    public OaServer(Path dataFile, Clock clock) throws IOException {
        this.dataFile = dataFile;
        this.www = dataFile.resolveSibling("www");
        this.clock = clock;
        reset();
    }

    /** Back to the data file as it is, with no sessions, clock-ins, uploads or calls. */
    public void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        records.clear();
        uploads.clear();
        calls.clear();
    }

    public static void main(String[] args) throws IOException {
        OaServer server = new OaServer(Paths.get("stubs/server/oa-data.json"), Clock.systemDefaultZone());
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("OA stand-in server at " + server.url());
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public OaServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, reply(500, String.valueOf(e.getMessage()), null, false), "application/json");
            } finally {
                exchange.close();
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The clock-in records stored so far. */
    public List<JsonObject> records() {
        return records;
    }

    /** The CTI calls made so far, by call id. */
    public Map<String, JsonObject> calls() {
        return calls;
    }

    private void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        while (path.startsWith("/oa/")) {
            path = path.substring(3);
        }
        path = path.substring(1);
        if (path.startsWith("files/") && uploads.containsKey(path)) {
            send(exchange, 200, uploads.get(path), "image/jpeg");
            return;
        }
        Path file = www.resolve(path.isEmpty() ? "index.html" : path).normalize();
        if (file.startsWith(www) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file), path.endsWith(".html") || path.isEmpty() ? "text/html; charset=utf-8" : "application/octet-stream");
            return;
        }
        byte[] body = read(exchange.getRequestBody());
        if (path.equals("appStaffClockLog/upload")) {
            String staffNo = tokens.get(exchange.getRequestHeaders().getFirst("token"));
            if (staffNo == null) {
                send(exchange, 401, reply(401, "登录失效，请重新登录", null, false), "application/json");
                return;
            }
            String name = "files/" + UUID.randomUUID() + ".jpg";
            uploads.put(name, multipartFile(body, exchange.getRequestHeaders().getFirst("Content-Type")));
            JsonObject result = new JsonObject();
            result.addProperty("accessPath", url() + name);
            send(exchange, 200, reply(200, "上传成功", result, false), "application/json");
            return;
        }
        JsonObject params = params(exchange, body);
        String staffNo = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        boolean open = path.equals("oauth/app/user/checkLogin") || path.equals("oauth/app/user/login")
                || path.equals("oauth/app/user/updatePassword/old") || path.equals("appDeviceRecord/insert")
                || path.equals("appVersion/getNewestVersion");
        if (!open && staffNo == null) {
            send(exchange, 401, reply(401, "登录失效，请重新登录", null, false), "application/json");
            return;
        }
        Answer answer = answer(path, params, staffNo);
        if (answer.token != null) {
            exchange.getResponseHeaders().add("token", answer.token);
        }
        send(exchange, 200, reply(answer.code, answer.message, answer.data, !path.equals("appVersion/getNewestVersion")), "application/json");
    }

    private Answer answer(String path, JsonObject p, String caller) {
        LocalDateTime now = LocalDateTime.now(clock);
        switch (path) {
            case "oauth/app/user/checkLogin": {
                JsonObject staff = staff(str(p, "userNo"));
                if (staff == null || !str(staff, "password").equals(str(p, "password"))) {
                    return Answer.error(500, "账号或密码错误");
                }
                JsonObject result = new JsonObject();
                result.addProperty("userNo", str(staff, "staffNo"));
                result.addProperty("checkBindDevice", bindStatus(str(staff, "staffNo"), str(p, "bindDeviceId")));
                return Answer.ok(result);
            }
            case "appDeviceRecord/insert": {
                String staffNo = str(p, "staffNo");
                if (staff(staffNo) == null) {
                    return Answer.error(500, "账号不存在");
                }
                if (bindStatus(staffNo, str(p, "bindDeviceId")) == 0) {
                    data.getAsJsonObject("devices").addProperty(staffNo, str(p, "bindDeviceId"));
                }
                return Answer.ok(new Gson().toJsonTree(bindStatus(staffNo, str(p, "bindDeviceId"))));
            }
            case "oauth/app/user/login": {
                JsonObject staff = staff(str(p, "userNo"));
                if (staff == null || !str(staff, "password").equals(str(p, "password"))) {
                    return Answer.error(500, "账号或密码错误");
                }
                if (staff.get("passwordExpired").getAsBoolean()) {
                    return Answer.error(5004, "密码已过期，请修改密码");
                }
                Answer answer = Answer.ok(new Gson().toJsonTree(str(staff, "staffNo")));
                answer.token = UUID.randomUUID().toString();
                tokens.put(answer.token, str(staff, "staffNo"));
                return answer;
            }
            case "oauth/app/user/updatePassword/old": {
                JsonObject staff = staff(str(p, "userNo"));
                if (staff == null || !str(staff, "password").equals(str(p, "oldPassword"))) {
                    return Answer.error(500, "原密码错误");
                }
                if (str(p, "newPassword").isEmpty() || !str(p, "newPassword").equals(str(p, "confirmPassword"))) {
                    return Answer.error(500, "两次输入的密码不一致");
                }
                staff.addProperty("password", str(p, "newPassword"));
                staff.addProperty("passwordExpired", false);
                return Answer.ok(null);
            }
            case "oauth/app/user/updatePassword": {
                if (!caller.equals(str(p, "userNo")) || str(p, "password").isEmpty()) {
                    return Answer.error(500, "修改失败");
                }
                staff(caller).addProperty("password", str(p, "password"));
                return Answer.ok(null);
            }
            case "oauth/app/user/logout":
                tokens.values().removeIf(caller::equals);
                return Answer.ok(null);
            case "cti/cti/app/checkExtPassword": {
                JsonObject staff = staff(str(p, "uid"));
                if (staff == null || !str(staff, "ext").equals(str(p, "ext")) || !str(staff, "extPassword").equals(str(p, "password"))) {
                    return Answer.error(500, "分机号或密码错误");
                }
                return Answer.ok(null);
            }
            case "cti/cti/app/getCallId": {
                JsonObject call = new JsonObject();
                call.addProperty("ext", str(p, "ext"));
                call.addProperty("staffNo", caller);
                String callId = "CALL" + ids.incrementAndGet();
                calls.put(callId, call);
                return Answer.ok(new Gson().toJsonTree(callId));
            }
            case "cti/cti/app/insertCallRecord":
            case "cti/cti/app/hangUp": {
                JsonObject call = calls.get(str(p, "CALLID"));
                if (call == null) {
                    return Answer.error(500, "通话不存在");
                }
                p.entrySet().forEach(e -> call.add(e.getKey(), e.getValue()));
                call.addProperty(path.endsWith("hangUp") ? "endTime" : "startTime", now.format(TIME));
                return Answer.ok(null);
            }
            case "appStaffClockLog/getDetailsByNo": {
                JsonObject staff = staff(str(p, "staffNo"));
                if (staff == null) {
                    return Answer.error(500, "账号不存在");
                }
                JsonObject user = staff.deepCopy();
                user.remove("password");
                user.remove("extPassword");
                user.remove("passwordExpired");
                JsonObject depart = department(staff);
                user.addProperty("departName", str(depart, "departName"));
                user.add("departAttrCode", depart.get("departAttrCode"));
                return Answer.ok(user);
            }
            case "appStaffClockLog/initStaffClock":
                return Answer.ok(clockConfig(str(p, "staffNo"), now));
            case "appStaffClockLog/getClockStatus": {
                JsonObject depart = department(staff(str(p, "staffNo")));
                JsonObject result = new JsonObject();
                result.addProperty("clockStatus", status(depart, str(p, "workOnFlag"), now.toLocalTime()));
                result.addProperty("time", encrypt(now.format(TIME), "AES_KEY_16_BYTES"));
                return Answer.ok(result);
            }
            case "appStaffClockLog/staffClock":
                return clock(p, now);
            case "appStaffClockLog/staffClockStatistics":
                return Answer.ok(statistics(str(p, "staffNo"), LocalDate.parse(str(p, "startTime")), LocalDate.parse(str(p, "endTime")), now));
            case "appStaffClockLog/staffClockLog":
                return Answer.ok(marks(str(p, "staffNo"), LocalDate.parse(str(p, "startTime")), LocalDate.parse(str(p, "endTime")), now));
            case "appStaffClockLog/staffClockLogDay":
                return Answer.ok(day(str(p, "staffNo"), LocalDate.parse(str(p, "startTime")), now));
            case "attend/schedule/getDetailByStaffNoAndTime": {
                JsonObject months = data.getAsJsonObject("schedule").getAsJsonObject(str(department(staff(str(p, "staffNo"))), "departId"));
                if (months == null || !months.has(str(p, "time"))) {
                    return Answer.error(201, "暂无排班");
                }
                JsonObject result = new JsonObject();
                result.addProperty("statusBitStr", str(months, str(p, "time")));
                return Answer.ok(result);
            }
            case "appVersion/getNewestVersion": {
                JsonObject version = data.getAsJsonObject("version").deepCopy();
                version.addProperty("downAddr", url() + str(version, "file"));
                return Answer.ok(version);
            }
            default:
                return Answer.error(404, "接口不存在：" + path);
        }
    }

    /** 0 neither is bound, 1 this staff on this device, 2 the device is another's, 3 the staff is on another device. */
    private int bindStatus(String staffNo, String deviceId) {
        JsonObject devices = data.getAsJsonObject("devices");
        String staffDevice = devices.has(staffNo) ? devices.get(staffNo).getAsString() : null;
        if (deviceId.equals(staffDevice)) {
            return 1;
        }
        for (Map.Entry<String, JsonElement> binding : devices.entrySet()) {
            if (binding.getValue().getAsString().equals(deviceId)) {
                return 2;
            }
        }
        return staffDevice == null ? 0 : 3;
    }

    private Answer clock(JsonObject p, LocalDateTime now) {
        String staffNo = str(p, "staffNo");
        JsonObject depart = department(staff(staffNo));
        LocalDateTime time = LocalDateTime.parse(str(p, "clockTime"), TIME);
        LocalDate day = clockDay(time, depart);
        // Work on as the app's button offers it: the day's first clock-in, or, with a rule, another
        // one from the clock day's start until the shift begins.
        LocalTime at = time.toLocalTime();
        boolean workOn = first(staffNo, day, 1) == null || !depart.get("emptyRule").getAsBoolean()
                && at.isBefore(LocalTime.parse(str(depart, "workBeginTime"))) && !at.isBefore(dayStart(depart));
        int status = status(depart, workOn ? "1" : "2", at);
        JsonObject record = new JsonObject();
        record.addProperty("staffNo", staffNo);
        record.addProperty("day", day.format(DATE));
        record.addProperty("workOnFlag", workOn ? 1 : 2);
        record.addProperty("clockStatus", status);
        record.addProperty("clockTime", time.format(TIME));
        record.addProperty("address", str(p, "address"));
        for (String key : new String[]{"latitude", "longitude", "fileUrl", "fileName", "remark"}) {
            if (p.has(key)) {
                record.add(key, p.get(key));
            }
        }
        records.add(record);
        return Answer.ok(new Gson().toJsonTree(time.format(TIME)));
    }

    /** A work-on clock-in ("1") after the shift begins is late, a work-off one ("2") before it ends early. */
    private static int status(JsonObject depart, String workOnFlag, LocalTime time) {
        if ("1".equals(workOnFlag) && time.isAfter(LocalTime.parse(str(depart, "workBeginTime")))) {
            return LATE;
        }
        if ("2".equals(workOnFlag) && time.isBefore(LocalTime.parse(str(depart, "workEndTime")))) {
            return EARLY;
        }
        return OK;
    }

    private JsonObject clockConfig(String staffNo, LocalDateTime now) {
        JsonObject depart = department(staff(staffNo));
        JsonObject config = new JsonObject();
        for (String key : new String[]{"workBeginTime", "workEndTime", "switch4g", "emptyRule", "notFunction", "wifiList", "rangeList"}) {
            config.add(key, depart.get(key));
        }
        LocalDate day = clockDay(now, depart);
        config.addProperty("clockDate", day.format(DATE));
        if (depart.has("clockDayStartTime")) {
            config.addProperty("clockDayStartTime", day.format(DATE) + " " + str(depart, "clockDayStartTime") + ":00");
        }
        JsonObject on = first(staffNo, day, 1);
        JsonObject off = last(staffNo, day, 2);
        config.addProperty("clockTimeMin", on == null ? "" : str(on, "clockTime"));
        config.addProperty("clockWorkOnStatus", on == null ? 0 : on.get("clockStatus").getAsInt());
        config.addProperty("clockTimeMax", off == null ? "" : str(off, "clockTime"));
        config.addProperty("clockWorkOffStatus", off == null ? 0 : off.get("clockStatus").getAsInt());
        return config;
    }

    private JsonObject statistics(String staffNo, LocalDate start, LocalDate end, LocalDateTime now) {
        JsonObject depart = department(staff(staffNo));
        LocalDate today = clockDay(now, depart);
        JsonArray work = new JsonArray(), rest = new JsonArray(), late = new JsonArray(), early = new JsonArray();
        JsonArray missing = new JsonArray(), absent = new JsonArray();
        float restDays = 0;
        for (LocalDate d = start; !d.isAfter(end) && !d.isAfter(today); d = d.plusDays(1)) {
            JsonObject on = first(staffNo, d, 1), off = last(staffNo, d, 2);
            List<JsonObject> leaves = leaves(staffNo, d);
            for (JsonObject leave : leaves) {
                JsonObject item = dayItem(d, null);
                for (String key : new String[]{"startTime", "endTime", "restType", "restName", "restDay"}) {
                    item.add(key, leave.get(key));
                }
                rest.add(item);
                restDays += leave.get("restDay").getAsFloat();
            }
            if (!isWorkday(depart, d)) {
                continue;
            }
            if (on == null && off == null) {
                if (d.isBefore(today) && leaves.isEmpty()) {
                    absent.add(dayItem(d, null));
                }
            } else {
                JsonObject item = dayItem(d, null);
                item.addProperty("workingDay", 1);
                work.add(item);
                if (on != null && on.get("clockStatus").getAsInt() == LATE) {
                    late.add(dayItem(d, str(on, "clockTime")));
                }
                if (off != null && off.get("clockStatus").getAsInt() == EARLY) {
                    early.add(dayItem(d, str(off, "clockTime")));
                }
                if ((on == null || off == null) && d.isBefore(today)) {
                    missing.add(dayItem(d, str(on != null ? on : off, "clockTime")));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("workDays", (float) work.size());
        result.addProperty("restDays", restDays);
        result.addProperty("lateTimes", late.size());
        result.addProperty("leaveEarlyTimes", early.size());
        result.addProperty("cardMissingTimes", missing.size());
        result.addProperty("absenteeismTimes", absent.size());
        result.add("staffAttendDays", work);
        result.add("staffAttendRestDays", rest);
        result.add("staffAttendLateDays", late);
        result.add("staffLeaveEarlyDays", early);
        result.add("cardMissingDays", missing);
        result.add("absenteeismDays", absent);
        return result;
    }

    /** Each day with clock-ins or a past workday: 611 when every clock-in was normal and none is missing, 0 otherwise. */
    private JsonArray marks(String staffNo, LocalDate start, LocalDate end, LocalDateTime now) {
        JsonObject depart = department(staff(staffNo));
        LocalDate today = clockDay(now, depart);
        JsonArray marks = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end) && !d.isAfter(today); d = d.plusDays(1)) {
            JsonObject on = first(staffNo, d, 1), off = last(staffNo, d, 2);
            if (on == null && off == null && (!isWorkday(depart, d) || !d.isBefore(today))) {
                continue;
            }
            boolean normal = on != null && on.get("clockStatus").getAsInt() == OK
                    && (off == null ? !d.isBefore(today) : off.get("clockStatus").getAsInt() == OK);
            JsonObject mark = new JsonObject();
            mark.addProperty("clockStatus", normal ? OK : 0);
            mark.addProperty("time", d.format(DATE));
            marks.add(mark);
        }
        return marks;
    }

    private JsonObject day(String staffNo, LocalDate d, LocalDateTime now) {
        JsonObject depart = department(staff(staffNo));
        JsonArray logs = new JsonArray();
        records.stream().filter(r -> str(r, "staffNo").equals(staffNo) && str(r, "day").equals(d.format(DATE))).forEach(logs::add);
        JsonObject on = first(staffNo, d, 1), off = last(staffNo, d, 2);
        boolean workday = isWorkday(depart, d);
        if (workday && d.isBefore(clockDay(now, depart))) {
            if (on == null) {
                logs.add(missingLog(d, MISSING_ON));
            }
            if (off == null) {
                logs.add(missingLog(d, MISSING_OFF));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("isRest", !workday);
        result.addProperty("clockTimes", (on == null ? 0 : 1) + (off == null ? 0 : 1));
        double hours = on == null || off == null ? 0 : Duration.between(LocalDateTime.parse(str(on, "clockTime"), TIME),
                LocalDateTime.parse(str(off, "clockTime"), TIME)).toMinutes() / 60.0;
        result.addProperty("workHours", hours);
        result.addProperty("workBeginTime", str(depart, "workBeginTime"));
        result.addProperty("workEndTime", str(depart, "workEndTime"));
        result.add("clockLogDays", logs);
        return result;
    }

    private JsonObject missingLog(LocalDate d, int status) {
        JsonObject log = new JsonObject();
        log.addProperty("clockStatus", status);
        log.addProperty("clockTime", d.format(DATE) + " 00:00:00");
        return log;
    }

    private JsonObject dayItem(LocalDate d, String clockTime) {
        JsonObject item = new JsonObject();
        item.addProperty("date", d.format(DATE) + " 00:00:00");
        item.addProperty("weekDay", WEEK[d.getDayOfWeek().getValue() - 1]);
        if (clockTime != null) {
            item.addProperty("clockTime", clockTime);
        }
        return item;
    }

    /** A workday by the department's schedule of that month, or Monday to Friday where it has none. */
    private boolean isWorkday(JsonObject depart, LocalDate d) {
        JsonObject months = data.getAsJsonObject("schedule").getAsJsonObject(str(depart, "departId"));
        String month = d.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        if (months != null && months.has(month)) {
            String bits = str(months, month);
            return bits.length() >= d.getDayOfMonth() && bits.charAt(d.getDayOfMonth() - 1) == '1';
        }
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    /** The clock day a moment belongs to: before the department's day start it is still the day before. */
    private LocalDate clockDay(LocalDateTime time, JsonObject depart) {
        return time.toLocalTime().isBefore(dayStart(depart)) ? time.toLocalDate().minusDays(1) : time.toLocalDate();
    }

    /** The department's clock day start; one without it starts the day at midnight. */
    private static LocalTime dayStart(JsonObject depart) {
        return str(depart, "clockDayStartTime").isEmpty() ? LocalTime.MIN : LocalTime.parse(str(depart, "clockDayStartTime"));
    }

    /** The staff member's first clock-in of the day with this flag (1 work on, 2 work off). */
    private JsonObject first(String staffNo, LocalDate day, int flag) {
        List<JsonObject> found = clockIns(staffNo, day, flag);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject last(String staffNo, LocalDate day, int flag) {
        List<JsonObject> found = clockIns(staffNo, day, flag);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private List<JsonObject> clockIns(String staffNo, LocalDate day, int flag) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records) {
            if (str(r, "staffNo").equals(staffNo) && str(r, "day").equals(day.format(DATE)) && r.get("workOnFlag").getAsInt() == flag) {
                found.add(r);
            }
        }
        return found;
    }

    /** The staff member's entries of the day in the data file's optional list of leaves. */
    private List<JsonObject> leaves(String staffNo, LocalDate day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.has("leaves") ? data.getAsJsonArray("leaves") : new JsonArray()) {
            if (str(e.getAsJsonObject(), "staffNo").equals(staffNo) && str(e.getAsJsonObject(), "date").equals(day.format(DATE))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject staff(String staffNo) {
        for (JsonElement e : data.getAsJsonArray("staff")) {
            if (str(e.getAsJsonObject(), "staffNo").equals(staffNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject department(JsonObject staff) {
        for (JsonElement e : data.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("departId").equals(staff.get("departId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no department " + staff.get("departId"));
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The call's parameters: "data" from the query, a form or a JSON body, decrypted. */
    private static JsonObject params(HttpExchange exchange, byte[] body) throws Exception {
        String packed = null;
        String query = exchange.getRequestURI().getRawQuery();
        String text = new String(body, StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        for (String source : new String[]{query, contentType.startsWith("application/x-www-form-urlencoded") ? text : null}) {
            if (source != null) {
                for (String pair : source.split("&")) {
                    if (pair.startsWith("data=")) {
                        packed = URLDecoder.decode(pair.substring(5), "UTF-8");
                    }
                }
            }
        }
        if (packed == null && text.trim().startsWith("{")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            packed = json.has("data") ? json.get("data").getAsString() : null;
        }
        if (packed == null) {
            return new JsonObject();
        }
        return JsonParser.parseString(decrypt(packed, "YOUR_AES_KEY_16B")).getAsJsonObject();
    }

    private static byte[] multipartFile(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private byte[] reply(int code, String message, JsonElement payload, boolean encrypt) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (payload != null && encrypt) {
            reply.addProperty("data", encrypt(payload.toString(), "AES_KEY_16_BYTES"));
        } else {
            reply.add("data", payload);
        }
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    static String encrypt(String text, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("16-Bytes--String".getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Answer {
        final int code;
        final String message;
        final JsonElement data;
        String token;

        Answer(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Answer ok(JsonElement data) {
            return new Answer(200, "成功", data);
        }

        static Answer error(int code, String message) {
            return new Answer(code, message, null);
        }
    }
}
