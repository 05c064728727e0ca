/*
 * Launches the app through its launch intent and checks that the welcome layout shows and that the
 * application starts with three sides, six default items and six level comments.
 */
package com.example.shanbiandexiaojia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void startOpensWelcomeWithDefaultSettings() {
        WelcomeActivity welcome = AppStart.launch().get();
        MyApplication application = (MyApplication) welcome.getApplication();

        assertTrue(welcome.findViewById(R.id.welcome_layout).isShown());
        // The side count is 3 while the item list holds six, so the two are kept apart.
        assertEquals(3, application.getSideNum());
        assertEquals(Arrays.asList("ಠᴗಠ", "ಠωಠ", "ಠдಠ", "ಠ_ಠ", "ಠʚಠ", "ಠvಠ"), application.getContentArr());
        assertArrayEquals(new String[]{"知道了。", "怎么还是这么点，没吃饭吗？", "哟不错嘛，知道手是怎么用的了。",
                "有进步，但还有很大的提升空间。", "强啊，已经超过一般人的水平了。", "我的天，原来您就是大神本神！"},
                application.getCommentArr());
    }
}
