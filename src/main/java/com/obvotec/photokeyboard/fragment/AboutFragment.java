/*
 * Fills the shared fragment_text layout with the about_text string, formatted with the app name
 * and this package's versionName.
 */
package com.obvotec.photokeyboard.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvotec.photokeyboard.R;

/**
 * About Us: the app's name and version.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        // If the package lookup throws, the version is left blank and the text still shows.
        String version = "";
        try {
            // getActivity() is the host during onCreateView, which is why the package lookup can
            // go through it.
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ((TextView) view.findViewById(R.id.text)).setText(getString(R.string.about_text, getString(R.string.app_name), version));
        return view;
    }
}
