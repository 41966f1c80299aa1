package com.rentato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.welvaria.wsdsmnq.vivo.R;
import com.qs.tattoo.MainActivity;

public class HealthSplashActivity extends Activity {
    Handler handler = new Handler();


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Opens MainActivity after 4000 ms without finishing, so this screen stays on the back
        // stack.
        handler.postDelayed(new Runnable() {
            public void run() {
                // execute the task
                startActivity(new Intent(HealthSplashActivity.this, MainActivity.class));
            }
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        // Leaving before 4000 ms drops the pending start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
