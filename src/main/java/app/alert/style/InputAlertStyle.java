package app.alert.style;

/**
 * Colors, proposed text and corner radius for the input alert.
 */
public final class InputAlertStyle extends AlertStyleBase {
    /** The sheet's background. */
    public final int backgroundColor;
    /** The text field's background. */
    public final int inputBackgroundColor;
    public final int textColor;
    /** The message and the text field's hint. */
    public final int secondaryTextColor;
    /**
     * Text color of ACCEPT buttons.
     */
    public final int accentColor;
    /** The text the field starts with. */
    public final String inputText;
    /**
     * In pixels; the text field uses half of it.
     */
    public final float cornerRadius;

    /**
     * Parameters map by role, not by name: the secondary background fills the sheet and the
     * primary one fills the text field.
     */
    public InputAlertStyle(int backgroundSecondary, int backgroundPrimary, int textPrimary, int textSecondary,
                           int accent, String inputText, float radius) {
        this.backgroundColor = backgroundSecondary;
        this.inputBackgroundColor = backgroundPrimary;
        this.textColor = textPrimary;
        this.secondaryTextColor = textSecondary;
        this.accentColor = accent;
        this.inputText = inputText;
        this.cornerRadius = radius;
    }
}
