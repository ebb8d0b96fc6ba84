// Part of the stand-in of the app's backend: business/*, customer/*, product/*, product-category/* and terms/*.
package server;

import java.util.*;
import server.Store.Rec;
import server.StubServer.Fail;
import server.StubServer.Req;

final class Catalog {
    static final String[] BUSINESS_FIELDS = {"name", "contactName", "email", "phoneNumber", "addressLine1", "addressLine2",
            "addressLine3", "otherInfo", "taxLabel", "taxNumber", "panNumber", "bankInfo", "stateCode", "website", "tagLine",
            "otherCategory"};
    static final String[] CUSTOMER_FIELDS = {"name", "companyName", "email", "phoneNumber", "addressLine1", "addressLine2",
            "addressLine3", "otherInfo", "deliveryAddress", "taxNumber", "panNumber", "stateCode"};
    /** Numbering keys kept on the business row: prefix and next number per document kind. */
    static final String[][] NUMBERING = {{"quotationPrefix", "Quote-"}, {"poPrefix", "PO-"}, {"piPrefix", "PI-"},
            {"invoicePrefix", "INV-"}, {"dnPrefix", "DN-"}, {"budgetPrefix", "Budget-"}};

    static void register(StubServer s) {
        Store st = s.st;

        s.route("business/create", true, "Business created", r -> {
            Store.User u = r.user;
            if (!u.admin()) throw new Fail("403", "Only the business owner can do this");
            if (st.businessOf(u) != null) throw new Fail("409", "You already have a business");
            r.need("name", "Business name");
            Rec b = st.businesses.add(0);
            b.f.put("ownerId", u.id);
            for (String k : BUSINESS_FIELDS) b.f.put(k, r.opt(k));
            String region = Optional.ofNullable(r.opt("regionCode")).orElse(Objects.toString(u.f.get("regionCode"), "US"));
            b.f.put("regionCode", region.toUpperCase(Locale.ROOT));
            b.f.put("slug", r.opt("name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + b.id);
            b.f.put("categoryId", r.lng("categoryId"));
            for (String[] n : NUMBERING) {
                b.f.put(n[0], n[1]);
                b.f.put(n[0].replace("Prefix", "Number"), 1L);
            }
            for (String t : new String[]{"quotation", "invoice", "po", "pi", "dn", "budget"}) b.f.put(t + "TemplateId", 1);
            images(st, r, b);
            st.seedSettings(b.id, region.toUpperCase(Locale.ROOT));
            return st.businessAnswer(b);
        });

        s.route("business/update", true, "Business updated", r -> {
            Rec b = business(st, r);
            if (r.lng("id") != null && r.lng("id") != b.id) throw new Fail("404", "Business not found");
            for (String k : BUSINESS_FIELDS) if (r.has(k)) b.f.put(k, r.opt(k));
            if (r.has("categoryId")) b.f.put("categoryId", r.lng("categoryId"));
            if (r.opt("regionCode") != null) region(st, b, r.opt("regionCode"));
            images(st, r, b);
            st.touch(b);
            return st.businessAnswer(b);
        });

        s.route("business/remove-file", true, "Image removed", r -> {
            Rec b = business(st, r);
            String field = r.need("fieldName", "fieldName");
            if (!field.equals("image") && !field.equals("signatureImg")) throw new Fail("400", "Unknown file field");
            b.f.put(field, null);
            st.touch(b);
            return st.businessAnswer(b);
        });

        s.route("business/settings", true, r -> st.businessAnswer(business(st, r)));

        s.route("business/update-region", true, "Region updated", r -> {
            Rec b = business(st, r);
            region(st, b, r.need("regionCode", "Region"));
            return st.businessAnswer(b);
        });

        s.route("business/update-settings", true, "Settings saved", r -> {
            Rec b = business(st, r);
            String group = r.need("group", "Group");
            Map<String, String> values = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : r.p.entrySet())
                if (e.getKey().startsWith("settings[") && e.getKey().endsWith("]"))
                    values.put(e.getKey().substring(9, e.getKey().length() - 1), e.getValue());
            for (Map.Entry<String, String> e : values.entrySet())
                if (e.getKey().endsWith("Number") && b.f.containsKey(e.getKey()) && !e.getValue().trim().matches("\\d{1,15}"))
                    throw new Fail("400", "The next number must be a whole number");
            values.forEach((key, value) -> {
                if (key.endsWith("Prefix") && b.f.containsKey(key)) b.f.put(key, value);
                else if (key.endsWith("Number") && b.f.containsKey(key)) b.f.put(key, Long.parseLong(value.trim()));
                else st.putSetting(b.id, group, key, value);
            });
            if (r.opt("regionCode") != null) region(st, b, r.opt("regionCode"));
            st.touch(b);
            return st.businessAnswer(b);
        });

        s.route("customer/sync", true, r -> {
            long biz = st.bizId(r.user), ts = Accounts.since(r);
            return Store.row("add", Store.row("customerList", st.customers.adds(biz, ts)),
                    "remove", Store.row("customerIds", st.customers.removes(biz, ts)));
        });
        s.route("customer/create", true, "Customer created", r -> {
            r.need("name", "Customer name");
            return Store.row("customer", customer(st, r, st.customers.add(biz(st, r))).f);
        });
        s.route("customer/update", true, "Customer updated", r -> Store.row("customer",
                customer(st, r, find(st, st.customers, r, "Customer")).f));
        s.route("customer/remove", true, "Customer removed", r -> {
            Rec c = find(st, st.customers, r, "Customer");
            st.customers.remove(c);
            return Store.row("customer_id", c.id);
        });

        s.route("product/sync", true, r -> {
            long biz = st.bizId(r.user), ts = Accounts.since(r);
            return Store.row("add", Store.row("categoryList", st.categories.adds(biz, ts), "productList", st.products.adds(biz, ts)),
                    "remove", Store.row("customerIds", st.products.removes(biz, ts), "categoryIds", st.categories.removes(biz, ts)));
        });
        s.route("product/create", true, "Product created", r -> {
            r.need("name", "Product name");
            Rec p = st.products.add(biz(st, r));
            p.f.put("businessId", p.biz);
            return Store.row("product", product(st, r, p).f);
        });
        s.route("product/update", true, "Product updated", r -> Store.row("product", product(st, r, find(st, st.products, r, "Product")).f));
        s.route("product/remove", true, "Product removed", r -> {
            Rec p = find(st, st.products, r, "Product");
            st.products.remove(p);
            return Store.row("productId", p.id);
        });

        s.route("product-category/create", true, "Category created", r -> {
            r.need("name", "Category name");
            return Store.row("category", category(st, r, st.categories.add(biz(st, r))).f);
        });
        s.route("product-category/update", true, "Category updated", r -> Store.row("category",
                category(st, r, find(st, st.categories, r, "Category")).f));
        s.route("product-category/remove", true, "Category removed", r -> {
            Rec c = find(st, st.categories, r, "Category");
            st.categories.remove(c);
            return Store.row("categoryId", c.id);
        });

        s.route("terms/sync", true, r -> {
            long biz = st.bizId(r.user), ts = Accounts.since(r);
            List<Integer> removed = new ArrayList<>();
            for (Long id : st.terms.removes(biz, ts)) removed.add(id.intValue());
            return Store.row("add", Store.row("termsList", st.terms.adds(biz, ts)), "remove", Store.row("termsIds", removed));
        });
        s.route("terms/create", true, "Terms created", r -> {
            r.need("text", "Terms text");
            Rec t = st.terms.add(biz(st, r));
            t.f.put("businessId", t.biz);
            return Store.row("terms", terms(st, r, t).f);
        });
        s.route("terms/update", true, "Terms updated", r -> Store.row("terms", terms(st, r, find(st, st.terms, r, "Terms")).f));
        s.route("terms/remove", true, "Terms removed", r -> {
            Rec t = find(st, st.terms, r, "Terms");
            st.terms.remove(t);
            return Store.row("term_id", (int) t.id);
        });
    }

    static long biz(Store st, Req r) {
        long biz = st.bizId(r.user);
        if (biz == 0) throw new Fail("400", "Create your business first");
        return biz;
    }

    static Rec business(Store st, Req r) {
        Rec b = st.businessOf(r.user);
        if (b == null) throw new Fail("404", "Create your business first");
        return b;
    }

    static <T extends Rec> T find(Store st, Store.Table<T> t, Req r, String what) {
        T rec = t.live(r.id("id"), biz(st, r));
        if (rec == null) throw new Fail("404", what + " not found");
        return rec;
    }

    private static void region(Store st, Rec b, String code) {
        Map<String, Object> reg = st.region(code.toUpperCase(Locale.ROOT));
        if (reg == null) throw new Fail("400", "Unknown region");
        b.f.put("regionCode", reg.get("code"));
        st.putSetting(b.id, "app", "locale_code", (String) reg.get("locale"));
        st.touch(b);
    }

    private static void images(Store st, Req r, Rec b) {
        for (String k : new String[]{"image", "signatureImg"})
            if (r.files.containsKey(k)) b.f.put(k, st.saveFile(r.files.get(k)));
    }

    private static Rec customer(Store st, Req r, Rec c) {
        for (String k : CUSTOMER_FIELDS) if (r.has(k) || !c.f.containsKey(k)) c.f.put(k, r.opt(k));
        c.f.putIfAbsent("addedBy", r.user.id);
        c.f.putIfAbsent("status", "active");
        st.touch(c);
        return c;
    }

    private static Rec product(Store st, Req r, Rec p) {
        for (String k : new String[]{"name", "unit", "description", "HSNCode", "additionalFields"}) if (r.has(k)) p.f.put(k, r.opt(k));
        if (r.has("price")) p.f.put("price", r.dbl("price"));
        if (r.has("taxPercentage")) p.f.put("taxPercentage", r.dbl("taxPercentage"));
        if (r.has("categoryId")) {
            Long cat = r.lng("categoryId");
            if (cat != null && st.categories.live(cat, p.biz) == null) throw new Fail("404", "Category not found");
            p.f.put("categoryId", cat);
        }
        image(st, r, p);
        st.touch(p);
        return p;
    }

    private static Rec category(Store st, Req r, Rec c) {
        if (r.has("name")) c.f.put("name", r.opt("name"));
        image(st, r, c);
        st.touch(c);
        return c;
    }

    private static void image(Store st, Req r, Rec rec) {
        if ("1".equals(r.opt("isRemoveCoverImage"))) rec.f.put("image", null);
        if (r.files.containsKey("image")) rec.f.put("image", st.saveFile(r.files.get("image")));
    }

    private static Rec terms(Store st, Req r, Rec t) {
        t.f.put("text", r.need("text", "Terms text"));
        t.f.put("type", Optional.ofNullable(r.opt("type")).orElse("quotation"));
        st.touch(t);
        return t;
    }
}
