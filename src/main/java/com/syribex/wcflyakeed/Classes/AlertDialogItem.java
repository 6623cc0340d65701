/*
 * Immutable holder pairing a text label with an int drawable id, both public and final.
 */
package com.syribex.wcflyakeed.Classes;

public class AlertDialogItem {
    public final String itemName;
    public final int drawableId;

    public AlertDialogItem(String itemName, int drawableId) {
        this.itemName = itemName;
        this.drawableId = drawableId;
    }
}
