/*
 * Client-side binder plumbing for a remote loader interface. asInterface turns an IBinder into a
 * DynamiteLoader, preferring a same-process implementation and otherwise wrapping the binder in a
 * proxy. The proxy writes each call into a Parcel under the interface descriptor and sends it by
 * transaction code. It then rethrows any remote exception found in the reply before reading the
 * result. Both calls pass an ObjectWrapper as a binder plus a module name; getModuleVersion
 * returns an int and loadModule returns another wrapped object.
 */
package dynamite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import fragment.ObjectWrapper;

public interface DynamiteLoader extends IInterface {
    static abstract class DynamiteLoaderStub extends Binder implements DynamiteLoader {

        /**
         * Returns null for a null binder. queryLocalInterface gives a non-null object only when
         * the binder lives in this process and was attached under this descriptor, so local calls
         * skip marshalling.
         */
        public static DynamiteLoader asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.dynamite.IDynamiteLoader");
            if (iinterface != null && iinterface instanceof DynamiteLoader) {
                return (DynamiteLoader) iinterface;
            }
            return new DynamiteLoaderProxy(binder);
        }

        public static class DynamiteLoaderProxy implements DynamiteLoader {
            public IBinder binder;

            /**
             * Sends transaction 3 with the wrapper's binder or null, then the name, then the flag
             * as 1 or 0; the receiving side must read them in this order. Returns the int from the
             * reply.
             */
            public int getModuleVersion(ObjectWrapper wrapper, String name, boolean b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.dynamite.IDynamiteLoader");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    data.writeString(name);
                    data.writeInt(b ? 1 : 0);
                    binder.transact(3, data, reply, 0);
                    // readException rethrows an exception that the remote side wrote, before the
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Uses the same layout as getModuleVersion, but with an int version and code 2. The
             * returned binder is turned back into an ObjectWrapper, which is null if the reply
             * carried no binder.
             */
            public ObjectWrapper loadModule(ObjectWrapper wrapper, String name, int version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.dynamite.IDynamiteLoader");
                    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                    data.writeString(name);
                    data.writeInt(version);
                    binder.transact(2, data, reply, 0);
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

            public DynamiteLoaderProxy(IBinder binder) {
                this.binder = binder;
            }
        }
    }
}
