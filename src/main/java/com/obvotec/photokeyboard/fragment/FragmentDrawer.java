/*
 * Shows the nav_drawer_labels array as a plain ListView. A tap passes the position to the
 * listener, then closes the drawer on the start edge. setDrawerListener and setUp must both be
 * called before the first tap. Otherwise drawerListener or mDrawerLayout is still null, and the
 * click throws.
 */
package com.obvotec.photokeyboard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvotec.photokeyboard.R;

/**
 * The navigation drawer: the list of the app's entries; a tap reports its position to the
 * listener and closes the drawer.
 */
public class FragmentDrawer extends Fragment {

    /**
     * This field is set only in setUp and is used to close the drawer after a tap.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * This stays null until setDrawerListener is called.
     */
    private FragmentDrawerListener drawerListener;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.nav_drawer_labels)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before the drawer starts closing, so it can swap content while
                // the drawer is still open.
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        return list;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        // R.string.app_name serves as both the open and the close description for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is open now.
        toggle.syncState();
    }
}
