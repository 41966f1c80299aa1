package com.rentato.activity;

import com.android.link.sdk.LinkSpActivity;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

public class AdsSplashActivity extends LinkSpActivity {

    /**
     * A fully qualified class name, so moving or renaming HealthActivity means changing this
     * string.
     */
    @Override
    public String getMainActivityName() {
        return "com.rentato.activity.HealthActivity";
    }


    @Override
    public ueAdCallback getueAdCallback() {
        // The callback only logs, and the ad result does not alter navigation.
        final ueAdCallback callback = new ueAdCallback() {

            @Override
            public void result(ueAdResult result, String msg) {
                MyMainActivity.showLog("splash result=="+result);
                MyMainActivity.showLog("splash msg=="+msg);
            }
        };
        return callback ;
    }

}
