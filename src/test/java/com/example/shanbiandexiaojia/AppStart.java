package com.example.shanbiandexiaojia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, and the screens that it opens from there.
 */
final class AppStart {

    private AppStart() {
    }

    /**
     * Resolves the package's launch intent and creates that activity through MyApplication.
     */
    static ActivityController<WelcomeActivity> launch() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this fails if the launcher activity is
        // not WelcomeActivity.
        return start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /**
     * Creates the activity that the last tap in the given one started.
     */
    static <T extends Activity> ActivityController<T> next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            // T is only what the caller assumes; a wrong T fails with a ClassCastException at the
            // caller's get().
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            // A class named in the intent but absent from the classpath fails the test.
            throw new AssertionError(e);
        }
    }
}
