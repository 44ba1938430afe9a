/*
 * Holds one dialog entry: its text, selection flag, button type, the callback run when it is
 * clicked, and the view it was clicked on.
 */
package app.alert.item;

import android.view.View;

import app.alert.style.ButtonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlertItem{
    public String description;
    public String title;
    /** Set by the input dialog to the entered text before the action runs. */
    public String label;
    /**
     * ItemClickHandler compares this flag before and after the action runs, and a change clears
     * the flag on every other item.
     */
    public boolean selected;
    public Function1<? super AlertItem, Unit> action;
    public View view;
    public ButtonType buttonType=ButtonType.DEFAULT;

    /**
     * title and action must be non-null or the Intrinsics check throws; buttonType may be null,
     * and styleButton then leaves the button's color alone.
     */
    public AlertItem(String title, boolean selected, ButtonType buttonType, Function1<? super AlertItem, Unit> action) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        if (action == null) {
            Intrinsics.checkNotNullParameter(action, "action");
            throw null;
        }
        this.title =  title;
        this.selected = selected;
        this.action = action;
        this.buttonType=buttonType;
    }
}
