/*
 * Stand-in for the app's server: the patient's wallet (top-up through the bank, transactions,
 * withdrawal), the bank's payment page (a billing service: it never confirms a payment by itself)
 * and the stored files (pictures).
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubserver.Router.Fail;
import stubserver.Router.Req;
import stubserver.Router.Resp;

/** Handlers of api.md §11.2 and the bank / file pages. */
final class WalletHandlers {

    private static final int PAGE = 10;

    private WalletHandlers() {
    }

    static void register(Router r) {
        r.get("api/FinAccounts/AddCreditPay/{}", WalletHandlers::addCredit);
        r.get("api/FinAccounts/CreditTransactions-V1", WalletHandlers::transactionsV1);
        r.get("api/FinAccounts/CreditTransactions", WalletHandlers::transactions);
        r.post("api/FinAccounts/Refund", WalletHandlers::refund);
        r.post("api/FinAccounts/ReadPayResult", WalletHandlers::readPayResult);
        r.get("bank/pay/{}", WalletHandlers::bankPage);
    }

    /** GET api/FinAccounts/AddCreditPay/{amount}: an (unpaid) bank payment and its address. */
    static Resp addCredit(Req q) {
        Row u = q.user();
        long amount;
        try {
            amount = Long.parseLong(Store.latin(q.seg(3)).trim());
        } catch (NumberFormatException e) {
            throw new Fail(404, "not an amount");
        }
        if (amount < 10_000 || amount > 500_000_000) {
            throw new Fail(403, "amount out of range");
        }
        Row pay = q.store.newPayment("credit", u.l("ID"), amount, null);
        return Resp.ok(Json.obj("PaymentID", pay.l("ID"), "Amount", amount,
                "PaymentData", Json.obj("ActionAddress", Store.paymentUrl(pay))));
    }

    private static List<Row> mine(Req q) {
        List<Row> txs = q.store.where("walletTx", "UserID", q.user().l("ID"));
        List<Row> out = new ArrayList<>();
        for (int k = txs.size() - 1; k >= 0; k--) {
            out.add(txs.get(k));
        }
        return out;
    }

    /** GET CreditTransactions-V1?pageId=n: newest first, 10 a page. */
    static Resp transactionsV1(Req q) {
        List<Row> all = mine(q);
        int from = (int) ((Math.max(1, q.q("pageId", 1)) - 1) * PAGE);
        List<Object> rows = new ArrayList<>();
        for (Row t : all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()))) {
            LocalDate d = Store.dateOf(t, "Date").toLocalDate();
            rows.add(Json.obj("Amount", t.l("Amount"), "Description", t.text("Description"),
                    "DateShamsi", Store.jalali(d), "Time", t.text("Date").substring(11, 16), "FactorID", t.v("FactorID")));
        }
        return Resp.list(rows);
    }

    static Resp transactions(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Row t : mine(q)) {
            rows.add(Json.obj("ID", t.l("ID"), "FactorID", t.v("FactorID"), "Description", t.text("Description"),
                    "Amount", t.l("Amount"), "Date", t.text("Date")));
        }
        return Resp.list(rows);
    }

    /** POST api/FinAccounts/Refund {Bank, CardNo, Amount}: withdrawal request; answers the new balance. */
    static Resp refund(Req q) {
        Row u = q.user();
        Row b = q.json();
        String card = b.s("CardNo") == null ? "" : b.s("CardNo").replaceAll("\\D", "");
        long amount = b.l("Amount");
        if (amount <= 0) {
            throw new Fail(400, "amount out of range");
        }
        if (card.length() != 16) {
            throw new Fail(400, "a card number has 16 digits");
        }
        if (b.text("Bank").isBlank()) {
            throw new Fail(406, "a bank is needed");
        }
        if (amount > u.l("Credit")) {
            throw new Fail(402, "not enough credit");
        }
        for (Row r : q.store.where("refunds", "UserID", u.l("ID"))) {
            if (r.i("Status") == 0 && r.v("FactorID") == null && r.l("Amount") == amount && card.equals(r.text("CardNo"))
                    && r.text("Date").substring(0, 10).equals(Store.now().substring(0, 10))) {
                throw new Fail(409, "the same withdrawal was asked for today");
            }
        }
        q.store.add("refunds", Json.obj("UserID", u.l("ID"), "Bank", b.text("Bank"), "CardNo", card,
                "Amount", amount, "Date", Store.now(), "Status", 0, "FactorID", null));
        q.store.walletTx(u, -amount, null, "withdrawal to card " + card);
        return Resp.ok(Json.obj("Credit", u.l("Credit")));
    }

    /** POST api/FinAccounts/ReadPayResult {tref, iD, iN}: 200 for a confirmed payment; 304 (nothing paid) while unpaid. */
    static Resp readPayResult(Req q) {
        q.user();
        Row b = q.json();
        Row pay = q.store.get("payments", b.l("tref"));
        if (pay == null) {
            throw new Fail(404, "no such payment");
        }
        if (!pay.b("Paid")) {
            throw new Fail(304, "not paid");
        }
        return Resp.ok(Json.obj("RefID", pay.l("ID"), "Amount", pay.l("Amount")));
    }

    /** The bank's page for a payment: it shows the amount and stays unpaid (only tests confirm payments). */
    static Resp bankPage(Req q) {
        Row pay = q.store.get("payments", q.id(2));
        if (pay == null) {
            return Resp.text(404, "<html><body>No such payment.</body></html>", "text/html; charset=utf-8");
        }
        String state = pay.b("Paid") ? "paid" : "waiting for payment";
        // Paid or given up, the bank sends the payer back to the clinic's result address, which
        // the app's bank page screen takes over (RefID, Amount and MAC in this order).
        String back = "https://www.clinics.example/#/payment?RefID=" + pay.l("ID") + "&Amount=" + pay.l("Amount")
                + "&MAC=" + Long.toHexString(pay.l("ID") * 7919 + pay.l("Amount"));
        return Resp.text(200, "<html><body><h1>Payment " + pay.l("ID") + "</h1><p>Amount: " + pay.l("Amount")
                + "</p><p>Status: " + state + "</p><p><a href=\"" + back + "\">Back to the clinic</a></p></body></html>",
                "text/html; charset=utf-8");
    }

    /** A stored picture by file name; 404 when there is none. */
    static Resp file(Req q, String name) {
        String b64 = q.store.fileBase64(name);
        if (b64 == null) {
            throw new Fail(404, "no such file");
        }
        return Resp.bytes(Base64.getDecoder().decode(b64), name.endsWith(".png") ? "image/png" : "image/jpeg");
    }
}
