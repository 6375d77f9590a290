/*
 * Client side of a second loader interface, with one call, loadModuleV2, sent as transaction 1
 * under its own descriptor. asInterface returns a local implementation when the binder offers one
 * for that descriptor. Otherwise it builds a proxy that marshals the arguments, checks the reply
 * for a remote exception and unwraps the returned binder as an ObjectWrapper.
 */
package dynamite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import fragment.ObjectWrapper;

public interface DynamiteLoaderV2 extends IInterface {
    public static abstract class DynamiteLoaderV2Stub extends Binder implements DynamiteLoaderV2 {
        public static DynamiteLoaderV2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.dynamite.IDynamiteLoaderV2");
            if (iinterface != null && iinterface instanceof DynamiteLoaderV2) {
                return (DynamiteLoaderV2) iinterface;
            }

            return new DynamiteLoaderV2Proxy(binder);
        }

        public static class DynamiteLoaderV2Proxy implements DynamiteLoaderV2 {
            public IBinder binder;

            /**
             * Writes the context's binder or null, then the library name, then the byte array, in
             * that order. The parcels are recycled in the finally block whether or not the
             * transaction throws.
             */
            public ObjectWrapper loadModuleV2(ObjectWrapper context, String libName, byte[] args)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.dynamite.IDynamiteLoaderV2");
                    data.writeStrongBinder(context != null ? context.asBinder() : null);
                    data.writeString(libName);
                    data.writeByteArray(args);
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    return ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            public DynamiteLoaderV2Proxy(IBinder binder) {
                this.binder = binder;
            }
        }
    }
}
