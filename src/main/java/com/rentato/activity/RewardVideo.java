package com.rentato.activity;

import android.util.Log;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.qs.tattoo.MainActivity;
import com.qs.tattoo.TG;
import com.zenretia.huahuakupao.utils.SPUtil;

public class RewardVideo {
    /**
     * State shared between a show call and its later ad callback. A second request before the
     * callback fires overwrites pId and the pending tile.
     */
    private static int AmountOfReward = 0;
    private static String pId = null;
    private static String pName = null;


    /**
     * Moves to the UI thread before the ad is shown.
     */
    public static void showRewardVideo(final String id) {
        MainActivity.staticInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardVideo(id, null);
            }
        });
    }

    public static void showRewardVideo(final int typeid, final int tid) {
        MainActivity.staticInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardVideo(typeid, tid, 0);
            }
        });
    }

    private static int pendingTypeid = 0;
    private static int pendingTid = 0;

    public static void showRewardVideo(int typeid, int tid, int z) {
        Log.e("ContentValues", typeid + "+" + tid);
        // These are read back when the reward arrives, so they belong to the latest
        // tattoo request.
        pendingTypeid = typeid;
        pendingTid = tid;
        pId = "tattoo";
        showReward();
    }


    /**
     * id must be non-null. Ids other than the five listed leave pName and AmountOfReward as they
     * were.
     */
    public static void showRewardVideo(String id, String name) {
        pId = id;
        if (id.equals("cash_500")) {
            pName = "金币";
            AmountOfReward = 500;
        }
        if (id.equals("cash_1300")) {
            pName = "金币";
            AmountOfReward = 1300;
        }
        if (id.equals("cash_3000")) {
            pName = "金币";
            AmountOfReward = 3000;
        }
        if (id.equals("cash_6500")) {
            pName = "金币";
            AmountOfReward = 6500;
        }
        if (id.equals("brush")) {
            pName = "高级纹身器";
            AmountOfReward = 1;
        }

        showReward();

    }

    public static void showReward() {
        final ueAdCallback callback = new ueAdCallback() {
            @Override
            public void result(ueAdResult result, String str) {
                // Grants only on a REWARD result; any other result changes nothing.
                if (result.toString().equals("REWARD")) {
                    Log.i("ContentValues", "ueAdResult1==" + str.equals("REWARD"));
                    Log.d("ContentValues", "Callback --> rewardVideoAd complete");
                    // cash_500 is granted on every rewarded view. The other ids grant only when
                    // their stored count equals exactly 2, 5 or 10, and a count past that value
                    // never grants. Each grant resets its count to 0.
                    if (pId.equals("cash_500")) {
                        MainActivity.editor.putInt("cash_500", 0);
                        MainActivity.editor.commit();
                        SPUtil.purchase(pId);
                    }
                    if (pId.equals("cash_1300") && MainActivity.sp.getInt("cash_1300", 0) == 2) {
                        SPUtil.purchase(pId);
                        MainActivity.editor.putInt("cash_1300", 0);
                        MainActivity.editor.commit();
                    }
                    if (pId.equals("cash_3000") && MainActivity.sp.getInt("cash_3000", 0) == 5) {
                        SPUtil.purchase(pId);
                        MainActivity.editor.putInt("cash_3000", 0);
                        MainActivity.editor.commit();
                    }
                    if (pId.equals("cash_6500") && MainActivity.sp.getInt("cash_6500", 0) == 10) {
                        SPUtil.purchase(pId);
                        MainActivity.editor.putInt("cash_6500", 0);
                        MainActivity.editor.commit();
                    }
                    if (pId.equals("brush") && MainActivity.sp.getInt("brush", 0) == 10) {
                        SPUtil.purchase(pId);
                        MainActivity.editor.putInt("brush", 0);
                        MainActivity.editor.commit();
                    }

                    if (pId.equals("tattoo")) {
                        // Unlocks the tile from the most recent tattoo request.
                        TG.getTG().dataall.datatattoo.unlock(pendingTypeid, pendingTid);
                    }
                }
            }

        };

        ueSdk.displayRewardVideo(MainActivity.staticInstance, callback, Provider.vivo);

    }

    /**
     * Applies the same grant rules as the ad callback without showing an ad, using the last pId.
     * pId must already be set, or the first equals call throws.
     */
    public static void Reward() {
        if (pId.equals("cash_500")) {
            MainActivity.editor.putInt("cash_500", 0);
            MainActivity.editor.commit();
            SPUtil.purchase(pId);
        }
        if (pId.equals("cash_1300") && MainActivity.sp.getInt("cash_1300", 0) == 2) {
            SPUtil.purchase(pId);
            MainActivity.editor.putInt("cash_1300", 0);
            MainActivity.editor.commit();
        }
        if (pId.equals("cash_3000") && MainActivity.sp.getInt("cash_3000", 0) == 5) {
            SPUtil.purchase(pId);
            MainActivity.editor.putInt("cash_3000", 0);
            MainActivity.editor.commit();
        }
        if (pId.equals("cash_6500") && MainActivity.sp.getInt("cash_6500", 0) == 10) {
            SPUtil.purchase(pId);
            MainActivity.editor.putInt("cash_6500", 0);
            MainActivity.editor.commit();
        }
        if (pId.equals("brush") && MainActivity.sp.getInt("brush", 0) == 10) {
            SPUtil.purchase(pId);
            MainActivity.editor.putInt("brush", 0);
            MainActivity.editor.commit();
        }

        if (pId.equals("tattoo")) {
            TG.getTG().dataall.datatattoo.unlock(pendingTypeid, pendingTid);
        }
    }

}
