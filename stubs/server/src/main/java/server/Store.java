// Part of the stand-in of the app's backend: the in-memory state, sync stamps and reference data.
package server;

import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {
    /** A row: its JSON fields, its owning business, its change stamp and its tombstone. */
    static class Rec {
        final long id;
        long biz, stamp;
        boolean removed;
        final Map<String, Object> f = new LinkedHashMap<>();
        Rec(long id) { this.id = id; f.put("id", id); }
        String s(String k) { Object v = f.get(k); return v == null ? null : v.toString(); }
    }

    static final class Doc extends Rec {
        final List<Map<String, Object>> items = new ArrayList<>(), logs = new ArrayList<>();
        Doc(long id) { super(id); }
    }

    static final class User extends Rec {
        String passHash;
        Long parentId;
        final Map<String, Integer> counts = new HashMap<>();
        User(long id) { super(id); }
        boolean admin() { return parentId == null; }
    }

    static final class Upload {
        final String name, type; final byte[] bytes;
        Upload(String name, String type, byte[] bytes) { this.name = name; this.type = type; this.bytes = bytes; }
    }

    final class Table<T extends Rec> {
        final Map<Long, T> rows = new LinkedHashMap<>();
        private long next = 1;
        private final java.util.function.LongFunction<T> make;
        Table(java.util.function.LongFunction<T> make) { this.make = make; }
        T add(long biz) {
            T r = make.apply(next++);
            r.biz = biz;
            r.f.put("isDeleted", 0);
            r.f.put("createdAt", now());
            touch(r);
            rows.put(r.id, r);
            return r;
        }
        T live(long id, long biz) {
            T r = rows.get(id);
            return r == null || r.removed || r.biz != biz ? null : r;
        }
        void remove(T r) { r.removed = true; r.f.put("isDeleted", 1); r.f.put("deletedAt", now()); touch(r); }
        List<Map<String, Object>> adds(long biz, long since) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (T r : rows.values()) if (r.biz == biz && !r.removed && r.stamp > since) out.add(r.f);
            return out;
        }
        List<Long> removes(long biz, long since) {
            List<Long> out = new ArrayList<>();
            if (since > 0) for (T r : rows.values()) if (r.biz == biz && r.removed && r.stamp > since) out.add(r.id);
            return out;
        }
    }

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RND = new SecureRandom();

    final int freeLimit;
    String baseUrl = "";
    private long lastStamp;

    final Table<User> users = new Table<>(User::new);
    final Map<String, Long> emails = new HashMap<>(), socials = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>();
    final Map<String, Map<String, Object>> devices = new HashMap<>();
    final Table<Rec> businesses = new Table<>(Rec::new), settings = new Table<>(Rec::new);
    final Table<Rec> customers = new Table<>(Rec::new), products = new Table<>(Rec::new),
            categories = new Table<>(Rec::new), terms = new Table<>(Rec::new), notifications = new Table<>(Rec::new);
    final Table<Doc> quotations = new Table<>(Doc::new), invoices = new Table<>(Doc::new);
    final Map<String, Upload> files = new HashMap<>();
    private long itemIds = 1, fileIds = 1;

    final long refStamp;
    final List<Map<String, Object>> appSettings = new ArrayList<>(), regions = new ArrayList<>(),
            states = new ArrayList<>(), businessCategories = new ArrayList<>();

    Store(int freeLimit) {
        this.freeLimit = freeLimit;
        refStamp = tick();
        String[][] app = {{"contact_email", "support@localhost.localdomain"}, {"contact_number", "+1 555 0100"},
                {"website", "http://127.0.0.1/"}, {"android_youtube_intro_video_id", "intro0video0"}};
        for (String[] a : app)
            appSettings.add(row("id", appSettings.size() + 1, "type", "string", "key", a[0], "value", a[1],
                    "description", a[0], "createdAt", now(), "updatedAt", now()));
        String[][] reg = {{"US", "United States", "en-US", "USD", "$1,234.56"}, {"IN", "India", "en-IN", "INR", "₹1,23,456.78"},
                {"GB", "United Kingdom", "en-GB", "GBP", "£1,234.56"}, {"DE", "Germany", "de-DE", "EUR", "1.234,56 €"},
                {"FR", "France", "fr-FR", "EUR", "1 234,56 €"}, {"AE", "United Arab Emirates", "en-AE", "AED", "AED 1,234.56"},
                {"AU", "Australia", "en-AU", "AUD", "$1,234.56"}, {"CA", "Canada", "en-CA", "CAD", "$1,234.56"}};
        for (String[] r : reg)
            regions.add(row("code", r[0], "name", r[1], "locale", r[2], "currencyCode", r[3], "fmtAmount", r[4],
                    "createdAt", now(), "updatedAt", now()));
        for (String s : ("AN:Andaman and Nicobar Islands;AP:Andhra Pradesh;AR:Arunachal Pradesh;AS:Assam;BR:Bihar;"
                + "CH:Chandigarh;CT:Chhattisgarh;DH:Dadra and Nagar Haveli and Daman and Diu;DL:Delhi;GA:Goa;GJ:Gujarat;"
                + "HR:Haryana;HP:Himachal Pradesh;JK:Jammu and Kashmir;JH:Jharkhand;KA:Karnataka;KL:Kerala;LA:Ladakh;"
                + "LD:Lakshadweep;MP:Madhya Pradesh;MH:Maharashtra;MN:Manipur;ML:Meghalaya;MZ:Mizoram;NL:Nagaland;"
                + "OR:Odisha;PY:Puducherry;PB:Punjab;RJ:Rajasthan;SK:Sikkim;TN:Tamil Nadu;TG:Telangana;TR:Tripura;"
                + "UP:Uttar Pradesh;UT:Uttarakhand;WB:West Bengal").split(";")) {
            String[] p = s.split(":");
            states.add(row("code", p[0], "name", p[1], "createdAt", now(), "updatedAt", now()));
        }
        String[] cats = {"Retail", "Wholesale", "Manufacturing", "Construction", "Services", "IT and Software",
                "Healthcare", "Education", "Food and Beverage", "Transport and Logistics"};
        for (int i = 0; i < cats.length; i++)
            businessCategories.add(row("id", i + 1, "title", cats[i], "position", i + 1, "isDeleted", 0,
                    "createdAt", now(), "updatedAt", now()));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A strictly increasing stamp in epoch milliseconds. */
    long tick() { return lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1); }
    long stamp() { return lastStamp; }
    void touch(Rec r) { r.stamp = tick(); r.f.put("updatedAt", now()); }
    static String now() { return LocalDateTime.now().format(DT); }
    long nextItemId() { return itemIds++; }

    static String token() {
        byte[] b = new byte[24];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String otp() { return String.format("%06d", RND.nextInt(1_000_000)); }

    static String hash(String password) {
        byte[] salt = new byte[16];
        RND.nextBytes(salt);
        return Base64.getEncoder().encodeToString(salt) + ":" + pbkdf2(password, salt);
    }

    static boolean checkPassword(String password, String stored) {
        if (password == null || stored == null) return false;
        String[] p = stored.split(":");
        return pbkdf2(password, Base64.getDecoder().decode(p[0])).equals(p[1]);
    }

    private static String pbkdf2(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return Base64.getEncoder().encodeToString(
                    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Stores an upload and answers the absolute URL it is served from. */
    String saveFile(Upload u) {
        String name = u.name == null || u.name.isBlank() ? "file" : u.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/" + (fileIds++) + "/" + name;
        files.put(path, u);
        return baseUrl + path;
    }

    Upload fileAt(String url) {
        return url == null || !url.startsWith(baseUrl) ? null : files.get(url.substring(baseUrl.length()));
    }

    // ---- users and businesses ----

    User userByEmail(String email) {
        Long id = email == null ? null : emails.get(email.trim().toLowerCase(Locale.ROOT));
        return id == null ? null : users.rows.get(id);
    }

    Rec businessOf(User u) {
        long owner = u.admin() ? u.id : u.parentId;
        for (Rec b : businesses.rows.values()) if (!b.removed && Objects.equals(b.f.get("ownerId"), owner)) return b;
        return null;
    }

    long bizId(User u) { Rec b = businessOf(u); return b == null ? 0 : b.id; }

    List<Map<String, Object>> settingsOf(long biz) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Rec s : settings.rows.values()) if (s.biz == biz && !s.removed) out.add(s.f);
        return out;
    }

    String setting(long biz, String group, String key) {
        for (Rec s : settings.rows.values())
            if (s.biz == biz && group.equals(s.f.get("group")) && key.equals(s.f.get("key"))) return s.s("value");
        return null;
    }

    void putSetting(long biz, String group, String key, String value) {
        for (Rec s : settings.rows.values())
            if (s.biz == biz && group.equals(s.f.get("group")) && key.equals(s.f.get("key"))) {
                s.f.put("value", value);
                touch(s);
                return;
            }
        Rec s = settings.add(biz);
        s.f.remove("isDeleted");
        s.f.put("businessId", biz);
        s.f.put("group", group);
        s.f.put("type", value != null && value.startsWith("[") ? "json" : "string");
        s.f.put("key", key);
        s.f.put("value", value);
        s.f.put("description", key.replace('_', ' '));
    }

    Map<String, Object> region(String code) {
        for (Map<String, Object> r : regions) if (r.get("code").equals(code)) return r;
        return null;
    }

    static final String Q_TOP = "Dear Sir/Mam,\nThank you for your valuable inquiry. We are pleased to quote as below:",
            Q_BOTTOM = "We hope you find our offer to be in line with your requirement.",
            PO_TOP = "Dear Sir/Mam,\nWe are pleased to submit the purchase order as below.",
            PO_BOTTOM = "Your prompt attention to this order is greatly appreciated, and we look forward to a successful transaction.",
            FOLLOWUP = "[{\"key\":\"in-progress\",\"label\":\"In Progress\",\"color\":\"#2F80ED\"},"
                    + "{\"key\":\"approved\",\"label\":\"Approved\",\"color\":\"#27AE60\"},"
                    + "{\"key\":\"rejected\",\"label\":\"Rejected\",\"color\":\"#EB5757\"}]";

    /** The settings groups a new business starts with: every feature on, the app's own defaults. */
    void seedSettings(long biz, String regionCode) {
        Map<String, Object> reg = region(regionCode);
        String[][] app = {{"is_quotation_enabled", "1"}, {"is_invoice_enabled", "1"}, {"is_purchase_order_enabled", "1"},
                {"is_proforma_invoice_enabled", "1"}, {"is_delivery_note_enabled", "1"}, {"is_budget_module_enabled", "1"},
                {"is_quotation_template_section_enabled", "1"}, {"is_product_image_enabled", "1"},
                {"isDisplayReferenceName", "1"}, {"isDisplaySalesPersonName", "1"}, {"tax_label", "Tax"},
                {"hsn_code_label", "HSN Code"}, {"other_charges_label", "Other Charges"}, {"date_format", "dd-MM-yyyy"},
                {"locale_code", reg == null ? "en-US" : (String) reg.get("locale")}};
        for (String[] kv : app) putSetting(biz, "app", kv[0], kv[1]);
        for (String g : new String[]{"quotation", "budget", "purchase_order", "invoice", "proforma_invoice", "delivery_note"}) {
            boolean q = g.equals("quotation") || g.equals("budget"), po = g.equals("purchase_order");
            putSetting(biz, g, "pdf_name_template", "{number}.pdf");
            putSetting(biz, g, "top_message", q ? Q_TOP : po ? PO_TOP : "");
            putSetting(biz, g, "bottom_message", q ? Q_BOTTOM : po ? PO_BOTTOM : "");
            putSetting(biz, g, "tax_settings", po ? "no_tax" : "per_item");
            putSetting(biz, g, "tax_rate_on_total", "18");
            putSetting(biz, g, "discount_settings", "no_discount");
            putSetting(biz, g, "is_display_hsn_code", "0");
            putSetting(biz, g, "is_display_bank_details", "1");
            if (q || po) {
                putSetting(biz, g, "is_subject_enabled", "0");
                putSetting(biz, g, "additional_fields", "");
            } else {
                putSetting(biz, g, "tax_label", "Tax");
                putSetting(biz, g, "hsn_code_label", "HSN Code");
            }
            if (q) {
                putSetting(biz, g, "is_follow_up_enabled", "1");
                putSetting(biz, g, "is_lumpsum_amount_enabled", "1");
            }
        }
        putSetting(biz, "quotation", "isDisplayWhatsAppInList", "1");
        putSetting(biz, "quotation", "whatsAppMessageForList", "");
        putSetting(biz, "budget", "allowedFollowupStatus", FOLLOWUP);
        String[][] custom = {{"additional_product_fields", ""}, {"additional_fields", ""},
                {"should_display_product_additionalFields_enabled", "0"}, {"should_display_product_price_enabled", "1"},
                {"is_display_total", "1"},
                {"supported_currency", "[{\"code\":\"en-US\",\"label\":\"USD\"},{\"code\":\"en-IN\",\"label\":\"INR\"},"
                        + "{\"code\":\"en-GB\",\"label\":\"GBP\"},{\"code\":\"de-DE\",\"label\":\"EUR\"}]"},
                {"supported_languages", "[{\"code\":\"en\",\"label\":\"English\"}]"}};
        for (String[] kv : custom) putSetting(biz, "custom", kv[0], kv[1]);
        for (String k : new String[]{"canAccessTerms", "canAccessProduct", "canAccessInvoice", "canAccessQuotationLumpsumAmount",
                "canAccessQuotationOtherCharges", "canMakeQuotation", "shouldAllowCreateProduct"})
            putSetting(biz, "sales-user", k, "1");
        putSetting(biz, "sales-user", "canAccessBusiness", "0");
        putSetting(biz, "sales-user", "shouldDisplayOtherCustomers", "1");
    }

    // ---- JSON shapes ----

    static final String[] SALESPERSON_KEYS = {"id", "email", "name", "phoneNumber", "addressLine1", "addressLine2",
            "addressLine3", "profilePic", "designation", "parentId", "planId", "status", "regionCode", "isAdmin",
            "isDeleted", "createdAt", "updatedAt", "deletedAt"};

    Map<String, Object> salesperson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : SALESPERSON_KEYS) if (u.f.get(k) != null) m.put(k, u.f.get(k));
        return m;
    }

    /** AuthUser with its counters and, when asked, its business and that business's settings. */
    Map<String, Object> authUser(User u, boolean withBusiness) {
        Map<String, Object> m = new LinkedHashMap<>(u.f);
        m.put("freeUsageCount", free(u, "quotation"));
        m.put("quotationCount", count(u, "quotation"));
        m.put("invFreeUsageCount", free(u, "invoice"));
        m.put("invoiceCount", count(u, "invoice"));
        if (withBusiness) {
            Rec b = businessOf(u);
            if (b != null) {
                m.put("business", b.f);
                m.put("businessSettings", settingsOf(b.id));
            }
        }
        return m;
    }

    int count(User u, String kind) { return u.counts.getOrDefault(kind, 0); }
    int free(User u, String kind) { return Math.max(0, freeLimit - count(u, kind)); }

    Map<String, Object> businessAnswer(Rec b) {
        return row("business", b.f, "businessSettings", settingsOf(b.id));
    }

    Rec notify(User to, User from, String type, String title, String message) {
        Rec n = notifications.add(to.id);
        n.f.remove("isDeleted");
        n.f.put("fromUserId", from == null ? null : from.id);
        n.f.put("toUserId", to.id);
        n.f.put("type", type);
        n.f.put("message", message);
        n.f.put("jsonData", new com.google.gson.Gson().toJson(row("type", type, "title", title, "message", message)));
        return n;
    }
}
