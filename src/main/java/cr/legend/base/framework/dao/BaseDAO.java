package cr.legend.base.framework.dao;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * By default, every DAO has a context and a list of requests associated.
 * If you want to simply cancel all the requests, call {@link #cancelRequests()}
 */
public abstract class BaseDAO {

    /**
     * A weak reference lets the context be collected, so getContext may return null.
     */
    public WeakReference<Context> mContextWeakRef;
    public List<Call> mCalls = new ArrayList<>();

    public BaseDAO(Context context) {
        mContextWeakRef = new WeakReference<>(context);
    }

    public void cancelRequests() {
        // Cancelled calls stay in the list; only removeRequest takes them out.
        for (Call request : mCalls) {
            request.cancel();
        }
    }

    public Context getContext() {
        return mContextWeakRef.get();
    }

    public void addRequest(Call call) {
        mCalls.add(call);
    }

    public void removeRequest(Call call) {
        mCalls.remove(call);
    }
}
