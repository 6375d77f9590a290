/*
 * Reads and writes LocationAvailability in the same numbered-field layout as ClientInfoCreator,
 * through helpers on y. The writer puts members a, b, c_4 and d under ids 1 to 4. The reader
 * stores ids 1 and 2 in first and second, id 3 in the long and id 4 in i, which becomes the
 * constructor's first argument, so argument order differs from id order.
 */
package app.location;

import a.v.y;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb$zza;
import com.google.android.gms.location.LocationAvailability;

public class LocationAvailabilityCreator implements Parcelable.Creator {
    public static void writeLocationAvailability(LocationAvailability locationAvailability, Parcel parcel) {
        int beginObjectHeader = y.b(parcel);
        y.d(parcel, 1, locationAvailability.a);
        y.d(parcel, 2, locationAvailability.b);
        y.a(parcel, 3, locationAvailability.c_4);
        y.d(parcel, 4, locationAvailability.d);
        y.c(parcel, beginObjectHeader);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = y.a(parcel);
        // These defaults stand for absent fields: 1000 for id 4, 1 for ids 1 and 2, 0 for id 3.
        int i = 1000;
        int first = 1;
        int second = 1;
        long l = 0L;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Dispatch is on the low 16 bits of the header, which hold the field id; a repeated id
            // overwrites the earlier value.
            switch ((short) readHeader) {
                case 1: {
                    first = y.h(parcel, readHeader);
                    break;
                }
                case 2: {
                    second = y.h(parcel, readHeader);
                    break;
                }
                case 3: {
                    l = y.i(parcel, readHeader);
                    break;
                }
                case 4: {
                    i = y.h(parcel, readHeader);
                    break;
                }
                default:
                    // Ids other than 1 to 4 go to y.e with their header and add nothing to the
                    // result.
                    y.e(parcel, readHeader);
                    break;
            }
        }
        // Ending past the bound means a field overran the object's size, so parsing fails instead
        // of returning partial data.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new zzb$zza("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // The value of id 4 comes first here even though it is written last.
        return new LocationAvailability(i, first, second, l);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new LocationAvailability[size];
    }
}
