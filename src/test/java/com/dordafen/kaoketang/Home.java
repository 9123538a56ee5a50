/*
 * Each launch, click and tap ends with idle(), so work posted to the main looper has run before a
 * test reads any view.
 */
package com.dordafen.kaoketang;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dordafen.kaoketang.fragment.SubjectFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts the app as its launcher does, finds the subject page on screen and fills the database. */
public final class Home {

    public static ActivityController<MainActivity> launch() {
        // setup() moves the activity through create, start, resume and visible, so its layout and
        // fragments exist.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Robolectric's paused looper keeps posted tasks waiting; this runs every task that is
        // due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the one subject page a user sees. */
    public static View shownPage(MainActivity activity) {
        View shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubjectFragment && fragment.getView().isShown()) {
                // Returns null when no subject page is shown, and fails the test when two are
                // shown at once.
                if (shown != null) {
                    throw new AssertionError("two subject pages shown");
                }
                shown = fragment.getView();
            }
        }
        return shown;
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Taps tab index of a CommonTabLayout, whose first child holds the tab views. */
    public static void tapTab(View tabLayout, int index) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    public static void insert(String table, String... columnsAndValues) {
        // Mode 0 is MODE_PRIVATE. On each call the file is opened, written once and closed.
        SQLiteDatabase database = RuntimeEnvironment.getApplication().openOrCreateDatabase("kaoketang.db", 0, null);
        ContentValues values = new ContentValues();
        // The arguments alternate column and value, so their count must be even. For example,
        // ("subject","1","result","错误") gives subject 1 and result 错误, and a null value stores
        // NULL.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        // Throws SQLException when the row is rejected, instead of returning -1.
        database.insertOrThrow(table, null, values);
        database.close();
    }
}
