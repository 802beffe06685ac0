/*
 * Dialog that turns a numeric code plus two status values into an error message, then lays out a
 * title, that message and one or two buttons. The constructor resolves the text once: most
 * branches read a string resource through Global.appContext, any combination not listed keeps
 * defaultMessage, and one default path rewrites the code to -1. onCreate reads the stored code
 * again to choose the title and the button labels. Both buttons get a DialogButtonListener holding
 * this dialog and an index, 0 or 1.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import net.fensalix.fensalix.R;
import net.fensalix.fensalix.general.Global;
import status.ActivationStatusUtil;

public final class ErrorDialog extends Dialog {
    public final ActivationCallback callback;
    public final String title;
    public final String message;
    public final int code;

    public ErrorDialog(Context context, ActivationCallback callback, String title, String defaultMessage, int code, int status, int subStatus) {
        super(context);
        // The text is picked from the code and the status values; anything not matched shows defaultMessage.
        String string;
        // Codes -6 to -2, -101 and every other value below -1 fall to default and keep
        // defaultMessage, so their text comes only from the caller, while onCreate still gives
        // them their own buttons.
        switch (code) {
            case -1:
                string = Global.appContext.getResources().getString(2131755368);
                break;
            case 200: {
                // For 200 the status is mapped through statusIndex, and for index 1, 6 and 19 the
                // subStatus is mapped too. For example, index 6 with subIndex 14 gets its own
                // text, while index 6 with subIndex 15 keeps defaultMessage.
                int index = ActivationStatusUtil.statusIndex(status);
                if (index == 1) {
                    int subIndex = ActivationStatusUtil.statusIndex(subStatus);
                    if (subIndex == 9) {
                        string = Global.appContext.getResources().getString(2131755865);
                    } else if (subIndex == 10) {
                        string = Global.appContext.getResources().getString(2131755864);
                    } else {
                        string = defaultMessage;
                    }
                } else if (index == 6) {
                    int subIndex = ActivationStatusUtil.statusIndex(subStatus);
                    if (subIndex == 14) {
                        string = Global.appContext.getResources().getString(2131755867);
                    } else if (subIndex == 33) {
                        string = Global.appContext.getResources().getString(2131755868);
                    } else {
                        string = defaultMessage;
                    }
                } else if (index == 8) {
                    string = Global.appContext.getResources().getString(2131755866);
                } else if (index == 18) {
                    string = Global.appContext.getResources().getString(2131755869);
                } else if (index == 23) {
                    string = Global.appContext.getResources().getString(R.string.dk_provider_found);
                } else if (index == 19) {
                    int subIndex = ActivationStatusUtil.statusIndex(subStatus);
                    if (subIndex == 16) {
                        string = Global.appContext.getResources().getString(2131755872);
                    } else if (subIndex == 29) {
                        string = Global.appContext.getResources().getString(2131755870);
                    } else {
                        string = defaultMessage;
                    }
                } else {
                    string = defaultMessage;
                }
                break;
            }
            // 201 and 204 check only the mapped status; 204 also handles index 6, and any other
            // index keeps defaultMessage.
            case 201: {
                int index = ActivationStatusUtil.statusIndex(status);
                if (index == 0) {
                    string = Global.appContext.getResources().getString(2131755873);
                } else if (index == 11) {
                    string = Global.appContext.getResources().getString(2131755874);
                } else if (index == 22) {
                    string = Global.appContext.getResources().getString(2131755875);
                } else if (index == 26) {
                    string = Global.appContext.getResources().getString(2131755876);
                } else {
                    string = defaultMessage;
                }
                break;
            }
            case 204: {
                int index = ActivationStatusUtil.statusIndex(status);
                if (index == 0) {
                    string = Global.appContext.getResources().getString(2131755877);
                } else if (index == 6) {
                    string = Global.appContext.getResources().getString(2131755878);
                } else if (index == 11) {
                    string = Global.appContext.getResources().getString(2131755879);
                } else if (index == 22) {
                    string = Global.appContext.getResources().getString(2131755880);
                } else if (index == 26) {
                    string = Global.appContext.getResources().getString(2131755881);
                } else {
                    string = defaultMessage;
                }
                break;
            }
            // 400 and 401 never fall back to defaultMessage: one mapped status value picks one
            // text, and every other value picks the other.
            case 400:
                if (ActivationStatusUtil.statusIndex(status) != 1) {
                    string = Global.appContext.getResources().getString(2131755023);
                } else {
                    string = Global.appContext.getResources().getString(2131755024);
                }
                break;
            case 401:
                if (ActivationStatusUtil.statusIndex(status) != 22) {
                    string = Global.appContext.getResources().getString(2131755348);
                } else {
                    string = Global.appContext.getResources().getString(2131755349);
                }
                break;
            // Unlike most cases, 402 compares the raw status and subStatus, not their statusIndex
            // values. Status 8 matches on its own whatever the subStatus, while status 2 matches
            // only with subStatus 27.
            case 402:
                if ((status == 2 && subStatus == 27) || status == 8) {
                    string = Global.appContext.getResources().getString(2131755350);
                } else if (status == 9) {
                    string = Global.appContext.getResources().getString(2131755032);
                } else {
                    string = defaultMessage;
                }
                break;
            case 403:
                string = Global.appContext.getResources().getString(2131755351);
                break;
            // For 404 the fallback for an unlisted index is a fixed text, not defaultMessage.
            // defaultMessage appears only in the index 3 and index 19 sub-branches, and index 3
            // compares the raw subStatus with 35.
            case 404: {
                int index = ActivationStatusUtil.statusIndex(status);
                if (index == 3) {
                    if (subStatus == 35) {
                        string = Global.appContext.getResources().getString(2131755359);
                    } else {
                        string = defaultMessage;
                    }
                } else if (index == 23) {
                    string = Global.appContext.getResources().getString(2131755354);
                } else if (index == 18) {
                    string = Global.appContext.getResources().getString(2131755357);
                } else if (index == 19) {
                    int subIndex = ActivationStatusUtil.statusIndex(subStatus);
                    if (subIndex == 16) {
                        string = Global.appContext.getResources().getString(2131755360);
                    } else if (subIndex == 29) {
                        string = Global.appContext.getResources().getString(2131755358);
                    } else {
                        string = defaultMessage;
                    }
                } else {
                    string = Global.appContext.getResources().getString(2131755034);
                }
                break;
            }
            // 406 checks the raw status (1 or 2) but maps the subStatus. Status 2 with subIndex 9
            // or 10 picks one of two named strings, and status 1 with subIndex 16 or 29 picks one
            // of two others.
            case 406:
                if (status == 1) {
                    int subIndex = ActivationStatusUtil.statusIndex(subStatus);
                    if (subIndex == 16) {
                        string = Global.appContext.getResources().getString(2131755361);
                    } else if (subIndex == 29) {
                        string = Global.appContext.getResources().getString(2131755362);
                    } else {
                        string = defaultMessage;
                    }
                } else if (status == 2 && ActivationStatusUtil.statusIndex(subStatus) == 9) {
                    string = Global.appContext.getResources().getString(R.string.error_code_new_mobile);
                } else if (status == 2 && ActivationStatusUtil.statusIndex(subStatus) == 10) {
                    string = Global.appContext.getResources().getString(R.string.error_code_add_provider);
                } else {
                    string = defaultMessage;
                }
                break;
            // 409 tests exact raw pairs in order. Status 9 matches whatever the subStatus, while
            // status 8 needs subStatus 10.
            case 409:
                if (status == 27 && subStatus == 17) {
                    string = Global.appContext.getResources().getString(2131755365);
                } else if (status == 20 && subStatus == 30) {
                    string = Global.appContext.getResources().getString(2131755364);
                } else if (status == 8 && subStatus == 10) {
                    string = Global.appContext.getResources().getString(2131755363);
                } else if (status == 9) {
                    string = Global.appContext.getResources().getString(2131755046);
                } else {
                    string = defaultMessage;
                }
                break;
            case 500:
                string = Global.appContext.getResources().getString(2131755366);
                break;
            case 504:
                string = Global.appContext.getResources().getString(2131755050);
                break;
            case 2000:
                string = Global.appContext.getResources().getString(2131755347);
                break;
            // Codes below -1 keep defaultMessage. Other unlisted codes, e.g. 999 with status 3,
            // get the same text as 500. Status 8 or code 2001 instead gets its own text and the
            // code becomes -1, e.g. 2001 with status 3 is stored as -1 and onCreate shows the two
            // -1 buttons.
            default:
                if (code < -1) {
                    string = defaultMessage;
                } else if (status != 8 && code != 2001) {
                    string = Global.appContext.getResources().getString(2131755366);
                } else {
                    string = Global.appContext.getResources().getString(2131755051);
                    code = -1;
                }
                break;
        }
        this.callback = callback;
        this.title = title;
        // Only the resolved text is kept; defaultMessage, status and subStatus are not stored, so
        // onCreate cannot re-derive the message.
        this.message = string;
        this.code = code;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView; the
        // order here keeps that.
        requestWindowFeature(1);
        setContentView(2131492959);
        TextView titleView = (TextView) findViewById(R.id.problemErrorDialogTitleText);
        TextView messageView = (TextView) findViewById(R.id.problemErrorDialogMsgText);
        TextView firstButton = (TextView) findViewById(R.id.problemErrorDialogButton1);
        TextView secondButton = (TextView) findViewById(R.id.problemErrorDialogButton2);
        int code = this.code;
        // -101 takes a fixed title and ignores the title argument. For other codes a null title
        // hides the title view (8 is View.GONE) instead of showing empty text.
        if (code == -101) {
            titleView.setText(Global.appContext.getString(2131755326));
        } else {
            String title = this.title;
            if (title == null) {
                titleView.setVisibility(8);
            } else {
                titleView.setText(title);
            }
        }
        messageView.setText(this.message);
        // The button labels depend on the code.
        if (code == -6) {
            firstButton.setText(Global.appContext.getString(2131755216));
            secondButton.setText(Global.appContext.getString(2131755154));
        } else if (code == -5) {
            firstButton.setText(Global.appContext.getString(2131755216));
            secondButton.setText(Global.appContext.getString(2131755154));
        } else if (code == -4) {
            firstButton.setText(Global.appContext.getString(2131755889));
            secondButton.setVisibility(8);
        } else if (code == -3) {
            firstButton.setText(Global.appContext.getString(2131755937));
            secondButton.setVisibility(8);
        } else if (code == -2) {
            firstButton.setText(Global.appContext.getString(2131755966));
            secondButton.setText(Global.appContext.getString(2131755633));
        } else if (code != -1) {
            firstButton.setText(Global.appContext.getString(2131755209));
            secondButton.setVisibility(8);
        } else {
            firstButton.setText(Global.appContext.getString(2131755926));
            secondButton.setText(Global.appContext.getString(2131755889));
        }
        // Each button gets its own DialogButtonListener built from this dialog and index 0 or 1,
        // and the second one is attached even when that button is hidden.
        firstButton.setOnClickListener(new DialogButtonListener(this, 0));
        secondButton.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
