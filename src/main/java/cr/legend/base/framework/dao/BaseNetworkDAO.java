/*
 * Network DAO base that adds a typed service adapter accessor to BaseDAO's context and call list.
 */
package cr.legend.base.framework.dao;

import android.content.Context;

/**
 * Class API DAO
 */
public abstract class BaseNetworkDAO<T> extends BaseDAO {

    public BaseNetworkDAO(Context context) {
        super(context);
    }

    public abstract T getServiceAdapter();

}
