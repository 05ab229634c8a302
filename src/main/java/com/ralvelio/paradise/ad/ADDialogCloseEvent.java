/*
 * Empty EventBus message for a closed dialog ad; its subscribers clear isShowDialog.
 */
package com.ralvelio.paradise.ad;

public class ADDialogCloseEvent {
    public ADDialogCloseEvent() {
        // Do Nothing
    }
}
