package com.rentato.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.android.link.sdk.ueSdk;
import com.welvaria.wsdsmnq.vivo.R;
import com.umeng.analytics.MobclickAgent;

public class HealthActivity extends Activity {

    boolean isAgree;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        MobclickAgent.setSessionContinueMillis(40 * 1000);
        // The application context comes from MainApplication, which Android creates before any
        // activity.
        ueSdk.init(MainApplication.getContext());
        // After 4000 ms it opens MyMainActivity and finishes, so Back does not return to this
        // screen.
        handler.postDelayed(new Runnable() {
            public void run() {
                // execute the task
                startActivity(new Intent(HealthActivity.this, MyMainActivity.class));
                finish();
            }
        }, 4000);
        MobclickAgent.setSessionContinueMillis(40 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Leaving before 4000 ms drops the pending start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
