package app.alert

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.alert.item.AlertItem
import app.alert.style.AlertStyle
import app.alert.style.AlertStyleBase
import app.alert.style.DialogType
import app.alert.ui.AlertDialogFragment
import app.alert.ui.InputAlertDialog
import app.alert.ui.ItemSelectionListener

/**
 * Collects dialog text, style, type and items, then builds the matching dialog fragment on show;
 * hint reaches only the input dialog.
 */
class AlertBuilder(
    var title: String,
    var message: String,
    var alertStyle: AlertStyleBase,
    var type: DialogType,
    val hint: String = "",
) {
    val items: ArrayList<AlertItem> = arrayListOf()
    /**
     * Holds the last dialog built by show and is replaced on each call.
     */
    private var dialog: DialogFragment? = null

    /**
     * Appends the item and returns this builder so calls can be chained before show.
     */
    fun addItem(item: AlertItem): AlertBuilder {
        items.add(item)
        return this
    }

    fun show(activity: AppCompatActivity) {
        // Picks the dialog class from type and passes each one the same items list.
        dialog = when(type) {
            DialogType.INPUT -> InputAlertDialog(
                title, message, items, alertStyle, hint
            )
            // DIALOG needs alertStyle to be an AlertStyle, since the cast throws otherwise.
            DialogType.DIALOG -> AlertDialogFragment (
                title, message, items, alertStyle as AlertStyle
            )
            DialogType.BOTTOM_SHEET -> ItemSelectionListener(
                title, message, items, alertStyle
            )
        }
        dialog?.show(activity.supportFragmentManager, dialog?.tag)
    }
}
