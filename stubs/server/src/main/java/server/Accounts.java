// Part of the stand-in of the app's backend: app/sync-data and user/* (accounts, OTPs, profile, devices, salespersons, notifications).
package server;

import java.util.*;
import server.Store.User;
import server.StubServer.Fail;
import server.StubServer.Req;

final class Accounts {
    private static final long OTP_MILLIS = 10 * 60 * 1000;

    static void register(StubServer s) {
        Store st = s.st;

        s.route("app/sync-data", false, r -> {
            boolean all = Optional.ofNullable(r.lng("lastTimestamp")).orElse(0L) < st.refStamp;
            return Store.row("appSettings", all ? st.appSettings : List.of(), "regionList", all ? st.regions : List.of(),
                    "stateList", all ? st.states : List.of(), "businessCategoryList", all ? st.businessCategories : List.of());
        });

        s.route("user/signup", false, "Account created", r -> {
            String email = email(r), password = r.need("password", "Password");
            if (st.userByEmail(email) != null) throw new Fail("409", "An account with this email already exists");
            User u = newUser(st, email, r.need("name", "Name"), null);
            u.passHash = Store.hash(password);
            u.f.put("phoneNumber", r.opt("phoneNumber"));
            u.f.put("isPhoneVerified", r.num("isPhoneVerified") == null ? 0 : r.num("isPhoneVerified"));
            u.f.put("regionCode", r.opt("regionCode"));
            st.notify(u, null, "general", "Welcome", "Welcome, " + u.s("name") + "! Create your business to start.");
            return auth(st, u, login(st, u));
        });

        s.route("user/login", false, "Logged in", r -> {
            User u = st.userByEmail(r.opt("email"));
            if (u == null || !Store.checkPassword(r.opt("password"), u.passHash))
                throw new Fail("401", "Invalid email or password");
            active(u);
            return auth(st, u, login(st, u));
        });

        s.route("user/social-login", false, "Logged in", r -> {
            String key = r.need("provider", "Provider") + ":" + r.need("providerId", "Provider id");
            r.need("providerToken", "Provider token");
            Long id = st.socials.get(key);
            User u = id != null ? st.users.rows.get(id) : st.userByEmail(r.opt("email"));
            if (u == null || u.removed) {
                String name = r.opt("name") != null ? r.opt("name")
                        : (Objects.toString(r.opt("firstName"), "") + " " + Objects.toString(r.opt("lastName"), "")).trim();
                u = newUser(st, email(r), name.isEmpty() ? r.s("email") : name, null);
            }
            active(u);
            st.socials.put(key, u.id);
            return auth(st, u, login(st, u));
        });

        s.route("user/forgot-password", false, "Code sent", r -> {
            User u = st.userByEmail(email(r));
            if (u == null) throw new Fail("404", "No account found with this email");
            active(u);
            sendOtp(st, u);
            return Store.row("user", st.authUser(u, false));
        });

        s.route("user/regenerate-otp", false, "Code sent", r -> {
            User u = st.userByEmail(email(r));
            if (u == null) throw new Fail("404", "No account found with this email");
            sendOtp(st, u);
            return Store.row();
        });

        s.route("user/verify-otp", false, "Code verified", r -> {
            User u = st.userByEmail(email(r));
            String[] o = u == null ? null : st.otps.get(u.s("email"));
            if (o == null || !o[0].equals(Objects.toString(r.opt("otpCode"), "").trim()))
                throw new Fail("400", "The code is not valid");
            st.otps.remove(u.s("email"));
            if (Long.parseLong(o[1]) < System.currentTimeMillis()) throw new Fail("400", "The code has expired, ask for a new one");
            active(u);
            return auth(st, u, login(st, u));
        });

        s.route("user/change-password", true, "Password changed", r -> {
            String password = r.need("password", "Password");
            User u = r.user;
            u.passHash = Store.hash(password);
            st.touch(u);
            st.tokens.values().removeIf(id -> id == u.id);
            return auth(st, u, login(st, u));
        });

        s.route("user/logout", true, "Logged out", r -> {
            st.tokens.remove(r.token);
            if (r.opt("uuid") != null) st.devices.remove(r.opt("uuid"));
            return Store.row();
        });

        s.route("user/register-device", false, "Device registered", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", st.devices.size() + 1);
            d.put("userId", r.user == null ? 0 : r.user.id);
            d.put("userType", "user");
            for (String k : new String[]{"uuid", "token", "platformType", "appName", "appVersion", "name", "model", "osVersion"})
                d.put(k, r.opt(k));
            d.put("environment", "development");
            d.put("status", "active");
            d.put("createdAt", Store.now());
            d.put("updatedAt", Store.now());
            st.devices.put(Objects.toString(r.opt("uuid"), Objects.toString(r.opt("token"), "")), d);
            return d;
        });

        s.route("user/my-profile", true, r -> auth(st, r.user, r.token));

        s.route("user/update", true, r -> {
            Long id = r.lng("id");
            User me = r.user, u = id == null ? me : st.users.rows.get(id);
            boolean own = u == me;
            if (!own && (u == null || u.removed || !me.admin() || !Objects.equals(u.parentId, me.id)))
                throw new Fail("404", "User not found");
            if (r.opt("email") != null && !r.opt("email").equalsIgnoreCase(u.s("email"))) {
                String email = email(r);
                if (st.userByEmail(email) != null) throw new Fail("409", "An account with this email already exists");
                st.emails.remove(u.s("email"));
                st.emails.put(email, u.id);
                u.f.put("email", email);
            }
            for (String k : new String[]{"name", "phoneNumber", "regionCode", "addressLine1", "addressLine2", "addressLine3",
                    "designation", "country", "state", "city", "pincode"})
                if (r.has(k)) u.f.put(k, r.opt(k));
            if (r.num("isPhoneVerified") != null) u.f.put("isPhoneVerified", r.num("isPhoneVerified"));
            Store.Upload img = r.files.getOrDefault("image", r.files.get("profileImage"));
            if (img != null) u.f.put("profilePic", st.saveFile(img));
            st.touch(u);
            r.message = own ? "Profile updated" : "Salesperson updated";
            return own ? auth(st, u, r.token) : Store.row("user", st.salesperson(u));
        });

        s.route("user/remove-image", true, "Image removed", r -> {
            r.user.f.put("profilePic", null);
            st.touch(r.user);
            return auth(st, r.user, r.token);
        });

        s.route("user/remove-account", true, "Account removed", r -> {
            User u = r.user;
            st.users.remove(u);
            u.f.put("status", "deleted");
            st.emails.remove(u.s("email"));
            st.socials.values().removeIf(id -> id == u.id);
            st.tokens.values().removeIf(id -> id == u.id);
            return Store.row("user", st.authUser(u, false));
        });

        s.route("user/notification-list", true, r ->
                Store.row("notificationList", st.notifications.adds(r.user.id, since(r))));

        s.route("user/sync", true, r -> {
            User u = r.user;
            long owner = u.admin() ? u.id : u.parentId, ts = u.admin() ? since(r) : 0;
            List<Integer> removed = new ArrayList<>();
            for (Long id : st.users.removes(owner, ts)) removed.add(id.intValue());
            return Store.row("isAdmin", u.admin() ? 1 : 0, "add", Store.row("userList", st.users.adds(owner, ts)),
                    "remove", Store.row("userIds", removed));
        });

        s.route("user/create", true, "Salesperson created", r -> {
            User admin = adminWithBusiness(st, r);
            String email = email(r);
            if (st.userByEmail(email) != null) throw new Fail("409", "An account with this email already exists");
            User u = newUser(st, email, r.need("name", "Name"), admin.id);
            for (String k : new String[]{"phoneNumber", "addressLine1", "addressLine2", "regionCode"}) u.f.put(k, r.opt(k));
            st.touch(u);
            st.notify(u, admin, "general", "Welcome", admin.s("name") + " added you to "
                    + st.businessOf(admin).s("name") + ". Set your password with \"Forgot password\".");
            return Store.row("user", st.salesperson(u));
        });

        s.route("user/activate", true, "Salesperson activated", r -> Store.row("userId", setActive(st, r, true)));
        s.route("user/deactivate", true, "Salesperson deactivated", r -> Store.row("userId", setActive(st, r, false)));
    }

    static long since(Req r) { return Optional.ofNullable(r.lng("lastTimestamp")).orElse(0L); }

    private static String email(Req r) {
        String e = r.need("email", "Email").trim().toLowerCase(Locale.ROOT);
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("400", "Enter a valid email address");
        return e;
    }

    private static User newUser(Store st, String email, String name, Long parentId) {
        User u = st.users.add(0);
        u.parentId = parentId;
        u.biz = parentId == null ? u.id : parentId;
        u.f.put("email", email);
        u.f.put("name", name);
        u.f.put("parentId", parentId);
        u.f.put("status", "active");
        u.f.put("isPhoneVerified", 0);
        u.f.put("isAdmin", parentId == null ? 1 : 0);
        u.f.put("isMigrated", 0);
        st.emails.put(email, u.id);
        return u;
    }

    private static void active(User u) {
        if (u.removed) throw new Fail("401", "Invalid email or password");
        if (!"active".equals(u.s("status"))) throw new Fail("403", "Your account is deactivated. Contact your admin.");
    }

    private static String login(Store st, User u) {
        String t = Store.token();
        st.tokens.put(t, u.id);
        return t;
    }

    private static Map<String, Object> auth(Store st, User u, String token) {
        return Store.row("token", token, "user", st.authUser(u, true));
    }

    private static void sendOtp(Store st, User u) {
        String code = Store.otp();
        st.otps.put(u.s("email"), new String[]{code, String.valueOf(System.currentTimeMillis() + OTP_MILLIS)});
        System.out.println("OTP for " + u.s("email") + ": " + code);
    }

    static User adminWithBusiness(Store st, Req r) {
        if (!r.user.admin()) throw new Fail("403", "Only the business owner can do this");
        if (st.businessOf(r.user) == null) throw new Fail("400", "Create your business first");
        return r.user;
    }

    private static long setActive(Store st, Req r, boolean on) {
        User admin = adminWithBusiness(st, r);
        User u = st.users.rows.get(r.id("userId"));
        if (u == null || u.removed || !Objects.equals(u.parentId, admin.id)) throw new Fail("404", "User not found");
        u.f.put("status", on ? "active" : "inactive");
        u.f.put("isDeleted", on ? 0 : 1);
        u.f.put("deletedAt", on ? null : Store.now());
        if (!on) st.tokens.values().removeIf(id -> id == u.id);
        st.touch(u);
        return u.id;
    }
}
