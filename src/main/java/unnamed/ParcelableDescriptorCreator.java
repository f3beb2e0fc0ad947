package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int descriptorPos = ParcelReader.validateHeader(paramParcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        // The value from validateHeader bounds this object's fields. Fields other than 2 are
        // skipped, and a missing field 2 leaves the descriptor null.
        while (paramParcel.dataPosition() < descriptorPos) {
            int val = ParcelReader.readHeader(paramParcel);
            switch (ParcelReader.getFieldId(val)) {
                case 2:
                    parcelFileDescriptor = ParcelReader.createParcelable(paramParcel, val, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(paramParcel, val);
            }
        }
        ParcelReader.ensureAtEnd(paramParcel, descriptorPos);
        return new FileDescriptorParcel(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FileDescriptorParcel[size];
    }
}
