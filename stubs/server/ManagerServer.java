// Stand-in for the delivery platform's server: an in-memory fake of the manager API (/api/manager/*), seeded relative to now.
package server;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.math.*;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ManagerServer {
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"), SN = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final String JSON = "application/json; charset=utf-8";
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"}, NAMES = {"张三", "李四", "王五", "赵六", "孙七", "周八", "吴九", "郑十"};

    /** One data row; keys not picked for output stay internal. */
    static class R extends LinkedHashMap<String, Object> {
        int i(String k) { return num(get(k)); }
        String s(String k) { return String.valueOf(get(k)); }
        double d(String k) { return (Double) get(k); }
    }

    final int port;
    final List<R> comments = new ArrayList<>(), applies = new ArrayList<>(), areas = new ArrayList<>(), shops = new ArrayList<>(),
            riders = new ArrayList<>(), orders = new ArrayList<>(), riderWd = new ArrayList<>(), sellerWd = new ArrayList<>();

    ManagerServer(int port) {
        this.port = port;
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        String[] addr = {"东区校园", "西区校园", "南区校园", "市中心写字楼"}, sh = {"一号食堂", "奶茶小铺", "水果店", "麻辣烫", "快餐店"};
        for (int i = 1; i <= 4; i++) areas.add(row("area_id", i, "address", addr[i - 1], "type", i == 4 ? 1 : 0));
        for (int i = 1; i <= 5; i++) shops.add(row("shop_id", i, "shop_name", sh[i - 1], "area_id", i <= 3 ? 1 : 2));
        // riders 1-6: manager 1 / area 1, riders 7-12: manager 2 / area 2; duty = weekday indexes 0..6
        for (int i = 1; i <= 12; i++) {
            List<Integer> duty = new ArrayList<>();
            for (int d = 0; d < 7; d++) if ((d + i) % 3 != 0) duty.add(d);
            riders.add(row("rider_id", i, "name", String.format("骑手%02d", i), "phone", String.format("139%08d", i), "account", "rider" + i,
                    "school", addr[i <= 6 ? 0 : 1], "password", "123456", "admin_id", i <= 6 ? 1 : 2, "duty", duty));
        }
        // completed orders (status 3) lie this many days ago
        int[] doneDays = {0, 0, 1, 2, 4, 6, 15, 33, 70, 130, 400, 430};
        for (int i = 1, k = 0; i <= 60; i++) {
            int st = i % 5;
            R shop = shops.get(i / 5 % 5);
            int area = shop.i("area_id");
            LocalDateTime t = st != 3 ? now.minusMinutes(i * 37L) : doneDays[k] == 0 ? now : now.toLocalDate().minusDays(doneDays[k]).atTime(8 + i % 12, i % 60);
            if (st == 3) k++;
            orders.add(row("order_id", i, "order_sn", t.format(SN) + String.format("%04d", i), "name", NAMES[i % 8], "phone", String.format("138%08d", i),
                    "address", addr[area - 1] + (i % 9 + 1) + "号楼" + (100 + i) + "室", "shop_name", shop.get("shop_name"),
                    "total_amount", r2(12 + i * 7.3 % 40), "status", st, "create_time", t.format(TF),
                    "shop_id", shop.get("shop_id"), "area_id", area, "rider_id", st >= 2 ? (area - 1) * 6 + i % 6 + 1 : 0));
        }
        for (int i = 1; i <= 30; i++) {
            R o = orders.get(i % 60);
            int star = i % 6 == 0 ? 1 : i % 7 == 0 ? 2 : i % 2 == 0 ? 5 : 4;
            comments.add(row("comment_id", i, "shop_name", o.get("shop_name"), "order_sn", o.get("order_sn"), "nickname", NAMES[i % 8], "star", star,
                    "content", star >= 4 ? "味道很好，送得也快" : "等了太久，饭都凉了", "reply", i % 2 == 0 ? "感谢您的评价" : "",
                    "create_time", now.minusHours(i * 5L).format(TF)));
        }
        for (int i = 1; i <= 12; i++) {
            applies.add(row("apply_id", i, "shop_name", "小吃店" + i, "contact", NAMES[i % 8], "phone", String.format("137%08d", i),
                    "address", addr[i % 3] + "商业街" + i + "号", "create_time", now.minusHours(i * 11L).format(TF)));
            riderWd.add(row("name", riders.get(i % 12).get("name"), "amount", r2(50 + i * 12.5), "remark", i % 3 == 0 ? "审核中" : "已到账",
                    "create_time", now.minusHours(i * 13L).format(TF)));
            sellerWd.add(row("name", sh[i % 5], "amount", r2(300 + i * 45.25), "remark", i % 4 == 0 ? "审核中" : "已到账",
                    "create_time", now.minusHours(i * 17L).format(TF)));
        }
        for (List<R> l : List.of(comments, applies, orders, riderWd, sellerWd)) l.sort((a, b) -> b.s("create_time").compareTo(a.s("create_time")));
        Collections.reverse(shops); // newest (highest id) first
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ManagerServer m = new ManagerServer(s.getAddress().getPort());
        s.createContext("/", m::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        s.start();
        return s;
    }

    public static void main(String[] a) throws IOException {
        HttpServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("ManagerServer listening on http://127.0.0.1:" + s.getAddress().getPort() + "/api/manager/");
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), type = JSON;
            Object res = null;
            synchronized (this) {
                if (path.startsWith("/api/manager/")) res = api(path.substring(13), form(ex), ex);
                else if (path.startsWith("/mobile/ClockIn/seeInfo/id/")) { res = roster(num(path.substring(27))); type = "text/html; charset=utf-8"; }
                else if (path.equals("/download/adminer.apk")) { res = "PK\3\4 fake adminer apk"; type = "application/vnd.android.package-archive"; }
            }
            if (res == null) send(ex, 404, JSON, err("接口不存在")); else send(ex, 200, type, res);
        } catch (RuntimeException e) {
            send(ex, 400, JSON, err("请求错误: " + e.getMessage()));
        } finally {
            ex.close();
        }
    }

    R api(String n, Map<String, String> f, HttpExchange ex) {
        int page = num(f.get("page"));
        String kw = f.getOrDefault("keyword", "").trim();
        switch (n) {
            case "version":
                String host = ex.getRequestHeaders().getFirst("Host");
                return ok(row("version_code", 2, "version_name", "1.1.0", "content", "1. 新增配送员值班表\n2. 统计支持按月、按年查看\n3. 修复已知问题",
                        "uri", "http://" + (host == null ? "127.0.0.1:" + port : host) + "/download/adminer.apk"));
            case "evaluationList":
                Predicate<R> p = evalType(f.getOrDefault("type", "pending"));
                if (p == null) return err("评论类型错误");
                R count = row();
                for (String t : new String[]{"pending", "good", "medium", "bad"}) count.put(t, select(comments, evalType(t)).size());
                return ok(row("comment", page(select(comments, p, "comment_id", "nickname", "star", "content", "reply", "create_time"), page, 10), "count", count));
            case "evaluationInfo":
                List<R> c = select(comments, x -> x.i("comment_id") == num(f.get("comment_id")));
                return c.isEmpty() ? err("评论不存在") : ok(c.get(0));
            case "applyList": return ok(page(applies, page, 10));
            case "areaList": return ok(areas);
            case "shopList": return ok(page(select(shops, s -> s.i("area_id") == num(f.get("area_id")), "shop_id", "shop_name"), page, num(f.get("limit"))));
            case "orderList":
                return ok(page(select(orders, o -> o.i("status") == num(f.get("status")) && (kw.isEmpty() || o.s("order_sn").contains(kw)
                        || o.s("name").contains(kw) || o.s("phone").contains(kw) || o.s("address").contains(kw)),
                        "order_id", "order_sn", "name", "phone", "address", "shop_name", "total_amount", "status", "create_time"), page, 10));
            case "statistics": case "statisticsInfo":
                int area = num(f.get("area_id")), shop = num(f.get("shop_id"));
                int len = switch (f.getOrDefault("type", "date")) { case "date" -> 10; case "month" -> 7; case "year" -> 4; default -> 0; };
                if (len == 0) return err("统计类型错误");
                List<R> done = select(orders, o -> o.i("status") == 3 && (area == 0 || o.i("area_id") == area) && (shop == 0 || o.i("shop_id") == shop));
                if (n.equals("statisticsInfo")) {
                    String fd = f.getOrDefault("format_date", "");
                    return ok(group(select(done, o -> o.s("create_time").startsWith(fd) && fd.length() == len), o -> o.s("shop_name"), "shop_name", new LinkedHashMap<>()));
                }
                List<R> chart = new ArrayList<>();
                for (int k = 6; k >= 0; k--) {
                    String day = LocalDate.now().minusDays(k).toString();
                    double sum = 0;
                    for (R o : done) if (o.s("create_time").startsWith(day)) sum = r2(sum + o.d("total_amount"));
                    chart.add(row("day", day, "total_amount", sum));
                }
                List<R> list = group(done, o -> o.s("create_time").substring(0, len), "format_date", new TreeMap<>(Comparator.reverseOrder()));
                return ok(row("statistical_chart", chart, "statistical_list", page(list, page, 10)));
            case "riderList":
                List<R> rl = select(riders, x -> true, "rider_id", "name", "phone", "account", "school", "password");
                Collections.reverse(rl); // newest first
                return ok(page(rl, page, 10));
            case "riderMoneyList": case "sellerTransactionList":
                boolean rm = n.equals("riderMoneyList");
                List<R> l = new ArrayList<>();
                for (R o : select(orders, o -> o.i("status") == 3 && (!rm || o.i("rider_id") > 0)))
                    l.add(rm ? row("name", rider(o.i("rider_id")).get("name"), "amount", 2.0, "remark", "配送收入 " + o.get("order_sn"), "create_time", o.get("create_time"))
                            : row("name", o.get("shop_name"), "amount", o.get("total_amount"), "remark", "订单 " + o.get("order_sn"), "create_time", o.get("create_time")));
                return ok(page(l, page, 10));
            case "riderWithdrawList": return ok(page(riderWd, page, 10));
            case "sellerWithdrawList": return ok(page(sellerWd, page, 10));
            case "riderEdit":
                R r = rider(num(f.get("rider_id")));
                String name = f.getOrDefault("name", "").trim(), phone = f.getOrDefault("phone", "").trim(), pw = f.getOrDefault("password", "");
                if (r == null) return err("配送员不存在");
                if (name.isEmpty()) return err("姓名不能为空");
                if (phone.isEmpty()) return err("手机号不能为空");
                if (!pw.equals(f.getOrDefault("confirm_password", ""))) return err("两次输入的密码不一致");
                r.put("name", name);
                r.put("phone", phone);
                if (!pw.isEmpty()) r.put("password", pw);
                return row("code", 1, "msg", "修改成功", "data", null);
            default: return null;
        }
    }

    R rider(int id) { List<R> l = select(riders, r -> r.i("rider_id") == id); return l.isEmpty() ? null : l.get(0); }

    static Predicate<R> evalType(String t) {
        return switch (t) {
            case "pending" -> c -> c.s("reply").isEmpty();
            case "good" -> c -> c.i("star") >= 4;
            case "medium" -> c -> c.i("star") == 3;
            case "bad" -> c -> c.i("star") <= 2;
            default -> null;
        };
    }

    String roster(int admin) {
        String mgr = admin == 1 ? "王经理" : admin == 2 ? "赵经理" : null;
        if (mgr == null) return null;
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + mgr + "的值班表</title></head><body><h3>"
                + mgr + "的值班表</h3><table border=\"1\"><tr><th>星期</th><th>值班配送员</th></tr>");
        for (int d = 0; d < 7; d++) {
            StringJoiner names = new StringJoiner("、");
            for (R r : riders) if (r.i("admin_id") == admin && ((List<?>) r.get("duty")).contains(d)) names.add(r.s("name"));
            h.append("<tr><td>").append(WEEK[d]).append("</td><td>").append(names.toString().replace("&", "&amp;").replace("<", "&lt;")).append("</td></tr>");
        }
        return h.append("</table></body></html>").toString();
    }

    // Group orders by key: count and amount sum per group, in the map's key order.
    static List<R> group(List<R> l, Function<R, String> key, String field, Map<String, double[]> acc) {
        for (R o : l) {
            double[] a = acc.computeIfAbsent(key.apply(o), k -> new double[2]);
            a[0]++;
            a[1] = r2(a[1] + o.d("total_amount"));
        }
        List<R> out = new ArrayList<>();
        acc.forEach((k, a) -> out.add(row(field, k, "order_num", (int) a[0], "total_amount", a[1])));
        return out;
    }

    // Rows matching p; with keys, copies holding only those keys.
    static List<R> select(List<R> l, Predicate<R> p, String... keys) {
        List<R> out = new ArrayList<>();
        for (R m : l) {
            if (!p.test(m)) continue;
            R r = m;
            if (keys.length > 0) { r = row(); for (String k : keys) r.put(k, m.get(k)); }
            out.add(r);
        }
        return out;
    }

    static R page(List<R> all, int p, int size) {
        p = Math.max(p, 1);
        size = size <= 0 ? 10 : size;
        int from = (int) Math.min(all.size(), (long) (p - 1) * size), to = (int) Math.min(all.size(), (long) from + size);
        return row("total", all.size(), "current_page", p, "data", new ArrayList<>(all.subList(from, to)));
    }

    static R row(Object... kv) { R m = new R(); for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]); return m; }
    static R ok(Object data) { return row("code", 1, "msg", "", "data", data); }
    static R err(String msg) { return row("code", 0, "msg", msg, "data", null); }
    static double r2(double d) { return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    static int num(Object o) {
        if (o instanceof Number n) return n.intValue();
        try { return Integer.parseInt(String.valueOf(o).trim()); } catch (NumberFormatException e) { return 0; }
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8), q = ex.getRequestURI().getRawQuery();
        Map<String, String> m = new HashMap<>();
        for (String s : (q == null ? "" : q + "&").concat(body).split("&")) {
            int e = s.indexOf('=');
            if (!s.isEmpty()) m.put(URLDecoder.decode(e < 0 ? s : s.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(s.substring(e + 1), UTF_8));
        }
        return m;
    }

    static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        StringBuilder b = new StringBuilder();
        if (body instanceof String s) b.append(s); else json(b, body);
        byte[] out = b.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }

    // Minimal JSON writer; every double here is money, written with two decimals.
    static void json(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof Double d) b.append(BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString());
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map<?, ?> || o instanceof Collection<?>) {
            boolean map = o instanceof Map<?, ?>;
            b.append(map ? '{' : '[');
            int n = 0;
            for (Object x : map ? ((Map<?, ?>) o).entrySet() : (Collection<?>) o) {
                if (n++ > 0) b.append(',');
                if (map) { json(b, String.valueOf(((Map.Entry<?, ?>) x).getKey())); b.append(':'); x = ((Map.Entry<?, ?>) x).getValue(); }
                json(b, x);
            }
            b.append(map ? '}' : ']');
        } else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
