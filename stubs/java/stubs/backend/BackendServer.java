// Stand-in for the app's server: answers the app's calls under /app/ from questions.json and in-memory state.
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Body {code, message, data}: 200 success, 503 bad or absent token, 403 bad signature, 500 refused
 * (the message says why), 404 unknown path. State lives in this instance only.
 */
public class BackendServer {
    private static final String[] TYPE_NAMES = {"单选题", "多选题", "判断题"};
    private static final int PRACTICE_SIZE = 5;
    /** Calls answered without a token. */
    private static final List<String> OPEN = Arrays.asList("user/login", "user/register",
            "user/isFirstRegister", "user/resetPassword", "dict/list");

    private final HttpServer server;
    private final JSONArray categories;
    private final Map<Integer, JSONObject> questions = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    /** Billing: a recharge answers unpaid and changes nothing; no code here switches this on. */
    private volatile boolean billingPaid;

    private static class User {
        int id, sortNum;
        String name, phone, password;
        boolean closed;
    }

    private static class Record {
        int id, score;
        User user;
        String category, examTime;
        List<Integer> wrong = new ArrayList<>();
    }

    /** Answers the call with this code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/questions.json")) {
            categories = JSON.parseObject(read(in)).getJSONArray("categories");
        }
        for (int i = 0; i < categories.size(); i++) {
            JSONObject c = categories.getJSONObject(i);
            for (int j = 0; j < c.getJSONArray("questions").size(); j++) {
                JSONObject q = c.getJSONArray("questions").getJSONObject(j);
                q.put("typeName", TYPE_NAMES[q.getIntValue("type")]);
                questions.put(q.getInteger("id"), q);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject res = new JSONObject(true);
        try {
            String path = ex.getRequestURI().getPath().substring("/app/".length());
            String text = read(ex.getRequestBody());
            boolean get = "GET".equals(ex.getRequestMethod());
            JSONObject p = get || text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] pair = kv.split("=", 2);
                p.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            }
            User user = null;
            if (!OPEN.contains(path)) {
                user = tokens.get(ex.getRequestHeaders().getFirst("token"));
                if (user == null) throw new Fail(503, "TOKEN失效，请重新登录");
                // TokenInterceptor signs MD5(MD5(query)) for GET ("" without a query), MD5(MD5(body)) otherwise.
                String signed = get ? (raw == null ? "" : ex.getRequestURI().getQuery()) : text;
                String sign = Objects.toString(ex.getRequestHeaders().getFirst("signature"), "");
                if (!sign.equalsIgnoreCase(md5(md5(signed))) && !(signed.isEmpty() && sign.isEmpty())) {
                    throw new Fail(403, "签名校验失败");
                }
            }
            Object data = answer(path, user, p);
            res.fluentPut("code", 200).fluentPut("message", "操作成功").put("data", data);
        } catch (Fail f) {
            res.fluentPut("code", f.code).put("message", f.getMessage());
        } catch (RuntimeException e) {
            res.fluentPut("code", 500).put("message", "请求参数错误");
        }
        byte[] out = res.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object answer(String path, User user, JSONObject p) {
        String phone = p.getString("phone");
        User u = phone == null ? null : users.get(phone);
        switch (path) {
            case "user/isFirstRegister":
                return new JSONObject().fluentPut("isFirstRegister", u == null || !u.closed);
            case "user/register":
                need(p, "name", "phone", "password");
                if (!p.getString("password").equals(p.getString("repeatPassword"))) throw new Fail(500, "两次输入的密码不一致");
                if (u != null && !u.closed) throw new Fail(500, "该手机号已被注册");
                if (u != null && !"false".equals(p.getString("isFirstRegister"))) throw new Fail(500, "该手机号已注销，请确认重新注册");
                if (u == null) {
                    u = new User();
                    u.id = users.size() + 1;
                    u.phone = phone;
                    users.put(phone, u);
                }
                u.name = p.getString("name");
                u.password = p.getString("password");
                u.sortNum = 0;
                u.closed = false;
                return "注册成功";
            case "user/login":
                need(p, "phone", "password");
                if (!active(u).password.equals(p.getString("password"))) throw new Fail(500, "密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                return new JSONObject(true).fluentPut("token", token).fluentPut("userName", u.name)
                        .fluentPut("phone", u.phone).fluentPut("sortNum", u.sortNum);
            case "user/resetPassword":
                need(p, "phone", "password");
                if (!p.getString("password").equals(p.getString("repeatPassword"))) throw new Fail(500, "两次输入的密码不一致");
                active(u).password = p.getString("password");
                drop(u);
                return "密码重置成功";
            case "user/userinfo":
                return new JSONObject(true).fluentPut("idNumber", String.valueOf(user.id))
                        .fluentPut("phone", user.phone).fluentPut("userName", user.name);
            case "user/logout":
                drop(user);
                return "退出成功";
            case "user/logoff":
                user.closed = true;
                drop(user);
                return "注销成功";
            case "dict/list":
                JSONArray list = new JSONArray();
                for (int i = 0; "major_type".equals(p.getString("dictType")) && i < categories.size(); i++) {
                    JSONObject c = categories.getJSONObject(i);
                    list.add(new JSONObject(true).fluentPut("dictId", c.get("dictId"))
                            .fluentPut("dictLabel", c.get("dictLabel")).fluentPut("dictValue", c.get("dictValue")));
                }
                return list;
            case "question/random":
                List<Object> set = inCategory(p.getString("category"));
                Collections.shuffle(set);
                return set.subList(0, Math.min(PRACTICE_SIZE, set.size()));
            case "question/search":
                if (user.sortNum <= 0) throw new Fail(500, "搜索次数不足，请充值");
                user.sortNum--;
                String key = strip(p.getString("description"));
                List<Object> found = new ArrayList<>();
                for (Object q : inCategory(p.getString("category"))) {
                    String d = strip(((JSONObject) q).getString("description"));
                    if (!key.isEmpty() && (d.contains(key) || key.contains(d))) found.add(q);
                }
                return found;
            case "error/save":
                Record r = new Record();
                r.id = records.size() + 1;
                r.user = user;
                r.category = p.getString("category");
                r.score = Integer.parseInt(p.getString("score"));
                r.examTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                for (String id : p.getString("errorSet").split(",")) {
                    if (!id.isEmpty()) r.wrong.add(Integer.valueOf(id));
                }
                records.add(r);
                return "保存成功";
            case "error/records":
                List<Object> recs = new ArrayList<>();
                for (Record x : mine(user, p.getString("category"))) {
                    recs.add(new JSONObject(true).fluentPut("id", x.id).fluentPut("examTime", x.examTime).fluentPut("score", x.score));
                }
                return page(recs, p);
            case "error/data":
                for (Record x : mine(user, null)) {
                    if (x.id == p.getIntValue("recordId")) return page(questionsOf(x.wrong), p);
                }
                throw new Fail(500, "记录不存在");
            case "error/AllData":
                LinkedHashSet<Integer> ids = new LinkedHashSet<>();
                for (Record x : mine(user, p.getString("category"))) ids.addAll(x.wrong);
                return page(questionsOf(ids), p);
            case "wallet/querySortNum":
                return new JSONObject().fluentPut("sortNum", user.sortNum);
            case "wallet/recharge":
                int add = Arrays.asList("20", "30", "50").indexOf(p.getString("amount"));
                if (add < 0) throw new Fail(500, "充值套餐不存在");
                if (!billingPaid) throw new Fail(500, "支付未完成，充值失败");
                user.sortNum += new int[]{100, 200, 500}[add];
                return new JSONObject().fluentPut("sortNum", user.sortNum);
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private static void need(JSONObject p, String... keys) {
        for (String k : keys) {
            if (p.getString(k) == null || p.getString(k).isEmpty()) throw new Fail(500, "缺少参数 " + k);
        }
    }

    private static User active(User u) {
        if (u == null) throw new Fail(500, "该手机号未注册");
        if (u.closed) throw new Fail(500, "该账号已注销");
        return u;
    }

    /** Ends every session of the user. */
    private void drop(User u) {
        tokens.values().removeIf(t -> t == u);
    }

    private List<Object> inCategory(String category) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.getJSONObject(i).getString("dictValue").equals(category)) {
                return new ArrayList<>(categories.getJSONObject(i).getJSONArray("questions"));
            }
        }
        return new ArrayList<>();
    }

    /** The user's records, newest first; an empty category means all. */
    private List<Record> mine(User user, String category) {
        List<Record> out = new ArrayList<>();
        for (Record x : records) {
            if (x.user == user && (category == null || category.isEmpty() || category.equals(x.category))) out.add(0, x);
        }
        return out;
    }

    private List<Object> questionsOf(Collection<Integer> ids) {
        List<Object> out = new ArrayList<>();
        for (Integer id : ids) {
            if (questions.containsKey(id)) out.add(questions.get(id));
        }
        return out;
    }

    private static JSONObject page(List<Object> all, JSONObject p) {
        int current = Math.max(1, p.getIntValue("current"));
        int size = p.getIntValue("size") > 0 ? p.getIntValue("size") : 20;
        int from = (int) Math.min((long) (current - 1) * size, all.size());
        return new JSONObject(true).fluentPut("current", current).fluentPut("size", size)
                .fluentPut("total", all.size()).fluentPut("records", all.subList(from, Math.min(from + size, all.size())));
    }

    private static String strip(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
