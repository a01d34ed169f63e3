/*
 * Declares a single callback that passes a message's text to whoever implements it.
 */
package com.cylara.vhndapp.Common;

public interface SmsListener {
    public void messageReceived(String messageText);
}
