/*
 * Carries one ParcelFileDescriptor through a Parcel in the SafeParcel layout: writeToParcel writes
 * it as a numbered field inside an object header, and CREATOR rebuilds the object from that field.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FileDescriptorParcel implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FileDescriptorParcel> CREATOR = new ParcelableDescriptorCreator();

    public final ParcelFileDescriptor fileDescriptor;

    public FileDescriptorParcel(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public int describeContents() {
        // Tells the platform that the parcel holds a file descriptor.
        return CONTENTS_FILE_DESCRIPTOR;
    }

    /**
     * Writes the descriptor as field 2, which ParcelableDescriptorCreator reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves room for the object's length and returns its position;
        // finishObjectHeader fills that length in, so the two calls must bracket every field.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null descriptor writes no field at all.
        SafeParcelWriter.writeParcelable(parcel, 2, this.fileDescriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
