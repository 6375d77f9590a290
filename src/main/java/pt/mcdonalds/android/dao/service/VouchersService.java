/*
 * Declares voucher GETs on two paths, conteudos/vouchers and conteudos/vouchers-lanmenex, each
 * with a detail call and a list call. Detail calls pass id_voucher and an int esconder_share that
 * is always sent. List calls use If-Modified-Since instead, which is omitted when the date is
 * null.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.BaseVoucherDetailsResponse;
import pt.mcdonalds.android.dao.model.VoucherListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface VouchersService {

    /**
     * getVoucher and getVouchers share this path. Only id_voucher and the response type tell the
     * detail reply from the list.
     */
    @GET("conteudos/vouchers")
    Call<BaseResponse<BaseVoucherDetailsResponse>> getVoucher(@Query("id_voucher") String voucherId,
                                                              @Query("esconder_share") int hideSharing,
                                                              @Query("token") String token);

    @GET("conteudos/vouchers")
    Call<BaseResponse<VoucherListModel>> getVouchers(@Header("If-Modified-Since") String lastModifiedDate,
                                                     @Query("token") String token);




    /**
     * Mirrors getVoucher on vouchers-lanmenex and returns the same BaseVoucherDetailsResponse
     * type.
     */
    @GET("conteudos/vouchers-lanmenex")
    Call<BaseResponse<BaseVoucherDetailsResponse>> getExclusiveVoucher(@Query("id_voucher") String voucherId,
                                                              @Query("esconder_share") int hideSharing,
                                                              @Query("token") String token);

    @GET("conteudos/vouchers-lanmenex")
    Call<BaseResponse<VoucherListModel>> getExclusiveVouchers(@Header("If-Modified-Since") String lastModifiedDate,
                                                     @Query("token") String token);


}
