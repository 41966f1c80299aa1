package com.rentato.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qs.tattoo.MainActivity;
import com.rentato.activity.RewardVideo;
import com.zenretia.huahuakupao.utils.SPUtil;

/**
 * Android dialogs opened from the game; they move to the UI thread first.
 */
public class Dialog {

    public static void ConnectUs() {
        show(new AlertDialog.Builder(MainActivity.staticInstance).setTitle("联系我们")
                .setMessage("联系电话：10000000000").setPositiveButton("确定", null));
    }

    /**
     * Shows the brush's video count; confirm counts one more video and plays it. RewardVideo
     * unlocks the brush at the tenth.
     */
    public static void showBrushAdsCount() {
        show(new AlertDialog.Builder(MainActivity.staticInstance).setTitle("高级纹身器")
                .setMessage("观看视频解锁高级纹身器：" + SPUtil.getPrice("brush"))
                .setNegativeButton("取消", null)
                .setPositiveButton("观看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.editor.putInt("brush", SPUtil.getCount("brush") + 1);
                        MainActivity.editor.commit();
                        RewardVideo.showRewardVideo("brush");
                    }
                }));
    }

    static void show(final AlertDialog.Builder builder) {
        MainActivity.staticInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        });
    }
}
