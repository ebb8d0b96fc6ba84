// Part of the stand-in of the app's backend: quotation/* (quotations, templates, budgets, purchase orders) and invoice/* (invoices, proformas, delivery notes).
package server;

import com.google.gson.JsonParser;
import java.util.*;
import server.Store.Doc;
import server.Store.Rec;
import server.Store.User;
import server.StubServer.Fail;
import server.StubServer.Req;

final class Documents {
    /** A document kind: its settings group, its numbering on the business row, its free-usage keys in the create answer. */
    record Kind(String name, String group, String numberKey, String title, String freeKey, String countKey, boolean invoiceTable) {
        String prefixKey() { return numberKey.replace("Number", "Prefix"); }
        String label() { return title.charAt(0) + title.substring(1).toLowerCase(Locale.ROOT); }
    }

    static final Kind QUOTATION = new Kind("quotation", "quotation", "quotationNumber", "QUOTATION", "freeUsageCount", "quotationCount", false),
            BUDGET = new Kind("budget", "budget", "budgetNumber", "BUDGET", "freeUsageCount", "quotationCount", false),
            PO = new Kind("purchase_order", "purchase_order", "poNumber", "PURCHASE ORDER", "poFreeUsageLimit", "poCount", false),
            INVOICE = new Kind("invoice", "invoice", "invoiceNumber", "INVOICE", "invFreeUsageCount", "invoiceCount", true),
            PROFORMA = new Kind("proforma_invoice", "proforma_invoice", "piNumber", "PROFORMA INVOICE", "piFreeUsageLimit", "piCount", true),
            DN = new Kind("delivery_note", "delivery_note", "dnNumber", "DELIVERY NOTE", "invFreeUsageCount", "invoiceCount", true);

    static final String[] AMOUNTS = {"discountPercentage", "totalDiscountAmount", "totalTaxAmount", "subTotalAmount", "totalAmount",
            "roundOffAmount", "otherCharges", "otherChargesTaxPercentage", "otherChargesTaxAmount", "taxPercentage"};
    static final String[] Q_TEXT = {"deliveryAddress", "termsIds", "companyScopeIds", "customerScopeIds", "discountType",
            "otherChargesLabel", "isOtherChargesTaxable", "subject", "quotationSettings", "additionalFields", "referenceName", "salesPersonName"};
    static final String[] I_TEXT = {"deliveryAddress", "poNumber", "otherInfo", "termsIds", "discountType", "otherChargesLabel",
            "isOtherChargesTaxable", "invoiceSettings", "paymentHistory"};

    static void register(StubServer s) {
        for (boolean inv : new boolean[]{false, true}) {
            Store st = s.st;
            String base = inv ? "invoice/" : "quotation/", key = inv ? "invoice" : "quotation";
            Store.Table<Doc> t = inv ? st.invoices : st.quotations;
            s.route(base + "create", true, r -> save(st, r, inv, null));
            s.route(base + "update", true, r -> save(st, r, inv, find(st, t, r)));
            s.route(base + "detail", true, r -> Store.row(key, detail(st, find(st, t, r))));
            s.route(base + "generate-pdf", true, r -> {
                Doc d = find(st, t, r);
                String pdf = pdf(st, d);
                return Store.row(key, d.f, "pdfFileBase64", pdf);
            });
            s.route(base + "update-status", true, r -> {
                Doc d = find(st, t, r);
                String status = r.need("status", "Status").toLowerCase(Locale.ROOT);
                if (inv && !status.equals("paid") && !status.equals("unpaid")) throw new Fail("400", "Status must be paid or unpaid");
                d.f.put("status", status);
                d.f.put("statusText", r.opt("statusText"));
                d.f.put("statusUpdatedById", r.user.id);
                if (r.has("followupDate")) d.f.put("followupDate", date(r.opt("followupDate")));
                Map<String, Object> log = Store.row("id", st.nextItemId(), key + "Id", d.id, "status", status,
                        "statusText", r.opt("statusText"), "statusUpdatedById", r.user.id, "followupDate", d.f.get("followupDate"),
                        "pdfFileName", d.f.get("pdfFileName"), "createdAt", Store.now(), "updatedAt", Store.now());
                if (inv) log.put("amount", String.valueOf(Pdf.num(d.f.get("totalAmount"))));
                d.logs.add(log);
                st.touch(d);
                r.message = kindOf(d, inv).label() + " status updated";
                return Store.row(key, d.f);
            });
            s.route(base + "remove", true, r -> {
                Doc d = find(st, t, r);
                t.remove(d);
                r.message = kindOf(d, inv).label() + " removed";
                return Store.row(key + "Id", d.id);
            });
            s.route(base + "sync", true, r -> {
                long biz = st.bizId(r.user), ts = Accounts.since(r);
                return Store.row("add", Store.row(key + "List", t.adds(biz, ts)), "remove", Store.row(key + "Ids", t.removes(biz, ts)));
            });
        }
    }

    private static Doc find(Store st, Store.Table<Doc> t, Req r) {
        Doc d = t.live(r.id("id"), Catalog.biz(st, r));
        if (d == null) throw new Fail("404", "Document not found");
        return d;
    }

    static Kind kindOf(Doc d, boolean inv) {
        if (inv) return "1".equals(d.s("isProformaInvoice")) ? PROFORMA : "1".equals(d.s("isDeliveryNote")) ? DN : INVOICE;
        return "1".equals(d.s("isBudget")) ? BUDGET : "1".equals(d.s("isPurchaseOrder")) ? PO : QUOTATION;
    }

    static String date(String v) { return v != null && v.trim().length() == 10 ? v.trim() + " 00:00:00" : v; }

    private static Object save(Store st, Req r, boolean inv, Doc old) throws Exception {
        User u = r.user;
        long biz = Catalog.biz(st, r);
        Long asked = r.lng("businessId");
        if (asked != null && asked != biz) throw new Fail("403", "This business is not yours");
        Long customerId = r.lng("customerId");
        if (customerId == null || st.customers.live(customerId, biz) == null) throw new Fail("400", "Select a customer");
        List<Map<String, Object>> items = items(st, r.opt(inv ? "invoiceItems" : "quotationItems"), inv);
        String flag = inv ? ("1".equals(r.opt("isProformaInvoice")) ? "isProformaInvoice" : "1".equals(r.opt("isDeliveryNote")) ? "isDeliveryNote" : "isInvoice")
                : ("1".equals(r.opt("isBudget")) ? "isBudget" : "1".equals(r.opt("isPurchaseOrder")) ? "isPurchaseOrder"
                : "1".equals(r.opt("isTemplate")) ? "isTemplate" : "isQuotation");
        Doc d = old;
        Kind k;
        if (d == null) {
            Store.Table<Doc> t = inv ? st.invoices : st.quotations;
            Doc probe = new Doc(0);
            probe.f.put(flag, 1);
            k = kindOf(probe, inv);
            boolean template = flag.equals("isTemplate");
            if (!template && st.count(u, k.name()) >= st.freeLimit)
                throw new Fail("402", "You have used all " + st.freeLimit + " free " + k.title().toLowerCase(Locale.ROOT)
                        + "s of your account.");
            d = t.add(biz);
            for (String fl : inv ? new String[]{"isInvoice", "isProformaInvoice", "isDeliveryNote"}
                    : new String[]{"isQuotation", "isTemplate", "isBudget", "isPurchaseOrder"})
                d.f.put(fl, fl.equals(flag) ? 1 : 0);
            Rec b = st.businessOf(u);
            String number;
            if (template) number = "Template-" + d.id;
            else {
                long next = Optional.ofNullable((Long) b.f.get(k.numberKey())).orElse(1L);
                number = Objects.toString(b.f.get(k.prefixKey()), "") + next;
                b.f.put(k.numberKey(), next + 1);
                st.touch(b);
                u.counts.merge(k.name(), 1, Integer::sum);
            }
            d.f.put(inv ? "invoiceNumber" : "quotationNumber", number);
            d.f.put("businessId", biz);
            d.f.put("templateId", 1);
            d.f.put("assignedToId", u.id);
            d.f.put("status", inv ? "unpaid" : "new");
            d.f.put("isArchived", 0);
            if (!u.admin() && !template)
                st.notify(st.users.rows.get(u.parentId), u, "document", k.title(), u.s("name") + " made " + k.title().toLowerCase(Locale.ROOT) + " " + number);
        } else k = kindOf(d, inv);
        d.f.put("customerId", customerId);
        for (String f : inv ? I_TEXT : Q_TEXT) d.f.put(f, r.opt(f));
        for (String f : AMOUNTS) d.f.put(f, r.dbl(f));
        if (inv) {
            d.f.put("paidAmount", r.dbl("paidAmount"));
            d.f.put("dueAmount", r.dbl("dueAmount"));
            d.f.put("invoiceDate", date(r.opt("invoiceDate")));
            d.f.put("dueDate", date(r.opt("dueDate")));
        } else {
            d.f.put("quotationDate", date(r.opt("quotationDate")));
            d.f.put("isLumpsumAmount", "1".equals(r.opt("isLumpsumAmount")) ? 1 : 0);
        }
        List<Map<String, Object>> terms = new ArrayList<>();
        for (String id : Objects.toString(d.f.get("termsIds"), "").split(",")) {
            try {
                Rec term = st.terms.live(Long.parseLong(id.trim()), biz);
                if (term != null) terms.add(Store.row("id", term.id, "type", term.f.get("type"), "text", term.f.get("text")));
            } catch (NumberFormatException ignored) { }
        }
        d.f.put("termsJson", StubServer.GSON.toJson(terms));
        for (Map<String, Object> it : items) it.put(inv ? "invoiceId" : "quotationId", d.id);
        d.items.clear();
        d.items.addAll(items);
        String pdf = pdf(st, d);
        st.touch(d);
        r.message = ("1".equals(d.s("isTemplate")) ? "Template" : k.label()) + (old == null ? " created" : " updated");
        return Store.row(inv ? "invoice" : "quotation", d.f, "pdfFileBase64", pdf,
                k.freeKey(), st.free(u, k.name()), k.countKey(), st.count(u, k.name()));
    }

    private static List<Map<String, Object>> items(Store st, String json, boolean inv) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (json == null) return out;
        try {
            for (var e : JsonParser.parseString(json).getAsJsonArray()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> it = StubServer.GSON.fromJson(e, LinkedHashMap.class);
                Map<String, Object> m = new LinkedHashMap<>(it);
                m.put("id", st.nextItemId());
                if (it.get("productId") instanceof Number n) m.put("productId", n.longValue());
                Object extra = it.get("additionalFields");
                if (extra != null && !(extra instanceof String)) m.put("additionalFields", StubServer.GSON.toJson(extra));
                m.put("createdAt", Store.now());
                out.add(m);
            }
        } catch (RuntimeException e) {
            throw new Fail("400", "The items are not valid");
        }
        return out;
    }

    /** Renders the PDF, stores it to be served by URL, and answers it in base64. */
    private static String pdf(Store st, Doc d) throws Exception {
        boolean inv = st.invoices.rows.get(d.id) == d;
        Kind k = kindOf(d, inv);
        byte[] bytes = Pdf.render(st, d, k);
        String number = d.s(inv ? "invoiceNumber" : "quotationNumber");
        String name = Optional.ofNullable(st.setting(d.biz, k.group(), "pdf_name_template")).filter(s -> !s.isBlank())
                .orElse("{number}.pdf").replace("{number}", number).replaceAll("[^A-Za-z0-9._ -]", "_");
        if (!name.toLowerCase(Locale.ROOT).endsWith(".pdf")) name += ".pdf";
        d.f.put("pdfFileName", name);
        d.f.put("pdfFileUrl", st.saveFile(new Store.Upload(name, "application/pdf", bytes)));
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static Map<String, Object> detail(Store st, Doc d) {
        boolean inv = st.invoices.rows.get(d.id) == d;
        Map<String, Object> m = new LinkedHashMap<>(d.f);
        m.put(inv ? "invoiceItems" : "quotationItems", d.items);
        m.put(inv ? "invoiceLogs" : "quotationLogs", d.logs);
        Rec c = st.customers.rows.get(((Number) d.f.get("customerId")).longValue());
        User a = st.users.rows.get(((Number) d.f.get("assignedToId")).longValue());
        m.put("customer", c == null ? null : c.f);
        m.put("customer_name", c == null ? null : c.f.get("name"));
        m.put("assignedTo", a == null ? null : st.authUser(a, false));
        m.put("salesUser_name", a == null ? null : a.f.get("name"));
        return m;
    }
}
