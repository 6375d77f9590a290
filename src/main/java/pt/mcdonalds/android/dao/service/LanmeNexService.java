/*
 * Declares the Retrofit form-encoded POSTs for LanmeNex: info, account data, point transfers,
 * invites, code redemption, paged histories, exclusive trades and experiences. Every call except
 * getLanmenexInfo sends the session token as a form field named token, and the rest are plain
 * field values. The paged calls wrap their lists in BasePagination and take page and limit on each
 * call, so the current page is tracked by the caller, not here.
 */
package pt.mcdonalds.android.dao.service;

import java.util.List;

import pt.mcdonalds.android.dao.model.BaseInviteLanmeNexResponse;
import pt.mcdonalds.android.dao.model.BasePagination;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.CodeRedeemModel;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;
import pt.mcdonalds.android.dao.model.HtmlModel;
import pt.mcdonalds.android.dao.model.PointsTransactionModel;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;
import pt.mcdonalds.android.dao.model.SimpleResultModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.dao.model.lanmenex.LanmeNexModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LanmeNexService {


    /**
     * The only call here without a session token. fields is its one form value.
     */
    @FormUrlEncoded
    @POST("conteudos/lanmenex-info")
    Call<BaseResponse<HtmlModel>> getLanmenexInfo(@Field("fields") String fields);

    @FormUrlEncoded
    @POST("clientes/lanmenex")
    Call<BaseResponse<LanmeNexModel>> getLanmenex(@Field("token") String token);

    /**
     * pontos is an int and always sent. The other party is identified by the phone number in
     * telemovel.
     */
    @FormUrlEncoded
    @POST("clientes/lanmenex-transfer")
    Call<BaseResponse<SimpleResultModel>> transferPoints(@Field("token") String token,
                                                         @Field("pontos") int points,
                                                         @Field("telemovel") String phone);

    @FormUrlEncoded
    @POST("clientes/lanmenex-invite")
    Call<BaseResponse<BaseInviteLanmeNexResponse>> inviteLanmeNex(@Field("token") String token);

    /**
     * A null code is dropped from the form instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("clientes/lanmenex-redeem")
    Call<BaseResponse<CodeRedeemModel>> redeemCode(@Field("token") String token,
                                                   @Field("codigo") String code);

    /**
     * Takes only the token, like getLanmenex and inviteLanmeNex, although its path sits outside
     * the lanmenex group.
     */
    @FormUrlEncoded
    @POST("clientes/reenvio-email-tutor")
    Call<BaseResponse<SimpleResultModel>> resendConfirmationEmail(@Field("token") String token);

    /**
     * page and limit are primitives, so both always reach the server. The same pair pages
     * getLanmeNexPrizesHistory.
     */
    @FormUrlEncoded
    @POST("clientes/lanmenex-transactions-history")
    Call<BaseResponse<BasePagination<List<PointsTransactionModel>>>> getLanmeNexTransactionHistory(
            @Field("token") String token,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Sends the same two fields as makeExclusiveTrade, only to a different path, so the tradeId
     * used to read a trade is the same value used to take part in it.
     */
    @FormUrlEncoded
    @POST("clientes/trocas")
    Call<BaseResponse<ExclusiveTradeModel>> getExclusiveTrade(
            @Field("token") String token,
            @Field("id_troca") String tradeId);

    /**
     * Returns ExperienceSubmissionModel, the same type as participateExperience, so one result
     * handler can serve both trades and experiences.
     */
    @FormUrlEncoded
    @POST("clientes/trocas-participar")
    Call<BaseResponse<ExperienceSubmissionModel>> makeExclusiveTrade(
            @Field("token") String token,
            @Field("id_troca") String tradeId);

    /**
     * This uses the same paging rule as getLanmeNexTransactionHistory, because page and limit are
     * always sent.
     */
    @FormUrlEncoded
    @POST("clientes/trocas-historico")
    Call<BaseResponse<BasePagination<List<PrizeHistoryModel>>>> getLanmeNexPrizesHistory(
            @Field("token") String token,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Despite its name, this posts to trocas-marcar. Its id goes in id_troca_historico, which is
     * separate from the id_troca used by the trade calls.
     */
    @FormUrlEncoded
    @POST("clientes/trocas-marcar")
    Call<BaseResponse<SimpleResultModel>> deletePrizeHistoryItem(
            @Field("token") String token,
            @Field("id_troca_historico") String prizeHistoryId);

    /**
     * juegoId is sent as id_troca here but as id_experiencia in the four experience calls below,
     * so the same parameter name carries two kinds of id.
     */
    @FormUrlEncoded
    @POST("clientes/trocas-regulamento")
    Call<BaseResponse<HtmlModel>> exclusiveTradeTerms(
            @Field("token") String token,
            @Field("id_troca") String juegoId);

    /**
     * Each experience call posts the token plus id_experiencia. This one and experiencesTerms read
     * data, participateExperience submits, and getRankingsForExperience lists winners.
     */
    @FormUrlEncoded
    @POST("clientes/experiencias")
    Call<BaseResponse<ExperiencesModel>> experience(
            @Field("token") String token,
            @Field("id_experiencia") String juegoId);

    @FormUrlEncoded
    @POST("clientes/experiencias-participar")
    Call<BaseResponse<ExperienceSubmissionModel>> participateExperience(
            @Field("token") String token,
            @Field("id_experiencia") String juegoId);

    @FormUrlEncoded
    @POST("clientes/experiencias-regulamento")
    Call<BaseResponse<HtmlModel>> experiencesTerms(
            @Field("token") String token,
            @Field("id_experiencia") String juegoId);

    /**
     * The only payload here that is a bare List rather than a model or BasePagination wrapper. It
     * takes no page or limit.
     */
    @FormUrlEncoded
    @POST("clientes/experiencias-vencedores")
    Call<BaseResponse<List<ExperienceRankingModel>>> getRankingsForExperience(
            @Field("token") String token,
            @Field("id_experiencia") String juegoId);


}
