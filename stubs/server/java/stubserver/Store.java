/*
 * Stand-in for the app's server: the in-memory store, started from stubs/server/seed.json, with the
 * server's own logic (sign-in codes and tokens, holds, factors, wallet, refunds, bank payments).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** All data of the stand-in server, as tables of Rows, plus the logic several handlers share. */
final class Store {

    /** How long a temporary reservation holds its slot before it is freed again. */
    static final long HOLD_MINUTES = 15;
    /** Base of the file and bank URLs the server hands out (one of the app's host names). */
    static final String SITE = "https://www.bookinghub.example";

    // Admission states (api.md §12): 0 free, 2 held for payment, 3 reserved and paid, 4 cancelled
    // after reservation, 5 done, 6 closed, 7 booked by the provider/secretary for a walk-in.
    static final int FREE = 0, HELD = 2, RESERVED = 3, CANCELLED = 4, DONE = 5, CLOSED = 6, BOOKED = 7;

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<Row>> tables = new LinkedHashMap<>();
    private final Map<String, Long> seq = new HashMap<>();
    /** Site texts: links, banner, notice. */
    Row site = new Row();
    /** token → user id. */
    private final Map<String, Long> tokens = new HashMap<>();
    /** "purpose:mobile" → {code, expiry millis}. */
    private final Map<String, Object[]> codes = new HashMap<>();
    /** mobile → last code sent (read by tests). */
    final Map<String, String> lastCodes = new HashMap<>();

    // ---------------------------------------------------------------- loading

    /** Loads the seed file; slots of "admissionPlan" are laid out from today on. */
    static Store load(Path seed) throws Exception {
        Store st = new Store();
        Row root = (Row) Json.parse(Files.readString(seed, StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if (e.getKey().equals("site")) {
                st.site = (Row) e.getValue();
            } else if (e.getKey().equals("admissionPlan")) {
                continue;
            } else if (e.getValue() instanceof List) {
                for (Object o : (List<?>) e.getValue()) {
                    st.add(e.getKey(), (Row) o);
                }
            }
        }
        for (Object o : root.list("admissionPlan")) {
            Row plan = (Row) o;
            LocalDate day = LocalDate.now();
            for (int d = 0; d < plan.i("Days"); d++, day = day.plusDays(1)) {
                for (Object t : plan.list("Times")) {
                    LocalDateTime at = day.atTime(LocalTime.parse(t.toString()));
                    if (at.isAfter(LocalDateTime.now())) {
                        st.newSlot(plan.l("ServiceProviderID"), plan.l("SectionID"), at, plan.i("AdmType"));
                    }
                }
            }
        }
        return st;
    }

    // ---------------------------------------------------------------- tables

    List<Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Row get(String table, long id) {
        for (Row r : table(table)) {
            if (r.l("ID") == id) {
                return r;
            }
        }
        return null;
    }

    List<Row> where(String table, String key, Object value) {
        List<Row> out = new ArrayList<>();
        for (Row r : table(table)) {
            if (same(r.v(key), value)) {
                out.add(r);
            }
        }
        return out;
    }

    Row first(String table, String key, Object value) {
        List<Row> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds a row, giving it the next ID when it has none. */
    Row add(String table, Row r) {
        long id = r.l("ID");
        if (id <= 0) {
            id = seq.getOrDefault(table, 0L) + 1;
            r.put("ID", id);
            r.remove("id");
        }
        seq.put(table, Math.max(seq.getOrDefault(table, 0L), id));
        table(table).add(r);
        return r;
    }

    boolean remove(String table, Row r) {
        return table(table).remove(r);
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equalsIgnoreCase(b.toString());
    }

    // ---------------------------------------------------------------- text and dates

    /** Persian and Arabic-Indic digits to Latin ones (the app sends some fields in Persian digits). */
    static String latin(String t) {
        if (t == null) {
            return null;
        }
        StringBuilder b = new StringBuilder(t.length());
        for (char c : t.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') {
                b.append((char) ('0' + c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                b.append((char) ('0' + c - '\u0660'));
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    /** The 10-digit national code check (mod 11 check digit). */
    static boolean validIdCode(String code) {
        if (code == null || !code.matches("\\d{10}")) {
            return false;
        }
        int sum = 0;
        for (int k = 0; k < 9; k++) {
            sum += (code.charAt(k) - '0') * (10 - k);
        }
        int r = sum % 11;
        return (code.charAt(9) - '0') == (r < 2 ? r : 11 - r);
    }

    static String iso(LocalDateTime t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).format(ISO);
    }

    static String now() {
        return iso(LocalDateTime.now());
    }

    /** Reads "yyyy-MM-dd", "yyyy-MM-ddTHH:mm" or "yyyy-MM-ddTHH:mm:ss" (also with '/' or Persian digits). */
    static LocalDateTime date(String t) {
        if (t == null || t.isBlank() || "null".equals(t)) {
            return null;
        }
        t = latin(t).trim().replace('/', '-').replace(' ', 'T');
        String[] p = t.split("T");
        String[] d = p[0].split("-");
        LocalDate day = LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        if (p.length < 2) {
            return day.atStartOfDay();
        }
        String[] h = p[1].split(":");
        return day.atTime(Integer.parseInt(h[0]), Integer.parseInt(h[1]), h.length > 2 ? (int) Double.parseDouble(h[2]) : 0);
    }

    static LocalDateTime dateOf(Row r, String key) {
        return date(r.s(key));
    }

    /** Gregorian date as Jalali "yyyy/MM/dd". */
    static String jalali(LocalDate g) {
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = g.getYear(), gm = g.getMonthValue(), gd = g.getDayOfMonth();
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    /** Weekday index as the app sends it in WorkDays: Sunday 0 … Saturday 6. */
    static int weekday(LocalDate d) {
        return d.getDayOfWeek().getValue() % 7;
    }

    static String dayName(LocalDate d) {
        DayOfWeek w = d.getDayOfWeek();
        return w.name().charAt(0) + w.name().substring(1).toLowerCase();
    }

    // ---------------------------------------------------------------- users, codes, tokens

    Row userByMobile(String mobile) {
        return first("users", "Mobile", latin(mobile));
    }

    static String fullName(Row u) {
        return u == null ? "" : (u.text("FirstName") + " " + u.text("LastName")).trim();
    }

    /** Makes a code of the given length for mobile, prints the "SMS" and keeps it. */
    String sendCode(String purpose, String mobile, int digits) {
        StringBuilder b = new StringBuilder();
        // No leading zero, so a code that the app turns into a number still matches.
        b.append(1 + RANDOM.nextInt(9));
        for (int k = 1; k < digits; k++) {
            b.append(RANDOM.nextInt(10));
        }
        String code = b.toString();
        codes.put(purpose + ":" + mobile, new Object[]{code, System.currentTimeMillis() + 5 * 60_000});
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    /** True when code is the one sent to mobile for purpose and still valid; it is then used up. */
    boolean checkCode(String purpose, String mobile, String code) {
        Object[] c = codes.get(purpose + ":" + mobile);
        if (c == null || code == null || (long) c[1] < System.currentTimeMillis() || !c[0].equals(latin(code).trim())) {
            return false;
        }
        codes.remove(purpose + ":" + mobile);
        return true;
    }

    String newToken(Row user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.l("ID"));
        return token;
    }

    Row userOfToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : get("users", id);
    }

    // ---------------------------------------------------------------- providers and centres

    Row providerOfUser(Row user) {
        return user == null ? null : first("providers", "UserID", user.l("ID"));
    }

    Row userOfProvider(Row provider) {
        return provider == null ? null : get("users", provider.l("UserID"));
    }

    String providerName(Row provider) {
        return fullName(userOfProvider(provider));
    }

    List<Row> sectionsOfProvider(long providerId) {
        List<Row> out = new ArrayList<>();
        for (Row s : table("sections")) {
            if (s.ids("ProviderIDs").contains(providerId)) {
                out.add(s);
            }
        }
        return out;
    }

    /** Centres whose owner is the provider of user. */
    List<Row> ownCenters(Row user) {
        Row p = providerOfUser(user);
        return p == null ? new ArrayList<>() : where("centers", "OwnerProviderID", p.l("ID"));
    }

    /** The sections user may act for: as owner of the centre, member, or secretary. */
    List<Row> sectionsFor(Row user) {
        List<Row> out = new ArrayList<>();
        Row p = providerOfUser(user);
        for (Row s : table("sections")) {
            Row c = get("centers", s.l("ServiceCenterID"));
            boolean owner = p != null && c != null && c.l("OwnerProviderID") == p.l("ID");
            boolean member = p != null && s.ids("ProviderIDs").contains(p.l("ID"));
            boolean secretary = !where("secretaries", "SectionID", s.l("ID")).stream()
                    .filter(x -> x.l("UserID") == user.l("ID")).toList().isEmpty();
            if (owner || member || secretary) {
                out.add(s);
            }
        }
        return out;
    }

    /** True when user may manage admissions of provider in section. */
    boolean mayManage(Row user, long providerId, long sectionId) {
        for (Row s : sectionsFor(user)) {
            if (s.l("ID") == sectionId) {
                return true;
            }
        }
        Row p = providerOfUser(user);
        return p != null && p.l("ID") == providerId && sectionId <= 0;
    }

    String cityName(long cityId) {
        Row c = get("cities", cityId);
        return c == null ? "" : c.text("Name");
    }

    String provinceName(long cityId) {
        Row c = get("cities", cityId);
        Row p = c == null ? null : get("provinces", c.l("ProvinceID"));
        return p == null ? "" : p.text("Name");
    }

    /** The centre a provider works in first (its own, else the one of its first section). */
    Row centerOfProvider(Row provider) {
        List<Row> secs = sectionsOfProvider(provider.l("ID"));
        if (!secs.isEmpty()) {
            return get("centers", secs.get(0).l("ServiceCenterID"));
        }
        return first("centers", "OwnerProviderID", provider.l("ID"));
    }

    long cityOfProvider(Row provider) {
        Row c = centerOfProvider(provider);
        return c != null ? c.l("CityID") : provider.l("CityID");
    }

    /** [subExpertise, expertise, group] rows of each sub-expertise of a provider. */
    List<Row[]> expertisesOf(Row provider) {
        List<Row[]> out = new ArrayList<>();
        for (long id : provider.ids("SubExpertiseIDs")) {
            Row se = get("subExpertises", id);
            Row ex = se == null ? null : get("expertises", se.l("ExpertiseID"));
            Row gr = ex == null ? null : get("groups", ex.l("GroupID"));
            if (gr != null) {
                out.add(new Row[]{se, ex, gr});
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- files

    /** Stores a base64 image and gives its file name. */
    String addFile(String prefix, String base64) {
        String clean = base64 == null ? "" : base64.replaceAll("[\\s\"]", "");
        if (clean.startsWith("data:")) {
            clean = clean.substring(clean.indexOf(',') + 1);
        }
        java.util.Base64.getDecoder().decode(clean);
        Row f = add("files", Json.obj("Name", "", "Base64", clean));
        String name = prefix + "-" + f.l("ID") + (clean.startsWith("iVBOR") ? ".png" : ".jpg");
        f.put("Name", name);
        return name;
    }

    String fileBase64(String name) {
        Row f = name == null ? null : first("files", "Name", name);
        return f == null ? null : f.text("Base64");
    }

    /** Absolute URL of a stored file, or "" for none. */
    static String fileUrl(String name) {
        return name == null || name.isEmpty() || "null".equals(name) ? "" : SITE + "/files/" + name;
    }

    // ---------------------------------------------------------------- admissions

    Row newSlot(long providerId, long sectionId, LocalDateTime at, int admType) {
        return add("admissions", Json.obj("ServiceProviderID", providerId, "SectionID", sectionId,
                "Date", iso(at), "AdmType", admType, "AdmStatus", FREE, "UserID", null, "IdCode", null,
                "FullName", null, "Mobile", null, "VisitFeeIDs", new ArrayList<>(), "StatusChangeDate", null,
                "FactorID", null, "HeldUntil", null));
    }

    /** Frees slots whose payment hold ran out; their factors are closed. */
    void sweep() {
        LocalDateTime now = LocalDateTime.now();
        for (Row a : table("admissions")) {
            if (a.i("AdmStatus") == HELD && dateOf(a, "HeldUntil") != null && dateOf(a, "HeldUntil").isBefore(now)) {
                Row f = get("factors", a.l("FactorID"));
                if (f != null && f.i("Status") == 0) {
                    f.put("Status", 2);
                }
                free(a);
            }
        }
    }

    void setStatus(Row a, int status) {
        a.put("AdmStatus", status);
        a.put("StatusChangeDate", now());
    }

    /** Puts a slot back to free, without patient. */
    void free(Row a) {
        setStatus(a, FREE);
        for (String k : new String[]{"UserID", "IdCode", "FullName", "Mobile", "FactorID", "HeldUntil"}) {
            a.put(k, null);
        }
        a.put("VisitFeeIDs", new ArrayList<>());
    }

    List<Row> feesOf(Row a) {
        List<Row> out = new ArrayList<>();
        for (long id : a.ids("VisitFeeIDs")) {
            Row f = get("visitFees", id);
            if (f != null) {
                out.add(f);
            }
        }
        return out;
    }

    long feeSum(Row a) {
        long sum = 0;
        for (Row f : feesOf(a)) {
            sum += f.l("Fee");
        }
        return sum;
    }

    /** Future free slots of a provider (in one section when sectionId > 0). */
    List<Row> freeSlots(long providerId, long sectionId) {
        List<Row> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Row a : table("admissions")) {
            if (a.l("ServiceProviderID") == providerId && (sectionId <= 0 || a.l("SectionID") == sectionId)
                    && a.i("AdmStatus") == FREE && dateOf(a, "Date").isAfter(now)) {
                out.add(a);
            }
        }
        out.sort((x, y) -> x.text("Date").compareTo(y.text("Date")));
        return out;
    }

    // ---------------------------------------------------------------- factors, wallet, bank

    /** Makes the invoice of a held slot and its (unpaid) bank payment. */
    Row newFactor(Row a, Row user) {
        Row f = add("factors", Json.obj("AdmissionID", a.l("ID"), "UserID", user.l("ID"),
                "RecipientID", a.l("ServiceProviderID"), "Sum", feeSum(a), "Status", 0, "IssueDate", now(),
                "Rows", new ArrayList<>(), "Payments", new ArrayList<>(), "PaymentID", null));
        long n = 0;
        for (Row fee : feesOf(a)) {
            f.list("Rows").add(Json.obj("ID", ++n, "Title", fee.text("Title"), "Amount", fee.l("Fee"),
                    "RowType", 1, "Description", fee.v("Description")));
        }
        Row pay = newPayment("factor", user.l("ID"), f.l("Sum"), f.l("ID"));
        f.put("PaymentID", pay.l("ID"));
        a.put("FactorID", f.l("ID"));
        return f;
    }

    Row newPayment(String kind, long userId, long amount, Long factorId) {
        return add("payments", Json.obj("Kind", kind, "UserID", userId, "Amount", amount, "FactorID", factorId,
                "Paid", false, "Processed", false, "Date", now()));
    }

    static String paymentUrl(Row payment) {
        return SITE + "/bank/pay/" + payment.l("ID");
    }

    void walletTx(Row user, long amount, Long factorId, String description) {
        user.put("Credit", user.l("Credit") + amount);
        add("walletTx", Json.obj("UserID", user.l("ID"), "FactorID", factorId, "Description", description,
                "Amount", amount, "Date", now()));
    }

    /** Settles a factor (payType 0 bank, 1 wallet): the slot becomes reserved, the centre is credited. */
    void settle(Row f, int payType) {
        Row a = get("admissions", f.l("AdmissionID"));
        f.put("Status", 1);
        f.list("Payments").add(Json.obj("Date", now(), "PayType", payType, "Amount", f.l("Sum")));
        a.put("HeldUntil", null);
        setStatus(a, RESERVED);
        Row section = get("sections", a.l("SectionID"));
        Row account = section == null ? null : first("accounts", "ServiceCenterID", section.l("ServiceCenterID"));
        if (account != null) {
            add("subPayments", Json.obj("AccountID", account.l("ID"), "FactorID", f.l("ID"), "AdmID", a.l("ID"),
                    "Price", f.l("Sum"), "Date", now(), "Status", 0, "FullName", a.v("FullName"),
                    "Description", "reservation " + a.l("ID")));
        }
    }

    /**
     * Cancels a reserved slot; the amount paid, less a fine of 10% when the visit is within a day,
     * goes back to the patient's wallet (or to the card given, as a refund request). Gives {price, fine}.
     */
    long[] cancelReservation(Row a, String card, boolean keepSlotClosed) {
        Row f = get("factors", a.l("FactorID"));
        long paid = f != null && f.i("Status") == 1 ? f.l("Sum") : 0;
        LocalDateTime at = dateOf(a, "Date");
        long fine = at != null && at.isBefore(LocalDateTime.now().plusDays(1)) ? paid / 10 : 0;
        long back = paid - fine;
        Row patient = a.v("UserID") == null ? null : get("users", a.l("UserID"));
        if (f != null) {
            f.put("Status", 2);
        }
        if (back > 0 && patient != null) {
            if (card != null && !card.isBlank()) {
                add("refunds", Json.obj("UserID", patient.l("ID"), "Bank", "", "CardNo", card, "Amount", back,
                        "Date", now(), "Status", 0, "FactorID", f.l("ID")));
            } else {
                walletTx(patient, back, f.l("ID"), "refund of cancelled reservation");
            }
        }
        for (Row sp : where("subPayments", "AdmID", a.l("ID"))) {
            sp.put("Status", 2);
            sp.put("Price", fine);
        }
        if (keepSlotClosed) {
            setStatus(a, CANCELLED);
        } else {
            free(a);
        }
        return new long[]{back, fine};
    }

    /** Onboarding stage of a provider, as api/User/SPStatus gives it (0..6). */
    int spStatus(Row user) {
        Row p = providerOfUser(user);
        if (p == null || p.ids("SubExpertiseIDs").isEmpty()) {
            return 0;
        }
        List<Row> permits = where("permits", "ServiceProviderID", p.l("ID"));
        if (permits.isEmpty()) {
            return 1;
        }
        if (permits.stream().noneMatch(x -> x.i("Status") == 1)) {
            return 2;
        }
        // 3 until the provider has a centre of his own or a section of another's; an own centre with no section yet
        // goes on to 4, which opens the sections tile.
        List<Row> secs = sectionsFor(user);
        if (secs.isEmpty() && ownCenters(user).isEmpty()) {
            return 3;
        }
        if (where("visitFees", "ServiceProviderID", p.l("ID")).isEmpty()) {
            return 4;
        }
        for (Row s : secs) {
            if (first("accounts", "ServiceCenterID", s.l("ServiceCenterID")) != null) {
                return 6;
            }
        }
        return 5;
    }
}
