/*
 * Binder stub for the interface descriptor com.google.android.gms.location.ILocationListener.
 * asInterface returns the local object when the binder is in this process and otherwise wraps the
 * binder in Proxy. onTransact unpacks transaction 1 into a Location or null and passes it to the
 * listener method reached through a cast to x1.b_2. Proxy holds only the remote binder and
 * declares no calls of its own.
 */
package app.location;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import c.c.a.a.k.x1;

public interface LocationListener extends IInterface {
    abstract class Stub extends Binder implements LocationListener {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, which asInterface relies on to avoid a proxy.
            attachInterface(this, "com.google.android.gms.location.ILocationListener");
        }
        
        public static LocationListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
            // On a local match the object is called directly, with no marshalling.
            if (iface != null && iface instanceof LocationListener) {
                return (LocationListener) iface;
            }
            return new Proxy(binder);
        }
        
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }
        
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // In transaction 1 a leading int says whether a Location follows; zero delivers
                // null to the listener.
                case 1: {
                    // Rejects the call when the caller's interface token differs from this
                    // descriptor.
                    data.enforceInterface("com.google.android.gms.location.ILocationListener");
                    ((x1.b_2) this).a(data.readInt() != 0 ? Location.CREATOR.createFromParcel(data) : null);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    // Answers the standard descriptor query with the same descriptor string.
                    reply.writeString("com.google.android.gms.location.ILocationListener");
                    return true;
                }
                default: {
                    // Any other code falls to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        
        public static class Proxy implements LocationListener {
            public IBinder remote;
            
            public Proxy(IBinder remote) {
                this.remote = remote;
            }
            
            @Override // android.os.IInterface
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
