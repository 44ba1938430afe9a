/*
 * An unchecked exception that carries only a detail message.
 */
package app.lifecycle;

public class AppException extends RuntimeException {

    public AppException(final String              detailsMessage) {
        super(detailsMessage);
    }
}
