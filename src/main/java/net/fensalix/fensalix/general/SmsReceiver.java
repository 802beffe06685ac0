package net.fensalix.fensalix.general;

import app.ui.listeners.ActivationDialogCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import net.fensalix.fensalix.register_login.ActivityActivation;

/**
 * Fills the activation code from an incoming SMS and continues the activation flow.
 */
public class SmsReceiver extends BroadcastReceiver {

    public static ActivationDialogCallback activityHolder;

    @Override
    public final void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // One broadcast can carry several PDUs, and each one is handled separately.
        Object[] pdus = (Object[]) bundle.get("pdus");

        for (int i = 0; i < pdus.length; i++) {     //----- extract the message from PDU
            byte[] pdu = (byte[]) pdus[i];
            SmsMessage message = SmsMessage.createFromPdu(pdu);
            String sms = message.getMessageBody();
            if (sms.contains("bookinghub")) {
                ActivityActivation activation = activityHolder.activation;
                int type = activation.requestType;
                // The code is the first 6 characters for request types 27 and 31, otherwise the
                // first 5. activityHolder must be set before a matching message arrives.
                String code = (type == 27 || type == 31) ?
                        sms.substring(0, 6) :
                        sms.substring(0, 5);
                // setText runs the code field's watcher, which calls proceed() once the code is
                // complete; a second call here sent the code twice.
                activation.codeInput.setText(code);
            }
        }
    }

}
