/*
 * Edits the game settings: the number of sides, clamped to 3..6, the content list shown by
 * XiaojiaAdapter and the six level comments. Fields start from the values in MyApplication, and
 * nothing is written until finish. Finish checks that the list and every comment are filled,
 * stores them in the spConfig preferences, sets the application's isSetting flag and closes.
 * WelcomeActivity reads the same keys back on resume, so the key names here and there must match.
 */
package com.example.shanbiandexiaojia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener{

    private MyApplication application;

    private RecyclerView list_xiaojia;

    private ImageView img_delete,img_add;
    private TextView txt_num,txt_add,txt_finish;

    private int num;                // 选择的边数，也就是小甲的数量

    private XiaojiaAdapter xiaojiaAdapter;

    private EditText edit_comment0,edit_comment1,edit_comment2,edit_comment3,edit_comment4,edit_comment5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        init();
    }

    private void init() {
        application = (MyApplication) getApplication();
        // Local copy only; MyApplication's sideNum changes when WelcomeActivity reloads the saved
        // preferences, not here.
        num = application.getSideNum();

        img_delete = findViewById(R.id.setting_img_delete);
        img_add = findViewById(R.id.setting_img_add);
        txt_num = findViewById(R.id.setting_txt_num);
        txt_num.setText(String.valueOf(num));
        txt_add = findViewById(R.id.setting_txt_add);
        txt_finish = findViewById(R.id.setting_txt_finish);

        edit_comment0 = findViewById(R.id.setting_edit_comment0);
        // Indexes 0..5 rely on commentArr having six entries, as MyApplication.onCreate creates
        // it.
        edit_comment0.setText(application.getCommentArr()[0]);
        edit_comment1 = findViewById(R.id.setting_edit_comment1);
        edit_comment1.setText(application.getCommentArr()[1]);
        edit_comment2 = findViewById(R.id.setting_edit_comment2);
        edit_comment2.setText(application.getCommentArr()[2]);
        edit_comment3 = findViewById(R.id.setting_edit_comment3);
        edit_comment3.setText(application.getCommentArr()[3]);
        edit_comment4 = findViewById(R.id.setting_edit_comment4);
        edit_comment4.setText(application.getCommentArr()[4]);
        edit_comment5 = findViewById(R.id.setting_edit_comment5);
        edit_comment5.setText(application.getCommentArr()[5]);

        list_xiaojia = findViewById(R.id.setting_list_xiaojia);
        // The adapter gets the application's live content list and the current side count.
        xiaojiaAdapter = new XiaojiaAdapter(application.getContentArr(),SettingActivity.this,application.getSideNum());
        list_xiaojia.setLayoutManager(new LinearLayoutManager(SettingActivity.this));
        list_xiaojia.setAdapter(xiaojiaAdapter);

        img_delete.setOnClickListener(this);
        img_add.setOnClickListener(this);
        txt_add.setOnClickListener(this);
        txt_finish.setOnClickListener(this);
    }

    private void changeNum(int i) {
        // Clamps to 3..6: from 6, +1 stays 6; from 3, -1 stays 3; from 4, +1 gives 5.
        num = num + i > 6 ? 6 : (num + i < 3 ? 3 : num + i);
        txt_num.setText(String.valueOf(num));
        // Keeps the adapter's side count in step with the number shown.
        xiaojiaAdapter.changeSideNum(num);
    }

    private void finishSetting() {
        // True if any one of the six comment fields is empty.
        boolean isEmpty = TextUtils.isEmpty(edit_comment0.getText())
                || TextUtils.isEmpty(edit_comment1.getText())
                || TextUtils.isEmpty(edit_comment2.getText())
                || TextUtils.isEmpty(edit_comment3.getText())
                || TextUtils.isEmpty(edit_comment4.getText())
                || TextUtils.isEmpty(edit_comment5.getText());
        // The list check runs first, so when both are empty only the list message shows, and
        // nothing is saved in either case.
        if (xiaojiaAdapter.isEmpty()) {
            Toast.makeText(SettingActivity.this,"小甲不能为空",Toast.LENGTH_SHORT).show();
        } else if (isEmpty) {
            Toast.makeText(SettingActivity.this,"评语不能为空",Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences shared = getSharedPreferences("spConfig", MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            // The keys and the spConfig name are the ones WelcomeActivity.getInfo reads; it splits
            // the content string on commas.
            editor.putInt("sideNum", num);
            editor.putString("content", xiaojiaAdapter.getStringList());
            editor.putString("comment0", edit_comment0.getText().toString());
            editor.putString("comment1", edit_comment1.getText().toString());
            editor.putString("comment2", edit_comment2.getText().toString());
            editor.putString("comment3", edit_comment3.getText().toString());
            editor.putString("comment4", edit_comment4.getText().toString());
            editor.putString("comment5", edit_comment5.getText().toString());
            // commit writes synchronously, so the values are stored before finish returns to
            // WelcomeActivity.
            editor.commit();
            Toast.makeText(SettingActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
            // Makes WelcomeActivity.onResume reload; without it the new values would not reach
            // MyApplication until its next onCreate.
            application.setSetting(true);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_img_delete:
                changeNum(-1);
                break;
            case R.id.setting_img_add:
                changeNum(1);
                break;
            case R.id.setting_txt_add:
                xiaojiaAdapter.addItem();
                break;
            case R.id.setting_txt_finish:
                finishSetting();
                break;
        }

    }
}
