/*
 * Empty EventBus message for a closed video ad; AdActivity and AdFragment subscribe to it.
 */
package com.ralvelio.paradise.ad;

public class ADCloseEvent {
    public ADCloseEvent() {
        // Do Nothing
    }
}
