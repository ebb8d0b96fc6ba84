// Part of the stand-in of the app's backend: renders a document's PDF with PDFBox.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import server.Store.Doc;
import server.Store.Rec;

final class Pdf {
    private static final float W = PDRectangle.A4.getWidth(), H = PDRectangle.A4.getHeight(), M = 40;
    private final PDDocument doc = new PDDocument();
    private final PDFont reg = new PDType1Font(Standard14Fonts.FontName.HELVETICA),
            bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
    private PDPageContentStream cs;
    private float y;

    private void page() throws IOException {
        if (cs != null) cs.close();
        PDPage p = new PDPage(PDRectangle.A4);
        doc.addPage(p);
        cs = new PDPageContentStream(doc, p);
        y = H - M;
    }

    private void need(float h) throws IOException { if (y - h < M) page(); }

    private String clean(String s, PDFont f) {
        StringBuilder b = new StringBuilder();
        for (char c : s.replace('\t', ' ').replace("\r", "").toCharArray()) {
            try { f.encode(String.valueOf(c)); b.append(c); } catch (Exception e) { b.append('?'); }
        }
        return b.toString();
    }

    private float width(String s, PDFont f, float size) throws IOException { return f.getStringWidth(clean(s, f)) / 1000 * size; }

    private void text(float x, String s, PDFont f, float size) throws IOException {
        cs.beginText();
        cs.setFont(f, size);
        cs.newLineAtOffset(x, y);
        cs.showText(clean(s, f));
        cs.endText();
    }

    private void right(float xr, String s, PDFont f, float size) throws IOException { text(xr - width(s, f, size), s, f, size); }

    private List<String> wrap(String s, PDFont f, float size, float w) throws IOException {
        List<String> out = new ArrayList<>();
        for (String para : s.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (width(next, f, size) <= w) { line = new StringBuilder(next); continue; }
                if (line.length() > 0) out.add(line.toString());
                line = new StringBuilder();
                for (char c : word.toCharArray()) {
                    if (width(line.toString() + c, f, size) > w && line.length() > 0) { out.add(line.toString()); line = new StringBuilder(); }
                    line.append(c);
                }
            }
            out.add(line.toString());
        }
        return out;
    }

    private void para(String s, PDFont f, float size) throws IOException {
        if (s == null || s.isBlank()) return;
        for (String line : wrap(s, f, size, W - 2 * M)) {
            need(size + 4);
            text(M, line, f, size);
            y -= size + 4;
        }
    }

    private void heading(String s) throws IOException {
        y -= 6;
        need(40);
        para(s, bold, 11);
    }

    private void rule() throws IOException {
        cs.moveTo(M, y);
        cs.lineTo(W - M, y);
        cs.stroke();
    }

    private float image(String url, Store st, float x, float top, float maxW, float maxH) {
        Store.Upload u = st.fileAt(url);
        if (u == null) return 0;
        try {
            PDImageXObject img = PDImageXObject.createFromByteArray(doc, u.bytes, u.name);
            float scale = Math.min(maxW / img.getWidth(), maxH / img.getHeight());
            cs.drawImage(img, x, top - img.getHeight() * scale, img.getWidth() * scale, img.getHeight() * scale);
            return img.getHeight() * scale;
        } catch (Exception e) {
            return 0;
        }
    }

    private byte[] finish() throws IOException {
        cs.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out);
        doc.close();
        return out.toByteArray();
    }

    // ---- the document ----

    private Locale locale = Locale.US;
    private String currency = "";

    private String money(Object v) { return currency + amount(v); }

    private String amount(Object v) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        return nf.format(num(v));
    }

    static double num(Object v) {
        if (v instanceof Number n) return n.doubleValue();
        try { return v == null ? 0 : Double.parseDouble(v.toString()); } catch (NumberFormatException e) { return 0; }
    }

    private static String qty(Object v) {
        double d = num(v);
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String date(String v, String pattern) {
        if (v == null) return "";
        try { return LocalDateTime.parse(v, Store.DT).format(DateTimeFormatter.ofPattern(pattern)); }
        catch (Exception e) { return v; }
    }

    private static JsonElement json(Object s) {
        try { return s == null ? null : JsonParser.parseString(s.toString()); } catch (Exception e) { return null; }
    }

    static List<String> termTexts(Store st, Doc d, String key) {
        List<String> out = new ArrayList<>();
        for (String id : Objects.toString(d.f.get(key), "").split(",")) {
            try {
                Rec t = st.terms.rows.get(Long.parseLong(id.trim()));
                if (t != null) out.add(t.s("text"));
            } catch (NumberFormatException ignored) { }
        }
        return out;
    }

    static byte[] render(Store st, Doc d, Documents.Kind k) throws IOException {
        return new Pdf().draw(st, d, k);
    }

    private byte[] draw(Store st, Doc d, Documents.Kind k) throws IOException {
        Rec b = st.businesses.rows.get(d.biz);
        Rec c = st.customers.rows.get(((Number) d.f.get("customerId")).longValue());
        String g = k.group();
        String dateFormat = Optional.ofNullable(st.setting(d.biz, "app", "date_format")).orElse("dd-MM-yyyy");
        JsonElement docSettings = json(d.f.get(k.invoiceTable() ? "invoiceSettings" : "quotationSettings"));
        String loc = st.setting(d.biz, "app", "locale_code");
        if (docSettings != null && docSettings.isJsonObject() && docSettings.getAsJsonObject().has("locale_code")
                && !docSettings.getAsJsonObject().get("locale_code").getAsString().isEmpty())
            loc = docSettings.getAsJsonObject().get("locale_code").getAsString();
        if (loc != null) locale = Locale.forLanguageTag(loc);
        try { currency = Currency.getInstance(locale).getCurrencyCode() + " "; } catch (Exception ignored) { }
        boolean showPrice = docSettings == null || !docSettings.isJsonObject() || !docSettings.getAsJsonObject().has("shouldDisplayPrice")
                || docSettings.getAsJsonObject().get("shouldDisplayPrice").getAsBoolean();
        boolean lumpSum = "1".equals(d.s("isLumpsumAmount"));
        boolean hsn = "1".equals(st.setting(d.biz, g, "is_display_hsn_code"));

        page();
        float logo = image(b.s("image"), st, W - M - 80, y + 10, 80, 60);
        text(M, Objects.toString(b.s("name"), ""), bold, 16);
        y -= 18;
        for (String k2 : new String[]{"addressLine1", "addressLine2", "addressLine3", "phoneNumber", "email", "website"})
            if (b.s(k2) != null) { text(M, b.s(k2), reg, 9); y -= 12; }
        if (b.s("taxNumber") != null) { text(M, Objects.toString(b.s("taxLabel"), "Tax No.") + ": " + b.s("taxNumber"), reg, 9); y -= 12; }
        y = Math.min(y, H - M - logo - 6) - 8;
        rule();
        y -= 20;
        String title = "1".equals(d.s("isTemplate")) ? k.title() + " TEMPLATE" : k.title();
        text(M, title, bold, 14);
        right(W - M, "No. " + d.s(k.invoiceTable() ? "invoiceNumber" : "quotationNumber"), bold, 11);
        y -= 14;
        String dateKey = k.invoiceTable() ? "invoiceDate" : "quotationDate";
        right(W - M, "Date: " + date(d.s(dateKey), dateFormat), reg, 9);
        if (d.s("dueDate") != null) { y -= 12; right(W - M, "Due date: " + date(d.s("dueDate"), dateFormat), reg, 9); }
        if (d.s("poNumber") != null) { y -= 12; right(W - M, "PO number: " + d.s("poNumber"), reg, 9); }
        y -= 6;
        text(M, "To:", bold, 10);
        y -= 13;
        if (c != null) {
            for (String k2 : new String[]{"name", "companyName", "addressLine1", "addressLine2", "addressLine3", "phoneNumber", "email"})
                if (c.s(k2) != null) { para(c.s(k2), k2.equals("name") ? bold : reg, 10); }
            if (c.s("taxNumber") != null) para("Tax No.: " + c.s("taxNumber"), reg, 9);
        }
        if (d.s("deliveryAddress") != null) para("Deliver to: " + d.s("deliveryAddress"), reg, 9);
        if (d.s("subject") != null) { y -= 6; para("Subject: " + d.s("subject"), bold, 10); }
        if (d.s("referenceName") != null) para("Reference: " + d.s("referenceName"), reg, 9);
        if (d.s("salesPersonName") != null) para("Sales person: " + d.s("salesPersonName"), reg, 9);
        y -= 6;
        para(st.setting(d.biz, g, "top_message"), reg, 10);

        // the items
        y -= 8;
        need(40);
        boolean prices = showPrice && !lumpSum;
        float itemW = prices ? (hsn ? 190 : 250) : (hsn ? 360 : 420);
        float xHsn = M + 20 + itemW + 5, qtyR = prices ? 345 : W - M;
        String hsnLabel = Optional.ofNullable(st.setting(d.biz, "app", "hsn_code_label")).orElse("HSN");
        rule();
        y -= 12;
        text(M, "#", bold, 9);
        text(M + 20, "Item", bold, 9);
        if (hsn) text(xHsn, hsnLabel, bold, 9);
        right(qtyR, "Qty", bold, 9);
        if (prices) {
            right(410, "Price", bold, 9);
            right(465, "Discount", bold, 9);
            right(505, "Tax", bold, 9);
            right(W - M, "Amount", bold, 9);
        }
        y -= 6;
        rule();
        y -= 12;
        int n = 1;
        for (Map<String, Object> it : d.items) {
            Object pid = it.get("productId");
            Rec p = pid instanceof Number pn ? st.products.rows.get(pn.longValue()) : null;
            String name = p == null ? "" : Objects.toString(p.s("name"), "");
            String desc = Objects.toString(it.get("description"), "");
            List<String> lines = wrap((name + (desc.isBlank() || desc.equals(name) ? "" : "\n" + desc)).trim(), reg, 9, itemW);
            need(12 * lines.size() + 4);
            text(M, String.valueOf(n++), reg, 9);
            if (hsn && p != null && p.s("HSNCode") != null) text(xHsn, p.s("HSNCode"), reg, 9);
            right(qtyR, qty(it.get("quantity")) + (p != null && p.s("unit") != null ? " " + p.s("unit") : ""), reg, 9);
            if (prices) {
                right(410, amount(it.get("price")), reg, 9);
                right(465, amount(it.get("discountAmount")), reg, 9);
                right(505, amount(it.get("taxAmount")), reg, 9);
                right(W - M, amount(it.get("totalAmount")), reg, 9);
            }
            for (String line : lines) { text(M + 20, line, reg, 9); y -= 12; }
        }
        rule();
        y -= 14;

        // the amounts
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Subtotal", money(d.f.get("subTotalAmount"))});
        if (num(d.f.get("totalDiscountAmount")) != 0) rows.add(new String[]{"Discount", "-" + money(d.f.get("totalDiscountAmount"))});
        if (num(d.f.get("totalTaxAmount")) != 0)
            rows.add(new String[]{Optional.ofNullable(st.setting(d.biz, "app", "tax_label")).orElse("Tax")
                    + (d.f.get("taxPercentage") != null ? " (" + qty(d.f.get("taxPercentage")) + "%)" : ""), money(d.f.get("totalTaxAmount"))});
        String ocLabel = Optional.ofNullable(d.s("otherChargesLabel")).orElse("Other charges");
        if (num(d.f.get("otherCharges")) != 0) rows.add(new String[]{ocLabel, money(d.f.get("otherCharges"))});
        if (num(d.f.get("otherChargesTaxAmount")) != 0)
            rows.add(new String[]{"Tax on " + ocLabel + " (" + qty(d.f.get("otherChargesTaxPercentage")) + "%)", money(d.f.get("otherChargesTaxAmount"))});
        JsonElement extra = json(d.f.get("additionalFields"));
        if (extra != null && extra.isJsonObject())
            for (Map.Entry<String, JsonElement> e : extra.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("{") ? json(e.getValue().getAsString()) : e.getValue();
                if (v != null && v.isJsonObject() && v.getAsJsonObject().has("amount"))
                    rows.add(new String[]{e.getKey(), money(v.getAsJsonObject().get("amount").getAsString())});
            }
        if (num(d.f.get("roundOffAmount")) != 0) rows.add(new String[]{"Round off", money(d.f.get("roundOffAmount"))});
        rows.add(new String[]{"Total", money(d.f.get("totalAmount"))});
        if (k.invoiceTable() && !k.name().equals("delivery_note")) {
            rows.add(new String[]{"Paid", money(d.f.get("paidAmount"))});
            rows.add(new String[]{"Due", money(d.f.get("dueAmount") != null ? d.f.get("dueAmount")
                    : num(d.f.get("totalAmount")) - num(d.f.get("paidAmount")))});
        }
        for (String[] row : rows) {
            need(14);
            PDFont f = row[0].equals("Total") || row[0].equals("Due") ? bold : reg;
            text(W - M - 230, row[0], f, 10);
            right(W - M, row[1], f, 10);
            y -= 14;
        }

        if (extra != null && extra.isJsonObject()) {
            List<String> lines = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : extra.getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().startsWith("{") && !e.getValue().getAsString().isBlank())
                    lines.add(e.getKey() + ": " + e.getValue().getAsString());
            if (!lines.isEmpty()) { heading("Additional information"); para(String.join("\n", lines), reg, 9); }
        }
        JsonElement other = json(d.f.get("otherInfo"));
        if (other != null && other.isJsonArray() && other.getAsJsonArray().size() > 0) {
            heading("Other information");
            for (JsonElement e : other.getAsJsonArray())
                if (e.isJsonObject()) {
                    var o = e.getAsJsonObject();
                    String label = o.has("label") && !o.get("label").isJsonNull() ? o.get("label").getAsString() + ": " : "";
                    para(label + (o.has("value") && !o.get("value").isJsonNull() ? o.get("value").getAsString() : ""), reg, 9);
                }
        }
        JsonElement pays = json(d.f.get("paymentHistory"));
        if (pays != null && pays.isJsonArray() && pays.getAsJsonArray().size() > 0) {
            heading("Payments received");
            for (JsonElement e : pays.getAsJsonArray())
                if (e.isJsonObject()) {
                    var o = e.getAsJsonObject();
                    para(String.join("   ", o.has("date") && !o.get("date").isJsonNull() ? o.get("date").getAsString() : "",
                            money(o.has("amount") ? o.get("amount").getAsString() : "0"),
                            o.has("note") && !o.get("note").isJsonNull() ? o.get("note").getAsString() : ""), reg, 9);
                }
        }
        for (String[] sec : new String[][]{{"companyScopeIds", "Company scope"}, {"customerScopeIds", "Customer scope"},
                {"termsIds", "Terms and conditions"}}) {
            List<String> texts = termTexts(st, d, sec[0]);
            if (texts.isEmpty()) continue;
            heading(sec[1]);
            for (int i = 0; i < texts.size(); i++) para((i + 1) + ". " + texts.get(i), reg, 9);
        }
        if ("1".equals(st.setting(d.biz, g, "is_display_bank_details")) && b.s("bankInfo") != null) {
            heading("Bank details");
            para(b.s("bankInfo"), reg, 9);
        }
        y -= 6;
        para(st.setting(d.biz, g, "bottom_message"), reg, 10);
        need(90);
        y -= 10;
        float sig = image(b.s("signatureImg"), st, W - M - 120, y, 120, 50);
        y -= sig + 12;
        right(W - M, "For " + Objects.toString(b.s("name"), ""), bold, 9);
        y -= 12;
        right(W - M, "Authorised signatory", reg, 9);
        return finish();
    }
}
