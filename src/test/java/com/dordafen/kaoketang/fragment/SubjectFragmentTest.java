/*
 * Checks the subject page shown at start. Its card reads only subject 1 questions and type 1 exam
 * records, plus four saved preference scores. It also refreshes on resume, shows one panel per top
 * tab, and routes its start, history and VIP controls. Rows go in through Home.insert before
 * launch, except where resume is checked.
 */
package com.dordafen.kaoketang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordafen.kaoketang.Home;
import com.dordafen.kaoketang.MainActivity;
import com.dordafen.kaoketang.R;
import com.dordafen.kaoketang.activity.AnswerActivity;
import com.dordafen.kaoketang.activity.PicActivity;
import com.dordafen.kaoketang.activity.RecordActivity;
import com.dordafen.kaoketang.activity.StartExamActivity;
import com.hfd.common.activity.VipActivity;
import com.hfd.common.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SubjectFragmentTest {

    /**
     * Parallel arrays indexed by top tab 0 to 3: the tab icon, its panel, and the icon resources
     * expected when the tab is selected and when it is not.
     */
    private static final int[] TOP_TABS = {R.id.iv_top_1, R.id.iv_top_2, R.id.iv_top_3, R.id.iv_top_4};
    private static final int[] PANELS = {R.id.ll_top_1, R.id.ll_top_2, R.id.ll_top_3, R.id.ll_top_4};
    private static final int[] SELECTED = {R.mipmap.icon_sub_top_select_1, R.mipmap.icon_sub_top_select_2,
            R.mipmap.icon_sub_top_select_3, R.mipmap.icon_sub_top_select_4};
    private static final int[] NORMAL = {R.mipmap.icon_sub_top_normal_1, R.mipmap.icon_sub_top_normal_2,
            R.mipmap.icon_sub_top_normal_3, R.mipmap.icon_sub_top_normal_4};

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The nine card texts, in a fixed order, compared as one comma-joined string.
     */
    private static String[] card(View page) {
        return new String[]{text(page, R.id.tv_lx_1), text(page, R.id.tv_lx_2), text(page, R.id.tv_lx_3),
                text(page, R.id.tv_ks_1), text(page, R.id.tv_ks_2), text(page, R.id.tv_jx_1), text(page, R.id.tv_jx_2),
                text(page, R.id.tv_mj_1), text(page, R.id.tv_mj_2)};
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void statisticsCountOnlyThisSubject() {
        // Six subject 1 rows: three 正确, one 错误, one null and one 未答.
        String[] results = {"正确", "正确", "正确", "错误", null, "未答"};
        for (String result : results) {
            Home.insert("questiondata", "subject", "1", "result", result);
        }
        // A subject 2 row that must not count toward subject 1's card.
        Home.insert("questiondata", "subject", "2", "result", "错误");
        for (String score : new String[]{"80", "95", "70"}) {
            Home.insert("examrecordsdata", "type", "1", "score", score);
        }
        // Type 4's score of 100 beats every type 1 score, so showing 95 proves other types are
        // left out.
        Home.insert("examrecordsdata", "type", "4", "score", "100");
        SPUtils.setParam("bestJingxuan", 90);
        SPUtils.setParam("recentJingxuan", 85);
        SPUtils.setParam("bestMijuan", 75);
        SPUtils.setParam("recentMijuan", 60);

        View page = Home.shownPage(Home.launch().get());

        // The expected 2, 4 and 1 match, in order, the rows with neither 正确 nor 错误, the rows with
        // either, and the 错误 rows. 95 is the highest and 70 the last inserted type 1 score; the
        // last four are the preference values.
        assertEquals(String.join(",", "2", "4", "1", "95", "70", "90", "85", "75", "60"), String.join(",", card(page)));
        SeekBar seekbar = page.findViewById(R.id.seekbar);
        // Max 6 equals all six subject 1 rows and progress 4 the rows marked 正确 or 错误; the bar is
        // disabled, so it cannot be dragged.
        assertEquals(6, seekbar.getMax());
        assertEquals(4, seekbar.getProgress());
        assertFalse(seekbar.isEnabled());
    }

    @Test
    public void emptyStatisticsAndRefreshOnResume() {
        ActivityController<MainActivity> controller = Home.launch();
        View page = Home.shownPage(controller.get());
        // With no rows or scores, tv_lx_1 and both tv_ks texts read "--" and the rest read 0.
        assertEquals("--,0,0,--,--,0,0,0,0", String.join(",", card(page)));

        Home.insert("questiondata", "subject", "1", "result", "错误");
        Home.insert("examrecordsdata", "type", "1", "score", "-5");
        // Pausing and resuming the same activity must update the same page view with the new rows.
        controller.pause().resume();
        Home.idle();
        // One 错误 row gives 0, 1, 1; a lone score of -5 shows 0 in tv_ks_1 and -5 in tv_ks_2.
        assertEquals("0,1,1,0,-5,0,0,0,0", String.join(",", card(page)));
    }

    @Test
    public void topTabShowsOnlyItsPanel() {
        View page = Home.shownPage(Home.launch().get());
        // Going from tab 3 down to 0 ends on the first tab, and each click selects a tab other
        // than the one clicked just before.
        for (int tab = 3; tab >= 0; tab--) {
            Home.click(page, TOP_TABS[tab]);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.GONE, page.findViewById(PANELS[i]).getVisibility());
                ImageView icon = page.findViewById(TOP_TABS[i]);
                // getCreatedFromResId tells which mipmap the icon's drawable was made from.
                assertEquals(i == tab ? SELECTED[i] : NORMAL[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void startButtonOpensTheTabsScreen() {
        View page = Home.shownPage(Home.launch().get());

        // With no top tab clicked, start opens AnswerActivity with type 1 and sizeType 0.
        Home.click(page, R.id.btn_start);
        Intent intent = nextStarted();
        assertEquals(AnswerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals(0, intent.getIntExtra("sizeType", -1));

        Home.click(page, R.id.iv_top_2);
        Home.click(page, R.id.btn_start);
        intent = nextStarted();
        assertEquals(StartExamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));

        String[] typeStrings = {"type_2", "type_15"};
        // tab - 2 maps tabs 2 and 3 to type_2 and type_15.
        for (int tab = 2; tab <= 3; tab++) {
            Home.click(page, TOP_TABS[tab]);
            Home.click(page, R.id.btn_start);
            intent = nextStarted();
            assertEquals(PicActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(typeStrings[tab - 2], intent.getStringExtra("typeString"));
        }
    }

    @Test
    public void historyAndVipIcon() {
        View page = Home.shownPage(Home.launch().get());
        Home.click(page, R.id.tv_history);
        assertEquals(RecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        Home.click(page, R.id.iv_v);
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
