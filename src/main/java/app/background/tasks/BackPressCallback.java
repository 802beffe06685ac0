/*
 * Routes the system back gesture for many screens through one OnBackPressedCallback. A constructor
 * stores an integer type and an owner, and handleOnBackPressed switches on the type, casts the
 * owner to the screen class that type names and acts on it. For the drawer screens it reads the
 * screen's drawerLayout, closes it when open and otherwise finishes the screen, so leaving a
 * screen with an open drawer takes two presses. The login screen, user registration and a fragment
 * back stack each get their own branch. The type chosen at construction must match the owner's
 * class, or the cast throws when back is pressed.
 */
package app.background.tasks;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import app.host.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.doctor.main.RegisterDrActivity;
import net.fensalix.fensalix.doctor.manage_admissions.CancelAdmByDateActivity;
import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.doctor.manage_admissions.ReserveInPersonActivity;
import net.fensalix.fensalix.doctor.manage_admissions.SearchAdmissionsActivity;
import net.fensalix.fensalix.doctor.setting.lists.AccountListActivity;
import net.fensalix.fensalix.doctor.setting.lists.AccountTurnoverActivity;
import net.fensalix.fensalix.doctor.setting.lists.ExpertisesListActivity;
import net.fensalix.fensalix.doctor.setting.lists.PermitListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ServiceCenterListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity;
import net.fensalix.fensalix.doctor.setting.lists.VisitFeeListActivity;
import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;
import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity;
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity;
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity;
import net.fensalix.fensalix.patient.reservation.DoctorsActivity;
import net.fensalix.fensalix.patient.reservation.ExpertisesActivity;
import net.fensalix.fensalix.patient.reservation.PostACommentActivity;
import net.fensalix.fensalix.patient.reservation.ResultPaymentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity;
import net.fensalix.fensalix.patient.wallet.IncreaseInCreditActivity;
import net.fensalix.fensalix.patient.wallet.TransactionsActivity;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;
import net.fensalix.fensalix.register_login.LoginActivity;
import net.fensalix.fensalix.register_login.RegisterUserActivity;

/**
 * Back-press handling shared by several screens; {@code type} selects the screen.
 * Most screens close an open drawer first and finish otherwise.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    /**
     * Selects the branch in handleOnBackPressed and never changes after construction. Values 0 to
     * 28 have their own cases, 14 is the value the FragmentManager constructor stores, and any
     * other value falls to the default branch.
     */
    public final int type;

    /**
     * Either an ActivityHost or a FragmentManager, kept as Object so one field serves both
     * constructors; each branch casts it back to the type it expects.
     */
    public final Object owner;

    /**
     * Builds a callback for an activity screen; the caller must pick the type whose case casts to
     * the owner's runtime class, for example type 3 with an ExpertisesActivity, because nothing
     * here checks the pairing.
     */
    public BackPressCallback(ActivityHost activityHost, int type) {
        // Passing true starts the callback enabled, so the dispatcher delivers presses to it as
        // soon as it is added.
        super(true);
        this.type = type;
        this.owner = activityHost;
    }

    /**
     * While this callback is enabled the dispatcher gives the press to this method instead of the
     * activity's default back handling, so the branches below decide everything that happens on a
     * press.
     */
    @Override
    public final void handleOnBackPressed() {
        // A wrong pairing of type and owner only shows up here, as a ClassCastException on the
        // first press, not when the callback is built.
        switch (this.type) {
            // Type 0: the owner must be a ClinicDoctorsActivity. This branch shows the steps
            // shared by every drawer case below, which differ only in the class they cast to.
            case 0: {
                // The owner is cast to ActivityHost and then to the concrete screen; either cast
                // throws if the stored type does not match the screen that built the callback.
                ActivityHost activityHost = (ActivityHost) this.owner;
                // Reads the screen's drawerLayout field directly; null means the field was never
                // assigned and is reported as an uninitialized property, so the screen must set it
                // before a back press arrives.
                DrawerLayout drawerLayout = ((ClinicDoctorsActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; it only tells the compiler that this path ends.
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                // An open drawer consumes the press: it is closed and the screen stays. Only a
                // press with the drawer already closed finishes the screen.
                if (drawerLayout.isOpen()) {
                    // The field is read a second time instead of reusing the local, so the null
                    // check is repeated for this read.
                    DrawerLayout openDrawer = ((ClinicDoctorsActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((ClinicDoctorsActivity) activityHost).finish();
                // finish closes only this activity; the screen below it on the task's back stack
                // comes back into view.
                return;
            }
            // Type 1: the owner must be a DoctorProfileActivity; same steps as type 0, with
            // drawerLayout read from that class.
            case 1: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((DoctorProfileActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((DoctorProfileActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((DoctorProfileActivity) activityHost).finish();
                return;
            }
            // Type 2: the owner must be a DoctorsActivity, a different class from the
            // ClinicDoctorsActivity of type 0, so passing one for the other fails the cast.
            case 2: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((DoctorsActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((DoctorsActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((DoctorsActivity) activityHost).finish();
                return;
            }
            // Type 3: the owner must be an ExpertisesActivity. Type 21 casts to
            // ExpertisesListActivity instead, so the two numbers are not interchangeable.
            case 3: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((ExpertisesActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((ExpertisesActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((ExpertisesActivity) activityHost).finish();
                return;
            }
            // Type 4: the owner must be a PostACommentActivity; with its drawer open the first
            // press only closes the drawer and the screen stays until the next press.
            case 4: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((PostACommentActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((PostACommentActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((PostACommentActivity) activityHost).finish();
                return;
            }
            // Type 5: the owner must be a ResultPaymentActivity; no step other than closing the
            // drawer or finishing runs before the screen closes.
            case 5: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((ResultPaymentActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((ResultPaymentActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((ResultPaymentActivity) activityHost).finish();
                return;
            }
            // Type 6: the owner must be a TempReserveActivity; same drawer-then-finish steps.
            case 6: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((TempReserveActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((TempReserveActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((TempReserveActivity) activityHost).finish();
                return;
            }
            // Type 7: the owner must be a VisitFeesActivity; type 27 is the separate
            // VisitFeeListActivity.
            case 7: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((VisitFeesActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((VisitFeesActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((VisitFeesActivity) activityHost).finish();
                return;
            }
            // Type 8: the owner must be an IncreaseInCreditActivity; same drawer-then-finish
            // steps.
            case 8: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((IncreaseInCreditActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((IncreaseInCreditActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((IncreaseInCreditActivity) activityHost).finish();
                return;
            }
            // Type 9: the owner must be a TransactionsActivity; same drawer-then-finish steps.
            case 9: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((TransactionsActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((TransactionsActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((TransactionsActivity) activityHost).finish();
                return;
            }
            // Type 10: the owner must be a WithdrawFromWalletActivity; like types 8 and 9 it uses
            // the shared drawer-then-finish steps.
            case 10: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((WithdrawFromWalletActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((WithdrawFromWalletActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((WithdrawFromWalletActivity) activityHost).finish();
                return;
            }
            // Type 11: the owner must be a LoginActivity. No drawer is read here, so a single
            // press goes straight to finishing the screen.
            case 11: {
                // Leaves the app from the login screen and shows the home screen.
                ActivityHost activityHost = (ActivityHost) this.owner;
                ((LoginActivity) activityHost).finish();
                System.exit(0);
                // An intent with the MAIN action and the HOME category is the one the platform
                // resolves to the launcher's home screen.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                ((LoginActivity) activityHost).startActivity(intent);
                return;
            }
            // Type 12: the owner is cast straight to RegisterUserActivity without the ActivityHost
            // step. The press is forwarded by simulating a tap on the screen's backIcon, so
            // whatever that icon's click listener does also runs for the system back gesture;
            // nothing is finished here directly.
            case 12:
                ((RegisterUserActivity) this.owner).backIcon.performClick();
                return;
            // Type 13: the owner must be a RegisterDrActivity; unlike type 12 it does not forward
            // to a back icon but uses the shared drawer-then-finish steps.
            case 13: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((RegisterDrActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((RegisterDrActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((RegisterDrActivity) activityHost).finish();
                return;
            }
            // Type 14 expects a FragmentManager owner; no constructor takes one, so an ActivityHost
            // given type 14 fails the cast.
            case 14: {
                // The cast succeeds only for an owner stored by the FragmentManager constructor,
                // which is also the only constructor that stores type 14.
                FragmentManager fragmentManager = (FragmentManager) this.owner;
                // Runs committed but not yet executed transactions first, so a fragment added just
                // before the press is already counted in the back stack size checked next.
                fragmentManager.executePendingTransactions();
                // The manager pops its own back stack at once when it holds entries. Otherwise
                // nothing is popped (the manager's own dispatcher is not public API).
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    // popBackStackImmediate pops the top entry synchronously instead of scheduling
                    // it, so the manager's state is already updated when this method returns.
                    fragmentManager.popBackStackImmediate();
                }
                // With an empty back stack the press is consumed and nothing happens, since this
                // branch never finishes an activity.
                return;
            }
            // Type 15: the owner must be a CancelAdmByDateActivity; same drawer-then-finish steps.
            case 15: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((CancelAdmByDateActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((CancelAdmByDateActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((CancelAdmByDateActivity) activityHost).finish();
                return;
            }
            // Type 16: the owner must be a RecordAdmissionActivity; same drawer-then-finish steps.
            case 16: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((RecordAdmissionActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((RecordAdmissionActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((RecordAdmissionActivity) activityHost).finish();
                return;
            }
            // Type 17: the owner must be a ReserveInPersonActivity; same drawer-then-finish steps.
            case 17: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((ReserveInPersonActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((ReserveInPersonActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((ReserveInPersonActivity) activityHost).finish();
                return;
            }
            // Type 18: the owner must be a SearchAdmissionsActivity; same drawer-then-finish
            // steps.
            case 18: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((SearchAdmissionsActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((SearchAdmissionsActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((SearchAdmissionsActivity) activityHost).finish();
                return;
            }
            // Type 19: the owner must be an AccountListActivity. Type 28 is the separate
            // AccountActivity, so these two are not interchangeable either.
            case 19: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((AccountListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((AccountListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((AccountListActivity) activityHost).finish();
                return;
            }
            // Type 20: the owner must be an AccountTurnoverActivity; same drawer-then-finish
            // steps.
            case 20: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((AccountTurnoverActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((AccountTurnoverActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((AccountTurnoverActivity) activityHost).finish();
                return;
            }
            // Type 21: the owner must be an ExpertisesListActivity, not the ExpertisesActivity of
            // type 3.
            case 21: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((ExpertisesListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((ExpertisesListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((ExpertisesListActivity) activityHost).finish();
                return;
            }
            // Type 22: the owner must be a PermitListActivity. The default branch casts to
            // PermitActivity, a different class.
            case 22: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((PermitListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((PermitListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((PermitListActivity) activityHost).finish();
                return;
            }
            // Type 23: the owner must be a SecretaryListActivity; same drawer-then-finish steps.
            case 23: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((SecretaryListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((SecretaryListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((SecretaryListActivity) activityHost).finish();
                return;
            }
            // Type 24: the owner must be a SectionListActivity; same drawer-then-finish steps.
            case 24: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((SectionListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((SectionListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((SectionListActivity) activityHost).finish();
                return;
            }
            // Type 25: the owner must be a ServiceCenterListActivity; same drawer-then-finish
            // steps.
            case 25: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((ServiceCenterListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((ServiceCenterListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((ServiceCenterListActivity) activityHost).finish();
                return;
            }
            // Type 26: the owner must be a ServiceProviderListActivity; same drawer-then-finish
            // steps.
            case 26: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((ServiceProviderListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((ServiceProviderListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((ServiceProviderListActivity) activityHost).finish();
                return;
            }
            // Type 27: the owner must be a VisitFeeListActivity, not the VisitFeesActivity of type
            // 7.
            case 27: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((VisitFeeListActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((VisitFeeListActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((VisitFeeListActivity) activityHost).finish();
                return;
            }
            // Type 28: the owner must be an AccountActivity; same drawer-then-finish steps.
            case 28: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((AccountActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((AccountActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((AccountActivity) activityHost).finish();
                return;
            }
            // Any type without its own case, such as 29 or a negative number, lands here and is
            // treated as a PermitActivity screen; with any other owner class the cast throws.
            default: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                DrawerLayout drawerLayout = ((PermitActivity) activityHost).drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                if (drawerLayout.isOpen()) {
                    DrawerLayout openDrawer = ((PermitActivity) activityHost).drawerLayout;
                    if (openDrawer != null) {
                        openDrawer.close();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
                }
                ((PermitActivity) activityHost).finish();
                return;
            }
        }
    }

    /**
     * Builds a callback for a fragment back stack; the type is fixed at 14, so the switch always
     * takes the FragmentManager branch for this owner.
     */
    public BackPressCallback(FragmentManager fragmentManager) {
        // Starts disabled, so the dispatcher skips it until a caller enables it with
        // setEnabled(true); nothing in this class does that.
        super(false);
        this.type = 14;
        this.owner = fragmentManager;
    }
}
