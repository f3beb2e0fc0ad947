/*
 * Base for a callback with one no-argument method that subclasses fill in.
 */
package unnamed;

public abstract class EventCallbackStub {
    public abstract void onEvent();
}
