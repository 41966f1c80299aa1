package com.rentato.util;

import com.qs.tattoo.TG;
import com.rentato.activity.MyMainActivity;

/**
 * The channel's texts for locked tattoos and its ad hooks in the game.
 */
public class MyStr {

    /** Tattoos 6, 8 and 9 unlock by reward video, 5 and 7 by cash (DialogBuyPanel.actyes). */
    static boolean video(int cost) {
        int[] c = TG.getTG().dataall.datatattoo.cost;
        return cost == c[1] || cost == c[3] || cost == c[4];
    }

    /** The unlock dialog's question for a tattoo of this price. */
    public static String unlockQuestion(int cost) {
        return video(cost) ? "观看一段视频解锁这个纹身？" : "花费" + cost + "金币解锁这个纹身？";
    }

    /** The label under locked slot i+5: its price, or the video it takes. */
    public static String getStr(int i) {
        int cost = TG.getTG().dataall.datatattoo.cost[i];
        return video(cost) ? "视频" : "" + cost;
    }

    public static void showVideo(int star) {
        MyMainActivity.showVideo(null);
    }

    public static void OESdk() {
        MyMainActivity.startShowVideo();
    }

    public static void changeBody(int level) {
        MyMainActivity.showInsert(null);
    }
}
