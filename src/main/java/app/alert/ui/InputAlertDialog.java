/*
 * Builds a bottom sheet for entering text. The sheet helper in ItemSelectionListener supplies the
 * rounded panel with its title and message. This class then adds a single-line text field and a
 * right-aligned row of buttons, one per item. Each button copies the field's current text into its
 * item, then hands the click to a DialogButtonClickListener, which runs the item's action and
 * dismisses the sheet.
 */
package app.alert.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.alert.item.AlertItem;
import app.alert.style.AlertStyleBase;
import app.alert.style.ButtonType;
import app.alert.style.InputAlertStyle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import com.bestmobs.musicplayer.R;

/**
 * Bottom-sheet alert with a text field (starting with the style's text, hinted with hint) and one
 * button per item; a button hands the entered text to its item as label, runs the item's action
 * and closes the sheet.
 */
public final class InputAlertDialog extends BottomSheetDialogFragment {
    public final String title;
    public final String message;
    public final ArrayList<AlertItem> itemList;
    public final InputAlertStyle style;
    public final String hint;

    public InputAlertDialog(String title, String message, ArrayList<AlertItem> itemList, AlertStyleBase style,
                            String hint) {
        this.title = title;
        this.message = message;
        this.itemList = itemList;
        // The style must be an InputAlertStyle; any other AlertStyleBase throws ClassCastException
        // here, at construction.
        this.style = (InputAlertStyle) style;
        this.hint = hint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetAlertTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = inflater.getContext();
        LinearLayout sheet = ItemSelectionListener.sheet(context, title, message, style.backgroundColor,
                style.cornerRadius, style.textColor, style.secondaryTextColor);
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(style.inputText);
        input.setHint(hint);
        input.setTextColor(style.textColor);
        input.setHintTextColor(style.secondaryTextColor);
        // The field uses half the sheet's corner radius, so a sheet radius of 24 gives the field
        // 12.
        input.setBackground(ItemSelectionListener.rounded(style.inputBackgroundColor, style.cornerRadius / 2));
        // This is 12 dp in pixels, truncated; at density 2.75 that is 33 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        input.setPadding(padding, padding, padding, padding);
        sheet.addView(input);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < itemList.size(); i++) {
            final AlertItem item = itemList.get(i);
            // The listener gets the sheet as its dialog view and the loop index as its position.
            final DialogButtonClickListener run = new DialogButtonClickListener(i, item, this, sheet);
            Button button = new Button(context);
            button.setText(item.title);
            button.setBackground(null);
            // ACCEPT buttons take the accent color; every other type uses the plain text color.
            button.setTextColor(item.buttonType == ButtonType.ACCEPT ? style.accentColor : style.textColor);
            button.setOnClickListener(v -> {
                // The label must be set before the listener runs, so the item's action sees the
                // text as typed at the moment of the tap.
                item.label = input.getText().toString();
                run.onClick(v);
            });
            buttons.addView(button);
        }
        sheet.addView(buttons);
        return sheet;
    }
}
