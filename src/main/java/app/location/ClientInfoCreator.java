package app.location;

import a.v.y;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb$zza;

/**
 * Fields are 1 name, 2 value and 3 priority; the reader must use the same ids as writeClientInfo.
 */
public class ClientInfoCreator implements Parcelable.Creator {
    public static void writeClientInfo(ClientInfo clientInfo, Parcel parcel) {
        int beginObjectHeader = y.b(parcel);
        y.a(parcel, 1, clientInfo.name, false);
        y.a(parcel, 2, clientInfo.value, false);
        y.d(parcel, 3, clientInfo.priority);
        y.c(parcel, beginObjectHeader);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = y.a(parcel);
        // Both strings start from the same initial value and priority starts from 0; any field
        // absent from the parcel keeps its initial value.
        String str = "";
        String str2 = str;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // A repeated id keeps only the last value read.
            switch ((short) readHeader) {
                case 1: {
                    str = y.n(parcel, readHeader);
                    break;
                }
                case 2: {
                    str2 = y.n(parcel, readHeader);
                    break;
                }
                case 3: {
                    i = y.h(parcel, readHeader);
                    break;
                }
                default:
                    y.e(parcel, readHeader);
                    break;
            }
        }
        // Stopping past the computed end rejects the parcel.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new zzb$zza("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        return new ClientInfo(str, str2, i);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new ClientInfo[size];
    }
}
