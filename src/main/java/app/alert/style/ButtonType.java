/*
 * Button kinds that styleButton maps to the style's text, accent or background color.
 */
package app.alert.style;

public enum ButtonType {
    DEFAULT,
    CANCEL,
    ACCEPT
}
