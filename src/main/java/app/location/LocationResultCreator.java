/*
 * Reads and writes LocationResult as a single field, id 1, that holds a list of Location objects
 * parsed with the platform Location.CREATOR; every other id is passed to y.e and ignored.
 */
package app.location;

import a.v.y;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb$zza;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public class LocationResultCreator implements Parcelable.Creator {
    public static void writeLocationResult(LocationResult locationResult, Parcel parcel) {
        int beginObjectHeader = y.b(parcel);
        y.b(parcel, 1, locationResult.a, false);
        y.c(parcel, beginObjectHeader);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = y.a(parcel);
        // Starting from LocationResult.b means a parcel without id 1 still yields a result built
        // from that static list rather than from null.
        List list = LocationResult.b;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch ((short) readHeader) {
                case 1: {
                    list = y.c(parcel, readHeader, Location.CREATOR);
                    break;
                }
                default:
                    y.e(parcel, readHeader);
                    break;
            }
        }
        // A position past the bound means the list read overran the object, so parsing fails.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new zzb$zza("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // A repeated id 1 would leave only the last list read.
        return new LocationResult(list);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new LocationResult[size];
    }
}
