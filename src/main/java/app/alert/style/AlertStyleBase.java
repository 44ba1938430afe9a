/*
 * Empty base type that AlertStyle extends; it declares no members.
 */
package app.alert.style;

public class AlertStyleBase {
}
