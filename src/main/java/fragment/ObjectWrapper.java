/*
 * Binder interface that passes an object across processes as an opaque binder with no methods of
 * its own. The stub registers itself under the descriptor when it is built, so asInterface in the
 * same process returns the stub itself. A binder from another process is wrapped in a proxy that
 * only holds that binder and hands it back.
 */
package fragment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ObjectWrapper extends IInterface {
    static abstract class ObjectWrapperStub extends Binder implements ObjectWrapper {
        /**
         * attachInterface makes queryLocalInterface return this stub for the descriptor, so
         * lookups in the same process skip the proxy.
         */
        public ObjectWrapperStub() {
            this.attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iinterface != null && iinterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iinterface;
            }
            return new ObjectWrapperProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Replying to IBinder.INTERFACE_TRANSACTION with the descriptor tells
            // remote callers which interface this binder implements.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // All other codes get Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.google.android.gms.dynamic.IObjectWrapper");
                return true;
            }
        }

        /**
         * asBinder returns the held binder so that the object can be written back into a Parcel,
         * as the loader proxies do.
         */
        public static class ObjectWrapperProxy implements ObjectWrapper {
            public IBinder binder;

            public ObjectWrapperProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
