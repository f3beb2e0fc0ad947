package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Every future method forwards to delegate. The tag and description are the only state this class
 * adds.
 */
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
    public final boolean cancel(boolean paramBoolean) {
        return delegate.cancel(paramBoolean);
    }

    @Override
    public final V get()
            throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final V get(long paramLong, TimeUnit paramTimeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(paramLong, paramTimeUnit);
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
        String str = description;
        int code = System.identityHashCode(this);
        // Extra capacity of 12 covers "@" plus an int of up to 11 characters, such as -2147483648.
        // A null description prints as null.
        return new StringBuilder(12 + String.valueOf(str).length())
                .append(str).append("@").append(code).toString();
    }
}
