/*
 * Shows a bottom sheet of choices and holds the two static builders that InputAlertDialog reuses.
 * onCreateView builds one borderless button per item and keeps them in rows at the same indices as
 * itemList. It then colors them through onItemSelected. Each button's clicks go to an
 * ItemClickHandler, which gets this fragment, the item, its button and the whole list.
 */
package app.alert.ui;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alert.item.AlertItem;
import app.alert.style.AlertStyle;
import app.alert.style.AlertStyleBase;
import app.alert.style.ButtonType;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import com.bestmobs.musicplayer.R;

/**
 * Bottom-sheet list of choices: a title, a message and one button per item. A tap closes the
 * sheet and runs the item's action through {@link ItemClickHandler}.
 */
public final class ItemSelectionListener extends BottomSheetDialogFragment {
    public final String title;
    public final String message;
    public final ArrayList<AlertItem> itemList;
    public final AlertStyle style;
    private final ArrayList<Button> rows = new ArrayList<>();

    public ItemSelectionListener(String title, String message, ArrayList<AlertItem> itemList, AlertStyleBase style) {
        this.title = title;
        this.message = message;
        this.itemList = itemList;
        // Only an AlertStyle is accepted; any other AlertStyleBase throws ClassCastException.
        this.style = (AlertStyle) style;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetAlertTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = inflater.getContext();
        // Title and message both use the plain text color here.
        LinearLayout sheet = sheet(context, title, message, style.backgroundColor, style.cornerRadius,
                style.textColor, style.textColor);
        // Cleared first because the view can be created again for the same fragment; stale buttons
        // would shift the indices that onItemSelected pairs with itemList.
        rows.clear();
        for (AlertItem item : itemList) {
            Button row = new Button(context);
            row.setText(item.title);
            row.setBackground(null);
            row.setOnClickListener(new ItemClickHandler(this, item, row, itemList));
            rows.add(row);
            sheet.addView(row);
        }
        // Sets the first colors before the sheet is shown.
        onItemSelected(sheet, null);
        return sheet;
    }

    /** A row was tapped: the sheet closes before the item's action runs. */
    public void onItemClick() {
        dismiss();
    }

    /** The selection changed: the selected item and ACCEPT items show in the accent color. */
    public void onItemSelected(View view, AlertItem item) {
        // Every row is recolored from its own item's selected flag and button type, whatever view
        // or item is passed in.
        for (int i = 0; i < rows.size(); i++) {
            AlertItem row = itemList.get(i);
            boolean accent = row.selected || row.buttonType == ButtonType.ACCEPT;
            rows.get(i).setTextColor(accent ? style.accentColor : style.textColor);
        }
    }

    /** A vertical sheet on a rounded background, with the title and message (hidden when empty). */
    static LinearLayout sheet(Context context, String title, String message, int background, float radius,
                              int titleColor, int messageColor) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels, truncated; at density 3 that is 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        sheet.setPadding(padding, padding, padding, padding);
        sheet.setBackground(rounded(background, radius));
        String[] texts = {title, message};
        int[] colors = {titleColor, messageColor};
        // Index 0 is the title at 20 sp, and index 1 is the message at 14 sp.
        for (int i = 0; i < 2; i++) {
            TextView text = new TextView(context);
            text.setText(texts[i]);
            text.setTextColor(colors[i]);
            text.setTextSize(i == 0 ? 20 : 14);
            // An empty text gets GONE, so its view takes no space. Title and message must not be
            // null, because their length is read here.
            text.setVisibility(texts[i].length() == 0 ? View.GONE : View.VISIBLE);
            sheet.addView(text);
        }
        return sheet;
    }

    static ShapeDrawable rounded(int color, float radius) {
        // RoundRectShape reads eight values, an x and a y radius for each of the four corners; the
        // null inset and inner radii give a filled shape.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shape.getPaint().setColor(color);
        return shape;
    }
}
