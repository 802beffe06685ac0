/*
 * Handles clicks on the temporary reservation screen, with one listener instance per action code
 * acting on the shared TempReserveActivity. Codes 0 and 1 show or hide the other-person form and
 * record the choice in tempReserve.reserveStatus. Code 2 reads that status to decide whether to
 * validate the form before submitting. Code 3 opens ResultPaymentActivity, and every other code
 * submits as a credit payment. Both submitting paths write activity.reserveMode first, because
 * submitReservation takes no arguments and the mode must already be set.
 */
package app.background.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import B2.TempReserveModel;

import kotlin.jvm.internal.Intrinsics;

import text.StringSearchKt;

import net.fensalix.fensalix.patient.reservation.ResultPaymentActivity;
import net.fensalix.fensalix.patient.reservation.TempReserveActivity;

import app.util.AppUtils;

public final class TempReserveClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 3 have their own cases, and any other value, such
     * as 4, takes the credit payment path.
     */
    public final int action;
    /**
     * State written through it, such as tempReserve.reserveStatus, persists on the activity
     * between clicks. This is how an action 0 or 1 click steers a later action 2 click.
     */
    public final TempReserveActivity activity;

    public TempReserveClickListener(TempReserveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true, and each failed check clears it. All four checks run even after a failure,
        // so every bad field gets its label at once.
        boolean valid = true;

        switch (action) {
            case 0:
                // Reserving for the user: hide the form for another person
                View view2 = activity.llvForAnother;
                // A null view throws UninitializedPropertyAccessException naming the property, so
                // the throw null after it never runs and reserveStatus keeps its old value.
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    activity.tempReserve.reserveStatus = 0;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("llvForAnother");
                    throw null;
                }
                break;

            case 1:
                // Reserving for another person: show their form
                View view3 = activity.llvForAnother;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                    activity.tempReserve.reserveStatus = 1;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("llvForAnother");
                    throw null;
                }
                break;

            case 2:
                // Submit the temporary reserve, validating the other person's data first
                int status = activity.tempReserve.reserveStatus;
                // Status 0 skips validation and goes straight to submitting, and status 1
                // validates first. Any other value, for example 2, leaves without submitting or
                // changing reserveMode.
                if (status != 0) {
                    if (status != 1) {
                        break;
                    }

                    // Fields are read in the order first name, last name, ID code, mobile. A
                    // missing view throws before the later ones are read and before any check
                    // runs.
                    EditText text = activity.edtFirstName;
                    if (text != null) {
                        // Values are trimmed before being stored and checked, so a field holding
                        // only spaces becomes empty and fails its length check.
                        String _txt = StringSearchKt.trim(text.getText().toString()).toString();
                        TempReserveModel model = activity.tempReserve;

                        Intrinsics.checkNotNullParameter(_txt, "<set-?>");
                        // The model is overwritten even if validation later fails, so tempReserve
                        // keeps the last typed values either way.
                        model.firstName = _txt;

                        EditText text2 = activity.edtLastName;
                        if (text2 != null) {
                            String _txt2 = StringSearchKt.trim(text2.getText().toString()).toString();
                            Intrinsics.checkNotNullParameter(_txt2, "<set-?>");
                            model.lastName = _txt2;

                            EditText idCode = activity.edtIdCode;
                            if (idCode != null) {
                                String _txt3 = StringSearchKt.trim(idCode.getText().toString()).toString();
                                Intrinsics.checkNotNullParameter(_txt3, "<set-?>");
                                model.idCode = _txt3;

                                EditText mobile = activity.edtMobile;
                                if (mobile != null) {
                                    String _txt4 = StringSearchKt.trim(mobile.getText().toString()).toString();
                                    Intrinsics.checkNotNullParameter(_txt4, "<set-?>");
                                    model.mobile = _txt4;

                                    // Invalid reserve field_firstname
                                    if (model.firstName.length() == 0) {
                                        View txtErr1 = activity.txtLabel1;
                                        // This listener only ever makes error labels visible and
                                        // never hides them, so a label from an earlier failed
                                        // click stays shown after the field is corrected.
                                        if (txtErr1 != null) {
                                            txtErr1.setVisibility(View.VISIBLE);
                                            valid = false;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("txtLabel1");
                                            throw null;
                                        }
                                    }

                                    // Invalid reserve field_lastname
                                    if (model.lastName.length() == 0) {
                                        View txtErr2 = activity.txtLabel2;
                                        if (txtErr2 != null) {
                                            txtErr2.setVisibility(View.VISIBLE);
                                            valid = false;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("txtLabel2");
                                            throw null;
                                        }
                                    }

                                    // Invalid reserve field_IDCode
                                    if (model.idCode.length() == 0 || !AppUtils.isValidNationalCode(model.idCode)) {
                                        // Reached when the code is empty or isValidNationalCode
                                        // rejects it. The length test short-circuits, so the
                                        // validator never sees an empty string.
                                        View txtErr3 = activity.txtLabel3;
                                        if (txtErr3 != null) {
                                            txtErr3.setVisibility(View.VISIBLE);
                                            valid = false;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("txtLabel3");
                                            throw null;
                                        }
                                    }

                                    // Invalid reserve field_edtMobilenumber: 11 characters, numeric value in 9000000000..9999999999
                                    boolean mobileValid = false;
                                    // An empty mobile skips isValidMobileNumber and leaves
                                    // mobileValid false, so it shows the same label as a rejected
                                    // number.
                                    if (model.mobile.length() != 0) {
                                        String mobileText = model.mobile;
                                        if (AppUtils.isValidMobileNumber(mobileText)) {
                                            mobileValid = true;
                                        }
                                    }

                                    if (!mobileValid) {
                                        View txtErr4 = activity.txtLabel4;
                                        if (txtErr4 != null) {
                                            txtErr4.setVisibility(View.VISIBLE);
                                            valid = false;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("txtLabel4");
                                            throw null;
                                        }
                                    }

                                    // Any failed check ends the click here: reserveMode is not
                                    // touched and submitReservation is not called.
                                    if (!valid) {
                                        return;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("edtMobile");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("edtIdCode");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("edtLastName");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtFirstName");
                        throw null;
                    }
                }
                // Fall-through to commit step
                activity.reserveMode = ReserveMode.TempReserve;
                // Reached directly with status 0, or with status 1 only after all four checks
                // pass.
                activity.submitReservation();
                break;

            case 3:
                // Open the payment result page
                TempReserveActivity companion = TempReserveActivity.instance;
                // formState.note is passed as the url extra exactly as it stands at click time,
                // and it starts as an empty string.
                Intent intent = new Intent(activity, ResultPaymentActivity.class);
                intent.putExtra("url", activity.formState.note);
                activity.startActivity(intent);
                break;

            default:
                // Pay by credit
                TempReserveActivity companion2 = TempReserveActivity.instance;
                // As in case 2, the mode is set before submitReservation is called.
                activity.reserveMode = ReserveMode.PaymentByCredit;
                // This path runs no validation and ignores reserveStatus.
                activity.submitReservation();
                break;
        }
    }
}
