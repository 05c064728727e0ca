/*
 * Holds the game settings shared by all activities: ring size, drawing sizes, the content list,
 * the six level comments and the six per-level times. onCreate sets fixed defaults, but sideNum
 * stays 0 and the content list empty until WelcomeActivity loads them from preferences. The
 * isSetting flag tells WelcomeActivity that SettingActivity has saved new values.
 */
package com.example.shanbiandexiaojia;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication application;

    /**
     * Polygon radius in dp as used by RouteView, which scales by screen density when drawing.
     */
    private int sideLength;
    private int sideNum;
    private int circleRadius;

    private List<String> contentArr = new ArrayList<>();

    private String[] commentArr;

    /**
     * Milliseconds for the button scale to drain from 1 to 0 at each level, indexed 0..5 by
     * MainActivity.
     */
    private int[] timeArr;                          // 每个等级的减时间

    private boolean isSetting;

    @Override
    public void onCreate() {
        super.onCreate();
        isSetting = false;
        sideLength = 140;
        circleRadius = 40;
        // Six entries to match levels 0..5 and the six comment fields in SettingActivity.
        commentArr = new String[]{"","","","","",""};
        timeArr = new int[]{6000,5000,4000,3000,2000,1000};
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static void setApplication(MyApplication application) {
        MyApplication.application = application;
    }

    public int getSideLength() {
        return sideLength;
    }

    public void setSideLength(int sideLength) {
        this.sideLength = sideLength;
    }

    public int getSideNum() {
        return sideNum;
    }

    public void setSideNum(int sideNum) {
        this.sideNum = sideNum;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public List<String> getContentArr() {
        return contentArr;
    }

    public String getContentArrIndex(int i) {
        return contentArr.get(i);
    }

    /**
     * String.split drops trailing empty parts, so "a,b," gives two entries, while ",a" keeps an
     * empty first entry.
     */
    public void setContentArr(String str) {
        contentArr.clear();
        String[] strings = str.split(",");
        for (String s :
                strings) {
            contentArr.add(s);
        }
    }

    public String[] getCommentArr() {
        return commentArr;
    }

    public void setComment(int i, String string) {
        commentArr[i] = string;
    }

    public void setCommentArr(String[] commentArr) {
        this.commentArr = commentArr;
    }

    public int[] getTimeArr() {
        return timeArr;
    }

    public void setTimeArr(int[] timeArr) {
        this.timeArr = timeArr;
    }

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }
}
