/*
 * Opens the game or the settings screen and loads the saved settings into MyApplication. getInfo
 * runs in onCreate and fills sideNum, the content list and the six comments from the spConfig
 * preferences or built-in defaults. onResume reloads only when the isSetting flag shows that
 * SettingActivity has saved, then clears the flag.
 */
package com.example.shanbiandexiaojia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity {

    private MyApplication application;

    private RelativeLayout layout;
    private TextView txt_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        application = (MyApplication) getApplication();

        layout = findViewById(R.id.welcome_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            }
        });

        txt_setting = findViewById(R.id.welcome_txt_setting);
        txt_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WelcomeActivity.this, SettingActivity.class));
            }
        });

        getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag starts false in MyApplication.onCreate, so the onResume that follows onCreate
        // does not load a second time.
        if (application.isSetting()) {
            getInfo();
            application.setSetting(false);
        }
    }

    private void getInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("spConfig", MODE_PRIVATE);
        // Defaults to 3 sides when nothing has been saved. MainActivity and RouteView read this
        // value, so it must be set before the game screen opens.
        application.setSideNum(sharedPreferences.getInt("sideNum", 3));
        application.setContentArr(sharedPreferences.getString("content","ಠᴗಠ,ಠωಠ,ಠдಠ,ಠ_ಠ,ಠʚಠ,ಠvಠ"));
        application.setComment(0, sharedPreferences.getString("comment0","知道了。"));
        application.setComment(1, sharedPreferences.getString("comment1","怎么还是这么点，没吃饭吗？"));
        application.setComment(2, sharedPreferences.getString("comment2","哟不错嘛，知道手是怎么用的了。"));
        application.setComment(3, sharedPreferences.getString("comment3","有进步，但还有很大的提升空间。"));
        application.setComment(4, sharedPreferences.getString("comment4","强啊，已经超过一般人的水平了。"));
        application.setComment(5, sharedPreferences.getString("comment5","我的天，原来您就是大神本神！"));
    }

}
