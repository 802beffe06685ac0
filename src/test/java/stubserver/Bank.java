package stubserver;

/**
 * For tests only: the online bank (a billing service, whose stand-in never confirms a payment)
 * confirms one. A wallet top-up then credits the wallet; a reservation payment confirms the
 * reservation, or goes to the wallet when the held slot is gone. Like {@link ApiServer}, a copy
 * loaded by Robolectric's sandbox hands the call to the copy in the system class loader.
 */
public final class Bank {

    private Bank() {
    }

    /** Confirms payment paymentId (the number at the end of a payment's ActionAddress, ".../bank/pay/{paymentId}"). */
    public static void markPaid(String paymentId) {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (Bank.class.getClassLoader() != system) {
            try {
                Class.forName(Bank.class.getName(), true, system).getMethod("markPaid", String.class).invoke(null, paymentId);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        Store store = ApiServer.start().store;
        synchronized (store) {
            String id = paymentId.substring(paymentId.lastIndexOf('/') + 1).trim();
            if (!confirm(store, Long.parseLong(id))) {
                throw new IllegalArgumentException("no unpaid payment " + paymentId);
            }
        }
    }

    /** Tops up the wallet, or settles the factor (to the wallet if the slot is gone). */
    private static boolean confirm(Store store, long paymentId) {
        Row p = store.get("payments", paymentId);
        if (p == null || p.b("Paid")) {
            return false;
        }
        p.put("Paid", true);
        Row user = store.get("users", p.l("UserID"));
        if ("credit".equals(p.text("Kind"))) {
            store.walletTx(user, p.l("Amount"), null, "credit increase (bank)");
            return true;
        }
        Row f = store.get("factors", p.l("FactorID"));
        Row a = f == null ? null : store.get("admissions", f.l("AdmissionID"));
        if (f != null && f.i("Status") == 0 && a != null && a.l("FactorID") == f.l("ID") && a.i("AdmStatus") == Store.HELD) {
            store.settle(f, 0);
        } else {
            store.walletTx(user, p.l("Amount"), f == null ? null : f.l("ID"), "payment of a lapsed reservation");
        }
        return true;
    }
}
