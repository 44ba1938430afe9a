package app.lifecycle;

/**
 * Receives the outcome of an operation.
 */
public interface Listener<T> {

    void onFailure(final Exception exception);
    void onSuccess(final T         status);

    /**
     * A listener that does nothing because it ignores all callbacks.
     */
    Listener noOp = new NoOpListener();

    /**
     * Holds no state, so the single shared noOp instance can stand in for a listener of any type.
     */
    class NoOpListener implements Listener<Object> {
        @Override
        public void onFailure(final Exception exception) {
        }
        @Override
        public void onSuccess(final Object status) {
        }
    }
}
