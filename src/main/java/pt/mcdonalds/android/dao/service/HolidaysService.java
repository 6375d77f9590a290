/*
 * Fetches the holiday list with one conditional GET. Passing null as the date leaves out the
 * If-Modified-Since header and sends a plain request.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.HolidayListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface HolidaysService {

    @GET("conteudos/feriados")
    Call<BaseResponse<HolidayListModel>> getHolidays(@Header("If-Modified-Since") String lastModifiedDate);
}
