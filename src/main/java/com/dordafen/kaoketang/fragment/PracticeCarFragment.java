/*
 * Shows a two-tab screen in which each tab displays a SubjectFragment, built for the values 2 and
 * 3, inside frame_container1. initData reads the tabLayout that initView finds, so initView must
 * run first.
 */
package com.dordafen.kaoketang.fragment;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hfd.common.base.BaseFragment;
import com.dordafen.kaoketang.R;
import com.dordafen.kaoketang.model.TabEntity;

import java.util.ArrayList;

public class PracticeCarFragment extends BaseFragment {

    private CommonTabLayout tabLayout;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        tabLayout = fvbi(R.id.tabLayout);
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData call from appending a second pair of fragments.
        fragments.clear();
        fragments.add(new SubjectFragment(2));
        fragments.add(new SubjectFragment(3));
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab entries pair with fragments by position, so this order must match the SubjectFragment
        // order above.
        tabEntities.add(new TabEntity(R.mipmap.icon_ke2));
        tabEntities.add(new TabEntity(R.mipmap.icon_ke3));
        // requireActivity throws if the fragment is not attached, so this must run only while
        // attached.
        tabLayout.setTabData(tabEntities, requireActivity(), R.id.frame_container1, fragments);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_practice_car;
    }
}
