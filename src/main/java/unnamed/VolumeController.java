/*
 * Abstract volume control that exposes a session object and methods for relative and absolute
 * volume changes. A callback receives the controller when its volume changes.
 */
package unnamed;

public abstract class VolumeController {
    public final int getVolume() {
        throw null;
    }

    public abstract Object getSession();

    public abstract void adjustVolume(int delta);

    public abstract void setVolume(int volume);

    public abstract void setCallback(Callback callback);

    public abstract static class Callback {
        public abstract void onVolumeChanged(VolumeController volumeController);
    }
}
