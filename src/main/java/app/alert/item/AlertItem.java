package app.alert.item;

import android.view.View;

import app.alert.style.ButtonType;

import w.p.b.l;
import w.p.c.h;

/**
 * Model for one choice shown in an alert; the click handler reads and may change selected, and
 * sets view to the clicked row.
 */
public final class AlertItem{
    public String description;
    public String title;
    public boolean selected;
    public l<? super AlertItem, w.l> action;
    public View view;
    public ButtonType buttonType=ButtonType.DEFAULT;

    public AlertItem(String title, boolean selected, app.alert.style.ButtonType buttonType, l<? super AlertItem, w.l> action) {
        // Title and action must be non-null; buttonType may be null, which leaves the button text
        // color unstyled.
        if (title == null) {
            h.a("title");
            throw null;
        }
        if (action == null) {
            h.a("action");
            throw null;
        }
        this.title =  title;
        this.selected = selected;
        this.action = action;
        this.buttonType=buttonType;
    }
}
