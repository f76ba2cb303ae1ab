// Stand-in for the app's web API (no real backend is available): a small HTTP server on 127.0.0.1 that
// serves every path the app calls (routed on the path after its first segment, see Routes) from
// records it holds, loaded from a seed JSON (collection name -> array of records with an "id").
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** Params that never filter a list. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "pageNo", "pageNumber", "pageSize", "isSelf", "sign", "timeStamp", "Source"));
    /** Search params: substring match on the record's field of that name, else on its title or name. */
    private static final Set<String> SEARCHES = new HashSet<>(Arrays.asList(
            "title", "name", "keyword", "search", "entName", "orgName", "countyName", "station",
            "projectName", "exploitingEntity", "productName"));
    /** Kinds that always need a logged-in user. */
    private static final Set<String> USER_KINDS = new HashSet<>(Arrays.asList(
            "userInfo", "profile", "headImg", "setHeadImg", "cancelAccount"));

    private static class Route {
        String kind;
        String[] colls;
        String shape;
        Set<String> flags = new HashSet<>();
        Map<String, String> extra = new LinkedHashMap<>();
    }

    /** Wrong input: answered as {"status":"0","msg":...}. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<String>> infoTypes = new HashMap<>(); // collection -> Routes.INFO_TYPES
    private final Map<String, List<JSONObject>> data = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // jwtToken -> user id
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code
    private final Random random = new Random();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path uploadDir;
    private final Set<String> seedFiles = new HashSet<>(); // the upload/ names the seed holds
    /** The plain picture served for the seed's pictures, beside the seed (run from the project's root). */
    private static final Path PLACEHOLDER = Paths.get("stubs", "server", "placeholder.png");
    private long nextId = 1;
    private int uploads;

    private ApiServer(int port, String seedJson) throws IOException {
        for (String line : Routes.TABLE) {
            String[] t = line.trim().split("\\s+");
            Route r = new Route();
            r.kind = t[1];
            r.colls = "-".equals(t[2]) ? new String[0] : t[2].split(",");
            r.shape = t[3];
            for (int i = 4; i < t.length; i++) {
                int eq = t[i].indexOf('=');
                if (eq < 0) {
                    r.flags.add(t[i]);
                } else {
                    r.extra.put(t[i].substring(0, eq), t[i].substring(eq + 1));
                }
            }
            routes.put(t[0], r);
        }
        for (String line : Routes.INFO_TYPES) {
            List<String> t = Arrays.asList(line.trim().split("\\s+"));
            infoTypes.put(t.get(0), t.subList(1, t.size()));
        }
        JSONObject seed = JSON.parseObject(seedJson, Feature.OrderedField);
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (!(e.getValue() instanceof JSONArray)) continue;
            List<JSONObject> list = new ArrayList<>();
            for (Object o : (JSONArray) e.getValue()) {
                JSONObject rec = (JSONObject) o;
                list.add(rec);
                try {
                    nextId = Math.max(nextId, Long.parseLong(str(rec.get("id"))) + 1);
                } catch (NumberFormatException ignored) {
                    // non-numeric ids do not take part in numbering
                }
            }
            data.put(e.getKey(), list);
        }
        // no "-" in a name: the app splits lists of paths on it
        Matcher files = Pattern.compile("upload/([A-Za-z0-9._]+)").matcher(seedJson);
        while (files.find()) {
            seedFiles.add(files.group(1));
        }
        uploadDir = Files.createTempDirectory("stubserver-upload");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static ApiServer start(int port, String seedJson) throws IOException {
        return new ApiServer(port, seedJson);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Stops serving and removes the uploads' temp folder. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = uploadDir.toFile().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        uploadDir.toFile().delete();
    }

    /** The last code issued for that phone (standing in for the SMS gateway), null if none. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Args: seed file path, optional port (default 8080). Runs until killed. */
    public static void main(String[] args) throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        ApiServer s = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String out;
        int code = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/upload/")) {
                serveFile(ex, path.substring("/upload/".length()));
                return;
            }
            int slash = path.indexOf('/', 1);
            Route r = slash < 0 ? null : routes.get(path.substring(slash));
            if (r == null) {
                code = 404;
                out = fail("no such path").toJSONString();
            } else {
                Map<String, Object> p = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), p);
                byte[] body = readAll(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
                Object[] file = null;
                if (type.startsWith("multipart/")) {
                    // the boundary is case-sensitive: taken from the header as sent
                    file = parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), p);
                } else {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    if (type.contains("json") || text.startsWith("{")) {
                        if (!text.isEmpty()) p.putAll(JSON.parseObject(text, Feature.OrderedField));
                    } else {
                        parseForm(text, p);
                    }
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                synchronized (this) {
                    out = answer(r, p, auth, file).toJSONString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail(String.valueOf(e)).toJSONString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The file host of upload/ paths (pictures, attachments): the bytes uploaded under that name; for a
     * file the seed names, the placeholder picture if it is a picture, else a short stand-in
     * text; else 404.
     */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = uploadDir.resolve(Paths.get(name).getFileName().toString());
        byte[] bytes;
        int code = 200;
        if (Files.exists(file)) {
            bytes = Files.readAllBytes(file);
        } else if (!seedFiles.contains(name)) {
            code = 404;
            bytes = ("no file upload/" + name).getBytes(StandardCharsets.UTF_8);
        } else if (name.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
            bytes = Files.readAllBytes(PLACEHOLDER);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            bytes = ("stand-in file upload/" + name).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, Object> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Puts the text fields into p; answers {file name, bytes} of the first file part, or null. */
    private static Object[] parseMultipart(byte[] body, String type, Map<String, Object> p) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return null;
        String boundary = "--" + m.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        Object[] file = null;
        int pos = s.indexOf(boundary);
        while (pos >= 0 && !s.startsWith("--", pos + boundary.length())) {
            int next = s.indexOf(boundary, pos + boundary.length());
            if (next < 0) break;
            String part = s.substring(pos + boundary.length(), next);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String fileName = headerAttr(head, "filename");
                String name = headerAttr(head, "name");
                if (fileName != null) {
                    if (file == null) file = new Object[]{fileName, content.getBytes(StandardCharsets.ISO_8859_1)};
                } else if (name != null) {
                    p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return file;
    }

    private static String headerAttr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    // ---------------------------------------------------------------- answers

    private JSONObject answer(Route r, Map<String, Object> p, String auth, Object[] file) {
        try {
            JSONObject user = userOf(auth);
            if (user == null && (r.flags.contains("mine") || r.flags.contains("auth") || USER_KINDS.contains(r.kind))) {
                throw new Fail("请先登录");
            }
            List<JSONObject> coll = r.colls.length > 0 ? coll(r.colls[0]) : null;
            Object result = null;
            String msg = "操作成功";
            JSONObject rec;
            switch (r.kind) {
                case "list":
                    result = list(r, coll, p, user);
                    msg = "查询成功";
                    break;
                case "one": {
                    List<JSONObject> rows = filter(r, coll, p, user);
                    if (rows.isEmpty()) throw new Fail("暂无数据");
                    result = rows.get(0); // the newest: collections are kept newest first
                    break;
                }
                case "detail": {
                    String id = first(p, "id", "entId", "infoId", "recordId");
                    if (id.isEmpty()) throw new Fail("缺少参数 id");
                    rec = null;
                    String in = null;
                    for (String c : r.colls) {
                        if (rec == null && (rec = find(coll(c), id)) != null) in = c;
                    }
                    if (rec == null) throw new Fail("数据不存在");
                    if (rec.containsKey("readNum")) rec.put("readNum", rec.getIntValue("readNum") + 1);
                    JSONObject copy = new JSONObject(new LinkedHashMap<>(rec));
                    Set<String> types = new HashSet<>();
                    for (String t : infoTypes.getOrDefault(in, new ArrayList<>())) {
                        types.add(t.matches("-?\\d+") ? t : str(rec.get(t)));
                    }
                    boolean collected = false;
                    for (JSONObject c : coll("collections")) {
                        collected |= owns(user, c) && id.equals(str(c.get("infoId"))) && types.contains(str(c.get("infoType")));
                    }
                    copy.put("isCollection", collected ? 1 : 0);
                    result = copy;
                    break;
                }
                case "add":
                    if (r.flags.contains("ent") && user != null) p.put("entId", str(user.get("entId")));
                    rec = sameAs(r, coll, p);
                    if (rec != null) {
                        rec.putAll(p);
                        rec.put("updateTime", System.currentTimeMillis());
                    } else {
                        rec = add(r, coll, p, user);
                    }
                    keepOne(r, coll, rec, user);
                    msg = "提交成功";
                    break;
                case "update": {
                    rec = mineById(r, coll, p, user);
                    Object id = rec.get("id");
                    Object owner = rec.get("owner");
                    rec.putAll(p);
                    rec.put("id", id);
                    if (owner != null) rec.put("owner", owner);
                    rec.put("updateTime", System.currentTimeMillis());
                    keepOne(r, coll, rec, user);
                    msg = "修改成功";
                    break;
                }
                case "delete":
                    coll.remove(mineById(r, coll, p, user));
                    msg = "删除成功";
                    break;
                case "clear":
                    coll.removeIf(c -> owns(user, c));
                    msg = "清除成功";
                    break;
                case "toggle": {
                    String infoId = need(p, "infoId");
                    String infoType = need(p, "infoType");
                    rec = null;
                    for (JSONObject c : coll) {
                        if (owns(user, c) && infoId.equals(str(c.get("infoId"))) && infoType.equals(str(c.get("infoType")))) {
                            rec = c;
                        }
                    }
                    // status is the new state (1 collected, 0 not); without it the call toggles
                    String status = str(p.get("status"));
                    if (rec != null && !"1".equals(status)) {
                        coll.remove(rec);
                    } else if (rec == null && !"0".equals(status)) {
                        Map<String, Object> c = new LinkedHashMap<>();
                        c.put("infoId", infoId);
                        c.put("infoType", infoType.matches("\\d+") ? (Object) Integer.valueOf(infoType) : infoType);
                        c.put("title", str(p.get("title")));
                        add(r, coll, c, user);
                    }
                    break;
                }
                case "entry":
                    result = entry(r, coll, p, user);
                    msg = ((JSONObject) result).isEmpty() ? "报名成功" : "下单成功，请支付";
                    break;
                case "cancel":
                    rec = mineById(r, coll, p, user);
                    if (!"0".equals(str(rec.get("status")))) throw new Fail("该订单不能取消");
                    rec.put("status", "2");
                    msg = "取消成功";
                    break;
                case "pay": {
                    String serialNo = need(p, "serialNo");
                    rec = null;
                    for (JSONObject c : coll) {
                        if (owns(user, c) && serialNo.equals(str(c.get("serialNo")))) rec = c;
                    }
                    if (rec == null) throw new Fail("订单不存在");
                    if (!"0".equals(str(rec.get("status")))) throw new Fail("订单无需支付");
                    result = rec.get("payInfo");
                    break;
                }
                case "count": {
                    JSONObject counts = new JSONObject(true);
                    for (Map.Entry<String, String> e : r.extra.entrySet()) {
                        counts.put(e.getKey(), String.valueOf(coll(e.getValue()).size()));
                    }
                    result = counts;
                    break;
                }
                case "text":
                    if (coll.isEmpty()) throw new Fail("暂无数据");
                    result = str(coll.get(coll.size() - 1).get("content"));
                    break;
                case "login":
                    rec = userByMobile(need(p, "entCode"));
                    if (rec == null || !str(rec.get("password")).equals(need(p, "passWord"))) {
                        throw new Fail("账号或密码错误");
                    }
                    result = session(rec);
                    break;
                case "phoneLogin": {
                    String phone = first(p, "phone", "mobile", "userMobile");
                    if (phone.isEmpty()) throw new Fail("缺少参数 phone");
                    checkCode(phone, need(p, "code"));
                    rec = userByMobile(phone);
                    if (rec == null) throw new Fail("该手机号未注册");
                    result = session(rec);
                    break;
                }
                case "register": {
                    String mobile = need(p, "mobile");
                    need(p, "password");
                    checkCode(mobile, first(p, "vcode", "code"));
                    if (userByMobile(mobile) != null) throw new Fail("该手机号已注册");
                    p.remove("vcode");
                    p.remove("code");
                    result = session(add(r, coll, p, null));
                    break;
                }
                case "smsSend": {
                    String phone = need(p, "userMobile");
                    String code = String.format("%06d", random.nextInt(1000000));
                    smsCodes.put(phone, code);
                    System.out.println("[stubserver] SMS code for " + phone + ": " + code);
                    msg = "发送成功";
                    break;
                }
                case "smsCheck":
                    checkCode(need(p, "userMobile"), need(p, "code"));
                    break;
                case "pwd": {
                    String mobile = need(p, "mobile");
                    checkCode(mobile, need(p, "code"));
                    rec = userByMobile(mobile);
                    if (rec == null) throw new Fail("该手机号未注册");
                    if (!str(rec.get("password")).equals(need(p, "password"))) throw new Fail("原密码错误");
                    rec.put("password", need(p, "newpassword"));
                    break;
                }
                case "userPwd": {
                    String mobile = need(p, "mobile");
                    checkCode(mobile, need(p, "code"));
                    rec = userByMobile(mobile);
                    if (rec == null) throw new Fail("该手机号未注册");
                    rec.put("password", need(p, "password"));
                    break;
                }
                case "cancelAccount": {
                    // the account is gone: the user and every token it holds
                    String id = str(user.get("id"));
                    coll("users").remove(user);
                    tokens.values().removeIf(id::equals);
                    msg = "注销成功";
                    break;
                }
                case "userInfo":
                    result = withoutPassword(user);
                    break;
                case "profile":
                    for (Map.Entry<String, Object> e : p.entrySet()) {
                        if (!Arrays.asList("id", "password", "mobile").contains(e.getKey())) user.put(e.getKey(), e.getValue());
                    }
                    msg = "提交成功";
                    break;
                case "headImg":
                    if (str(user.get("userLogo")).isEmpty()) throw new Fail("未设置头像");
                    result = str(user.get("userLogo"));
                    break;
                case "setHeadImg":
                    user.put("userLogo", need(p, "headImg"));
                    break;
                case "upload": {
                    if (file == null) throw new Fail("没有上传文件");
                    String name = (++uploads) + "_" + Paths.get(str(file[0])).getFileName()
                            .toString().replaceAll("[^A-Za-z0-9._-]", "_");
                    try {
                        Files.write(uploadDir.resolve(name), (byte[]) file[1]);
                    } catch (IOException e) {
                        throw new Fail("保存文件失败");
                    }
                    result = "upload/" + name;
                    msg = "上传成功";
                    break;
                }
                default:
                    throw new IllegalStateException("unknown kind " + r.kind);
            }
            return shape(r.shape, result, msg);
        } catch (Fail f) {
            return fail(f.getMessage());
        }
    }

    private static JSONObject shape(String shape, Object result, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", "1");
        switch (shape) {
            case "S1":
                o.put("msg", msg);
                o.put("result", keyed("companies", result));
                break;
            case "S2":
                o.put("result", keyed("standingList", result));
                break;
            case "S3":
                o.put("result", keyed("demands", result));
                break;
            case "S4":
                o.put("result", keyed("infoList", result));
                break;
            case "S7":
                o.put("msg", msg);
                break;
            case "S8":
                o.put("msg", msg);
                o.put("result", result);
                break;
            case "S9":
                o.put("result", new JSONObject());
                break;
            case "S10":
                break;
            case "S13":
                o.put("status", 1);
                o.put("msg", msg);
                o.put("result", result);
                break;
            default: // S5, S6, S11, S12
                o.put("result", result);
        }
        return o;
    }

    private static JSONObject keyed(String key, Object list) {
        JSONObject o = new JSONObject(true);
        o.put(key, list);
        return o;
    }

    private static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", "0");
        o.put("msg", msg);
        return o;
    }

    // ---------------------------------------------------------------- records

    private List<JSONObject> coll(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static JSONObject find(List<JSONObject> coll, String id) {
        for (JSONObject rec : coll) {
            if (id.equals(str(rec.get("id")))) return rec;
        }
        return null;
    }

    /** The record named by id (or recordId); for mine/auth routes only the user's own. */
    private static JSONObject mineById(Route r, List<JSONObject> coll, Map<String, Object> p, JSONObject user) {
        String id = first(p, "id", "recordId");
        if (id.isEmpty()) throw new Fail("缺少参数 id");
        JSONObject rec = find(coll, id);
        boolean restricted = r.flags.contains("mine") || r.flags.contains("auth");
        if (rec == null || (restricted && !owns(user, rec))) throw new Fail("数据不存在");
        return rec;
    }

    private static boolean owns(JSONObject user, JSONObject rec) {
        return user != null && str(user.get("id")).equals(str(rec.get("owner")));
    }

    /** Adds a record made of the route's defaults and the params, with a new id, times and owner. */
    private JSONObject add(Route r, List<JSONObject> coll, Map<String, Object> p, JSONObject user) {
        JSONObject rec = new JSONObject(true);
        rec.putAll(r.extra);
        rec.putAll(p);
        rec.put("id", nextId++);
        long now = System.currentTimeMillis();
        rec.put("createTime", now);
        rec.put("updateTime", now);
        if (user != null) rec.put("owner", str(user.get("id")));
        coll.add(0, rec);
        return rec;
    }

    /** For a route flagged {@code one:f}: a record saved with f "1" sets f "0" on the user's other records. */
    private static void keepOne(Route r, List<JSONObject> coll, JSONObject saved, JSONObject user) {
        for (String flag : r.flags) {
            if (!flag.startsWith("one:") || !"1".equals(str(saved.get(flag.substring(4))))) continue;
            for (JSONObject rec : coll) {
                if (rec != saved && owns(user, rec)) rec.put(flag.substring(4), "0");
            }
        }
    }

    /** For a route flagged {@code same:a:b}, the record whose fields a and b equal the params', else null. */
    private static JSONObject sameAs(Route r, List<JSONObject> coll, Map<String, Object> p) {
        for (String flag : r.flags) {
            if (!flag.startsWith("same:")) continue;
            next:
            for (JSONObject rec : coll) {
                for (String k : flag.substring(5).split(":")) {
                    if (!str(rec.get(k)).equals(str(p.get(k)))) continue next;
                }
                return rec;
            }
        }
        return null;
    }

    /** The matching records, a page of them when the call names a page or its size. */
    private List<JSONObject> list(Route r, List<JSONObject> coll, Map<String, Object> p, JSONObject user) {
        List<JSONObject> rows = filter(r, coll, p, user);
        if (!p.containsKey("pageNo") && !p.containsKey("pageNumber") && !p.containsKey("pageSize")) {
            return rows;
        }
        int pageNo = Math.max(1, intParam(p, "pageNo", intParam(p, "pageNumber", 1)));
        int size = Math.max(1, intParam(p, "pageSize", 20));
        int from = Math.min(rows.size(), (pageNo - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /**
     * Records matching every param that names a field of the collection (keys compared ignoring case;
     * a record lacking that field does not match; empty and "-1" values mean all, and so do industryId,
     * businessId and classId "0", which list callers pass for "every industry" and "全部服务", and type
     * "0", which the home search passes for "every type"). Params naming no field are ignored.
     */
    private static List<JSONObject> filter(Route r, List<JSONObject> coll, Map<String, Object> p, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        boolean self = r.flags.contains("mine") || "1".equals(str(p.get("isSelf")));
        if (self && user == null) throw new Fail("请先登录");
        Set<String> fields = new HashSet<>();
        for (JSONObject rec : coll) {
            for (String f : rec.keySet()) fields.add(f.toLowerCase());
        }
        next:
        for (JSONObject rec : coll) {
            if (self && !owns(user, rec)) continue;
            for (Map.Entry<String, Object> e : p.entrySet()) {
                String k = e.getKey();
                String v = str(e.getValue());
                if (v.isEmpty() || "-1".equals(v) || NOT_FILTERS.contains(k)
                        || ((k.toLowerCase().matches(".*industryid|businessid|classid") || "type".equals(k)) && "0".equals(v))) continue;
                String field = fieldOf(rec, k);
                if (SEARCHES.contains(k)) {
                    if (field == null) field = rec.containsKey("title") ? "title" : "name";
                    if (!str(rec.get(field)).contains(v)) continue next;
                } else if (field != null ? !v.equals(str(rec.get(field))) : fields.contains(k.toLowerCase())) {
                    continue next;
                }
            }
            rows.add(rec);
        }
        return rows;
    }

    private static String fieldOf(JSONObject rec, String key) {
        for (String f : rec.keySet()) {
            if (f.equalsIgnoreCase(key)) return f;
        }
        return null;
    }

    /** addEntryRecord: an order or sign-up for entryId / entryDetailId; answers the pay data or {}. */
    private JSONObject entry(Route r, List<JSONObject> coll, Map<String, Object> p, JSONObject user) {
        JSONObject info = find(coll(r.colls[1]), need(p, "entryId"));
        if (info == null) throw new Fail("报名项目不存在");
        JSONObject detail = null;
        JSONArray details = JSON.parseArray(str(info.get("detailList")));
        for (int i = 0; details != null && i < details.size(); i++) {
            if (str(details.getJSONObject(i).get("id")).equals(str(p.get("entryDetailId")))) {
                detail = details.getJSONObject(i);
            }
        }
        if (detail == null) throw new Fail("规格不存在");
        if (detail.getIntValue("stock") <= 0) throw new Fail("库存不足");
        String amount = first(p, "totalAmount");
        boolean toPay = !amount.isEmpty() && Double.parseDouble(amount) > 0;
        Map<String, Object> order = new LinkedHashMap<>(p);
        order.put("serialNo", String.valueOf(System.currentTimeMillis()) + (100 + random.nextInt(900)));
        order.put("title", info.get("title"));
        order.put("detailName", detail.get("standardName"));
        order.put("num", first(p, "num").isEmpty() ? "1" : first(p, "num"));
        order.put("totalAmount", amount.isEmpty() ? "0" : amount);
        order.put("type", str(info.get("type")));
        order.put("status", toPay ? "0" : "1"); // 0 待付款, 1 交易成功, 2 交易关闭
        JSONObject rec = add(r, coll, order, user);
        JSONObject result = new JSONObject(true);
        if (toPay) {
            // Payment is not rebuilt: the order keeps WeChat-style pay parameters and stays unpaid.
            List<JSONObject> config = coll(r.colls[2]);
            JSONObject conf = config.isEmpty() ? new JSONObject() : config.get(0);
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", str(conf.get("appid")));
            pay.put("partnerid", str(conf.get("partnerid")));
            // WeChat Pay issues a prepay id from its order API, but here one is built from the
            // order's serial number, so no payment is registered for it.
            pay.put("prepayid", "wx" + rec.get("serialNo"));
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("package", "Sign=WXPay");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : pay.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            pay.put("sign", md5(sb.append("key=").append(str(conf.get("key"))).toString()).toUpperCase());
            rec.put("payInfo", new JSONObject(new LinkedHashMap<>(pay)));
            result.put("totalAmount", rec.get("totalAmount"));
            result.put("serialNo", rec.get("serialNo"));
        }
        return result;
    }

    // ---------------------------------------------------------------- users

    private JSONObject userOf(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find(coll("users"), id);
    }

    private JSONObject userByMobile(String mobile) {
        for (JSONObject u : coll("users")) {
            if (mobile.equals(str(u.get("mobile")))) return u;
        }
        return null;
    }

    /** A fresh token for the user; answers the user (no password) with jwtToken and userId. */
    private JSONObject session(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user.get("id")));
        JSONObject o = withoutPassword(user);
        o.put("jwtToken", token);
        o.put("userId", str(user.get("id")));
        return o;
    }

    private static JSONObject withoutPassword(JSONObject user) {
        JSONObject o = new JSONObject(new LinkedHashMap<>(user));
        o.remove("password");
        return o;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail("验证码错误");
    }

    // ---------------------------------------------------------------- helpers

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static String first(Map<String, Object> p, String... keys) {
        for (String k : keys) {
            String v = str(p.get(k)).trim();
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    private static String need(Map<String, Object> p, String key) {
        String v = first(p, key);
        if (v.isEmpty()) throw new Fail("缺少参数 " + key);
        return v;
    }

    private static int intParam(Map<String, Object> p, String key, int def) {
        try {
            return Integer.parseInt(first(p, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
