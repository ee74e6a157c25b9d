// Stand-in for the amazic ads library's com.amazic.ads.service.AdmobApi (fetches the ad-unit id
// lists from the ads server). There is no ads server here: every id list is empty.
package com.amazic.ads.service;

import android.content.Context;

import com.amazic.ads.callback.ApiCallBack;

import java.util.Collections;
import java.util.List;

public class AdmobApi {
    private static AdmobApi instance;

    public static synchronized AdmobApi getInstance() {
        if (instance == null) {
            instance = new AdmobApi();
        }
        return instance;
    }

    public void init(Context context, String linkServer, String appId, ApiCallBack callBack) {
        // onReady runs inside init, with no fetch before it.
        callBack.onReady();
    }

    public List<String> getListIDByName(String name) {
        return Collections.emptyList();
    }

    public List<String> getListIDAppOpenResume() {
        return Collections.emptyList();
    }
}
