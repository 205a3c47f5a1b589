/*
 * Stand-in for the app's web server (the /appServer/ API that base/HttpPostService calls), which
 * cannot be had. Users, passwords, tokens, dynamic codes, head images and submissions live in
 * memory; the lists come from the data files in stubs/server/data (on the test classpath under
 * /server/), where "{base}" stands for this server's base URL. Every reply is the BaseResult
 * envelope {"errorCode":0,"errorMsg":"...","data":...}; 0 is success. An SMS gateway is not
 * rebuilt: each dynamic code is written to the log and can be read with lastCode(phone).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    // Codes of constant/Constant.java: success, unknown token, token replaced by a newer login.
    private static final int OK = 0;
    private static final int FAIL = 1;
    private static final int LOGIN_TIME_OUT = 1001;
    private static final int OTHER_DEVICE_LOGIN = 1010;

    /** Returned by route for a call the app does not make: answered with HTTP 404. */
    private static final Object NOT_FOUND = new Object();

    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_-]+(\\.[A-Za-z0-9]+)?");

    private final HttpServer server;
    /** Folder of the data files, or null to read them from the classpath under /server/. */
    private final File dataDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Cust> custByTel = new HashMap<>();
    private final Map<String, Cust> custByToken = new HashMap<>();
    private final Set<String> replacedTokens = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();      // "type:phone" -> code
    private final Map<String, String> lastCodes = new HashMap<>();  // phone -> last code
    private final Map<String, byte[]> uploads = new HashMap<>();    // image name -> bytes
    private int nextCustId = 10001;
    private int nextUpload = 1;

    private static class Cust {
        String custId;
        String telNo;
        String password;
        String headImg;
        String token;
        boolean submitted;
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    /** Thrown by a handler to answer with a non-zero errorCode. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/appServer/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        return start(port, null);
    }

    /** Reads the data files from dataDir (null: from the classpath under /server/). */
    public static StubServer start(int port, File dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/appServer/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Port from args[0] (default 8446); data folder from args[1], else the classpath, else stubs/server/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8446;
        File dir = args.length > 1 ? new File(args[1])
                : StubServer.class.getResource("/server/resources.json") != null ? null : new File("stubs/server/data");
        System.out.println(new StubServer(port, dir).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring("/appServer/".length());
        try {
            if (path.startsWith("img/")) {
                image(ex, path.substring(4));
                return;
            }
            if (path.startsWith("page/")) {
                page(ex, path.substring(5));
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = contentType != null && contentType.startsWith("multipart/");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if (!multipart) {
                params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            Object data;
            synchronized (this) {
                data = route(method + " " + path, ex, params, multipart ? body : null, contentType);
            }
            if (data == NOT_FOUND) {
                log(method + " " + path + " -> HTTP 404");
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            log(method + " " + path + " -> 0");
            reply(ex, OK, "成功", data);
        } catch (Refusal r) {
            log(method + " " + path + " -> " + r.code + " " + r.getMessage());
            reply(ex, r.code, r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String call, HttpExchange ex, Map<String, String> p, byte[] multipartBody,
                         String contentType) throws IOException {
        switch (call) {
            case "POST cust/check":
                if (custByTel.containsKey(need(p, "telNo"))) {
                    throw new Refusal(FAIL, "该手机号已注册");
                }
                return null;
            case "POST cust/dynamicCode": {
                String tel = need(p, "telNo");
                String type = need(p, "type");
                if ("1".equals(type) && custByTel.containsKey(tel)) {
                    throw new Refusal(FAIL, "该手机号已注册");
                } else if ("2".equals(type) && !custByTel.containsKey(tel)) {
                    throw new Refusal(FAIL, "该手机号未注册");
                } else if (!"1".equals(type) && !"2".equals(type)) {
                    throw new Refusal(FAIL, "验证码类型错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(type + ":" + tel, code);
                lastCodes.put(tel, code);
                log("dynamic code for " + tel + " (type " + type + "): " + code);
                return null;
            }
            case "POST cust/register": {
                String tel = need(p, "telNo");
                String password = need(p, "password");
                if (custByTel.containsKey(tel)) {
                    throw new Refusal(FAIL, "该手机号已注册");
                }
                useCode("1", tel, p.get("dynamicCode"));
                Cust c = new Cust();
                c.custId = String.valueOf(nextCustId++);
                c.telNo = tel;
                c.password = password;
                long now = System.currentTimeMillis();
                JsonArray welcome = data("messages.json").getAsJsonArray();
                for (int i = 0; i < welcome.size(); i++) {
                    JsonObject m = welcome.get(i).getAsJsonObject();
                    Map<String, Object> msg = new LinkedHashMap<>();
                    msg.put("id", c.custId + "-" + (i + 1));
                    msg.put("title", m.get("title").getAsString());
                    msg.put("content", m.get("content").getAsString());
                    msg.put("date", now);
                    c.messages.add(msg);
                }
                custByTel.put(tel, c);
                return login(c);
            }
            case "POST cust/login": {
                Cust c = custByTel.get(need(p, "telNo"));
                if (c == null) {
                    throw new Refusal(FAIL, "该手机号未注册");
                }
                if (!c.password.equals(p.get("password"))) {
                    throw new Refusal(FAIL, "密码错误");
                }
                return login(c);
            }
            case "POST cust/logout": {
                Cust c = cust(ex, p);
                custByToken.remove(c.token);
                c.token = null;
                return null;
            }
            case "POST cust/changePassword": {
                Cust c = cust(ex, p);
                if (!c.password.equals(p.get("oldPassword"))) {
                    throw new Refusal(FAIL, "原密码错误");
                }
                c.password = need(p, "newPassword");
                return null;
            }
            case "POST cust/forgetPassword": {
                String tel = need(p, "telNo");
                String password = need(p, "password");
                Cust c = custByTel.get(tel);
                if (c == null) {
                    throw new Refusal(FAIL, "该手机号未注册");
                }
                useCode("2", tel, p.get("dynamicCode"));
                c.password = password;
                return null;
            }
            case "POST cust/headImg": {
                Cust c = cust(ex, p);
                if (multipartBody == null) {
                    return c.headImg;
                }
                String ext = "jpg";
                byte[] file = null;
                String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
                String all = new String(multipartBody, StandardCharsets.ISO_8859_1);
                for (String part : all.split(Pattern.quote("--" + boundary))) {
                    int end = part.indexOf("\r\n\r\n");
                    if (end < 0 || !part.substring(0, end).contains("name=\"file\"")) {
                        continue;
                    }
                    Matcher m = Pattern.compile("filename=\"[^\"]*\\.([A-Za-z]{3,4})\"").matcher(part.substring(0, end));
                    if (m.find()) {
                        ext = m.group(1).toLowerCase();
                    }
                    file = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                }
                if (file == null || file.length == 0) {
                    throw new Refusal(FAIL, "请选择头像图片");
                }
                String name = "head-" + c.custId + "-" + (nextUpload++) + "." + ext;
                uploads.put(name, file);
                c.headImg = baseUrl() + "img/" + name;
                return c.headImg;
            }
            case "GET url":
                return data("resources.json");
            case "GET index1":
                return data("home.json");
            case "GET index2":
                return data("finance.json");
            case "GET info/banner":
                return data("info_banner.json");
            case "GET info": {
                Cust c = cust(ex, p);
                JsonObject info = data("info.json").getAsJsonObject();
                info.addProperty("submitStatus", c.submitted ? 1 : 0);
                return info;
            }
            case "POST info/submit": {
                Cust c = cust(ex, p);
                if (c.submitted) {
                    throw new Refusal(FAIL, "资料已提交，不可重复提交");
                }
                for (JsonElement step : data("info.json").getAsJsonObject().getAsJsonArray("page")) {
                    JsonObject s = step.getAsJsonObject();
                    if (s.get("isRequired").getAsInt() == 1 && s.get("status").getAsInt() == 0) {
                        throw new Refusal(FAIL, "请先完成" + s.get("name").getAsString());
                    }
                }
                c.submitted = true;
                return null;
            }
            case "GET assessment":
                cust(ex, p);
                return data("assessment.json");
            case "GET notice/list":
                return data("notices.json");
            case "GET notice": {
                String id = need(p, "id");
                for (JsonElement n : data("notices.json").getAsJsonArray()) {
                    JsonObject notice = n.getAsJsonObject();
                    JsonElement content = data("notice_content.json").getAsJsonObject().get(id);
                    if (id.equals(notice.get("id").getAsString()) && content != null
                            && notice.get("type").getAsString().equals(p.get("type"))) {
                        return content;
                    }
                }
                throw new Refusal(FAIL, "公告不存在");
            }
            case "GET message/list":
                return cust(ex, p).messages;
            case "POST message": {
                for (Map<String, Object> msg : cust(ex, p).messages) {
                    if (msg.get("id").equals(p.get("id"))) {
                        return msg.get("content");
                    }
                }
                throw new Refusal(FAIL, "消息不存在");
            }
            default:
                return NOT_FOUND;
        }
    }

    /** Issues a new token; the user's previous one, if any, is from now on "replaced". */
    private Map<String, Object> login(Cust c) {
        if (c.token != null) {
            custByToken.remove(c.token);
            replacedTokens.add(c.token);
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        c.token = token.toString();
        custByToken.put(c.token, c);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("custId", c.custId);
        user.put("telNo", c.telNo);
        user.put("headImg", c.headImg);
        user.put("token", c.token);
        return user;
    }

    /** The user of the request's token (the "token" header, else a "token" form field). */
    private Cust cust(HttpExchange ex, Map<String, String> p) {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = p.get("token");
        }
        Cust c = token == null ? null : custByToken.get(token);
        if (c != null) {
            return c;
        }
        if (token != null && replacedTokens.contains(token)) {
            throw new Refusal(OTHER_DEVICE_LOGIN, "您的账号已在其他设备登录，请重新登录");
        }
        throw new Refusal(LOGIN_TIME_OUT, "登录已失效，请重新登录");
    }

    private void useCode(String type, String tel, String code) {
        String made = codes.get(type + ":" + tel);
        if (made == null || !made.equals(code)) {
            throw new Refusal(FAIL, "验证码错误");
        }
        codes.remove(type + ":" + tel);
    }

    private static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(FAIL, "缺少参数 " + name);
        }
        return v.trim();
    }

    private void image(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        if (bytes == null && SAFE_NAME.matcher(name).matches()) {
            bytes = file("img/" + name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    /** A web page the app opens (about us, help, the application steps...), from pages.json. */
    private void page(HttpExchange ex, String name) throws IOException {
        JsonElement body = data("pages.json").getAsJsonObject().get(name);
        if (body == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body.getAsString() + "</body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON data file with "{base}" replaced by this server's base URL. */
    private JsonElement data(String name) throws IOException {
        byte[] bytes = file(name);
        if (bytes == null) {
            throw new IOException("data file missing: " + name);
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8).replace("{base}", baseUrl()));
    }

    private byte[] file(String name) throws IOException {
        File f = dataDir == null ? null : new File(dataDir, name);
        if (f != null && !f.isFile()) {
            return null;
        }
        InputStream in = f != null ? new FileInputStream(f) : StubServer.class.getResourceAsStream("/server/" + name);
        return in == null ? null : readAll(in);
    }

    private void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("errorCode", code);
        result.put("errorMsg", msg);
        result.put("data", data);
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void log(String line) {
        System.out.println("[StubServer] " + line);
    }
}
