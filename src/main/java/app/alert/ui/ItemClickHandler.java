/*
 * Click listener for one dialog item. It tells the listener a click happened and lets the item's
 * action run. When the action flipped the item's selected flag, it clears the flag on the other
 * items and reports the selection.
 */
package app.alert.ui;

import android.view.View;

import app.alert.item.AlertItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements View.OnClickListener {
    public final ItemSelectionListener dialog;
    public final AlertItem item;
    public final View itemView;
    /**
     * Raw list; every element must be an AlertItem or the loop's cast fails.
     */
    public final ArrayList itemList;

    @Override
    public final void onClick(View view) {
        // onItemClick fires on every click, before the action, whether or not the selection
        // changes.
        this.dialog.onItemClick();
        // Snapshot taken before the action, so a change made by the action can be detected.
        boolean originalState = this.item.selected;
        this.item.view = this.itemView;
        Function1 action = this.item.action;
        if (action != null) {
            Intrinsics.checkNotNullExpressionValue(this.item, "item");
            action.invoke(this.item);
        }

        // Either direction counts: an action that turns selected off also clears the others and
        // triggers onItemSelected.
        if (originalState != this.item.selected) {
            AlertItem clickedItem = this.item;
            Intrinsics.checkNotNullExpressionValue(clickedItem, "item");

            // the selection changed: clear the selection of every other item
            for (AlertItem other : (ArrayList<AlertItem>) this.itemList) {
                // Items are compared with Intrinsics.areEqual, not by reference; any other item equal to the
                // clicked one keeps its selection.
                if (!Intrinsics.areEqual(other, clickedItem)) {
                    other.selected = false;
                }
            }

            ItemSelectionListener dialog = this.dialog;
            View clickedView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(clickedView, "view");
            AlertItem selectedItem = this.item;
            Intrinsics.checkNotNullExpressionValue(selectedItem, "item");
            dialog.onItemSelected(clickedView, selectedItem);
        }

    }

    public ItemClickHandler(ItemSelectionListener dialog, AlertItem item, View itemView,ArrayList itemList) {
        this.dialog = dialog;
        this.item = item;
        this.itemView = itemView;
        this.itemList=itemList;
    }
}
