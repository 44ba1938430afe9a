/*
 * Bottom-sheet dialog that shows a title, a message and two buttons on a rounded background built
 * from an AlertStyle. onCreate sets the theme before onCreateView inflates the layout, hides empty
 * texts, paints the panel and wires the buttons. The cancel button gets a freshly built item with
 * a no-op action, and the ok button uses the first entry of itemList. styleButton picks each
 * button's text color from the item's button type and selection.
 */
package app.alert.ui;

import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di.ViewIds;
import app.alert.item.AlertItem;
import app.alert.style.AlertStyle;
import app.alert.style.ButtonType;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.bestmobs.musicplayer.R;

public final class AlertDialogFragment extends BottomSheetDialogFragment {
    public final String title;
    public final String message;
    public final ArrayList<AlertItem> itemList;
    public final AlertStyle style;

    /**
     * All four arguments must be non-null; itemList must also hold at least one item, because
     * onCreateView reads index 0.
     */
    public AlertDialogFragment(String title, String message, ArrayList<AlertItem> itemList, AlertStyle style) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
        if (itemList == null) {
            Intrinsics.checkNotNullParameter(itemList, "itemList");
            throw null;
        }
        if (style == null) {
            Intrinsics.checkNotNullParameter(style, "style");
            throw null;
        }

        this.title =  title;
        this.message = message;
        this.itemList=itemList;
        this.style = style;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        View view = inflater.inflate(R.layout.parent_dialog_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        TextView title=view.findViewById(ViewIds.title);
        // An empty title is collapsed with GONE so it takes no space; the text color is set either
        // way.
        if(this.title.length()==0)
        {
            title.setVisibility(View.GONE);
        }
        else
        {
            title.setText(this.title);
        }
        title.setTextColor(this.style.textColor);
        TextView msg = view.findViewById(ViewIds.sub_title);
        if(this.message.length()==0)
        {
            msg.setVisibility(View.GONE);
        }
        else
        {
            msg.setText(this.message);
        }
        msg.setTextColor(this.style.textColor);

        LinearLayout panel=view.findViewById(ViewIds.container);
        // The panel's layout width and height become the drawable's intrinsic size; these may be
        // the MATCH_PARENT or WRAP_CONTENT constants rather than pixel counts.
        ViewGroup.LayoutParams params=panel.getLayoutParams();
        int width=params.width;
        int height=params.height;

        RoundRectShape shape;


        int backgroundColor = this.style.backgroundColor;
        float radius = this.style.cornerRadius;
        // Eight values, an x and a y radius for each of the four corners, all equal; e.g. radius
        // 60 rounds every corner by 60 pixels on both axes.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        shape = new RoundRectShape(radii, new RectF(), radii);
        ShapeDrawable background = new ShapeDrawable(shape);
        background.setIntrinsicHeight(height);
        background.setIntrinsicWidth(width);
        // The drawable's paint fills the shape with the style's background color.
        Paint paint = background.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "oval.paint");
        paint.setColor(backgroundColor);


        panel.setBackground(background);

        View buttonView = view.findViewById(ViewIds.cancel);
        String cancelText = this.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel)");
        // The cancel item is built here rather than taken from itemList; its NoopAction does
        // nothing when invoked, and DEFAULT with selected false gives it the style's text color.
        final AlertItem cancel =  new AlertItem(
                cancelText,
                false,
                ButtonType.DEFAULT,
                NoopAction.INSTANCE);
        ((Button)buttonView).setText(cancel.title);
        Intrinsics.checkNotNullExpressionValue((Button)buttonView , "this");

        styleButton((Button)buttonView, cancel);

        ((Button)buttonView).setOnClickListener(new DialogButtonClickListener(0, cancel, this, view));

        // Only the first item of itemList is used; an empty list throws IndexOutOfBoundsException
        // here.
        AlertItem okButton = this.itemList.get(0);
        buttonView = view.findViewById(ViewIds.ok);
        ((Button)buttonView).setText(okButton.title);
        Intrinsics.checkNotNullExpressionValue((Button)buttonView, "this");
        styleButton((Button)buttonView, okButton);
        ((Button)buttonView).setOnClickListener(new DialogButtonClickListener(1, okButton, this, view));

        LinearLayout container = (LinearLayout)view.findViewById(ViewIds.container);
        Intrinsics.checkNotNullExpressionValue(container, "container");
        container.setBackground(background);


        return view;
    }
    /**
     * Sets the button's text color from the item: DEFAULT uses the accent when selected and the
     * text color otherwise, CANCEL uses the background color, ACCEPT uses the accent. Both
     * arguments must be non-null, and the view must be a Button or the cast throws.
     */
    public void styleButton( View button,  AlertItem alertItemAction) {
        
        if (button == null) {
            Intrinsics.checkNotNullParameter(button, "view");
            throw null;
        }
        
        if (alertItemAction == null) {
            Intrinsics.checkNotNullParameter(alertItemAction, "alertItemAction");
            throw null;
        }
        int color;
        Button btn=(Button)button;
        // Without an attached context (getContext() is null) or with a null buttonType the button keeps its
        // layout color.
        if(getContext()!=null && alertItemAction.buttonType != null)
        {
            // All three current constants have a case; the default branch returns without touching
            // the text color.
            switch (alertItemAction.buttonType){

                case DEFAULT: {
                    if (alertItemAction.selected) {
                        color=this.style.accentColor;
                    } else {
                        color=this.style.textColor;
                    }
                } break;
                case CANCEL: {
                                        color=this.style.backgroundColor;

                } break;
                case ACCEPT: {
                    color=this.style.accentColor;
                } break;
                default:
                    return;
            }
            btn.setTextColor(color);

        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NORMAL with the bottom-sheet theme; it is applied here, before the view is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetAlertTheme);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

}
