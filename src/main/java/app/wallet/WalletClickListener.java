/*
 * Handles the withdrawal screen's two click actions, chosen by kind. Kind 0 asks for the bank
 * list; any other kind copies card number and amount from the inputs into the activity, checks
 * bank, card and amount, and only when all pass normalises them and submits a withdrawal. Both
 * paths hide the soft keyboard first and set requestSender before submitRequest, the value
 * BackgroundRequest kind 1 switches on.
 */
package app.wallet;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.text2.ApiDateUtils;

import kotlin.jvm.internal.Intrinsics;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity;

import text.StringSearchKt;
import text.StringsKt;

public final class WalletClickListener implements View.OnClickListener {
    public final int kind;
    public final WithdrawFromWalletActivity activity;

    public WalletClickListener(WithdrawFromWalletActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WithdrawFromWalletActivity walletActivity = this.activity;
        String trim;
        switch (this.kind) {
            case 0:
                WithdrawFromWalletActivity instance = WithdrawFromWalletActivity.instance;
                // The keyboard is hidden only when a view has focus and the service is available;
                // flag 2 is HIDE_NOT_ALWAYS.
                InputMethodManager maanger = (InputMethodManager) walletActivity.getSystemService("input_method");
                if (walletActivity.getCurrentFocus() != null && maanger != null) {
                    maanger.hideSoftInputFromWindow(walletActivity.getCurrentFocus().getWindowToken(), 2);
                }
                // The selected item code is reset to -1 before the bank list is loaded again.
                Global.selectedItem.code = -1;
                // BackgroundRequest kind 1 reads requestSender to choose between loading banks and
                // the refund.
                walletActivity.requestSender = WithdrawRequestType.ListOfBanks;
                walletActivity.submitRequest();
                return;
            default:
                WithdrawFromWalletActivity instance2 = WithdrawFromWalletActivity.instance;
                InputMethodManager maanger2 = (InputMethodManager) walletActivity.getSystemService("input_method");
                if (walletActivity.getCurrentFocus() != null && maanger2 != null) {
                    maanger2.hideSoftInputFromWindow(walletActivity.getCurrentFocus().getWindowToken(), 2);
                }
                // Each lateinit view is checked before use; an unset one throws
                // UninitializedPropertyAccessException and ends the click.
                EditText editText = walletActivity.edtCardNo;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtCardNo");
                    editText = null;
                }
                // Inputs are trimmed and stored on the activity first, because the checks below
                // and BackgroundRequest read cardNumber and amount from there.
                trim = StringSearchKt.trimText(editText.getText().toString()).toString();
                walletActivity.cardNumber = trim;
                EditText editText2 = walletActivity.edtAmount;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtAmount");
                    editText2 = null;
                }
                trim = StringSearchKt.trimText(editText2.getText().toString()).toString();
                walletActivity.amount = trim;

                TextView bankTxt = walletActivity.titleView;
                if (bankTxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnBank");
                    bankTxt = null;
                }

                CharSequence charSequence = bankTxt.getText();
                // checkNotNullExpressionValue throws if getText returned null.
                Intrinsics.checkNotNullExpressionValue(charSequence, "getText(...)");

                // Every check runs even after one fails, so all applicable error labels are shown
                // together; isValid only gates the submit.
                boolean isValid = true;
                // A bank counts as chosen when titleView shows any text.
                if (charSequence.length() == 0) {
                    // availableLabel serves as the missing-bank error label.
                    TextView labelFee = walletActivity.availableLabel;
                    if (labelFee == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorBank");
                        labelFee = null;
                    }
                    labelFee.setVisibility(View.VISIBLE);
                    isValid = false;
                }
                String cardText2 = walletActivity.cardNumber;
                if (cardText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardNo");
                    cardText2 = null;
                }
                // The card number must be present and exactly 31 characters long.
                if (cardText2.length() == 0 || walletActivity.cardNumber.length() != 31) {
                    TextView feeLabel = walletActivity.feeLabel;
                    if (feeLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorCardNo");
                        feeLabel = null;
                    }
                    feeLabel.setText(walletActivity.getString(R.string.error_wrong_card_no));
                    TextView feeLabel2 = walletActivity.feeLabel;
                    if (feeLabel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorCardNo");
                        feeLabel2 = null;
                    }
                    feeLabel2.setVisibility(View.VISIBLE);
                    isValid = false;
                }
                // cardText2 is reused for the amount and later values; from here it no longer
                // holds the card number.
                cardText2 = walletActivity.amount;
                if (cardText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("amount");
                    cardText2 = null;
                }
                // Only emptiness is checked; the text is passed through keepDigitsOnly later.
                if (cardText2.length() == 0) {
                    TextView balanceText = walletActivity.balanceText;
                    if (balanceText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorAmount");
                        balanceText = null;
                    }
                    balanceText.setText(walletActivity.getString(R.string.error_amount));
                    TextView balanceText2 = walletActivity.balanceText;
                    if (balanceText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtErrorAmount");
                        balanceText2 = null;
                    }
                    balanceText2.setVisibility(View.VISIBLE);
                    isValid = false;
                }
                if (isValid) {
                    cardText2 = walletActivity.amount;
                    if (cardText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("amount");
                        cardText2 = null;
                    }
                    // amountLength records the trimmed amount's length before keepDigitsOnly
                    // rewrites it, so it can differ from the final amount's length.
                    walletActivity.amountLength = cardText2.length();

                    cardText2 = walletActivity.amount;
                    if (cardText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("amount");
                        cardText2 = null;
                    }
                    // Normalisation happens only after validation passes, so a failed attempt
                    // keeps the trimmed text as typed.
                    walletActivity.amount = ApiDateUtils.keepDigitsOnly(cardText2);
                    cardText2 = walletActivity.cardNumber;
                    if (cardText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cardNo");
                        cardText2 = null;
                    }
                    // Spaces are stripped from the stored card number only after its length was
                    // checked.
                    walletActivity.cardNumber = StringsKt.replace(cardText2, " ", "");
                    walletActivity.requestSender = WithdrawRequestType.WithdrawFromWallet;
                    walletActivity.submitRequest();
                }
        }
    }
}
