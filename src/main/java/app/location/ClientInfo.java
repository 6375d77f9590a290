/*
 * Immutable name, value and priority triple that can be written to a Parcel in safe-parcel form;
 * writeToParcel hands the work to ClientInfoCreator, and CREATOR reads it back through the same
 * class.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientInfo extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new ClientInfoCreator();
    public final String name;
    public final String value;
    public final int priority;
    
    public ClientInfo(String name, String value, int priority) {
        this.name = name;
        this.value = value;
        this.priority = priority;
    }
    
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids written here must stay in step with the ids that createFromParcel
        // dispatches on.
        ClientInfoCreator.writeClientInfo(this, parcel);
    }
}
