/*
 * Tracks how many reward videos a player has watched for each shop item in MainActivity.sp, turns
 * those counts into progress text such as "1/2", and grants an item's reward once a purchase
 * completes. Keys are item ids: cash keys add currency through TG, and "brush" unlocks a brush.
 */
package com.zenretia.huahuakupao.utils;

import android.util.Log;

import com.rentato.activity.RewardVideo;
import com.rentato.util.Dialog;
import com.qs.tattoo.MainActivity;
import com.qs.tattoo.TG;

public class SPUtil {
    //返回商品的广告观看次数文本
    public static String getPrice(String key) {
        String str = "";

        // Unknown keys return an empty string and cash_500 always shows "0/1". For cash_1300 a
        // count of 1 shows "1/2", while a count of exactly 2 shows "0/2" again.
        switch (key) {
            case "cash_500":
                str = "0/1";
                break;

            case "cash_1300":
                if (getCount("cash_1300") == 2) {
                    str = "0/2";
                } else {
                    str = (getCount("cash_1300") + "/2");
                }
                break;

            case "cash_3000":
                if (getCount("cash_3000") == 5) {
                    str = "0/5";
                } else {
                    str = (getCount("cash_3000") + "/5");
                }
                break;

            case "cash_6500":
            case "brush":
                if (getCount(key) == 10) {
                    str = "0/10";
                } else {
                    str = (getCount(key) + "/10");
                }
                break;
        }
        return str;
    }


    /**
     * Reads the stored count, or 0 if the key was never saved.
     */
    public static int getCount(String key) {
        return MainActivity.sp.getInt(key, 0);
    }

    //用户购买成功以后，用户的价格应该更改
    public static void purchase(String productId) {
        // Unknown product ids grant nothing.
        switch (productId) {
            case "cash_500":
                Log.i("purchase", "productId0===" + productId);
                TG.getTG().dataall.datapro.addcash(500);
                break;
            case "cash_1300":
                Log.i("purchase", "productId1===" + productId);
                TG.getTG().dataall.datapro.addcash(1300);
                break;
            case "cash_3000":
                Log.i("purchase", "productId2===" + productId);
                TG.getTG().dataall.datapro.addcash(3000);
                break;
            case "cash_6500":
                Log.i("purchase", "productId3===" + productId);
                TG.getTG().dataall.datapro.addcash(6500);
                break;
            case "brush":
                Log.i("purchase", "productId4===" + productId);
                TG.getTG().dataall.datatattoo.unlockbrush();
                break;
        }
    }

    //存广告的观看次数
    public static void setCount(String key) {
        // Each cash key raises its count by one before showing the reward video for that key; the
        // four checks are separate, and at most one of them matches.
        if (key.equals("cash_500")) {
            int count = MainActivity.sp.getInt("cash_500", 0);
            MainActivity.editor.putInt("cash_500", ++count);

            RewardVideo.showRewardVideo(key);
        }
        if (key.equals("cash_1300")) {
            int count = MainActivity.sp.getInt("cash_1300", 0);
            MainActivity.editor.putInt("cash_1300", ++count);

            RewardVideo.showRewardVideo(key);
        }
        if (key.equals("cash_3000")) {
            int count = MainActivity.sp.getInt("cash_3000", 0);
            MainActivity.editor.putInt("cash_3000", ++count);

            RewardVideo.showRewardVideo(key);
        }
        if (key.equals("cash_6500")) {
            int count = MainActivity.sp.getInt("cash_6500", 0);
            MainActivity.editor.putInt("cash_6500", ++count);

            RewardVideo.showRewardVideo(key);
        }
        // Saves the staged counts; this runs for every key, including brush and unknown ones,
        // which stage nothing here.
        MainActivity.editor.commit();

        // The brush count is not raised here; brush only opens the ad-count dialog.
        if (key.equals("brush")) {
            Dialog.showBrushAdsCount();
        }
    }
}
