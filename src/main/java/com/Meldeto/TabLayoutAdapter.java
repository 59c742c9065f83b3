/*
 * Builds the dashboard's pages by position for a FragmentStatePagerAdapter: position 0 makes a
 * ProcurementFragment, 1 a ProcurementRFragment, and any other position a ReportsFragment, while
 * the page count is whatever tabCount the caller passes.
 */
package com.Meldeto;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.DraroTix.ProcurementFragment;
import com.DraroTix.ProcurementRFragment;
import com.DraroTix.ReportsFragment;

/**
 * MainDashboard's pages, in its tab order: Procurement, Procurement related, Reports.
 */
public class TabLayoutAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private int tabCount;

    public TabLayoutAdapter(Context context, FragmentManager fm, int tabCount) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ProcurementFragment();
            case 1:
                return new ProcurementRFragment();
            default:
                return new ReportsFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
