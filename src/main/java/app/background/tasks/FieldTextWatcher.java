/*
 * Clears field error labels, completes activation codes and regroups digits as the user types, for
 * many screens through one TextWatcher class. Each instance pairs a numeric kind with a target
 * object, and every callback switches on that kind and casts the target to the type the kind
 * expects. afterTextChanged does nearly all the work: it reads the target's public fields, hides
 * error views, writes the formatted activation code back to the screen or rewrites the text.
 * onTextChanged only notifies a ChangeCallback for kind 6. beforeTextChanged only null-checks its
 * argument. No state is kept between calls apart from kind and target, which are fixed at
 * construction.
 */
package app.background.tasks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import java.util.regex.Pattern;

import callbacks.ChangeCallback;
import kotlin.jvm.internal.Intrinsics;
import net.fensalix.fensalix.doctor.main.RegisterDrActivity;
import net.fensalix.fensalix.doctor.manage_admissions.RecordAdmissionActivity;
import net.fensalix.fensalix.doctor.manage_admissions.ReserveInPersonActivity;
import net.fensalix.fensalix.doctor.setting.record_update.AccountActivity;
import net.fensalix.fensalix.doctor.setting.record_update.PermitActivity;
import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity;
import net.fensalix.fensalix.doctor.setting.record_update.ServiceCenterActivity;
import net.fensalix.fensalix.doctor.setting.record_update.VisitFeeActivity;
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity;
import net.fensalix.fensalix.patient.reservation.PostACommentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;
import net.fensalix.fensalix.patient.wallet.IncreaseInCreditActivity;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;
import net.fensalix.fensalix.register_login.ActivityActivation;
import net.fensalix.fensalix.register_login.GetMobileActivity;
import app.ui.listeners.DigitsFormatter;

/**
 * Shared TextWatcher that dispatches on kind. Each kind expects a specific target type, and a
 * mismatched target fails with ClassCastException on the first callback. Kinds 0 to 14 and any
 * kind above 16 only hide error views; kinds 4, 6 and 16 do the other work.
 */
public final class FieldTextWatcher implements TextWatcher {

    // selects which screen (and which fields of the target) this watcher serves
    public final int kind;
    /**
     * Object each kind casts to: kind 0 a PostACommentActivity, 4 an ActivityActivation, 6 a
     * ChangeCallback, 16 an EditText, and any kind above 16 a CancelMyAdmissionActivity; the other
     * kinds use the screens imported above.
     */
    public final Object target;

    /**
     * Stores the pair as given, without checking target for null or its type against kind, so a
     * wrong pairing only fails later inside a text callback.
     */
    public FieldTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onBeforeEdit(int start, int before, int count, CharSequence text) {
    }

    private final void onEditPrepared(int start, int before, int count, CharSequence text) {
    }

    private final void onEditCommitted(int start, int before, int count, CharSequence text) {
    }

    private final void onEditRejected(int start, int before, int count, CharSequence text) {
    }

    private final void onEditReverted(int start, int before, int count, CharSequence text) {
    }

    private final void onEditApplied(int start, int before, int count, CharSequence text) {
    }

    private final void onEditableChanged(Editable editable) {
    }

    private final void onEditableFinished(Editable editable) {
    }

    /**
     * Switches on kind and, for most kinds, walks the screen's input fields in a fixed order,
     * hiding each matching error view once its field qualifies. A field left null makes the
     * callback throw after any earlier error views were already hidden. Nothing here makes an
     * error view visible again. Kinds 4 and 16 instead rebuild text: kind 4 stores the formatted
     * code and may call proceed, and kind 16 rewrites the field.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Copied into a local once so that every case casts the same reference.
        Object target = this.target;
        switch (this.kind) {
            // Hides txtTitle1 as soon as edtReasonForReferral holds at least one character; an
            // empty field leaves the label as it was.
            case 0: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                PostACommentActivity postACommentActivity = (PostACommentActivity) target;
                TextView edtReasonForReferral = postACommentActivity.edtReasonForReferral;
                if (edtReasonForReferral != null) {
                    if (edtReasonForReferral.length() != 0) {
                        View txtReasonForReferralError = postACommentActivity.txtTitle1;
                        if (txtReasonForReferralError != null) {
                            // The value 8 is View.GONE, so the label stops taking layout space
                            // rather than only turning invisible.
                            txtReasonForReferralError.setVisibility(8);
                            return;
                        } else {
                            // Throws Kotlin's UninitializedPropertyAccessException carrying the
                            // given name; the throw null after it is never reached and only lets
                            // the branch end for Java's flow analysis.
                            Intrinsics.throwUninitializedPropertyAccessException("txtTitle1");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtReasonForReferral");
                throw null;
            }
            // All four fields are checked whichever one changed, because the case reads only the
            // screen and not editable. For example, with first name "Ali", an empty last name and
            // an 8-digit id code, txtLabel1 and txtLabel3 are hidden and txtLabel2 keeps its
            // state.
            case 1: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                TempReserveActivity tempReserveActivity = (TempReserveActivity) target;
                TextView edtFirstName = tempReserveActivity.edtFirstName;
                // Stays null unless the mobile field is non-empty and txtLabel4 exists, and is
                // dereferenced only in that branch.
                View errorView = null;
                if (edtFirstName != null) {
                    if (edtFirstName.length() > 0) {
                        View txtErrorFirstName = tempReserveActivity.txtLabel1;
                        if (txtErrorFirstName != null) {
                            txtErrorFirstName.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtLabel1");
                            throw null;
                        }
                    }
                    TextView edtLastName = tempReserveActivity.edtLastName;
                    if (edtLastName != null) {
                        if (edtLastName.length() > 0) {
                            View txtErrorLastName = tempReserveActivity.txtLabel2;
                            if (txtErrorLastName != null) {
                                txtErrorLastName.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("txtLabel2");
                                throw null;
                            }
                        }
                        TextView edtIdCode = tempReserveActivity.edtIdCode;
                        if (edtIdCode != null) {
                            if (edtIdCode.length() > 0) {
                                View txtErrorIdCode = tempReserveActivity.txtLabel3;
                                if (txtErrorIdCode != null) {
                                    txtErrorIdCode.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("txtLabel3");
                                    throw null;
                                }
                            }
                            TextView edtMobile = tempReserveActivity.edtMobile;
                            if (edtMobile != null) {
                                if (edtMobile.length() > 0) {
                                    View txtErrorMobile = tempReserveActivity.txtLabel4;
                                    if (txtErrorMobile != null) {
                                        errorView = txtErrorMobile;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("txtLabel4");
                                        throw null;
                                    }
                                    // Reached only after errorView was set from txtLabel4 just
                                    // above, so it cannot be null here.
                                    errorView.setVisibility(8);
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("edtMobile");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("edtIdCode");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtLastName");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtFirstName");
                throw null;
            }
            // For example, with amountType at 7 and seven characters typed, the error view is left
            // alone; typing an eighth character makes the lengths differ and hides balanceText.
            case 2: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                IncreaseInCreditActivity increaseInCreditActivity = (IncreaseInCreditActivity) target;
                int amountLength = increaseInCreditActivity.amountType;
                TextView edtAmount = increaseInCreditActivity.edtAmount;
                if (edtAmount != null) {
                    // The error is hidden only when the current length differs from the stored
                    // length (the screen's amountType). While the two are equal, the error keeps
                    // whatever visibility it had.
                    if (amountLength != edtAmount.length()) {
                        View txtErrorAmount = increaseInCreditActivity.balanceText;
                        if (txtErrorAmount != null) {
                            txtErrorAmount.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("balanceText");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtAmount");
                throw null;
            }
            // Runs two checks in order: the card field clears feeLabel once it is non-empty, then
            // the amount field clears balanceText by the same length comparison as kind 2, using
            // amountLength.
            case 3: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                WithdrawFromWalletActivity instance = WithdrawFromWalletActivity.instance;
                WithdrawFromWalletActivity withdrawFromWalletActivity = (WithdrawFromWalletActivity) target;
                TextView edtCardNo = withdrawFromWalletActivity.edtCardNo;
                if (edtCardNo != null) {
                    if (edtCardNo.length() != 0) {
                        View txtErrorCardNo = withdrawFromWalletActivity.feeLabel;
                        if (txtErrorCardNo != null) {
                            txtErrorCardNo.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("feeLabel");
                            throw null;
                        }
                    }
                    // A null edtAmount throws only after feeLabel may already have been hidden by
                    // the card check above.
                    int amountLength = withdrawFromWalletActivity.amountLength;
                    TextView edtAmount = withdrawFromWalletActivity.edtAmount;
                    if (edtAmount != null) {
                        if (amountLength != edtAmount.length()) {
                            View txtErrorAmount = withdrawFromWalletActivity.balanceText;
                            if (txtErrorAmount != null) {
                                txtErrorAmount.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("balanceText");
                                throw null;
                            }
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtAmount");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtCardNo");
                throw null;
            }
            case 4: {
                // This branch does not null check or read editable. It formats codeInput through
                // DigitsFormatter and stores the result in pendingValue on every edit.
                ActivityActivation activityActivation = (ActivityActivation) target;
                String code = DigitsFormatter.format(activityActivation.codeInput);
                activityActivation.pendingValue = code;
                // For example, requestType 12 with code "1234" does nothing, and "12345" sets
                // activateWhenReady and calls proceed. With requestType 27, "12345" does nothing
                // and "123456" triggers. A later edit that keeps the code at the trigger length
                // calls proceed again, because nothing here clears activateWhenReady or remembers
                // the earlier call.
                int activationType = activityActivation.requestType;
                // types 27 and 31 use a six digit code, the others a five digit one
                if (activationType != 27 && activationType != 31) {
                    if (code.length() == 5) {
                        activityActivation.activateWhenReady = true;
                        activityActivation.proceed();
                    }
                } else if (code.length() == 6) {
                    activityActivation.activateWhenReady = true;
                    activityActivation.proceed();
                }
                return;
            }
            // Compares the mobile field's length with the screen's counter. For example, with
            // counter at 11 and an 11-digit number, titleText keeps its visibility, and any other
            // length hides it.
            case 5: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                GetMobileActivity getMobileActivity = (GetMobileActivity) target;
                int mobileLength = getMobileActivity.counter;
                TextView edtMobile = getMobileActivity.mobileInput;
                if (edtMobile != null) {
                    // The mobile error clears only when the length differs from the stored
                    // mobileLength (the screen's counter).
                    if (mobileLength != edtMobile.length()) {
                        View txtErrorMobile = getMobileActivity.titleText;
                        if (txtErrorMobile != null) {
                            txtErrorMobile.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorMobile");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtMobile");
                throw null;
            }
            // Kind 6 does its work in onTextChanged, so nothing remains to do once the edit is
            // applied.
            case 6:
                return;
            // Hides txtErrorIdCode on the doctor registration screen once edtIdCode is non-empty.
            case 7: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                RegisterDrActivity registerDrActivity = (RegisterDrActivity) target;
                TextView edtIdCode = registerDrActivity.edtIdCode;
                if (edtIdCode != null) {
                    if (edtIdCode.length() != 0) {
                        View txtErrorIdCode = registerDrActivity.txtErrorIdCode;
                        if (txtErrorIdCode != null) {
                            txtErrorIdCode.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorIdCode");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtIdCode");
                throw null;
            }
            // Hides txtStartDate once edtNumberAdm holds any text; an emptied field leaves the
            // view as it was.
            case 8: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                RecordAdmissionActivity recordAdmissionActivity = (RecordAdmissionActivity) target;
                TextView edtNumberAdm = recordAdmissionActivity.edtNumberAdm;
                if (edtNumberAdm != null) {
                    if (edtNumberAdm.length() != 0) {
                        View txtErrorNumberAdm = recordAdmissionActivity.txtStartDate;
                        if (txtErrorNumberAdm != null) {
                            txtErrorNumberAdm.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorNumberAdm");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtNumberAdm");
                throw null;
            }
            // Checks first name, last name and mobile in that order, hiding txtStartDate,
            // txtEndDate and txtStartTime respectively for each non-empty field.
            case 9: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                ReserveInPersonActivity reserveInPersonActivity = (ReserveInPersonActivity) target;
                TextView edtFirstName = reserveInPersonActivity.edtFirstName;
                if (edtFirstName != null) {
                    if (edtFirstName.length() > 0) {
                        View txtErrorFirstName = reserveInPersonActivity.txtStartDate;
                        if (txtErrorFirstName != null) {
                            txtErrorFirstName.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtStartDate");
                            throw null;
                        }
                    }
                    TextView edtLastName = reserveInPersonActivity.edtLastName;
                    if (edtLastName != null) {
                        if (edtLastName.length() > 0) {
                            View txtErrorLastName = reserveInPersonActivity.txtEndDate;
                            if (txtErrorLastName != null) {
                                txtErrorLastName.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("txtEndDate");
                                throw null;
                            }
                        }
                        TextView edtMobile = reserveInPersonActivity.edtMobile;
                        if (edtMobile != null) {
                            if (edtMobile.length() > 0) {
                                View txtErrorMobile = reserveInPersonActivity.txtStartTime;
                                if (txtErrorMobile != null) {
                                    txtErrorMobile.setVisibility(8);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("txtStartTime");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("edtMobile");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtLastName");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtFirstName");
                throw null;
            }
            // Walks five fields in a fixed order, pairing full name with txtStatus, id code with
            // txtNote, shaba number with txtAmount, card number with txtDate and account number
            // with txtReference. A null field throws only after the labels of earlier fields were
            // already handled.
            case 10: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                AccountActivity accountActivity = (AccountActivity) target;
                TextView edtFullName = accountActivity.edtFullName;
                if (edtFullName != null) {
                    if (edtFullName.length() > 0) {
                        View txtErrorFullName = accountActivity.txtStatus;
                        if (txtErrorFullName != null) {
                            txtErrorFullName.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorFullName");
                            throw null;
                        }
                    }
                    TextView edtIdCode = accountActivity.edtIdCode;
                    if (edtIdCode != null) {
                        if (edtIdCode.length() > 0) {
                            View txtErrorIdCode = accountActivity.txtNote;
                            if (txtErrorIdCode != null) {
                                txtErrorIdCode.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("txtErrorIdCode");
                                throw null;
                            }
                        }
                        TextView edtShabaNo = accountActivity.edtShabaNo;
                        if (edtShabaNo != null) {
                            if (edtShabaNo.length() > 0) {
                                View txtErrorShabaNo = accountActivity.txtAmount;
                                if (txtErrorShabaNo != null) {
                                    txtErrorShabaNo.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorShabaNo");
                                    throw null;
                                }
                            }
                            TextView edtCardNo = accountActivity.edtCardNo;
                            if (edtCardNo != null) {
                                if (edtCardNo.length() > 0) {
                                    View txtErrorCardNo = accountActivity.txtDate;
                                    if (txtErrorCardNo != null) {
                                        txtErrorCardNo.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorCardNo");
                                        throw null;
                                    }
                                }
                                TextView edtAccountNo = accountActivity.edtAccountNo;
                                if (edtAccountNo != null) {
                                    if (edtAccountNo.length() > 0) {
                                        View txtErrorAccountNo = accountActivity.txtReference;
                                        if (txtErrorAccountNo != null) {
                                            txtErrorAccountNo.setVisibility(8);
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorAccountNo");
                                            throw null;
                                        }
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("edtAccountNo");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("edtCardNo");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("edtShabaNo");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtIdCode");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtFullName");
                throw null;
            }
            // Hides txtSubtitle once edtPermitCode is non-empty.
            case 11: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                PermitActivity permitActivity = (PermitActivity) target;
                TextView edtPermitCode = permitActivity.edtPermitCode;
                if (edtPermitCode != null) {
                    if (edtPermitCode.length() > 0) {
                        View txtErrorPermitCode = permitActivity.txtSubtitle;
                        if (txtErrorPermitCode != null) {
                            txtErrorPermitCode.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorPermitCode");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtPermitCode");
                throw null;
            }
            // Hides txtLabelName once edtSectionName is non-empty.
            case 12: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                SectionActivity sectionActivity = (SectionActivity) target;
                TextView edtSectionName = sectionActivity.edtSectionName;
                if (edtSectionName != null) {
                    if (edtSectionName.length() > 0) {
                        View txtErrorSectionName = sectionActivity.txtLabelName;
                        if (txtErrorSectionName != null) {
                            txtErrorSectionName.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorSectionName");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtSectionName");
                throw null;
            }
            // Clears the name, address and first phone labels, in that order, for each field that
            // is non-empty.
            case 13: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                ServiceCenterActivity serviceCenterActivity = (ServiceCenterActivity) target;
                TextView edtServiceCenterName = serviceCenterActivity.edtServiceCenterName;
                if (edtServiceCenterName != null) {
                    if (edtServiceCenterName.length() != 0) {
                        View txtErrorServiceCenterName = serviceCenterActivity.txtLabelName;
                        if (txtErrorServiceCenterName != null) {
                            txtErrorServiceCenterName.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorServiceCenterName");
                            throw null;
                        }
                    }
                    TextView edtAddress = serviceCenterActivity.edtAddress;
                    if (edtAddress != null) {
                        if (edtAddress.length() != 0) {
                            View txtErrorAddress = serviceCenterActivity.txtLabelAddress;
                            if (txtErrorAddress != null) {
                                txtErrorAddress.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("txtErrorAddress");
                                throw null;
                            }
                        }
                        TextView edtPhone1 = serviceCenterActivity.edtPhone1;
                        if (edtPhone1 != null) {
                            if (edtPhone1.length() != 0) {
                                View txtErrorPhone1 = serviceCenterActivity.txtLabelPhone;
                                if (txtErrorPhone1 != null) {
                                    txtErrorPhone1.setVisibility(8);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("txtErrorPhone1");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("edtPhone1");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtAddress");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtServiceCenterName");
                throw null;
            }
            // Clears txtLabelName for a non-empty title and txtLabelFee for a non-empty fee, title
            // first.
            case 14: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                VisitFeeActivity visitFeeActivity = (VisitFeeActivity) target;
                TextView edtTitle = visitFeeActivity.edtTitle;
                if (edtTitle != null) {
                    if (edtTitle.length() > 0) {
                        View txtErrorTitle = visitFeeActivity.txtLabelName;
                        if (txtErrorTitle != null) {
                            txtErrorTitle.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorTitle");
                            throw null;
                        }
                    }
                    TextView edtFee = visitFeeActivity.edtFee;
                    if (edtFee != null) {
                        if (edtFee.length() > 0) {
                            View txtErrorFee = visitFeeActivity.txtLabelFee;
                            if (txtErrorFee != null) {
                                txtErrorFee.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("txtErrorFee");
                                throw null;
                            }
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtFee");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtTitle");
                throw null;
            }
            // Kind 15 takes no action in any of the three callbacks.
            case 15:
                return;
            // Rewrites the field's whole text on every edit. Only the digits are kept, and when
            // more than four remain they are split into groups of four, each followed by five
            // spaces, with no spaces after the last group.
            case 16: {
                Intrinsics.checkNotNullParameter(editable, "s");
                // keep only the digits and separate them in groups of four
                String input = editable.toString();
                // Both patterns are compiled again on every edit, so each call does the same work
                // whatever the text.
                Pattern nonDigits = Pattern.compile("\\D");
                Intrinsics.checkNotNullExpressionValue(nonDigits, "compile(...)");
                Intrinsics.checkNotNullParameter(input, "input");
                // For example, "12-34 ab" becomes "1234"; an input with no digits at all becomes
                // the empty string and empties the field.
                String digits = nonDigits.matcher(input).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(digits, "replaceAll(...)");
                // Four or fewer digits are written back without separators, so "123" stays "123".
                if (digits.length() > 4) {
                    // The lookahead only matches a block of four that has another digit after it.
                    // "123456789012" therefore becomes "1234     5678     9012", and an exact
                    // multiple such as eight digits gets no trailing separator.
                    Pattern groups = Pattern.compile("(\\d{4})(?=\\d)");
                    Intrinsics.checkNotNullExpressionValue(groups, "compile(...)");
                    // The separators are spaces, not digits, so on the next edit the \D pattern
                    // strips them and the grouping is rebuilt from the bare digits.
                    digits = groups.matcher(digits).replaceAll("$1     ");
                    Intrinsics.checkNotNullExpressionValue(digits, "replaceAll(...)");
                }
                EditText editText = (EditText) target;
                // Detaching first keeps setText below from calling this watcher again, which would
                // otherwise rewrite the text from inside its own callback without end.
                editText.removeTextChangedListener(this);
                editText.setText(digits);
                try {
                    // Moves the cursor to the end of the new text, so typing continues after the
                    // last group even when the edit was in the middle.
                    editText.setSelection(digits.length());
                } catch (Exception ignored) {
                }
                // Reattached after the try block, so a failing setSelection cannot leave the field
                // without its formatter.
                editText.addTextChangedListener(this);
                return;
            }
            // Covers every kind above 16. It hides txtErrorCardNo once edtCardNo is non-empty and
            // casts target to CancelMyAdmissionActivity.
            default: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                CancelMyAdmissionActivity currentInstance = CancelMyAdmissionActivity.currentInstance;
                CancelMyAdmissionActivity cancelMyAdmissionActivity = (CancelMyAdmissionActivity) target;
                TextView edtCardNo = cancelMyAdmissionActivity.edtCardNo;
                if (edtCardNo != null) {
                    if (edtCardNo.length() != 0) {
                        View txtErrorCardNo = cancelMyAdmissionActivity.txtErrorCardNo;
                        if (txtErrorCardNo != null) {
                            txtErrorCardNo.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtErrorCardNo");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtCardNo");
                throw null;
            }
        }
    }

    /**
     * No kind acts before an edit. Most kinds only check that charSequence is not null, which
     * throws for a null argument, and kinds 4, 6, 15 and 16 accept anything.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 4:
                return;
            case 5:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 6:
                return;
            case 7:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 13:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 14:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 15:
                return;
            case 16:
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    /**
     * Only kind 6 acts here, before afterTextChanged runs. The other kinds only check
     * charSequence for null.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 4:
                return;
            case 5:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            // Calls onChanged on every change without checking charSequence, so the callback also
            // runs for deletions and for text set from code.
            case 6:
                ((ChangeCallback) this.target).onChanged();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 13:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 14:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 15:
                // Kind 15 was the search view's own query watcher (submit, close and voice buttons,
                // query listener). Those members are internal to androidx SearchView, which runs
                // the same work itself, so nothing is left to do here.
                return;
            case 16:
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    /**
     * Fixes kind at 16 and null-checks the field, so the digit-grouping branch always has an
     * EditText to cast to and to reattach itself to.
     */
    public FieldTextWatcher(EditText editText) {
        this.kind = 16;
        Intrinsics.checkNotNullParameter(editText, "etFiled");
        this.target = editText;
    }
}
