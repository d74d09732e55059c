/*
 * Supplies the tab fragments to a view pager. Position 0 gets a new FLFragment and position 1 a
 * new SLFragment, each created when the pager asks for it.
 */
package com.lantator.englishendonesiatranslator.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lantator.englishendonesiatranslator.activities.FLFragment;
import com.lantator.englishendonesiatranslator.activities.SLFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The tab count comes from the constructor. Only positions 0 and 1 yield a fragment, so a
     * count above 2 makes getItem return null.
     */
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs, String result) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new FLFragment();
            case 1:
                return new SLFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
