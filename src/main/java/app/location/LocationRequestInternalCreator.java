/*
 * Reads and writes an l instance whose parcel holds a list of LocationRequest under id 1, two
 * booleans under ids 2 and 3 and a ClientInfo under id 5. Id 4 is neither written nor read, so it
 * falls to the default branch. Nested values are parsed with LocationRequest.CREATOR and
 * ClientInfo.CREATOR, so changes to those layouts carry through here.
 */
package app.location;

import a.v.y;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.l;

import com.google.android.gms.common.internal.safeparcel.zzb$zza;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collections;

public class LocationRequestInternalCreator implements Parcelable.Creator {
    public static void writeLocationRequestInternal(l locationRequestInternal, Parcel parcel, int i) {
        int beginObjectHeader = y.b(parcel);
        // Member a is wrapped as an unmodifiable view before it is handed to y.b under id 1.
        y.b(parcel, 1, Collections.unmodifiableList(locationRequestInternal.a), false);
        y.a(parcel, 2, locationRequestInternal.b);
        y.a(parcel, 3, locationRequestInternal.c_4);
        // The caller's flags argument i is passed along only with this nested value.
        y.a(parcel, 5, locationRequestInternal.d, i, false);
        y.c(parcel, beginObjectHeader);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = y.a(parcel);
        // If fields are absent, the list and the ClientInfo stay null and both booleans stay
        // false.
        ClientInfo clientInfo = null;
        boolean z = false;
        ArrayList arrayList = null;
        boolean z1 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((short) readHeader) {
                case 1: {
                    arrayList = y.c(parcel, readHeader, LocationRequest.CREATOR);
                    break;
                }
                case 2: {
                    // Id 2 fills z1 and id 3 fills z, and the constructor takes z1 before z, so
                    // the names run opposite to id order.
                    z1 = y.f(parcel, readHeader);
                    break;
                }
                case 3: {
                    z = y.f(parcel, readHeader);
                    break;
                }
                case 5: {
                    clientInfo = y.a(parcel, readHeader, ClientInfo.CREATOR);
                    break;
                }
                default:
                    y.e(parcel, readHeader);
                    break;
            }
        }
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new zzb$zza("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // Argument order follows ids 1, 2, 3 and 5.
        return new l(arrayList, z1, z, clientInfo);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new l[size];
    }
}
