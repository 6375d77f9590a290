/*
 * Reads and writes LocationRequest as eight numbered fields through helpers on y, in the same
 * header-bounded layout as the other creators here. The writer emits members a through h under ids
 * 1 to 8, and createFromParcel passes the values to the constructor in that same id order. Both
 * methods must agree on each id and its type: int at ids 1 and 6, long at 2, 3, 5 and 8, boolean
 * at 4, float at 7.
 */
package app.location;

import a.v.y;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb$zza;
import com.google.android.gms.location.LocationRequest;

public class LocationRequestCreator implements Parcelable.Creator {
    public static void writeLocationRequest(LocationRequest locationRequest, Parcel parcel) {
        int beginObjectHeader = y.b(parcel);
        y.d(parcel, 1, locationRequest.a);
        y.a(parcel, 2, locationRequest.b);
        y.a(parcel, 3, locationRequest.c_4);
        y.a(parcel, 4, locationRequest.d);
        y.a(parcel, 5, locationRequest.e);
        y.d(parcel, 6, locationRequest.f);
        y.a(parcel, 7, locationRequest.g);
        y.a(parcel, 8, locationRequest.h);
        y.c(parcel, beginObjectHeader);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = y.a(parcel);
        // These defaults stand for ids missing from the parcel: 102 for id 1, 3600000 and 600000
        // for ids 2 and 3, false for id 4, Long.MAX_VALUE for id 5, Integer.MAX_VALUE for id 6,
        // 0.0f for id 7 and 0 for id 8.
        int i = 102;
        long l = 3600000L;
        long l2 = 600000L;
        boolean z = false;
        long l3 = Long.MAX_VALUE;
        int count = Integer.MAX_VALUE;
        long l4 = 0L;
        float f = 0.0f;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header give the field id.
            switch ((short) readHeader) {
                case 1: {
                    i = y.h(parcel, readHeader);
                    break;
                }
                case 2: {
                    l = y.i(parcel, readHeader);
                    break;
                }
                case 3: {
                    l2 = y.i(parcel, readHeader);
                    break;
                }
                case 4: {
                    z = y.f(parcel, readHeader);
                    break;
                }
                case 5: {
                    l3 = y.i(parcel, readHeader);
                    break;
                }
                case 6: {
                    count = y.h(parcel, readHeader);
                    break;
                }
                case 7: {
                    // Id 7 is the only float and is read with y.k; id 4 is the only boolean and is
                    // read with y.f.
                    f = y.k(parcel, readHeader);
                    break;
                }
                case 8: {
                    l4 = y.i(parcel, readHeader);
                    break;
                }
                default:
                    y.e(parcel, readHeader);
                    break;
            }
        }
        // A position past the bound means a field overran the object, so parsing fails instead of
        // returning a partly read request.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new zzb$zza("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // Argument order matches ids 1 through 8, the same order the writer uses.
        return new LocationRequest(i, l, l2, z, l3, count, f, l4);
    }
    
    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new LocationRequest[size];
    }
}
