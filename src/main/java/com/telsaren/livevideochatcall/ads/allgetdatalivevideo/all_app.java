/*
 * Gson model for the index.php reply: the JSON key MESSAGE fills message and DATA fills a list of
 * Allapp_data entries.
 */
package com.telsaren.livevideochatcall.ads.allgetdatalivevideo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class all_app {

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("DATA")
    @Expose
    private List<Allapp_data> data = null;

    public List<Allapp_data> getData() {
        return data;
    }

    public void setData(List<Allapp_data> data) {
        this.data = data;
    }



}
