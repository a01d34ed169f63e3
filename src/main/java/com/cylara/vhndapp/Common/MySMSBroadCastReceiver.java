/*
 * Joins the text of every SMS part carried by an incoming broadcast into one string, then resends
 * it inside the app as a local broadcast. The action is "otp" and the text goes in the extra
 * "message".
 */
package com.cylara.vhndapp.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

public class MySMSBroadCastReceiver extends BroadcastReceiver {
    public MySMSBroadCastReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
            //---get the SMS message passed in---
            Bundle bundle = intent.getExtras();
            SmsMessage[] msgs = null;
            String messageText = "";
            String senderAddress="";
            // With no extras bundle, no text is built and no local broadcast is sent.
            if (bundle != null)
            {
                //---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i=0; i<msgs.length; i++){
                    msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
                    // Each body is wrapped as CRLF, "Message: ", the body, then CRLF. Two parts
                    // "12" and "34" therefore give "\r\nMessage: 12\r\n\r\nMessage: 34\r\n".
                    messageText += "\r\nMessage: ";
                    messageText += msgs[i].getMessageBody().toString();
                    messageText += "\r\n";

                    senderAddress=msgs[i].getOriginatingAddress();
                }
                //---send a broadcast intent to update the SMS received in the activity---
                Intent broadcastIntent = new Intent("otp");
                broadcastIntent.putExtra("message", messageText);
                // LocalBroadcastManager delivers only to receivers registered with it in this
                // app's process.
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
            }
    }
}
