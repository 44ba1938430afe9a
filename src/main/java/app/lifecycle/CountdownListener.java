package app.lifecycle;

import java.util.concurrent.CountDownLatch;

/**
 * A {@link Listener} that passes failures straight to the listener of a {@link Batch}
 * and, once it has received the given number of successes, marks the batch as
 * completed and reports it to that listener.
 */

public class CountdownListener implements Listener {

    public final Batch batch;
    public final int count;
    public final CountDownLatch latch;

    public CountdownListener(final Batch batch,
                             final int   count) {
        this.batch = batch;
        this.count = count;
        // A negative count throws IllegalArgumentException here. A count of zero completes the
        // batch on the first success.
        this.latch = new CountDownLatch(this.count);
    }

    @Override
    public void onFailure(final Exception exception) {
        this.batch.listener.onFailure(exception);
    }

    @Override
    public void onSuccess(final Object o) {

        latch.countDown();

        // Only the success that first finds the count reached reports the batch, once.
        if (latch.getCount() == 0 && this.batch.completed.compareAndSet(false, true)) {

            this.batch.listener.onSuccess(this.batch);
        }
    }
}
