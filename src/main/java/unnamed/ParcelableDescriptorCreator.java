package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int descriptorPos = SafeParcelReader.validateObjectHeader(paramParcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        // The value from validateObjectHeader bounds this object's fields. Fields other than 2 are
        // skipped, and a missing field 2 leaves the descriptor null.
        while (paramParcel.dataPosition() < descriptorPos) {
            int val = SafeParcelReader.readHeader(paramParcel);
            switch (SafeParcelReader.getFieldId(val)) {
                case 2:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(paramParcel, val, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, val);
            }
        }
        SafeParcelReader.ensureAtEnd(paramParcel, descriptorPos);
        return new FileDescriptorParcel(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FileDescriptorParcel[size];
    }
}
