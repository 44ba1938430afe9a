/*
 * Colors and corner radius for the alert dialog; each set bit of defaultMask replaces the matching
 * constructor argument with a built-in default.
 */
package app.alert.style;

import android.graphics.Color;

public final class AlertStyle extends AlertStyleBase {
    public int backgroundColor;
    public int textColor;
    public int accentColor;
    public float cornerRadius;


    public AlertStyle(
            int backgroundColor,
            int strokeColor,
            int textColor,
            int accentColor,
            float cornerRadius,
            int defaultMask) {
        super();
        // Bit 0 is the background, bit 2 the text color, bit 3 the accent and bit 4 the corner
        // radius; e.g. mask 4 keeps every argument except textColor.
        if ((defaultMask & (1 << 0)) != 0)
            backgroundColor = Color.parseColor("#F8F8F8");
        
        if ((defaultMask & (1 << 1)) != 0)
             // Default value for strokeColor property
             Color.parseColor("#E8E8E8");
        
        if ((defaultMask & (1 << 2)) != 0)
            textColor = Color.parseColor("#131313");
        
        if ((defaultMask & (1 << 3)) != 0)
            accentColor = Color.parseColor("#F44336");
        
        if ((defaultMask & (1 << 4)) != 0)
            cornerRadius = 60.0F;
        

        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.cornerRadius = cornerRadius;
    }

    public AlertStyle() {
        // 31 is binary 11111, so every bit is set and all the zero arguments are replaced by
        // defaults.
        this(0, 0, 0, 0, 0f,31);
    }
}
