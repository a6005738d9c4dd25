// Stand-in for the purifier cloud server, part 2: the in-memory state (users, SMS codes, WeChat
// identities, purifiers, authorizations, feedback) and the answer to each API path.
package standin;

import static standin.Cloud.obj;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class CloudApi {

    static final Object LOCK = new Object();
    static final int AUTH_LIMIT = 3;
    static final long CODE_TTL = 10 * 60_000L, UPGRADE_MS = 60_000L;
    /** Per mode "0".."4" (auto, sleep, speed 1-3): PM2.5 it settles at, minutes to get there, m³/h. */
    static final double[] PM = {8, 15, 12, 8, 5}, TAU = {10, 30, 20, 10, 6}, CADR = {200, 60, 100, 200, 300};
    static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        String id, mobile = "", password = "";
    }

    static final class Model {
        String id, name, latest, notes;
        int colour;
    }

    static final class Purifier {
        String id, token, owner, model, name, mode = "0", errorreminder = "1", childlock = "0", lastLocation = "", firmware, upgradeTo;
        boolean on;
        long since, timingEnd, upgradeEnd, workMs;
        double pm, m3;
        List<String> errors = new ArrayList<>();
    }

    /** status "0" waiting, "1" accepted, "2" rejected. */
    static final class Auth {
        String purifier, user, mobile, status = "0";
    }

    static final class No extends RuntimeException {
        final int code;

        No(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>(), wechat = new HashMap<>(), lastCode = new HashMap<>();
    static final Map<String, Object[]> codes = new HashMap<>(); // "mobile|type" -> {code, sent at}
    static final Map<String, Model> models = new LinkedHashMap<>();
    static final Map<String, Purifier> purifiers = new LinkedHashMap<>();
    static final List<Auth> auths = new ArrayList<>();
    static final List<Map<String, String>> feedback = new ArrayList<>();
    static int nextUser = 10000, nextPurifier = 20000;
    static final Map<String, Function<Map<String, String>, Object>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/user/sms", CloudApi::sms);
        ROUTES.put("/user/register", CloudApi::register);
        ROUTES.put("/user/password", CloudApi::password);
        ROUTES.put("/user/login", CloudApi::login);
        ROUTES.put("/user/third", CloudApi::third);
        ROUTES.put("/user/bind", CloudApi::bindMobile);
        ROUTES.put("/user/feedback", CloudApi::feedback);
        ROUTES.put("/user/logout", CloudApi::logout);
        ROUTES.put("/user/auth", CloudApi::authList);
        ROUTES.put("/user/auth/add", CloudApi::authAdd);
        ROUTES.put("/user/auth/ack", CloudApi::authAck);
        ROUTES.put("/user/auth/cancel", CloudApi::authCancel);
        ROUTES.put("/device/model", CloudApi::modelList);
        ROUTES.put("/device/isOnline", CloudApi::isOnline);
        ROUTES.put("/device/bind", CloudApi::bind);
        ROUTES.put("/device/list", CloudApi::list);
        ROUTES.put("/device/detail", CloudApi::detail);
        ROUTES.put("/device/mode", CloudApi::mode);
        ROUTES.put("/device/save", CloudApi::save);
        ROUTES.put("/device/unbind", CloudApi::unbind);
        ROUTES.put("/device/check", CloudApi::check);
        ROUTES.put("/device/upgrade", CloudApi::upgrade);
        reset();
    }

    static void reset() {
        users.clear();
        tokens.clear();
        wechat.clear();
        lastCode.clear();
        codes.clear();
        models.clear();
        purifiers.clear();
        auths.clear();
        feedback.clear();
        model("1", "DZ-A1 桌面净化器", "1.0.3", "修正定时关机后屏幕不熄灭的问题", 0x4a90d9);
        model("2", "DZ-B2 客厅净化器", "1.1.0", "自动模式按室外PM2.5调整风量，降低睡眠模式噪音", 0x50b37a);
        model("3", "DZ-C3 卧室净化器", "1.0.0", "首个正式版本", 0xe0a030);
    }

    private static void model(String id, String name, String latest, String notes, int colour) {
        Model m = new Model();
        m.id = id;
        m.name = name;
        m.latest = latest;
        m.notes = notes;
        m.colour = colour;
        models.put(id, m);
    }

    /** The whole JSON answer for an API path, or null if the path is not one. */
    static String answer(String path, Map<String, String> p) {
        Function<Map<String, String>, Object> route = ROUTES.get(path);
        if (route == null) {
            return null;
        }
        synchronized (LOCK) {
            try {
                Object data = route.apply(p);
                return Cloud.json(obj("code", 200, "msg", "成功", "data", data == null ? "" : data));
            } catch (No e) {
                return Cloud.json(obj("code", e.code, "msg", e.getMessage(), "data", ""));
            }
        }
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis();
    }

    static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new No(400, msg);
        }
        return v.trim();
    }

    static String need(Map<String, String> p, String key) {
        return need(p, key, "缺少参数" + key);
    }

    static String mobile(Map<String, String> p) {
        String m = need(p, "mobile", "手机号不能为空");
        if (!m.matches("1\\d{10}")) {
            throw new No(400, "请输入11位手机号");
        }
        return m;
    }

    static User me(Map<String, String> p) {
        User u = users.get(tokens.get(p.get("token")));
        if (u == null) {
            throw new No(401, "登录已失效，请重新登录");
        }
        return u;
    }

    static User byMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    static User newUser(String mobile, String password) {
        User u = new User();
        u.id = String.valueOf(++nextUser);
        u.mobile = mobile;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    static Map<String, Object> session(User u) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            token.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        tokens.put(token.toString(), u.id);
        return obj("id", u.id, "token", token.toString(), "mobile", u.mobile);
    }

    static void useCode(String mobile, String type, String sms) {
        Object[] sent = codes.get(mobile + "|" + type);
        if (sent == null || !sent[0].equals(sms) || now() - (Long) sent[1] > CODE_TTL) {
            throw new No(400, "验证码错误");
        }
        codes.remove(mobile + "|" + type);
    }

    static Purifier find(Map<String, String> p, User u, boolean ownerOnly) {
        Purifier d = purifiers.get(need(p, "id"));
        if (d == null) {
            throw new No(404, "设备不存在");
        }
        if (d.owner.equals(u.id) || !ownerOnly && accepted(d, u)) {
            return d;
        }
        throw new No(403, accepted(d, u) ? "您是该设备的被授权账户，没有此权限" : "无权操作该设备");
    }

    static boolean accepted(Purifier d, User u) {
        for (Auth a : auths) {
            if (a.purifier.equals(d.id) && a.user.equals(u.id) && a.status.equals("1")) {
                return true;
            }
        }
        return false;
    }

    /** Waiting and accepted authorizations of a purifier. */
    static List<Auth> active(Purifier d) {
        List<Auth> list = new ArrayList<>();
        for (Auth a : auths) {
            if (a.purifier.equals(d.id) && !a.status.equals("2")) {
                list.add(a);
            }
        }
        return list;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String img(String modelId) {
        return "http://service.example/static/img/model-" + modelId + ".png";
    }

    static Integer modelColour(String id) {
        Model m = models.get(id);
        return m == null ? null : m.colour;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    // ---- the purifier as the device reports it ----

    static double outdoor(Purifier d) {
        return d.lastLocation.trim().isEmpty() ? 75 : 35 + Math.floorMod(d.lastLocation.hashCode(), 80);
    }

    /** Brings the readings and totals forward to time t under the current state. */
    static void fold(Purifier d, long t) {
        if (t <= d.since) {
            return;
        }
        int m = Integer.parseInt(d.mode);
        double minutes = (t - d.since) / 60000.0, target = d.on ? PM[m] : 0.8 * outdoor(d), tau = d.on ? TAU[m] : 90;
        d.pm = target + (d.pm - target) * Math.exp(-minutes / tau);
        if (d.on) {
            d.workMs += t - d.since;
            d.m3 += CADR[m] * minutes / 60;
        }
        d.since = t;
    }

    /** Runs the shutdown timer and a firmware upgrade to now. */
    static void advance(Purifier d) {
        long t = now();
        if (d.on && d.timingEnd > 0 && d.timingEnd <= t) {
            fold(d, d.timingEnd);
            d.on = false;
            d.timingEnd = 0;
        }
        if (d.upgradeEnd > 0 && d.upgradeEnd <= t) {
            d.firmware = d.upgradeTo;
            d.upgradeEnd = 0;
        }
        fold(d, t);
    }

    static String status(Purifier d) {
        return !PurifierDevice.online(d.token) ? "-1" : flag(d.on);
    }

    static Map<String, Object> listItem(Purifier d) {
        advance(d);
        return obj("id", d.id, "name", d.name, "imgUrl", img(d.model), "switchStatus", status(d), "mode", d.mode,
                "pm2p5", String.valueOf(Math.round(d.pm)));
    }

    static Map<String, Object> detail(Purifier d, User u) {
        advance(d);
        // seconds left, rounded up to whole minutes: the page shows minutes, and a fresh 3600 reads 3600
        long left = d.on && d.timingEnd > 0 ? (d.timingEnd - now() + 59_999) / 60_000 * 60 : 0;
        int n = Integer.parseInt(d.id);
        String m3 = String.valueOf(Math.round(d.m3));
        return obj("id", d.id, "name", d.name, "mode", d.mode, "switchStatus", status(d), "timing", left,
                "lastLocation", d.lastLocation, "pm2p5", String.valueOf(Math.round(d.pm)),
                "pm2p5Out", String.valueOf(Math.round(outdoor(d))),
                "hcho", String.format(Locale.ROOT, "%.2f", 0.01 + d.pm / 1000),
                "humidity", String.valueOf(38 + n * 7 % 20), "temperature", String.valueOf(21 + n % 6),
                "totalWorkTime", d.workMs / 1000, "totm", String.valueOf(d.workMs / 3_600_000),
                "totalPurifiedTime", m3, "topur", m3, "errorreminder", d.errorreminder, "childlock", d.childlock,
                "isMaxAuth", flag(active(d).size() >= AUTH_LIMIT), "isInvited", flag(!d.owner.equals(u.id)),
                "errorMsg", new ArrayList<>(d.errors));
    }

    // ---- users ----

    static Object sms(Map<String, String> p) {
        String mobile = mobile(p), type = need(p, "type");
        if (!type.matches("register|password|bind")) {
            throw new No(400, "验证码类型错误");
        }
        // No text message is sent in this stub: the code is only stored under "mobile|type" for
        // useCode and under the bare mobile in lastCode, whereas a real SMS verification endpoint
        // delivers the code to the phone.
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(mobile + "|" + type, new Object[]{code, now()});
        lastCode.put(mobile, code);
        return obj("mobile", mobile, "type", type);
    }

    static Object register(Map<String, String> p) {
        String mobile = mobile(p), password = need(p, "password", "密码不能为空");
        if (byMobile(mobile) != null) {
            throw new No(400, "手机号已注册");
        }
        useCode(mobile, "register", need(p, "sms", "验证码不能为空"));
        return session(newUser(mobile, password));
    }

    static Object password(Map<String, String> p) {
        String mobile = mobile(p), password = need(p, "password", "密码不能为空");
        User u = byMobile(mobile);
        if (u == null) {
            throw new No(404, "用户不存在");
        }
        useCode(mobile, "password", need(p, "sms", "验证码不能为空"));
        u.password = password;
        tokens.values().removeIf(u.id::equals);
        return obj("mobile", mobile);
    }

    static Object login(Map<String, String> p) {
        String mobile = mobile(p), password = need(p, "password", "密码不能为空");
        User u = byMobile(mobile);
        if (u == null) {
            throw new No(404, "用户不存在");
        }
        if (!u.password.equals(password)) {
            throw new No(400, "密码错误");
        }
        return session(u);
    }

    /** WeChat login: the code stands for the WeChat identity (no WeChat server here). */
    static Object third(Map<String, String> p) {
        String code = need(p, "code");
        if (!"WX".equals(p.get("from"))) {
            throw new No(400, "不支持的登录方式");
        }
        // Any non-empty code is accepted, and reusing the same code always leads back to the same
        // user here, whereas a real WeChat authorization code can be used only once and is
        // exchanged with WeChat's server for the account's openid.
        User u = users.get(wechat.get(code));
        if (u == null) {
            u = newUser("", "");
            wechat.put(code, u.id);
        }
        return session(u);
    }

    static Object bindMobile(Map<String, String> p) {
        User u = me(p);
        if (!u.id.equals(need(p, "id"))) {
            throw new No(404, "用户不存在");
        }
        String mobile = mobile(p), password = need(p, "password", "密码不能为空");
        if (!u.mobile.isEmpty()) {
            throw new No(400, "该账号已绑定手机号");
        }
        if (byMobile(mobile) != null) {
            throw new No(400, "手机号已注册");
        }
        useCode(mobile, "bind", need(p, "sms", "验证码不能为空"));
        u.mobile = mobile;
        u.password = password;
        return session(u);
    }

    static Object feedback(Map<String, String> p) {
        User u = me(p);
        Map<String, String> f = new LinkedHashMap<>();
        f.put("userId", u.id);
        f.put("mobile", u.mobile);
        f.put("content", need(p, "content", "内容不能为空"));
        feedback.add(f);
        return obj("count", feedback.size());
    }

    static Object logout(Map<String, String> p) {
        me(p);
        tokens.remove(p.get("token"));
        return "";
    }

    // ---- authorizations ----

    static Object authList(Map<String, String> p) {
        User u = me(p);
        List<Object> rows = new ArrayList<>();
        for (Purifier d : purifiers.values()) {
            if (d.owner.equals(u.id)) {
                List<Object> subs = new ArrayList<>();
                for (Auth a : active(d)) {
                    subs.add(obj("mobile", a.mobile, "id", a.user, "inviteStatus", a.status));
                }
                rows.add(obj("id", d.id, "name", d.name, "imgUrl", img(d.model), "invited", "0", "mobile", u.mobile,
                        "isMaxAuth", flag(subs.size() >= AUTH_LIMIT), "list", subs));
            }
        }
        for (String status : new String[]{"0", "1"}) { // invitations waiting, then accepted ones
            for (Auth a : auths) {
                if (a.user.equals(u.id) && a.status.equals(status)) {
                    Purifier d = purifiers.get(a.purifier);
                    rows.add(obj("id", d.id, "name", d.name, "imgUrl", img(d.model), "invited", "1", "inviteStatus", status,
                            "mobile", users.get(d.owner).mobile, "isMaxAuth", flag(active(d).size() >= AUTH_LIMIT), "list", new ArrayList<>()));
                }
            }
        }
        return rows;
    }

    static Object authAdd(Map<String, String> p) {
        User u = me(p);
        Purifier d = find(p, u, true);
        String mobile = mobile(p);
        User to = byMobile(mobile);
        if (to == null) {
            throw new No(404, "该手机号尚未注册");
        }
        if (to == u) {
            throw new No(400, "不能授权给自己");
        }
        for (Auth a : active(d)) {
            if (a.user.equals(to.id)) {
                throw new No(400, "该用户已被邀请");
            }
        }
        if (active(d).size() >= AUTH_LIMIT) {
            throw new No(400, "授权已达上限");
        }
        auths.removeIf(a -> a.purifier.equals(d.id) && a.user.equals(to.id)); // an earlier rejection
        Auth a = new Auth();
        a.purifier = d.id;
        a.user = to.id;
        a.mobile = mobile;
        auths.add(a);
        return obj("id", d.id, "mobile", mobile, "inviteStatus", a.status);
    }

    static Object authAck(Map<String, String> p) {
        User u = me(p);
        String id = need(p, "id"), status = need(p, "inviteStatus");
        if (!status.matches("[12]")) {
            throw new No(400, "参数错误");
        }
        for (Auth a : auths) {
            if (a.purifier.equals(id) && a.user.equals(u.id) && a.status.equals("0")) {
                a.status = status;
                return obj("id", id, "inviteStatus", status);
            }
        }
        throw new No(404, "邀请不存在或已处理");
    }

    /** With mobile: the owner takes back that user's authorization; without: the user gives up theirs. */
    static Object authCancel(Map<String, String> p) {
        User u = me(p);
        Purifier d = purifiers.get(need(p, "id"));
        if (d == null) {
            throw new No(404, "设备不存在");
        }
        String mobile = p.get("mobile");
        boolean byOwner = mobile != null && !mobile.trim().isEmpty();
        if (byOwner && !d.owner.equals(u.id)) {
            throw new No(403, "无权操作该设备");
        }
        for (Auth a : active(d)) {
            if (byOwner ? a.mobile.equals(mobile.trim()) : a.user.equals(u.id)) {
                auths.remove(a);
                return obj("id", d.id, "mobile", a.mobile);
            }
        }
        throw new No(404, "授权不存在");
    }

    // ---- purifiers ----

    static Object modelList(Map<String, String> p) {
        me(p);
        List<Object> list = new ArrayList<>();
        for (Model m : models.values()) {
            list.add(obj("id", m.id, "name", m.name, "imgUrl", img(m.id)));
        }
        return list;
    }

    static Object isOnline(Map<String, String> p) {
        me(p);
        String token = need(p, "deviceToken").toUpperCase(Locale.ROOT);
        if (!PurifierDevice.online(token)) {
            throw new No(404, "设备未连接");
        }
        return obj("deviceToken", token, "online", "1");
    }

    static Object bind(Map<String, String> p) {
        User u = me(p);
        String token = need(p, "deviceToken").toUpperCase(Locale.ROOT), name = need(p, "name", "名称不能为空");
        Model m = models.get(need(p, "modelId"));
        if (m == null) {
            throw new No(404, "设备型号不存在");
        }
        if (!PurifierDevice.online(token)) {
            throw new No(603, "设备不在线，请重新配网");
        }
        for (Purifier d : purifiers.values()) {
            if (d.token.equals(token)) {
                throw d.owner.equals(u.id) ? new No(601, "该设备已绑定") : new No(602, "该设备已被其他用户绑定");
            }
        }
        Purifier d = new Purifier();
        d.id = String.valueOf(++nextPurifier);
        d.token = token;
        d.owner = u.id;
        d.model = m.id;
        d.name = name;
        d.firmware = PurifierDevice.FIRMWARE;
        d.on = !"0".equals(p.get("status"));
        d.since = now();
        d.pm = 0.8 * outdoor(d);
        purifiers.put(d.id, d);
        return listItem(d);
    }

    static Object list(Map<String, String> p) {
        User u = me(p);
        List<Object> list = new ArrayList<>();
        for (Purifier d : purifiers.values()) {
            if (d.owner.equals(u.id)) {
                list.add(listItem(d));
            }
        }
        for (Auth a : auths) {
            if (a.user.equals(u.id) && a.status.equals("1")) {
                list.add(listItem(purifiers.get(a.purifier)));
            }
        }
        return list;
    }

    static Object detail(Map<String, String> p) {
        User u = me(p);
        return detail(find(p, u, false), u);
    }

    /** One command per request: switchStatus "0"/"1", mode "0".."4", or timing in seconds ("0" clears). */
    static Object mode(Map<String, String> p) {
        User u = me(p);
        Purifier d = find(p, u, false);
        advance(d);
        if (!PurifierDevice.online(d.token)) {
            throw new No(603, "设备已离线");
        }
        String sw = p.get("switchStatus"), mode = p.get("mode"), timing = p.get("timing");
        if (sw != null) {
            if (!sw.matches("[01]")) {
                throw new No(400, "参数错误");
            }
            d.on = sw.equals("1");
            d.timingEnd = 0;
        } else if (mode != null || timing != null) {
            if (mode != null ? !mode.matches("[0-4]") : !timing.matches("\\d{1,6}")) {
                throw new No(400, "参数错误");
            }
            if (!d.on) {
                throw new No(400, "设备已关机");
            }
            if (mode != null) {
                d.mode = mode;
            } else {
                d.timingEnd = Long.parseLong(timing) == 0 ? 0 : now() + Long.parseLong(timing) * 1000;
            }
        } else {
            throw new No(400, "缺少参数");
        }
        return detail(d, u);
    }

    static Object save(Map<String, String> p) {
        User u = me(p);
        Purifier d = find(p, u, true);
        advance(d);
        boolean changed = false;
        if (p.containsKey("name")) {
            d.name = need(p, "name", "名称不能为空");
            changed = true;
        }
        for (String key : new String[]{"errorreminder", "childlock"}) {
            String v = p.get(key);
            if (v != null) {
                if (!v.matches("[01]")) {
                    throw new No(400, "参数错误");
                }
                if (key.equals("childlock")) {
                    d.childlock = v;
                } else {
                    d.errorreminder = v;
                }
                changed = true;
            }
        }
        if (p.containsKey("lastLocation")) { // "province city district", kept as sent
            need(p, "lastLocation", "定位失败，请稍后重试");
            d.lastLocation = p.get("lastLocation");
            changed = true;
        }
        if (!changed) {
            throw new No(400, "缺少参数");
        }
        return detail(d, u);
    }

    static Object unbind(Map<String, String> p) {
        User u = me(p);
        Purifier d = find(p, u, true);
        purifiers.remove(d.id);
        auths.removeIf(a -> a.purifier.equals(d.id));
        return obj("id", d.id);
    }

    static Object check(Map<String, String> p) {
        User u = me(p);
        Purifier d = find(p, u, false);
        advance(d);
        Model m = models.get(d.model);
        boolean hasNew = compareVersions(m.latest, d.firmware) > 0, upgrading = d.upgradeEnd > 0;
        String text = upgrading ? "正在升级到 " + d.upgradeTo : hasNew ? "新版本 " + m.latest + "：" + m.notes
                : "当前固件 " + d.firmware + " 已是最新版本";
        return obj("id", d.id, "name", d.name, "imgUrl", img(m.id), "modeName", m.name, "firmwareVersion", d.firmware,
                "hasNew", flag(hasNew || upgrading), "upgradeStatue", flag(upgrading), "versionDescription", text);
    }

    static Object upgrade(Map<String, String> p) {
        User u = me(p);
        Purifier d = find(p, u, true);
        advance(d);
        Model m = models.get(d.model);
        if (d.upgradeEnd > 0) {
            throw new No(400, "设备正在升级");
        }
        if (compareVersions(m.latest, d.firmware) <= 0) {
            throw new No(400, "当前已是最新版本");
        }
        if (!PurifierDevice.online(d.token)) {
            throw new No(603, "设备已离线");
        }
        d.upgradeTo = m.latest;
        d.upgradeEnd = now() + UPGRADE_MS;
        return obj("id", d.id, "upgradeStatue", "1", "firmwareVersion", d.upgradeTo);
    }

    // ---- test hooks (called under LOCK from Cloud) ----

    static List<Map<String, String>> feedbackCopy() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> f : feedback) {
            copy.add(new LinkedHashMap<>(f));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> snapshot(String idOrName) {
        Purifier found = purifiers.get(idOrName);
        for (Purifier d : purifiers.values()) {
            if (!purifiers.containsKey(idOrName) && d.name.equals(idOrName)) {
                found = d; // the newest of that name
            }
        }
        if (found == null) {
            return null;
        }
        Map<String, String> s = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : detail(found, users.get(found.owner)).entrySet()) {
            s.put(e.getKey(), e.getValue() instanceof List ? String.join("\n", (List<String>) e.getValue()) : String.valueOf(e.getValue()));
        }
        List<String> shared = new ArrayList<>(), waiting = new ArrayList<>();
        for (Auth a : active(found)) {
            (a.status.equals("1") ? shared : waiting).add(a.mobile);
        }
        s.put("owner", users.get(found.owner).mobile);
        s.put("model", found.model);
        s.put("deviceToken", found.token);
        s.put("firmware", found.firmware);
        s.put("upgrading", flag(found.upgradeEnd > 0));
        s.put("shared", String.join(",", shared));
        s.put("invited", String.join(",", waiting));
        return s;
    }

    static void reportErrors(String purifierId, List<String> errors) {
        Purifier d = purifiers.get(purifierId);
        if (d == null) {
            throw new IllegalArgumentException("no purifier " + purifierId);
        }
        d.errors = new ArrayList<>(errors);
    }

    static void setLatestFirmware(String modelId, String version) {
        Model m = models.get(modelId);
        if (m == null) {
            throw new IllegalArgumentException("no model " + modelId);
        }
        compareVersions(version, "0");
        m.latest = version;
        m.notes = "版本 " + version + " 的改进与修复";
    }
}
