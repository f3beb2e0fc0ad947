/*
 * Wraps a ListenableFuture with a tag and a description, and passes every Future and listener call
 * straight to the delegate. The tag and description are only stored for callers to read and for
 * toString. toString joins the description with this wrapper's identity hash, so two wrappers of
 * the same delegate print differently.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaggedFuture<E, V> implements ListenableFuture<V> {
    public final E tag;
    public final String description;
    public final ListenableFuture<V> delegate;

    public TaggedFuture(E tag, String description, ListenableFuture<V> delegate) {
        this.tag = tag;
        this.description = description;
        this.delegate = delegate;
    }

    public final E getTag() {
        return tag;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the shared delegate, so any other holder of that delegate
        // sees it as cancelled too.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final V get()
            throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        // A null description prints as null.
        return description + "@" + System.identityHashCode(this);
    }
}
