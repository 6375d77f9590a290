/*
 * Declares one form POST that returns terms and conditions as an HtmlModel, with target as its
 * single form field.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.HtmlModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsService {

    @FormUrlEncoded
    @POST("conteudos/termos-condicoes")
    Call<BaseResponse<HtmlModel>> getTermsAndConditions(@Field("target") String target);

}
