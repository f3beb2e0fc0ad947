/*
 * Passes each event callback on to the target's handle method, and does nothing when the target is
 * null.
 */
package unnamed;

public final class CloseDelegate extends EventCallbackStub {
    public final EventTarget target;

    public CloseDelegate(EventTarget target) {
        this.target = target;
    }

    @Override
    public final void onEvent() {
        if (this.target != null) {
            this.target.handle();
        }
    }
}
