/*
 * Data-access object that exposes an IxvoTroService built on the Retrofit instance from BaseDAO.
 */
package app.dao;

import android.content.Context;

import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.service.IxvoTroService;

import retrofit2.Retrofit;

/**
 * Builds its IxvoTroService once from the Retrofit that BaseDAO provides.
 */
public class MenuDAO extends BaseDAO<IxvoTroService> {
    public IxvoTroService service;

    public MenuDAO(Context context) {
        super(context);
        // Called here so the service exists as soon as the DAO is constructed; later getApi calls
        // return the same instance.
        getApi();
    }

    public IxvoTroService getApi() {
        if (service == null) {
            final Retrofit retrofit = getRetrofit();

            service = retrofit.create(IxvoTroService.class);
        }

        return service;
    }
}
