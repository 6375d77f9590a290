/*
 * Writes and rebuilds ClientInfo in the safe-parcel layout: a header bounds the object, and each
 * value goes out as a numbered field (name 1, value 2, priority 3). createFromParcel walks fields
 * until the recorded end, so field order in the parcel does not matter and unknown ids are
 * skipped. The ids here must match on both sides.
 */
package app.location;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientInfoCreator implements Parcelable.Creator {
    public static void writeClientInfo(ClientInfo clientInfo, Parcel parcel) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, clientInfo.name, false);
        SafeParcelWriter.writeString(parcel, 2, clientInfo.value, false);
        SafeParcelWriter.writeInt(parcel, 3, clientInfo.priority);
        // Completes the header opened above so that a reader can tell where this object ends.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Both strings start as the empty string, so a parcel lacking field 1 or 2 yields ""
        // rather than null; priority starts at 0.
        String str = "";
        String str2 = str;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id, and the full header is
            // passed on to each read.
            switch ((short) readHeader) {
                case 1: {
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                }
                case 2: {
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                }
                case 3: {
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                }
                default:
                    // Unknown ids are skipped, so a parcel from a writer with extra fields still
                    // parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The loop stops once the position reaches the end, so a position past it means a field
        // was read beyond the object's bounds.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        return new ClientInfo(str, str2, i);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new ClientInfo[size];
    }
}
