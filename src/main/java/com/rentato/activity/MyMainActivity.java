package com.rentato.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.welvaria.wsdsmnq.vivo.R;
import com.qs.tattoo.MainActivity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyMainActivity extends MainActivity {

    boolean isAgree;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "agree" flag in "pp" is written only by the agree button, so the consent dialog
        // returns on every start until the user accepts.
        sharedPreferences = getSharedPreferences("pp", Context.MODE_PRIVATE);
        isAgree = sharedPreferences.getBoolean("agree", false);

        if (!isAgree) {

            String s1 = "欢迎使用！为了保护您的隐私和使用安全，请您务必仔细阅读我们的";
            String s3 = "《用户协议》";
            String s2 = "《隐私政策》";
            String s4 = "。在确认充分理解并同意后再开始使用此应用。感谢！";
            // The privacy title s2 comes before the user agreement s3 in the sentence, and the
            // click handlers follow the titles, not the numbering.
            String s = s1 + s2 + "和" + s3 + s4;

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_xieyi_yinsi_style, null);

            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .show();
            // Not cancellable, so Back or an outside tap cannot skip consent; only the two buttons
            // close it.
            dialog.setCancelable(false);

            TextView tv_title = dialogView.findViewById(R.id.tv_title);
            tv_title.setText("隐私政策");
            final TextView tv_content = dialogView.findViewById(R.id.tv_yinsi);
            final TextView tv_content1 = dialogView.findViewById(R.id.tv_yinsi1);

            SpannableString styledText = new SpannableString(s);

            // The titles are compiled as regex patterns. Their brackets are not metacharacters, so
            // each one matches its literal text in s once.
            Pattern pattern = Pattern.compile(s2);
            Matcher matcher = pattern.matcher(s);

            Pattern yhxyPattern = Pattern.compile(s3);
            Matcher yhxyMatcher = yhxyPattern.matcher(s);

            // Each title link opens a local asset page; the loop sets the span and then attaches
            // it to its own TextView.
            while (yhxyMatcher.find()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String s = "file:///android_asset/yhyx.html";
                        WebViewActivity.startActivity(MyMainActivity.this, "title", s);

                    }
                };

                styledText.setSpan(clickableSpan, yhxyMatcher.start(), yhxyMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content1.setText(styledText);
                tv_content1.setMovementMethod(LinkMovementMethod.getInstance());

            }
            while (matcher.find()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String s = "file:///android_asset/privacy_policy.html";
                        WebViewActivity.startActivity(MyMainActivity.this, "title", s);

                    }
                };


                styledText.setSpan(clickableSpan, matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(styledText);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            }


            dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining ends the process without saving, so the dialog shows again on the
                    // next launch.
                    System.exit(0);//退出
                }
            });

            dialogView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    editor = sharedPreferences.edit();
                    editor.putBoolean("agree", true);
                    // commit writes synchronously, so the flag is on disk before the dialog's
                    // effects continue.
                    editor.commit();
                }
            });

            //控制宽高
            WindowManager.LayoutParams params =
                    dialog.getWindow().getAttributes();
            // Raw pixels, so the dialog is 700 × 400 px whatever the screen density.
            params.width = 700;
            params.height = 400;
            dialog.getWindow().setAttributes(params);

            //控制背景
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }

    }

    /**
     * The Timer's first run comes after one loop time and then repeats at that interval in ms. It
     * is not kept, so each call adds another timer that runs for the life of the process.
     */
    public static void startShowVideo() {
        //循环显示
        showLog("video startShowVideo==" + ueSdk.getVideoLoopTime(Provider.vivo));
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                showLog("video startShowVideo==run==" + ueSdk.getVideoLoopTime(Provider.vivo));
                // Runs on the Timer thread; the video is shown from the UI thread.
                MainActivity.staticInstance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showVideo(null);
                    }
                });
            }
        }, ueSdk.getVideoLoopTime(Provider.vivo), ueSdk.getVideoLoopTime(Provider.vivo));
    }

    public static void showInsert(String str) {
        final ueAdCallback callback = new ueAdCallback() {
            @Override
            public void result(ueAdResult result, String msg) {
                showLog("insert result==" + result);
                showLog("insert msg==" + msg);
            }
        };
        // Ads attach to MainActivity.staticInstance, which must be set before any show call.
        ueSdk.showInsert(MainActivity.staticInstance, callback, Provider.vivo);

    }

    public static void showVideo(String str) {
        showLog("video result==" + 0);
        final ueAdCallback callback = new ueAdCallback() {
            @Override
            public void result(ueAdResult result, String msg) {
                showLog("video result==" + result);
                showLog("video msg==" + msg);
            }
        };
        ueSdk.displayRewardVideo(MainActivity.staticInstance, callback, Provider.vivo);

    }

    public static void showRewardVideo(String str) {
        final ueAdCallback callback = new ueAdCallback() {
            @Override
            public void result(ueAdResult result, String msg) {
                // Matches on the result's string form; only a REWARD result is logged.
                if (result.toString().equals("REWARD")) {
                    Log.i("ContentValues", "ueAdResult1==" + msg.equals("REWARD"));
                }
            }
        };
        ueSdk.displayRewardVideo(MainActivity.staticInstance, callback, Provider.vivo);
    }

    public static void showLog(String s) {
        Log.i("ContentValues", s);
    }
}
