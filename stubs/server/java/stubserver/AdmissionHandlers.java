/*
 * Stand-in for the app's server: admissions (visit slots) — made, listed, counted, booked, done and
 * cancelled by providers and secretaries; held, paid, listed and cancelled by patients; invoices.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.Router.Fail;
import stubserver.Router.Req;
import stubserver.Router.Resp;

/** Handlers of api.md §12 and §11.3 (admissions, reservation, factors). */
final class AdmissionHandlers {

    /** Rows per page of SPList / SPList-V1. */
    private static final int PAGE = 20;

    private AdmissionHandlers() {
    }

    static void register(Router r) {
        r.post("api/Admissions/Count", AdmissionHandlers::count);
        r.post("api/Admissions", AdmissionHandlers::create);
        r.post("api/Admissions/SPList-V1", q -> spList(q, true));
        r.post("api/Admissions/SPList", q -> spList(q, false));
        r.put("api/Admissions/Done/{}", AdmissionHandlers::done);
        r.put("api/Admissions/Cancel/byID/{}", AdmissionHandlers::cancelBooking);
        r.post("api/Admissions/byID/Post", AdmissionHandlers::closeByIds);
        r.post("api/Admissions/Post-v1", q -> closeByRange(q, true));
        r.post("api/Admissions/Post", q -> closeByRange(q, false));
        r.put("api/Admissions/ServiceProviderReserved", AdmissionHandlers::bookForPatient);
        r.post("api/serviceProviders/CallAdm", AdmissionHandlers::callAdm);
        r.get("api/FinAccounts/SPFactors", AdmissionHandlers::spFactor);

        r.get("api/Admissions/ListforUser/{}/{}/{}", AdmissionHandlers::listForUser);
        r.put("api/Admissions/TempReserved", AdmissionHandlers::tempReserve);
        r.get("api/Admissions/PayByCredit-v1/{}", AdmissionHandlers::payByCredit);
        r.put("api/Admissions/PayByCredit/{}", AdmissionHandlers::payByCredit);
        r.get("api/Users/Last-Admissions", AdmissionHandlers::lastAdmissions);
        r.put("api/Admissions/TempReservedMyAdmission-v1", q -> reopen(q, true));
        r.put("api/Admissions/TempReservedMyAdmission", q -> reopen(q, false));
        r.post("api/Admissions/MyAdmission/DeleteByID-v1", q -> cancelMine(q, true));
        r.post("api/Admissions/MyAdmission/DeleteByID", q -> cancelMine(q, false));
        r.get("api/Admissions/MyAdmission", q -> myAdmissions(q, new Row()));
        // A filter without a body (the app sends none when a date does not convert) is refused.
        r.post("api/Admissions/MyAdmission/Filter", q -> q.body.isBlank() ? Resp.status(400) : myAdmissions(q, q.json()));
    }

    // ---------------------------------------------------------------- provider / secretary side

    /** Slots of provider/section in [from, to] (≤ 0: every provider / section). */
    static List<Row> slots(Req q, long provider, long section, LocalDateTime from, LocalDateTime to) {
        List<Row> out = new ArrayList<>();
        for (Row a : q.store.table("admissions")) {
            LocalDateTime at = Store.dateOf(a, "Date");
            if ((provider <= 0 || a.l("ServiceProviderID") == provider) && (section <= 0 || a.l("SectionID") == section)
                    && (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to))) {
                out.add(a);
            }
        }
        out.sort((x, y) -> x.text("Date").compareTo(y.text("Date")));
        return out;
    }

    private static Row managed(Req q, Row b) {
        long provider = b.l("ServiceProviderID");
        long section = b.l("SectionID");
        ClinicHandlers.mayManage(q, provider, section);
        return b;
    }

    /** POST api/Admissions/Count: slots already in the range (closed ones not counted). */
    static Resp count(Req q) {
        Row b = managed(q, q.json());
        long n = slots(q, b.l("ServiceProviderID"), b.l("SectionID"), Store.date(b.s("StartDate")),
                Store.date(b.s("EndDate"))).stream().filter(a -> a.i("AdmStatus") != Store.CLOSED).count();
        return Resp.ok(Json.obj("Count", n));
    }

    /**
     * POST api/Admissions: AdmNo slots a day, evenly spaced from StartTime to EndTime, on each
     * WorkDays weekday (Sunday 0 … Saturday 6) from StartDate to EndDate. Slots already there are kept.
     * Holidays are not known to the stand-in, so the holiday flags change nothing.
     */
    static Resp create(Req q) {
        Row b = q.json();
        long provider = b.l("ServiceProviderID");
        long section = b.l("SectionID");
        Row s = q.store.get("sections", section);
        if (s == null || !s.ids("ProviderIDs").contains(provider)) {
            throw new Fail(404, "no such provider in section");
        }
        managed(q, b);
        LocalDate from = Store.date(b.s("StartDate")).toLocalDate();
        LocalDate to = Store.date(b.s("EndDate")).toLocalDate();
        LocalTime start = LocalTime.parse(b.s("StartTime"));
        LocalTime end = LocalTime.parse(b.s("EndTime"));
        long admNo = b.l("AdmNo");
        List<Long> days = b.ids("WorkDays");
        if (admNo <= 0 || !end.isAfter(start) || to.isBefore(from) || days.isEmpty()
                || to.isAfter(from.plusDays(366))) {
            throw new Fail(406, "bad range or number");
        }
        if (to.isBefore(LocalDate.now())) {
            throw new Fail(410, "range is in the past");
        }
        long step = (end.toSecondOfDay() - start.toSecondOfDay()) / 60 / admNo;
        if (step < 1) {
            throw new Fail(406, "interval below one minute");
        }
        int type = (int) b.l("AdmType");
        long made = 0;
        LocalDateTime now = LocalDateTime.now();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (!days.contains((long) Store.weekday(d))) {
                continue;
            }
            for (long k = 0; k < admNo; k++) {
                LocalDateTime at = d.atTime(start).plusMinutes(k * step);
                boolean taken = at.isBefore(now) || slots(q, provider, section, at, at).stream()
                        .anyMatch(a -> a.i("AdmStatus") != Store.CLOSED);
                if (!taken) {
                    q.store.newSlot(provider, section, at, type);
                    made++;
                }
            }
        }
        if (made > 0) {
            Row p = q.store.get("providers", provider);
            for (Row n : new ArrayList<>(q.store.where("notifies", "ServiceProviderID", provider))) {
                Row u = q.store.get("users", n.l("UserID"));
                System.out.println("SMS to " + u.text("Mobile") + ": " + q.store.providerName(p) + " has opened admissions");
                q.store.remove("notifies", n);
            }
        }
        return Resp.ok(Json.obj("Count", made));
    }

    /** A provider-list row (api.md §12.1 SPList). */
    static Row spRow(Req q, Row a, boolean v1) {
        List<Object> fees = new ArrayList<>();
        for (Row f : q.store.feesOf(a)) {
            fees.add(Json.obj("Fee", f.l("Fee"), "Title", f.text("Title")));
        }
        return Json.obj("ID", a.l("ID"), "AdmStatus", a.l("AdmStatus"), "AdmType", a.l("AdmType"),
                "IdCode", a.text("IdCode"), "FullName", a.text("FullName"), "Mobile", a.text("Mobile"), "Date", a.text("Date"),
                "VisitFees", fees);
    }

    /** POST api/Admissions/SPList(-V1) {Page, ServiceProviderID, SectionID, StartDate, EndDate, Status?, AdmType?}. */
    static Resp spList(Req q, boolean v1) {
        Row b = managed(q, q.json());
        List<Object> rows = new ArrayList<>();
        for (Row a : slots(q, b.l("ServiceProviderID"), b.l("SectionID"), Store.date(b.s("StartDate")),
                Store.date(b.s("EndDate")))) {
            if (b.has("Status") && a.l("AdmStatus") != b.l("Status") || b.has("AdmType") && a.l("AdmType") != b.l("AdmType")) {
                continue;
            }
            rows.add(spRow(q, a, v1));
        }
        int from = (int) Math.max(0, (Math.max(b.l("Page", 1), 1) - 1) * PAGE);
        return Resp.list(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size())));
    }

    /** An admission the caller may manage. */
    static Row managedAdmission(Req q, long id) {
        Row a = q.store.get("admissions", id);
        if (a == null) {
            throw new Fail(404, "no such admission");
        }
        ClinicHandlers.mayManage(q, a.l("ServiceProviderID"), a.l("SectionID"));
        return a;
    }

    /** PUT api/Admissions/Done/{id}: visited; 410 when more than a week old. */
    static Resp done(Req q) {
        Row a = managedAdmission(q, q.id(3));
        int st = a.i("AdmStatus");
        if (st != Store.RESERVED && st != Store.BOOKED && st != 8) {
            throw new Fail(406, "no patient on this admission");
        }
        if (Store.dateOf(a, "Date").isBefore(LocalDateTime.now().minusDays(7))) {
            throw new Fail(410, "too old to finish");
        }
        q.store.setStatus(a, Store.DONE);
        return Resp.ok(Json.obj("ID", a.l("ID"), "AdmStatus", Store.DONE));
    }

    /** PUT api/Admissions/Cancel/byID/{id}: the booking is cancelled (paid ones refunded) and the slot is free again. */
    static Resp cancelBooking(Req q) {
        Row a = managedAdmission(q, q.id(4));
        int st = a.i("AdmStatus");
        if (st == Store.FREE || st == Store.CLOSED || st == Store.DONE) {
            throw new Fail(406, "nothing to cancel");
        }
        q.store.cancelReservation(a, null, false);
        return Resp.ok(Json.obj("ID", a.l("ID"), "AdmStatus", Store.FREE));
    }

    /** Closes one slot: free or held ones become closed (6), booked ones cancelled (4) with a full refund. */
    private static boolean close(Req q, Row a) {
        int st = a.i("AdmStatus");
        if (st == Store.FREE || st == 1 || st == Store.HELD) {
            Row f = q.store.get("factors", a.l("FactorID"));
            if (f != null && f.i("Status") == 0) {
                f.put("Status", 2);
            }
            q.store.setStatus(a, Store.CLOSED);
            a.put("HeldUntil", null);
            return true;
        }
        if (st == Store.RESERVED || st == Store.BOOKED || st == 8) {
            Row f = q.store.get("factors", a.l("FactorID"));
            Row patient = a.v("UserID") == null ? null : q.store.get("users", a.l("UserID"));
            if (f != null && f.i("Status") == 1 && patient != null) {
                f.put("Status", 2);
                q.store.walletTx(patient, f.l("Sum"), f.l("ID"), "refund: admission cancelled by the clinic");
                for (Row sp : q.store.where("subPayments", "AdmID", a.l("ID"))) {
                    sp.put("Status", 2);
                    sp.put("Price", 0L);
                }
            }
            q.store.setStatus(a, Store.CANCELLED);
            return true;
        }
        return false;
    }

    /** POST api/Admissions/byID/Post [{AdmissionID}]. */
    static Resp closeByIds(Req q) {
        long n = 0;
        for (Object o : q.array()) {
            Row item = (Row) o;
            if (close(q, managedAdmission(q, item.l("AdmissionID")))) {
                n++;
            }
        }
        return Resp.ok(Json.obj("Count", n));
    }

    /** POST api/Admissions/Post(-v1): closes every slot in the range (of the type / status given); v1 answers the count as text. */
    static Resp closeByRange(Req q, boolean v1) {
        Row b = managed(q, q.json());
        long n = 0;
        for (Row a : slots(q, b.l("ServiceProviderID"), b.l("SectionID"), Store.date(b.s("StartDate")),
                Store.date(b.s("EndDate")))) {
            if (b.has("AdmStatus") && a.l("AdmStatus") != b.l("AdmStatus")
                    || b.has("AdmType") && a.l("AdmType") != b.l("AdmType")) {
                continue;
            }
            if (close(q, a)) {
                n++;
            }
        }
        if (n == 0) {
            throw new Fail(404, "no admission in range");
        }
        return v1 ? Resp.text(200, String.valueOf(n), "text/plain; charset=utf-8") : Resp.ok(Json.obj("Count", n));
    }

    /** PUT api/Admissions/ServiceProviderReserved {id, FirstName, LastName, Mobile, VisitFeeID[]}: walk-in booking. */
    static Resp bookForPatient(Req q) {
        Row b = q.json();
        Row a = managedAdmission(q, b.l("id"));
        if (a.i("AdmStatus") != Store.FREE) {
            throw new Fail(409, "admission is not free");
        }
        String mobile = AuthHandlers.mobile(b.s("Mobile"));
        List<Object> fees = validFees(q, a, b);
        Row patient = q.store.userByMobile(mobile);
        a.put("UserID", patient == null ? null : patient.l("ID"));
        a.put("FullName", (b.text("FirstName").trim() + " " + b.text("LastName").trim()).trim());
        a.put("Mobile", mobile);
        a.put("IdCode", b.has("IdCode") ? b.s("IdCode") : null);
        a.put("VisitFeeIDs", fees);
        q.store.setStatus(a, Store.BOOKED);
        return Resp.ok(Json.obj("ID", a.l("ID"), "AdmStatus", Store.BOOKED));
    }

    /** The ids of VisitFeeID that are fees of the slot's provider in its section; 406 when none. */
    private static List<Object> validFees(Req q, Row a, Row b) {
        List<Object> out = new ArrayList<>();
        for (long id : b.ids("VisitFeeID")) {
            Row f = q.store.get("visitFees", id);
            if (f != null && f.l("ServiceProviderID") == a.l("ServiceProviderID") && f.l("SectionID") == a.l("SectionID")) {
                out.add(id);
            }
        }
        if (out.isEmpty()) {
            throw new Fail(406, "no valid visit fee");
        }
        return out;
    }

    /** POST api/serviceProviders/CallAdm?admId=: calls the patient of a booked slot. */
    static Resp callAdm(Req q) {
        Row a = managedAdmission(q, q.q("admId", 0));
        int st = a.i("AdmStatus");
        if (st != Store.RESERVED && st != Store.BOOKED && st != 8 || !a.has("Mobile")) {
            throw new Fail(400, "no patient to call");
        }
        a.put("Called", Store.now());
        System.out.println("SMS to " + a.text("Mobile") + ": please come in, it is your turn");
        return Resp.ok(Json.obj("ID", a.l("ID")));
    }

    /**
     * GET api/FinAccounts/SPFactors?AdmID=: the invoice of an admission (walk-ins: from their fees, unpaid);
     * SumOfPayments is the sum of its payments (0 while unpaid), as in the patient's admission list.
     */
    static Resp spFactor(Req q) {
        Row a = managedAdmission(q, q.q("AdmID", 0));
        Row f = q.store.get("factors", a.l("FactorID"));
        List<Object> rows = new ArrayList<>();
        List<Object> payments = new ArrayList<>();
        long paid = 0;
        int status;
        if (f != null) {
            for (Object o : f.list("Rows")) {
                Row r = (Row) o;
                rows.add(Json.obj("Title", r.text("Title"), "Amount", r.l("Amount"), "ID", r.l("ID")));
            }
            for (Object o : f.list("Payments")) {
                Row p = (Row) o;
                payments.add(Json.obj("Date", p.v("Date"), "PayType", p.l("PayType")));
            }
            paid = f.i("Status") == 1 ? f.l("Sum") : 0;
            status = f.i("Status");
        } else if (!a.ids("VisitFeeIDs").isEmpty()) {
            long n = 0;
            for (Row fee : q.store.feesOf(a)) {
                rows.add(Json.obj("Title", fee.text("Title"), "Amount", fee.l("Fee"), "ID", ++n));
            }
            status = 0;
        } else {
            throw new Fail(404, "no invoice");
        }
        return Resp.ok(Json.obj("ID", f == null ? a.l("ID") : f.l("ID"), "FactorStatus", status,
                "SumOfPayments", paid, "FactorRows", rows, "Payments", payments));
    }

    // ---------------------------------------------------------------- patient side

    /** GET api/Admissions/ListforUser/{sectionId}/{providerId}/{page}: free slots of week "page" (1 = from today). */
    static Resp listForUser(Req q) {
        // The app sends the pair it also sends to VisitFees/Section: section first, then provider.
        long section = q.id(3);
        String sp = Store.latin(q.seg(4)).trim();
        long provider = sp.matches("\\d+") ? Long.parseLong(sp) : 0;
        long page = Math.max(1, q.id(5));
        LocalDate first = LocalDate.now().plusDays(7 * (page - 1));
        List<Object> rows = new ArrayList<>();
        for (Row a : q.store.freeSlots(provider, section)) {
            LocalDate d = Store.dateOf(a, "Date").toLocalDate();
            if (!d.isBefore(first) && d.isBefore(first.plusDays(7))) {
                rows.add(Json.obj("ID", a.l("ID"), "DayOfWeek", Store.weekday(d), "AdmStatus", a.l("AdmStatus"),
                        "Date", a.text("Date"), "SectionID", a.l("SectionID")));
            }
        }
        return Resp.list(rows);
    }

    /** The pre-factor (api.md §11.3) of a factor. */
    static Row preFactor(Req q, Row f) {
        Row a = q.store.get("admissions", f.l("AdmissionID"));
        Row u = q.store.get("users", f.l("UserID"));
        Row section = q.store.get("sections", a.l("SectionID"));
        Row c = section == null ? null : q.store.get("centers", section.l("ServiceCenterID"));
        Row pay = q.store.get("payments", f.l("PaymentID"));
        List<Object> rows = new ArrayList<>();
        for (Object o : f.list("Rows")) {
            Row r = (Row) o;
            rows.add(Json.obj("Amount", r.l("Amount"), "RowType", r.l("RowType"), "Title", r.text("Title"),
                    "Description", r.v("Description")));
        }
        return Json.obj("ID", f.l("ID"), "Sum", f.l("Sum"), "RecipientID", f.l("RecipientID"),
                "IdCode", a.v("IdCode"), "FullName", a.v("FullName"), "Mobile", a.v("Mobile"),
                "Phone", c == null ? "" : c.text("Phone1"), "RefAddress", c == null ? "" : c.text("Address"),
                "Status", f.l("Status"), "PayByCredit", u.l("Credit") >= f.l("Sum"),
                "PaymentData", Json.obj("ActionAddress", pay == null ? "" : Store.paymentUrl(pay)),
                "IssueDate", f.text("IssueDate"), "FactorRows", rows, "AdmissionID", a.l("ID"),
                "HeldUntil", a.v("HeldUntil"));
    }

    /** PUT api/Admissions/TempReserved {id, VisitFeeID[], IdCode?, FirstName?, LastName?, Mobile?}: holds the slot. */
    static Resp tempReserve(Req q) {
        Row u = q.user();
        Row b = q.json();
        Row a = q.store.get("admissions", b.l("id"));
        if (a == null) {
            throw new Fail(404, "no such admission");
        }
        if (a.i("AdmStatus") != Store.FREE || !Store.dateOf(a, "Date").isAfter(LocalDateTime.now())) {
            throw new Fail(409, "admission already taken");
        }
        List<Object> fees = validFees(q, a, b);
        for (Row other : q.store.where("admissions", "UserID", u.l("ID"))) {
            if (other.i("AdmStatus") == Store.HELD && other.l("ServiceProviderID") == a.l("ServiceProviderID")) {
                throw new Fail(402, "an unpaid reservation with this provider is pending");
            }
        }
        boolean other = b.has("IdCode") && b.has("Mobile") && !AuthHandlers.mobile(b.s("Mobile")).equals(u.text("Mobile"));
        if (other && !Store.validIdCode(b.s("IdCode"))) {
            throw new Fail(406, "invalid national code");
        }
        a.put("UserID", u.l("ID"));
        a.put("IdCode", other ? b.s("IdCode") : u.text("IdCode"));
        a.put("FullName", other ? (b.text("FirstName").trim() + " " + b.text("LastName").trim()).trim() : Store.fullName(u));
        a.put("Mobile", other ? AuthHandlers.mobile(b.s("Mobile")) : u.text("Mobile"));
        a.put("VisitFeeIDs", fees);
        a.put("HeldUntil", Store.iso(LocalDateTime.now().plusMinutes(Store.HOLD_MINUTES)));
        q.store.setStatus(a, Store.HELD);
        return Resp.ok(preFactor(q, q.store.newFactor(a, u)));
    }

    /** GET PayByCredit-v1/{factorId} / PUT PayByCredit/{factorId}: pays from the wallet. */
    static Resp payByCredit(Req q) {
        Row u = q.user();
        Row f = q.store.get("factors", q.id(q.segs.length - 1));
        if (f == null || f.l("UserID") != u.l("ID")) {
            throw new Fail(404, "no such factor");
        }
        Row a = q.store.get("admissions", f.l("AdmissionID"));
        if (f.i("Status") != 0 || a.i("AdmStatus") != Store.HELD || a.l("FactorID") != f.l("ID")) {
            throw new Fail(406, "factor can not be paid any more");
        }
        if (u.l("Credit") < f.l("Sum")) {
            throw new Fail(402, "not enough credit");
        }
        q.store.walletTx(u, -f.l("Sum"), f.l("ID"), "payment of reservation " + a.l("ID"));
        q.store.settle(f, 1);
        return Resp.ok(Json.obj("ID", f.l("ID"), "Credit", u.l("Credit")));
    }

    /** True when the patient may still cancel: reserved and not yet past. */
    private static boolean cancellable(Row a) {
        return a.i("AdmStatus") == Store.RESERVED && Store.dateOf(a, "Date").isAfter(LocalDateTime.now());
    }

    /** GET api/Users/Last-Admissions?take=&pageId=: the caller's admissions, newest first. */
    static Resp lastAdmissions(Req q) {
        Row u = q.user();
        long take = Math.max(1, q.q("take", 10));
        long page = Math.max(1, q.q("pageId", 1));
        List<Row> mine = q.store.where("admissions", "UserID", u.l("ID"));
        mine.sort((x, y) -> y.text("Date").compareTo(x.text("Date")));
        int from = (int) ((page - 1) * take);
        if (from >= mine.size() && page > 1 || mine.isEmpty()) {
            throw new Fail(404, "no admissions");
        }
        List<Object> rows = new ArrayList<>();
        for (Row a : mine.subList(from, (int) Math.min(from + take, mine.size()))) {
            Row p = q.store.get("providers", a.l("ServiceProviderID"));
            rows.add(Json.obj("hasImage", p.has("Image"), "imageName", Store.fileUrl(p.s("Image")),
                    "factorId", a.v("FactorID"), "admType", a.v("AdmType"), "date", a.text("Date"), "id", a.l("ID"),
                    "status", a.l("AdmStatus"), "serviceProviderFullName", q.store.providerName(p),
                    "cancelAdm", cancellable(a)));
        }
        return Resp.ok(Json.obj("pageCount", mine.size(), "currentPage", page, "totalCount", mine.size(),
                "admissions", rows));
    }

    /** PUT TempReservedMyAdmission(-v1) {id}: the pre-factor of the caller's held admission again. */
    static Resp reopen(Req q, boolean v1) {
        Row u = q.user();
        Row a = q.store.get("admissions", q.json().l("id"));
        if (a == null || a.v("UserID") == null || a.l("UserID") != u.l("ID")) {
            throw new Fail(404, "no such admission of yours");
        }
        Row f = q.store.get("factors", a.l("FactorID"));
        if (a.i("AdmStatus") != Store.HELD || f == null || f.i("Status") != 0) {
            throw new Fail(402, "admission is not waiting for payment");
        }
        a.put("HeldUntil", Store.iso(LocalDateTime.now().plusMinutes(Store.HOLD_MINUTES)));
        Row pre = preFactor(q, f);
        return Resp.ok(v1 ? Json.obj("_factor", pre, "factorId", f.l("ID")) : pre);
    }

    /** POST MyAdmission/DeleteByID(-v1) {AdmissionID, Card? / Shaba?}: the patient cancels; refund. */
    static Resp cancelMine(Req q, boolean v1) {
        Row u = q.user();
        Row b = q.json();
        Row a = q.store.get("admissions", b.l("AdmissionID"));
        if (a == null || a.v("UserID") == null || a.l("UserID") != u.l("ID")) {
            throw new Fail(404, "no such admission of yours");
        }
        long[] r;
        if (a.i("AdmStatus") == Store.HELD) {
            Row f = q.store.get("factors", a.l("FactorID"));
            if (f != null) {
                f.put("Status", 2);
            }
            q.store.free(a);
            r = new long[]{0, 0};
        } else if (cancellable(a)) {
            String card = b.has("Card") ? b.s("Card") : b.has("Shaba") ? b.s("Shaba") : null;
            r = q.store.cancelReservation(a, card == null ? null : card.replaceAll("\\s", ""), true);
        } else {
            throw new Fail(406, "admission can not be cancelled");
        }
        if (v1) {
            return Resp.ok(Json.obj("Price", r[0]));
        }
        return Resp.ok(Json.obj("ID", a.l("ID"), "AdmStatus", a.l("AdmStatus"), "StatusChangeDate",
                a.v("StatusChangeDate"), "Fine", r[1], "Price", r[0]));
    }

    /** GET MyAdmission / POST MyAdmission/Filter {ServiceProviderName, ServiceCenterName, StartDate, EndDate}. */
    static Resp myAdmissions(Req q, Row filter) {
        Row u = q.user();
        LocalDateTime from = Store.date(filter.s("StartDate"));
        LocalDateTime to = Store.date(filter.s("EndDate"));
        String spName = filter.text("ServiceProviderName").trim();
        String scName = filter.text("ServiceCenterName").trim();
        List<Row> mine = q.store.where("admissions", "UserID", u.l("ID"));
        mine.sort((x, y) -> y.text("Date").compareTo(x.text("Date")));
        List<Object> rows = new ArrayList<>();
        for (Row a : mine) {
            Row p = q.store.get("providers", a.l("ServiceProviderID"));
            Row s = q.store.get("sections", a.l("SectionID"));
            Row c = q.store.get("centers", s.l("ServiceCenterID"));
            LocalDateTime at = Store.dateOf(a, "Date");
            if (from != null && at.isBefore(from) || to != null && at.isAfter(to)
                    || !q.store.providerName(p).contains(spName) || !c.text("Name").contains(scName)) {
                continue;
            }
            List<Object> fees = new ArrayList<>();
            for (Row f : q.store.feesOf(a)) {
                fees.add(ClinicHandlers.feeRow(f));
            }
            Row f = q.store.get("factors", a.l("FactorID"));
            Row factor = null;
            if (f != null) {
                factor = preFactor(q, f);
                List<Object> pays = new ArrayList<>();
                for (Object o : f.list("Payments")) {
                    Row pm = (Row) o;
                    pays.add(Json.obj("Date", pm.v("Date"), "PayType", pm.l("PayType")));
                }
                factor.put("SumOfPayments", f.i("Status") == 1 ? f.l("Sum") : 0);
                factor.put("Payments", pays);
            }
            rows.add(Json.obj("ID", a.l("ID"), "AdmStatus", a.l("AdmStatus"), "SectionID", s.l("ID"),
                    "ServiceCenterID", c.l("ID"), "Date", a.text("Date"), "ServiceProviderFullName",
                    q.store.providerName(p), "IdCode", a.v("IdCode"), "FullName", a.v("FullName"),
                    "SectionName", s.text("Name"), "ServiceCenterName", c.text("Name"), "Phone1", c.text("Phone1"),
                    "Phone2", c.text("Phone2"), "ProvinceName", q.store.provinceName(c.l("CityID")),
                    "CityName", q.store.cityName(c.l("CityID")), "Address", c.text("Address"), "Mobile", c.text("Mobile"),
                    "Description", c.text("Description"), "StatusChangeDate", a.v("StatusChangeDate"), "VisitFees", fees,
                    "Email", c.text("Email"), "SiteAddress", c.text("SiteAddress"), "Latitude", c.d("Latitude"),
                    "Longitude", c.d("Longitude"), "Factor", factor));
        }
        return Resp.list(rows);
    }
}
