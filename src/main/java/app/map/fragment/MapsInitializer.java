/*
 * One-time setup that obtains a creator for the given Context, fetches two delegates from it and
 * stores them in the static fields m and n of y. initialize is synchronized and guarded by the
 * initialized flag, so after the first successful call later calls return 0 at once. If the
 * creator cannot be obtained, the exception's a value is returned and the flag stays false, so a
 * later call tries again.
 */
package app.map.fragment;

import a.v.y;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import c.c.a.a.m.i.i_2;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapsInitializer {

    /**
     * Set only after initializeDelegates returns without throwing; initialize reads and writes it
     * while holding the class lock.
     */
    public static boolean initialized;

    public static void initializeDelegates(i_2 mapsinitializer)
    {
		i_2.a_2.a_3 creator = (i_2.a_2.a_3) mapsinitializer;
		try {
			c.c.a.a.m.i.a_2 factoryDelegate = creator.a();
			y.k(factoryDelegate);
			// y.m is overwritten on every call, while y.n below is set only while it is still
			// null.
			y.m = factoryDelegate;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			c.c.a.a.m.j.e.a_2 modelDelegate;
			try {
				// Transaction 5 of the creator returns the second factory delegate
				data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
				// Flags 0 make this a synchronous call, and readException rethrows any exception
				// the remote side wrote into the reply.
				creator.a.transact(5, data, reply, 0);
				reply.readException();
				modelDelegate = c.c.a.a.m.j.e.a_2.a_3.a(reply.readStrongBinder());
			} finally {
				// Both parcels are recycled even when the transaction throws.
				reply.recycle();
				data.recycle();
			}
			if (y.n == null)
			{
				y.k(modelDelegate);
				y.n = modelDelegate;
			}
		}
		catch (RemoteException remoteexception)
		{
		    throw new RuntimeRemoteException(remoteexception);
		}
    }
    
    public static synchronized int initialize(Context context)
    {
	    y.b(context, "Context is null");
	    if (initialized)
	    {
	        return 0;
	    }
	    
	    i_2 creator;
	    try
	    {
	        creator = c.c.a.a.m.i.h_2.a(context);
	    }
	    catch (GooglePlayServicesNotAvailableException ex)
	    {
	        return ex.a;
	    }
	    
	    // A RuntimeRemoteException thrown here propagates and also leaves initialized false.
	    initializeDelegates(creator);
	    initialized = true;
	    
	    return 0;
    }
}
