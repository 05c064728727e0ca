/*
 * Plays the game screen reached from the welcome screen and checks its score text, drawn figure,
 * shrinking buttons and game-over dialog. Before each test, startGame launches the app, taps the
 * welcome layout and keeps the MainActivity that tap started, along with the application that
 * holds the side count, side length and comments. The tests read the activity's private showList
 * and showIndex by reflection so that matchingStep can pick the button that scores. Time moves on
 * only through idle, which drives the main looper.
 */
package com.example.shanbiandexiaojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedList;

/**
 * Native graphics make view.draw paint real pixels, which the figure checks read back with
 * getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MyApplication application;
    private MainActivity main;

    @Before
    public void startGame() {
        WelcomeActivity welcome = AppStart.launch().get();
        application = (MyApplication) welcome.getApplication();
        welcome.findViewById(R.id.welcome_layout).performClick();
        main = AppStart.<MainActivity>next(welcome).get();
        // Else Robolectric moves its clock on by a frame at each redraw of the shrinking buttons.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
    }

    @Test
    public void newGameShowsScoreZeroOutlineAndRingWithCurrentRed() {
        assertEquals("0", text(main.findViewById(R.id.txt_score)));
        assertEquals(3, this.<LinkedList<Integer>>field(main, "showList").size());
        View content = main.findViewById(android.R.id.content);
        for (int id : new int[]{R.id.view_route, R.id.view_xiaojia}) {
            assertEquals(content.getWidth(), main.findViewById(id).getWidth());
            // Both views take the full width and 0.614 of the content height, cut to an int, so a
            // content height of 1000 gives 614.
            assertEquals((int) (content.getHeight() * 0.614), main.findViewById(id).getHeight());
        }

        Bitmap route = draw(main.findViewById(R.id.view_route));
        Bitmap ring = draw(main.findViewById(R.id.view_xiaojia));
        // Corner 0 is the current item: its outline pixel is black on the route view and its
        // border pixel red on the ring view, while corners 1 and 2 stay black on both.
        for (int i = 0; i < 3; i++) {
            int[] corner = corner(i, 0);
            assertEquals(Color.BLACK, route.getPixel(corner[0], corner[1]));
            // A point inside the item's border, which is red for the current item only.
            int[] border = corner(i, application.getCircleRadius() - 2);
            assertEquals(i == 0 ? Color.RED : Color.BLACK, ring.getPixel(border[0], border[1]));
        }
    }

    @Test
    public void matchingStepScoresAndOtherStepEndsGame() {
        tap(matchingStep());
        assertEquals("1", text(main.findViewById(R.id.txt_score)));
        assertEquals((int) field(main, "showIndex"), (int) field(main.findViewById(R.id.view_xiaojia), "showIndex"));

        tap(otherStep());
        // The wrong step ends the game with a score of 1 and the comment at level 0.
        assertGameOver("1", 0);
    }

    @Test
    public void levelCommentFollowsHundredsOfPointsUpToFive() {
        playTo(100);
        tap(otherStep());
        assertGameOver("100", 1);

        // Reviving keeps the score of 100, so playing on reaches 600, where the expected comment
        // index is 5.
        revive();
        playTo(600);
        tap(otherStep());
        assertGameOver("600", 5);
    }

    @Test
    public void countdownShrinksButtonsUntilGameOverAndScoringResetsIt() {
        tap(matchingStep());
        // Three seconds after a step, both buttons are near half their size, within 0.02.
        idle(3000);
        assertEquals(0.5f, main.findViewById(R.id.txt_left).getScaleX(), 0.02f);
        assertEquals(0.5f, main.findViewById(R.id.txt_right).getScaleY(), 0.02f);

        tap(matchingStep());
        idle(50);
        assertTrue(main.findViewById(R.id.txt_left).getScaleX() > 0.98f);

        // Counting from the last step, no dialog has shown by 5850 ms but one has by 6150 ms, so
        // the countdown ends in between.
        idle(5800);
        assertNull(ShadowDialog.getLatestDialog());
        idle(300);
        assertGameOver("2", 0);
    }

    @Test
    public void restartGivesNewGameAndNextStepStartsCountdown() {
        tap(matchingStep());
        idle(1000);
        tap(otherStep());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_restart).performClick();
        // Restart hides the dialog and sets the score, both showIndex fields and the button scale
        // back to their starting values.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", text(main.findViewById(R.id.txt_score)));
        assertEquals(0, (int) field(main, "showIndex"));
        assertEquals(0, (int) field(main.findViewById(R.id.view_xiaojia), "showIndex"));
        assertEquals(1f, main.findViewById(R.id.txt_left).getScaleX(), 0f);

        // The scale drops below 0.9 only after a new step and a second of idling.
        tap(matchingStep());
        idle(1000);
        assertTrue(main.findViewById(R.id.txt_left).getScaleX() < 0.9f);
    }

    @Test
    public void reviveGoesOnWithSameGame() {
        tap(matchingStep());
        idle(1000);
        tap(otherStep());
        int showIndex = field(main, "showIndex");

        revive();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", text(main.findViewById(R.id.txt_score)));
        assertEquals(showIndex, (int) field(main, "showIndex"));
        // Revive restores full button size; the next step then scores on from 1 and shrinks the
        // buttons again.
        assertEquals(1f, main.findViewById(R.id.txt_right).getScaleY(), 0f);

        tap(matchingStep());
        assertEquals("2", text(main.findViewById(R.id.txt_score)));
        idle(1000);
        assertTrue(main.findViewById(R.id.txt_right).getScaleY() < 0.9f);
    }

    private void assertGameOver(String score, int level) {
        // Checks the latest dialog, which is the game-over one, for the score text and for the
        // comment at that level in the application's list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(score, text(dialog.findViewById(R.id.dialog_txt_score)));
        assertEquals(application.getCommentArr()[level], text(dialog.findViewById(R.id.dialog_txt_comment)));
    }

    /**
     * Taps matching steps until the score text reads exactly the target, so each matching tap must
     * add one point.
     */
    private void playTo(int score) {
        while (!text(main.findViewById(R.id.txt_score)).equals(String.valueOf(score))) {
            tap(matchingStep());
        }
    }

    private void revive() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_revive).performClick();
    }

    /**
     * The button whose step lands on an item equal to the current one.
     */
    private int matchingStep() {
        LinkedList<Integer> showList = field(main, "showList");
        int showIndex = field(main, "showIndex");
        // Compares the current item with the next one, wrapping past the end: with showList [2, 2,
        // 5] and showIndex 2, it compares 5 with 2 and picks txt_left.
        return showList.get(showIndex).equals(showList.get((showIndex + 1) % showList.size()))
                ? R.id.txt_right : R.id.txt_left;
    }

    private int otherStep() {
        return matchingStep() == R.id.txt_left ? R.id.txt_right : R.id.txt_left;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Moves the main looper's clock on by that many milliseconds and runs the tasks that fall due
     * in that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static <T> T field(Object object, String name) {
        return ReflectionHelpers.getField(object, name);
    }

    /**
     * Draws the view on a canvas of 600 by 600, whose centre is the centre of the figure.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Corner i of the figure on that canvas, moved right by dx.
     */
    private int[] corner(int i, int dx) {
        // Corner i sits i times 360 divided by the side count degrees round the centre, at the
        // side length in dp times the density. Corner 0 points straight down, so with density 1
        // and side length 100 it lands at (300, 400). dx is added before scaling, so it is in dp
        // too.
        double angle = i * 2 * Math.PI / application.getSideNum();
        float density = main.getResources().getDisplayMetrics().density;
        return new int[]{
                (int) Math.round(300 + density * (application.getSideLength() * Math.sin(angle) + dx)),
                (int) Math.round(300 + density * application.getSideLength() * Math.cos(angle))};
    }
}
