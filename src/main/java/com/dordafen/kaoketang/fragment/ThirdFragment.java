/*
 * Builds a screen of two icon-only tabs, each hosting a SubjectFragment made with a different
 * integer argument, 1 and 4. The tab layout swaps these fragments into frame_container as the user
 * switches tabs. Selecting a tab also calls AdJyUtils.showInsert. initData relies on tabLayout
 * having already been found by initView. The fragment registers with the default EventBus in
 * onCreate and unregisters in onDestroy, but its handler ignores the events.
 */
package com.dordafen.kaoketang.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.model.EventData;
import com.dordafen.kaoketang.R;
import com.dordafen.kaoketang.jy.AdJyUtils;
import com.dordafen.kaoketang.model.TabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdFragment extends BaseFragment {

    private CommonTabLayout tabLayout;
    /**
     * Cleared at the start of initData, so running initData again rebuilds the two pages instead
     * of appending more.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initView() {
        tabLayout = fvbi(R.id.tabLayout);

    }

    @Override
    protected void initData() {

        fragments.clear();
        // Order matters: list index equals tab index, so tab 0 shows SubjectFragment(1) and tab 1
        // shows SubjectFragment(4).
        fragments.add(new SubjectFragment(1));
        fragments.add(new SubjectFragment(4));

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(R.mipmap.icon_ke1));
        tabEntities.add(new TabEntity(R.mipmap.icon_ke4));

        // Passing the activity, container id and fragment list lets the layout swap pages itself;
        // both lists hold two entries, so each tab has one page.
        tabLayout.setTabData(tabEntities, requireActivity(), R.id.frame_container, fragments);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Runs on a change of tab only; tapping the current tab goes to onTabReselect,
                // which does nothing.
                AdJyUtils.INSTANCE.showInsert(requireActivity(),"插屏");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses to register a class with no @Subscribe method, and onMessageEvent meets
        // that need.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    protected void initClick() {
    }

    /**
     * Delivered on the main thread, but the body is empty, so every EventData is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventData data) {

    }


}
