/*
 * Opens the settings screen from the welcome screen and checks how its side count, item list and
 * comment fields change the settings the application holds, and what the finish button saves. Each
 * test calls openSettings first, which sets all three fields. Rows of the item list are read
 * through item, which lets the main looper finish pending layout. Text goes in with setText. Saved
 * values are read back from the spConfig preferences, and a later welcome resume and game show
 * that they are used.
 */
package com.example.shanbiandexiaojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Kept as a controller so the save test can pause and resume the welcome screen.
     */
    private ActivityController<WelcomeActivity> welcome;
    private MyApplication application;
    private SettingActivity setting;

    @Test
    public void openShowsSettingsHeldInApplication() {
        openSettings();

        assertEquals("3", text(setting.findViewById(R.id.setting_txt_num)));
        // The list holds six items while the side count is 3, so the list is longer than the
        // figure needs.
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals("ಠᴗಠ", text(item(0).findViewById(R.id.recy_edit_clear)));
        assertEquals("ಠvಠ", text(item(5).findViewById(R.id.recy_edit_clear)));
        int[] comments = {R.id.setting_edit_comment0, R.id.setting_edit_comment1, R.id.setting_edit_comment2,
                R.id.setting_edit_comment3, R.id.setting_edit_comment4, R.id.setting_edit_comment5};
        for (int i = 0; i < comments.length; i++) {
            assertEquals(application.getCommentArr()[i], text(setting.findViewById(comments[i])));
        }
    }

    @Test
    public void sideCountStaysWithinThreeToSixAndItemsGrowToIt() {
        // Written before launch, so the application starts with these three items, which the
        // content key holds joined by commas.
        preferences().edit().putString("content", "a,b,c").commit();
        openSettings();
        assertEquals(Arrays.asList("a", "b", "c"), application.getContentArr());

        // Deleting at 3 sides changes nothing. Each add raises the side count, and the list gains
        // an empty item to match, up to 6.
        tap(R.id.setting_img_delete);
        assertEquals("3", text(setting.findViewById(R.id.setting_txt_num)));
        tap(R.id.setting_img_add);
        assertEquals(4, list().getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            tap(R.id.setting_img_add);
        }
        assertEquals("6", text(setting.findViewById(R.id.setting_txt_num)));
        assertEquals(Arrays.asList("a", "b", "c", "", "", ""), application.getContentArr());
    }

    @Test
    public void itemsAreAddedUpToTenDeletedDownToSideCountAndTyped() {
        openSettings();
        // Six default items plus five adds reach 10, and the sixth add is ignored.
        for (int i = 0; i < 5; i++) {
            tap(R.id.setting_txt_add);
        }
        assertEquals(10, list().getAdapter().getItemCount());
        tap(R.id.setting_txt_add);
        assertEquals(10, list().getAdapter().getItemCount());

        // A second quick tap on the same row comes before the list has laid out the first.
        View first = item(0);
        first.findViewById(R.id.recy_img_clear).performClick();
        first.findViewById(R.id.recy_img_clear).performClick();
        // Only one item goes, and the second default item moves to the top.
        assertEquals(9, list().getAdapter().getItemCount());
        assertEquals("ಠωಠ", text(item(0).findViewById(R.id.recy_edit_clear)));
        type(item(0).findViewById(R.id.recy_edit_clear), "新");
        // Typing in a row changes the application's item list at once, before any save.
        assertEquals("新", application.getContentArr().get(0));

        for (int i = 0; i < 7; i++) {
            item(0).findViewById(R.id.recy_img_clear).performClick();
        }
        // Seven more deletions from 9 stop at 3, the side count, so the last one does nothing.
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void saveStoresSettingsThatWelcomeAndNextGameLoad() {
        openSettings();
        tap(R.id.setting_img_add);
        type(item(0).findViewById(R.id.recy_edit_clear), "新");
        type(setting.findViewById(R.id.setting_edit_comment0), "c0");
        tap(R.id.setting_txt_finish);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        assertEquals(4, preferences().getInt("sideNum", 0));
        // The first item holds the typed text and the rest keep their order, all joined by commas.
        assertEquals("新,ಠωಠ,ಠдಠ,ಠ_ಠ,ಠʚಠ,ಠvಠ", preferences().getString("content", null));
        assertEquals("c0", preferences().getString("comment0", null));

        // Resuming the welcome screen brings the saved values into the application, and the next
        // game builds four items from them.
        welcome.pause().resume();
        assertEquals(4, application.getSideNum());
        assertEquals("c0", application.getCommentArr()[0]);
        welcome.get().findViewById(R.id.welcome_layout).performClick();
        MainActivity main = AppStart.<MainActivity>next(welcome.get()).get();
        assertEquals(4, ReflectionHelpers.<LinkedList<Integer>>getField(main, "showList").size());
    }

    @Test
    public void saveRefusesAnEmptyItemFirstThenAnEmptyComment() {
        openSettings();
        type(item(0).findViewById(R.id.recy_edit_clear), "");
        type(setting.findViewById(R.id.setting_edit_comment5), "");
        tap(R.id.setting_txt_finish);
        // Both fields are empty, but the item message comes first.
        assertEquals("小甲不能为空", ShadowToast.getTextOfLatestToast());

        type(item(0).findViewById(R.id.recy_edit_clear), "新");
        tap(R.id.setting_txt_finish);
        assertEquals("评语不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
        // A refused save leaves the screen open and writes no content.
        assertFalse(preferences().contains("content"));
    }

    private void openSettings() {
        welcome = AppStart.launch();
        application = (MyApplication) welcome.get().getApplication();
        welcome.get().findViewById(R.id.welcome_txt_setting).performClick();
        setting = AppStart.<SettingActivity>next(welcome.get()).get();
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spConfig", Context.MODE_PRIVATE);
    }

    private RecyclerView list() {
        return setting.findViewById(R.id.setting_list_xiaojia);
    }

    /**
     * The row of the item at that position, once the list has laid out its changes.
     */
    private View item(int position) {
        // Idles once so that pending list changes are laid out before scrolling, then again so
        // that the scrolled row is bound, since findViewHolderForAdapterPosition finds only rows
        // that are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int id) {
        setting.findViewById(id).performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * setText fires the view's text watchers as typing would.
     */
    private static void type(View view, String text) {
        ((TextView) view).setText(text);
    }
}
