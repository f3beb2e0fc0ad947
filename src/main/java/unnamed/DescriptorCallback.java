/*
 * Binder-style callback interface through which a ParcelFileDescriptor is delivered.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface DescriptorCallback extends IInterface {
    void onDescriptorReceived(ParcelFileDescriptor fileDescriptor);
}
