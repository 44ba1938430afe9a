package app.alert

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.alert.item.AlertItem
import app.alert.style.AlertItemStyle
import app.alert.style.AlertStyleBase
import app.alert.style.DialogType
import app.alert.ui.AlertDialogFragment
import app.alert.ui.InputAlertDialog
import app.alert.ui.ItemSelectionListener

class AlertBuilder(
    var title: String,
    var message: String,
    var style: AlertStyleBase,
    var type: DialogType,
    val inputText: String = "",
) {
    val items: ArrayList<AlertItem> = arrayListOf()
    private var dialog: DialogFragment? = null

    /**
     * Items must be added before show, because the list is handed to the fragment when it is
     * built.
     */
    fun addItem(item: AlertItem) {
        items.add(item)
    }

    fun show(activity: AppCompatActivity) {
        // Every call builds a new fragment and overwrites the stored reference, so calling show
        // twice displays two dialogs.
        dialog = when(type) {
            DialogType.INPUT -> InputAlertDialog(
                title, message, items, style, inputText
            )
            DialogType.DIALOG -> AlertDialogFragment (
                title, message, items, style as AlertItemStyle
            )
            DialogType.ITEM_LIST -> ItemSelectionListener(
                title, message, items, style
            )
        }
        dialog?.show(activity.supportFragmentManager, dialog?.tag)
    }
}
