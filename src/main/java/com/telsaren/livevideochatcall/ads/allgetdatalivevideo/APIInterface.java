/*
 * Declares one form-encoded POST to index.php that sends account_name and parses the reply as
 * all_app.
 */
package com.telsaren.livevideochatcall.ads.allgetdatalivevideo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {

    @FormUrlEncoded
    @POST("index.php")
    Call<all_app>
    getmore_list(
            @Field("account_name") String account_name


    );

}
