/*
 * Three dialog kind constants: BOTTOM_SHEET, DIALOG and INPUT.
 */
package app.alert.style;

public enum DialogType {
    BOTTOM_SHEET,
    DIALOG,
    INPUT


}
