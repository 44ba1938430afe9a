package app.library.adapters;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import t.m.a.j;
import t.m.a.r;

import w.p.c.h;

/**
 * Pager adapter whose page count equals the number of fragments added.
 */
public final class TabPagerAdapter extends r {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(j fm) {
        super(fm, 1);
        if (fm == null) {
            h.a("fm");
            throw null;
        }
    }

    @Override
    public int a() {
        return fragments.size();
    }

    /**
     * Fragments and titles are added in pairs, so index i of titles is the title of page i.
     */
    public final void addFragment(Fragment fragment, String title) {
        if (fragment == null) {
            h.a("fragment");
            throw null;
        }
        if (title == null) {
            h.a("title");
            throw null;
        }
        fragments.add(fragment);
        titles.add(title);
    }
}
