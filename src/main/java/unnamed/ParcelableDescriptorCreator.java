/*
 * Rebuilds a FileDescriptorParcel from a parcel in SafeParcel layout. It reads the object header
 * to get the end position, walks the field headers up to that point, keeps field 2 as a
 * ParcelFileDescriptor, and wraps the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        // The value from validateObjectHeader bounds this object's fields. Fields other than 2 are
        // skipped, and a missing field 2 leaves the descriptor null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // If field 2 occurs more than once, the last occurrence wins.
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Requires the read position to sit exactly at the object's end, so a field that overruns
        // the bound is reported instead of misaligning later reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FileDescriptorParcel(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory that Parcelable.Creator requires. Its entries start as null.
        return new FileDescriptorParcel[size];
    }
}
