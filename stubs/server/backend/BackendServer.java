// Stand-in for the app's own backend, which cannot be had here: a small HTTP server on 127.0.0.1 that
// answers every address the app calls, in the form the app parses, from data kept in memory and seeded
// from people.csv, with the pictures in pics/ beside it. Point the app at it with
// end_point.end_p_comm_server = server.url().
package backend;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class BackendServer {
    /** Rows a search page holds. */
    public static final int PAGE_SIZE = 10;
    /** Coins a newly registered device starts with. */
    public static final int START_BALANCE = 100;
    /** Coins that unlocking one person costs. */
    public static final int UNLOCK_PRICE = 10;

    /** A person in the directory; owner is the verified phone of the user whose record it is. */
    public static class Person {
        public int id;
        public String name, phone, country, gender, address, email, facebook, avatar, owner;
    }

    /** A user of the app: one device, its coins and what it has told the backend. */
    public static class Account {
        public String uid, devuid, phone = "", name = "", email = "", address = "", gender = "", fb_acc = "",
                twt_acc = "", wbst = "", oth_mobl = "", calling_code = "", pic = "", google_id = "", lat = "", lng = "";
        public int balance = START_BALANCE;
        public final Set<String> favourites = new LinkedHashSet<>();
        public final Set<String> unlocked = new LinkedHashSet<>();
        /** Subscriptions recorded: "weekly" or "vip" to the order id. */
        public final Map<String, String> subscriptions = new HashMap<>();
    }

    public final List<Person> people = new ArrayList<>();
    public final Map<String, Account> accounts = new HashMap<>();
    /** The form of the last request to each address (read by tests while requests come in). */
    public final Map<String, Map<String, String>> last_params = new ConcurrentHashMap<>();
    /** The last code sent to each phone. */
    public final Map<String, String> sms_codes = new HashMap<>();
    /** The country the stand-in locates every caller in (the real backend uses the caller's address). */
    public String country = "US";
    /** The version code the backend reports as current. */
    public String current_version = "1";
    /**
     * Whether the billing service confirms an order id as paid. That service is not rebuilt here, so it
     * answers unpaid; only a test replaces this check.
     */
    public Predicate<String> paid = order_id -> false;

    private final HttpServer http;
    private final Random random = new Random();
    private final Path pics;

    public BackendServer(int port, Path seed) throws IOException {
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(",", -1);
            Person p = new Person();
            p.id = people.size() + 1;
            p.name = f[0];
            p.phone = f[1];
            p.country = f[2];
            p.gender = f[3];
            p.address = f[4];
            p.email = f[5];
            p.facebook = f[6];
            p.avatar = f[7];
            p.owner = f[8];
            people.add(p);
        }
        pics = seed.resolveSibling("pics");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized Account account(String uid) {
        return accounts.get(uid);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<>();
        String reply;
        int status = 200;
        if (ex.getRequestURI().getPath().startsWith("/pics/")) {
            Path pic = pics.resolve(Path.of(ex.getRequestURI().getPath()).getFileName().toString());
            boolean found = Files.isRegularFile(pic);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            send(ex, found ? 200 : 404, found ? Files.readAllBytes(pic) : new byte[0]);
            return;
        }
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json")) {
                JSONObject json = new JSONObject(body);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    p.put(key, json.get(key).toString());
                }
            } else {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            synchronized (this) {
                last_params.put(ex.getRequestURI().getPath(), p);
                reply = answer(ex.getRequestURI().getPath(), p);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = "";
            status = 500;
        }
        if (reply == null) {
            reply = "";
            status = 404;
        }
        send(ex, status, reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, Map<String, String> p) throws JSONException {
        Account me = caller(p);
        switch (path) {
            case "/users/p_u_db": {
                Account acct = byDevice(p.get("devuid"));
                if (acct == null) {
                    acct = new Account();
                    acct.uid = "u" + (accounts.size() + 1);
                    acct.devuid = p.getOrDefault("devuid", "");
                    accounts.put(acct.uid, acct);
                }
                return acct.uid + "~" + acct.devuid + "~" + acct.balance;
            }
            case "/users/g_u_bal":
                return me == null ? "" : String.valueOf(me.balance);
            case "/geolocations/get_my_loc_info":
                return country + "~" + new Locale("", country).getDisplayCountry(Locale.ENGLISH) + "~"
                        + PhoneNumberUtil.getInstance().getCountryCodeForRegion(country);
            case "/search/s_n_1":
                return search(me, p);
            case "/smartandlight/gtsrhpred": {
                Pattern like = like(p.getOrDefault("q", ""));
                Set<String> names = new LinkedHashSet<>();
                for (Person person : people)
                    if (inCountry(person, p.get("fcntry")) && like.matcher(person.name).matches()) names.add(person.name);
                JSONArray t = new JSONArray();
                for (String name : names) t.put(new JSONObject().put("value", name));
                return new JSONObject().put("t", t).toString();
            }
            case "/users/gt_fav_lst": {
                List<Person> rows = new ArrayList<>();
                for (Person person : people)
                    if (me != null && me.favourites.contains(itemUid(person))) rows.add(person);
                return rows(me, rows);
            }
            case "/users/mng_usr_to_my_fav_lst":
                if (me == null) return "0";
                if ("a".equals(p.get("mgn_f"))) me.favourites.add(p.get("to_usr_id"));
                else if ("r".equals(p.get("mgn_f"))) me.favourites.remove(p.get("to_usr_id"));
                return "1";
            case "/users/profileinfo":
                if (me == null) return "0";
                me.name = keep(me.name, p.get("fullname"));
                me.phone = keep(me.phone, p.get("pnbr"));
                me.email = keep(me.email, p.get("email"));
                me.address = keep(me.address, p.get("adr"));
                me.calling_code = keep(me.calling_code, p.get("sel_cc"));
                me.gender = keep(me.gender, p.get("gndr"));
                me.fb_acc = keep(me.fb_acc, p.get("fb_acc"));
                me.twt_acc = keep(me.twt_acc, p.get("twt_acc"));
                me.wbst = keep(me.wbst, p.get("wbst"));
                me.oth_mobl = keep(me.oth_mobl, p.get("oth_mobl"));
                return "1";
            case "/users/gt_usr_info": {
                Account known = null;
                if ("1".equals(p.get("by_phone"))) {
                    for (Account a : accounts.values()) if (a.phone.equals(p.get("pnbr"))) known = a;
                } else {
                    known = byDevice(p.get("devuid"));
                }
                JSONObject u = new JSONObject().put("autocoding", "0").put("phone", "");
                if (known != null && !known.phone.isEmpty())
                    u = new JSONObject().put("autocoding", known.uid).put("phone", known.phone).put("name", known.name)
                            .put("gender", known.gender).put("email", known.email).put("address", known.address)
                            .put("fb_acc", known.fb_acc).put("twt_acc", known.twt_acc).put("wbst", known.wbst)
                            .put("oth_mobl", known.oth_mobl);
                return new JSONObject().put("u", u).toString();
            }
            case "/SenderF/isf": {
                String code = String.valueOf(1000 + random.nextInt(9000));
                sms_codes.put(p.get("phone"), code);
                System.out.println("[backend stand-in] SMS to " + p.get("phone") + ": your code is " + code);
                return "1~" + code;
            }
            case "/racorco/ed_a_rec": {
                Person record = person(p.get("rec_id"));
                if (me == null || record == null || me.phone.isEmpty() || !me.phone.equals(record.owner)
                        || !record.name.equals(p.get("o_val"))) return "0";
                if ("edt".equals(p.get("act"))) record.name = p.get("n_val");
                else if ("del".equals(p.get("act"))) people.remove(record);
                else return "0";
                return "1";
            }
            case "/geocalculos/mng_usr_unlk_sts_lst": {
                // the price is the stand-in's own, whatever amnt_t_unlk the app sends
                int amount = UNLOCK_PRICE;
                if (me == null) return "0";
                if (me.balance < amount) return "0~" + me.balance;
                me.balance -= amount;
                me.unlocked.add(p.get("to_usr_id"));
                return "1~" + me.balance;
            }
            case "/balmanager/set_as_weekly_subscriber":
            case "/balmanager/set_as_vip_member": {
                Account subscriber = me != null ? me : byDevice(p.get("devuid"));
                if (subscriber == null || !paid.test(p.getOrDefault("inaoid", ""))) return "";
                subscriber.subscriptions.put(path.endsWith("weekly_subscriber") ? "weekly" : "vip", p.get("inaoid"));
                return "1";
            }
            case "/callhandler/quickSon_with_pic":
                for (Person person : people)
                    if (digits(person.phone).equals(digits(p.get("inc_numbr"))))
                        return person.id + "~" + person.name + "~" + avatar(person);
                return "0";
            case "/app_dealer/check_wps_cred": {
                Account acct = accounts.get(p.getOrDefault("sys_uid", ""));
                if (acct == null) acct = byDevice(p.get("devuid"));
                if (acct == null) return new JSONObject().put("u", new JSONObject()).toString();
                acct.google_id = p.getOrDefault("id", "");
                acct.name = keep(acct.name, p.get("name"));
                acct.email = keep(acct.email, p.get("email"));
                return new JSONObject().put("u", new JSONObject().put("autocoding", acct.uid)).toString();
            }
            case "/users/p_u_loc_db":
                if (me == null) return "0";
                me.lat = p.getOrDefault("last_lat", "");
                me.lng = p.getOrDefault("last_long", "");
                return "1";
            case "/users/p_u_prof_pic_db":
                if (me == null) return "0";
                if (p.containsKey("picbase64")) {
                    me.pic = new JSONObject(p.get("picbase64")).optString("file_data");
                    return new JSONObject().put("r", "1").toString();
                }
                me.pic = p.getOrDefault("b64", "");
                return "1";
            case "/users/gt_exsstt_u_prof_pic_bsxtfour":
                return me == null ? "" : me.pic;
            case "/gcmhandler/versioner/cur_cb_id_and_vers":
                return current_version;
            default:
                return null;
        }
    }

    private String search(Account me, Map<String, String> p) throws JSONException {
        List<Person> rows = new ArrayList<>();
        int after = p.containsKey("l_l_id") ? Integer.parseInt(p.get("l_l_id")) : 0;
        String term = p.getOrDefault("nid", "").toLowerCase().trim();
        boolean mine = "1".equals(p.get("is_my_rec"));
        String my_phone = me == null ? "" : me.phone.isEmpty() ? p.getOrDefault("mvpn", "") : me.phone;
        for (Person person : people) {
            if (person.id <= after || rows.size() == PAGE_SIZE) continue;
            boolean match = mine ? !my_phone.isEmpty() && my_phone.equals(person.owner)
                    : !term.isEmpty() && inCountry(person, p.get("fcntry"))
                    && (person.name.toLowerCase().contains(term)
                    || (!digits(term).isEmpty() && digits(person.phone).contains(digits(term))));
            if (match) rows.add(person);
        }
        return rows(me, rows);
    }

    private String rows(Account me, List<Person> rows) throws JSONException {
        JSONArray t = new JSONArray();
        for (Person person : rows) {
            boolean own = me != null && !me.phone.isEmpty() && me.phone.equals(person.owner);
            t.put(new JSONObject().put("ID", String.valueOf(person.id)).put("Name", person.name)
                    .put("Gender", person.gender).put("Phone", person.phone).put("Country", person.country)
                    .put("Address", person.address).put("email", person.email).put("facebook", person.facebook)
                    .put("rec_can_edit", own ? "1" : "0").put("amnt_t_unlk", UNLOCK_PRICE)
                    .put("itm_uid", itemUid(person)).put("u_level", "1")
                    .put("itm_is_fav", me != null && me.favourites.contains(itemUid(person)))
                    .put("avatar", person.avatar));
        }
        return new JSONObject().put("t", t).put("rcpicpath", url() + "/pics/").toString();
    }

    private Account caller(Map<String, String> p) {
        for (String key : new String[]{"usrid", "usuid"}) {
            Account acct = accounts.get(p.getOrDefault(key, ""));
            if (acct != null) return acct;
        }
        return null;
    }

    private Account byDevice(String devuid) {
        for (Account a : accounts.values()) if (a.devuid.equals(devuid)) return a;
        return null;
    }

    private Person person(String id) {
        for (Person person : people) if (String.valueOf(person.id).equals(id)) return person;
        return null;
    }

    private String itemUid(Person person) {
        return "P" + person.id;
    }

    private String avatar(Person person) {
        return person.avatar.isEmpty() ? "" : url() + "/pics/" + person.avatar;
    }

    private static boolean inCountry(Person person, String dial_code) {
        return dial_code == null || dial_code.isEmpty() || person.phone.startsWith(dial_code);
    }

    /** A SQL LIKE pattern ("%jo%") as a case-insensitive regular expression. */
    private static Pattern like(String pattern) {
        StringBuilder regex = new StringBuilder();
        for (String part : pattern.split("(?=[%_])|(?<=[%_])"))
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String keep(String old, String given) {
        return given == null || given.isEmpty() ? old : given;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8085);
        BackendServer server = new BackendServer(port, Path.of(args.length > 1 ? args[1] : "stubs/server/people.csv")).start();
        System.out.println("[backend stand-in] listening on " + server.url());
    }
}
