/*
 * Gives the main screen's view pager one fragment per tab, building a new fragment each time the
 * pager asks for a position; getCount caps the positions at four.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import contacts.ui.CallLogFragment;
import contacts.ui.ContactsFragment;
import contacts.ui.FavoriteFragment;
import contacts.ui.SettingsFragment;

/**
 * The four pages of the main screen, in tab order: favourites, call log, contacts, settings.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed, and the other pages stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FavoriteFragment();
            case 1:
                return new CallLogFragment();
            case 2:
                return new ContactsFragment();
            // Position 3 lands here, as does any other number.
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
