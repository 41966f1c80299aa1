package com.rentato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.welvaria.wsdsmnq.vivo.R;
import com.qs.tattoo.MainActivity;

public class HealthSplashActivity extends Activity {


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.drawable.dm_arrows);

        // Opens MainActivity after 4000 ms without finishing, so this screen stays on the back
        // stack.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // execute the task
                startActivity(new Intent(HealthSplashActivity.this, MainActivity.class));
            }
        }, 4000);
    }


}
