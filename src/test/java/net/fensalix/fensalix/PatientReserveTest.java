package net.fensalix.fensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import apphost.Host;

import java.time.Duration;

import net.fensalix.fensalix.user.ActivityDashboardUser;
import net.fensalix.fensalix.user.ActivityListAdmSp;
import net.fensalix.fensalix.user.ActivityListSelectVisitFee;
import net.fensalix.fensalix.user.ActivityListSp;
import net.fensalix.fensalix.user.ActivityReserveTemp;
import net.fensalix.fensalix.user.ActivityResultPaymentNew;
import net.fensalix.fensalix.user.ActivitySelectAdmOther;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** Issue 4: the patient finds a provider from the dashboard's categories, reserves a visit and pays (Java screens). */
@Config(qualifiers = "w360dp-h740dp")
public class PatientReserveTest extends AppTest {

    @Test
    public void dashboardShowsProfileAndCategoryGrid() {
        Activity dash = signIn("09120000001");
        assertTrue(dash instanceof ActivityDashboardUser);
        row(dash, R.id.list_dashboard, 0);
        assertEquals("Sara Ahmadi", ((TextView) dash.findViewById(R.id.text_name)).getText().toString());
        assertTrue(Host.describe(dash).contains("Internal medicine"));
    }

    @Test
    public void categoryTileListsItsProvidersAndTheirFreeSlots() {
        Activity slots = slots();
        assertTrue(slots instanceof ActivityListAdmSp);
        // The tab of the first free day is open: every shown slot is on that weekday.
        ActivityListAdmSp screen = (ActivityListAdmSp) slots;
        assertTrue(screen.filteredItems.size() > 0);
        assertEquals(screen.allItems.get(0).dayOfWeek, screen.filteredItems.get(0).dayOfWeek);
    }

    @Test
    public void reserveASlotForMyselfAndPayFromCredit() {
        Activity reserve = preFactor();
        assertTrue(reserve instanceof ActivityReserveTemp);
        TextView total = reserve.findViewById(R.id.activity_reserve_temp_prefactor_count_txt);
        assertTrue(total.getText().toString().contains("۲۵۰,۰۰۰"));
        click(reserve, R.id.activity_reserve_temp_credit_txt);
        assertTrue(next() instanceof ActivityDashboardUser);
    }

    @Test
    public void payThePreFactorOnlineOpensTheBankPage() {
        payOnline(preFactor());
    }

    @Test
    public void reserveForAnotherPerson() {
        Activity reserve = reserve(true);
        click(reserve, R.id.activity_reserve_temp_prefactor_title_layout);
        Activity other = next();
        assertTrue(other instanceof ActivitySelectAdmOther);
        fillOther(other, "0012345679");
        assertTrue(other.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reserve);
        TextView total = reserve.findViewById(R.id.activity_reserve_temp_prefactor_count_txt);
        assertTrue(Host.waitFor(() -> total.getText().length() > 0, WAIT));
        payOnline(reserve);
    }

    @Test
    public void anotherPersonWithAWrongNationalCodeIsRefused() {
        Activity reserve = reserve(true);
        click(reserve, R.id.activity_reserve_temp_prefactor_title_layout);
        Activity other = next();
        fillOther(other, "0012345678");
        assertFalse(other.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void choosingAnotherFeeDoesNotReserve() {
        assertTrue(reserve(false) instanceof ActivityListSelectVisitFee);
        assertNull(Host.nextStarted());
    }

    /** Reserves the first slot for myself and waits for the pre-factor. */
    private static Activity preFactor() {
        Activity reserve = reserve(true);
        click(reserve, R.id.activity_reserve_temp_fee_title_layout);
        TextView total = reserve.findViewById(R.id.activity_reserve_temp_prefactor_count_txt);
        assertTrue(Host.waitFor(() -> total.getText().length() > 0, WAIT));
        return reserve;
    }

    /** Pays the shown pre-factor through the bank page; the test then plays the bank confirming it. */
    private static void payOnline(Activity reserve) {
        click(reserve, R.id.activity_reserve_temp_cash_txt);
        assertTrue(next() instanceof ActivityResultPaymentNew);
        Intent bank = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // The bank stand-in confirms nothing by itself: the payment is still open, to be marked paid here.
        ApiServer.markPaid(bank.getDataString());
    }

    private static void fillOther(Activity other, String nationalCode) {
        type(other, R.id.activity_select_adm_other_name_edt, "Ali");
        type(other, R.id.activity_select_adm_other_last_name_edt, "Rezaei");
        type(other, R.id.activity_select_adm_other_nationl_id_edt, nationalCode);
        type(other, R.id.activity_select_adm_other_mobile_edt, "09121111111");
        click(other, R.id.activity_select_adm_other_confirm_adm_txt);
    }

    /** From the dashboard: first category tile, first provider's "more": the free-slot screen. */
    private static Activity slots() {
        Activity dash = signIn("09120000001");
        releaseUnpaidHolds();
        tap(row(dash, R.id.list_dashboard, 0));
        Activity list = next();
        assertTrue(list instanceof ActivityListSp);
        row(list, R.id.rvListTariffs, 0).findViewById(R.id.txt_more).performClick();
        Activity slots = next();
        row(slots, R.id.rvListTariffs, 0);
        return slots;
    }

    /** Taps the first free slot and the first fee, then answers the fee question: confirm or choose another. */
    private static Activity reserve(boolean confirm) {
        tap(row(slots(), R.id.rvListTariffs, 0));
        Activity fees = next();
        tap(row(fees, R.id.rvListTariffs, 0));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(confirm ? R.id.problemErrorDialogButton1 : R.id.problemErrorDialogButton2).performClick();
        return confirm ? next() : fees;
    }

    /** Waits for row i of a list to show, and gives it. */
    private static View row(Activity screen, int listId, int i) {
        RecyclerView list = screen.findViewById(listId);
        // The device's clock moves on too, so that layout passes (frames) run.
        if (!Host.waitFor(() -> {
            Host.idle(Duration.ofMillis(50));
            return list.getChildCount() > i;
        }, WAIT)) {
            throw new AssertionError("row " + i + " never showed\n" + Host.describe(screen));
        }
        return list.getChildAt(i);
    }

    /** Taps a row: the first view in it that answers clicks. */
    private static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
