/*
 * Builds the two-tab home screen. The fragment list and the icon list are parallel, so tab i shows
 * fragment i inside main_container.
 */
package com.dordafen.kaoketang;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hfd.common.base.BaseActivity;
import com.dordafen.kaoketang.fragment.PracticeCarFragment;
import com.dordafen.kaoketang.fragment.ThirdFragment;
import com.dordafen.kaoketang.model.TabEntity;

import java.util.ArrayList;

/** The launcher: home tab 1 holds subjects 1 and 4, home tab 2 subjects 2 and 3. */
public class MainActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setData() {
        // The order matters: ThirdFragment comes first, so it is the page shown at start and sits
        // at index 0 of the activity's fragments.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ThirdFragment());
        fragments.add(new PracticeCarFragment());

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(R.mipmap.icon_ke1));
        tabEntities.add(new TabEntity(R.mipmap.icon_ke2));

        // setData runs after BaseActivity has set the content view, so main_tabs can already be
        // found here.
        CommonTabLayout tabLayout = findViewById(R.id.main_tabs);
        tabLayout.setTabData(tabEntities, this, R.id.main_container, fragments);
    }
}
