/*
 * Checks which subject page the home screen shows after each home tab and inner tab tap, reading
 * the subject number off the page through the counts that setUp stores.
 */
package com.dordafen.kaoketang;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dordafen.kaoketang.fragment.ThirdFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity activity;

    /** Subject n gets n unanswered questions, so a page's "left" count tells its subject. */
    @Before
    public void setUp() {
        // Worked example: subjects 1 to 4 get 1, 2, 3 and 4 rows, ten in all, so subject 3's page
        // reads "3".
        for (int subject = 1; subject <= 4; subject++) {
            for (int i = 0; i < subject; i++) {
                Home.insert("questiondata", "subject", subject + "");
            }
        }
        // The rows are inserted before launch, so the pages see them when first built.
        activity = Home.launch().get();
    }

    private String shownSubject() {
        return ((TextView) Home.shownPage(activity).findViewById(R.id.tv_lx_1)).getText().toString();
    }

    @Test
    public void startShowsSubjectOne() {
        assertEquals("1", shownSubject());
    }

    @Test
    public void subjectFourTabShowsSubjectFour() {
        // Index 0 of the activity's fragments is expected to be the ThirdFragment that
        // MainActivity adds first.
        ThirdFragment third = (ThirdFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Home.tapTab(third.getView().findViewById(R.id.tabLayout), 1);
        assertEquals("4", shownSubject());
        Home.tapTab(third.getView().findViewById(R.id.tabLayout), 0);
        assertEquals("1", shownSubject());
    }

    @Test
    public void secondHomeTabShowsSubjectsTwoThenThree() {
        Home.tapTab(activity.findViewById(R.id.main_tabs), 1);
        assertEquals("2", shownSubject());
        // Index 1 is the second home tab's fragment; the second tab of its own tab bar leads to
        // subject 3.
        Home.tapTab(activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tabLayout), 1);
        assertEquals("3", shownSubject());
    }
}
