package app.alert.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.alert.item.AlertItem;

import kotlin.jvm.functions.Function1;

/**
 * A dialog button: runs its item's action, then closes the dialog.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    /** The button's place in the dialog (0 for cancel). */
    public final int position;
    public final AlertItem item;
    public final DialogFragment dialog;
    /** The dialog's view. */
    public final View dialogView;

    public DialogButtonClickListener(int position, AlertItem item, DialogFragment dialog, View dialogView) {
        this.position = position;
        this.item = item;
        this.dialog = dialog;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View view) {
        // A null action is allowed, and the button then only closes the dialog. Otherwise the
        // action runs first and the dismiss comes after.
        Function1 action = this.item.action;
        if (action != null) {
            action.invoke(this.item);
        }
        this.dialog.dismiss();
    }
}
