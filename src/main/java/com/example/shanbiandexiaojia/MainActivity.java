/*
 * Runs the ring game: a ring of sideNum slots is filled with shuffled content indices so that
 * exactly one pair of neighbours is equal, and each tap on left or right must move onto a
 * neighbour equal to the current slot. A correct move replaces the matched pair, adds a point and
 * refills the shrinking timer, which a Handler ticks every 50 ms once the first tap arrives. A
 * wrong move or an empty timer stops the ticks and shows the score dialog, whose revive and
 * restart buttons reset the timer for the next tap.
 */
package com.example.shanbiandexiaojia;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.LinkedList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private MyApplication application;

    private RouteView routeView;
    private XiaojiaView xiaojiaView;
    private TextView txt_left,txt_right;
    private TextView txt_score;
    private AlertDialog alert=null;
    private AlertDialog.Builder builder=null;

    /**
     * Set back to true whenever the timer is stopped, so the next tap in moveXiaojia starts the
     * countdown again.
     */
    private boolean isFirst;                        // 是否第一次点按钮

    /**
     * score / 100 capped at 5, so it always indexes the six-entry time and comment arrays; e.g.
     * score 250 gives level 2.
     */
    private int level;                              // 等级，实行难度

    /**
     * Also the fraction of time left: the countdown shrinks it from 1 toward 0 and both buttons
     * are scaled by it.
     */
    private float btnScale;                         // 滚动条缩放比例
    private float txtWidth,txtHeight;               // 按钮宽高

    private int score;                              // 得分
    /**
     * Holds content indices, not strings; the last slot counts as the neighbour of the first.
     */
    private LinkedList<Integer> showList = new LinkedList<Integer>();           // 展示小甲
    /**
     * Indices not on the ring; each correct move takes one out and puts one back, so its size
     * stays fixed.
     */
    private LinkedList<Integer> spareList = new LinkedList<Integer>();          // 备用小甲
    private int showIndex;                                                      // 当前展示的小甲坐标

    private TextView dialog_txt_score,dialog_txt_comment;

    private ScaleAnimation scaleAnimation;
    final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        init();
    }

    private void init() {
        application = (MyApplication) getApplication();

        routeView = findViewById(R.id.view_route);
        xiaojiaView = findViewById(R.id.view_xiaojia);
        txt_left = findViewById(R.id.txt_left);
        txt_right = findViewById(R.id.txt_right);
        txt_score = findViewById(R.id.txt_score);

        initDialog();

        txtWidth = txt_left.getWidth();
        txtHeight = txt_right.getHeight();
        txt_left.setOnClickListener(this);
        txt_right.setOnClickListener(this);
        isFirst = true;
        level = 0;
        btnScale = 1;

        score = 0;
        txt_score.setText(String.valueOf(score));

        initArr();

        xiaojiaView.drawXiaojia(showList,showIndex);

    }

    /**
     * Example with six content entries and sideNum 4: after a shuffle to [a,b,c,d,e,f] the loop
     * moves d, e and f to spareList, leaving [a,b,c], and the copy of a gives [a,b,c,a] or
     * [a,a,b,c]; either way the two a's are neighbours, because moving left from index 0 wraps to
     * the last slot.
     */
    private void initArr() {
        showList.clear();
        spareList.clear();
        for (int i = 0; i < application.getContentArr().size(); i++) {
            showList.add(i);
        }
        Collections.shuffle(showList);

        // 随机选择一个小甲作为初始展示小甲
        showIndex = 0;
        // Each pass removes at the same index, so sideNum - 1 entries stay shown and the copy
        // below brings the ring back to sideNum.
        for (int i = application.getSideNum() - 1; i < application.getContentArr().size(); i++) {
            spareList.add(showList.get(application.getSideNum() - 1));
            showList.remove(application.getSideNum() - 1);
        }
        // 复制第一个小甲，随机放在末位或首位，使其与第一个小甲相邻且相同
        if (Math.random() > 0.5) {
            showList.add(showList.get(0));
        } else {
            showList.add(0,showList.get(0));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_left:
                moveXiaojia(-1);
                break;
            case R.id.txt_right:
                moveXiaojia(1);
                break;
        }
    }

    private void moveXiaojia(int i) {
        if (isFirst) {
            // The countdown starts on the first tap, not when the screen opens.
            mHandler.postDelayed(countdown,50);
            isFirst = false;
        }

        // 交换前的值
        int oldValue = showList.get(showIndex);
        // 下一个小甲的坐标
        int nextIndex;
        // Wraps around the ring: with sideNum 4, index 0 moving left goes to 3 and index 3 moving
        // right goes to 0.
        if (showIndex + i < 0) {
            nextIndex = application.getSideNum() - 1;
        } else if (showIndex + i > application.getSideNum() -1) {
            nextIndex = 0;
        } else {
            nextIndex = showIndex + i;
        }
        // A move is correct only if the target holds the same index as the current slot. Both
        // matched slots are then overwritten, so their value leaves the ring for spareList. The
        // new current slot is made equal either to the old slot behind it (both get the spare
        // value) or to the slot one step further ahead, so another correct move always exists.
        if (showList.get(showIndex) == showList.get(nextIndex)) {
            // 从备用区选取一个小甲
            int spareIndex = (int) Math.floor(Math.random() * spareList.size());
            // 要替换的小甲的值
            int spareValue = spareList.get(spareIndex);
            // 在备用区将小甲去除
            spareList.remove(spareIndex);
            // 展示小甲变成替换值
            showList.set(showIndex,spareValue);
            // 因为要选取的这两个小甲是相同的，所以要在两个小甲中随机去除一个
            if (Math.random() > 0.5) {
                // 将其中一个替换为备用小甲
                showList.set(nextIndex, spareValue);
            } else {
                // 将其中一个替换为相邻小甲
                showList.set(nextIndex, showList.get(nextIndex + i < 0 ? application.getSideNum() - 1 : (nextIndex + i > application.getSideNum() - 1 ? 0 : nextIndex + i)));
            }
            // 将交换前的值 放入 备用区
            spareList.add(oldValue);
            showIndex = nextIndex;
            // 分数
            txt_score.setText(String.valueOf(++score));

            // 每移动一次，进度条重置
            btnScale = 1;
            xiaojiaView.drawXiaojia(showList,showIndex);

            // Recomputed after every point, so the next countdown tick already uses the time for
            // the new level.
            level = (score / 100) <= 5 ? (score / 100) : 5;
        } else {
            // 游戏失败
            mHandler.removeCallbacks(countdown);
            dialog_txt_score.setText(String.valueOf(score));
            // commentArr[level] picks the remark for the level reached.
            dialog_txt_comment.setText(application.getCommentArr()[level]);
            alert.show();
        }
    }

    /**
     * Each tick removes 50 / timeArr[level] of the scale: at level 0 with 6000 it takes 120 ticks,
     * 6000 ms, to drain from 1 to 0.
     */
    Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // 倒数
            btnScale -= (float) 50 / application.getTimeArr()[level];
            txt_left.setScaleX(btnScale);
            txt_left.setScaleY(btnScale);
            txt_right.setScaleX(btnScale);
            txt_right.setScaleY(btnScale);
            // On reaching 0 it shows the same dialog as a wrong move and returns without
            // reposting, which ends the loop.
            if (btnScale <= 0) {
                // 游戏失败
                mHandler.removeCallbacks(countdown);
                dialog_txt_score.setText(String.valueOf(score));
                dialog_txt_comment.setText(application.getCommentArr()[level]);
                alert.show();
                return;
            }
            mHandler.postDelayed(this,50);
        }
    };

    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_dialog, null, false);
        dialog_txt_score = view
                .findViewById(R.id.dialog_txt_score);
        dialog_txt_comment = view
                .findViewById(R.id.dialog_txt_comment);
        view.findViewById(R.id.dialog_txt_revive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on with the same game: ring, score and level stay. isFirst goes back to
                // true because the timer was removed on game over, so the next tap restarts it.
                btnScale = 1;
                txt_left.setScaleX(btnScale);
                txt_left.setScaleY(btnScale);
                txt_right.setScaleX(btnScale);
                txt_right.setScaleY(btnScale);
                isFirst = true;
                alert.dismiss();
            }
        });
        view.findViewById(R.id.dialog_txt_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike revive, restart builds a new ring and clears score and level.
                initArr();
                xiaojiaView.drawXiaojia(showList,showIndex);
                score = 0;
                txt_score.setText(String.valueOf(score));
                btnScale = 1;
                txt_left.setScaleX(btnScale);
                txt_left.setScaleY(btnScale);
                txt_right.setScaleX(btnScale);
                txt_right.setScaleY(btnScale);
                level = 0;
                isFirst = true;
                alert.dismiss();
            }
        });
        builder.setView(view);
        // Back and outside touches cannot close it, so play resumes only through revive or
        // restart, the two handlers that reset isFirst.
        builder.setCancelable(false);
        alert = builder.create();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so countdown cannot run against this activity's views after it is
        // destroyed.
        mHandler.removeCallbacks(countdown);
        super.onDestroy();
    }
}
