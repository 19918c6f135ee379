/*
 * Supplies two pager pages: installed apps first, APK files second.
 */
package com.ralritor.pager;

import androidx.fragment.app.Fragment;

import com.ralritor.cleaner.app.manager.tool.storages.packages.fragment.ApkFilesFragment;
import com.ralritor.cleaner.app.manager.tool.storages.packages.fragment.InstalledFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AppListPagerAdapter extends FragmentPagerAdapter {
    public boolean includeSystem = false;

    public AppListPagerAdapter(FragmentManager fm, boolean includeSystem) {
        super(fm);
        this.includeSystem = includeSystem;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 gets includeSystem. Positions other than 0 and 1 return null, but a count of 2
        // means the pager asks only for those two.
        if (position == 0) {
            return InstalledFragment.newInstance(this.includeSystem);
        }
        if (position != 1) {
            return null;
        }
        return new ApkFilesFragment();
    }
}
