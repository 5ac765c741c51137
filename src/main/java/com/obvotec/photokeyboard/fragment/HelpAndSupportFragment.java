package com.obvotec.photokeyboard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvotec.photokeyboard.R;

/**
 * Help & Support: how to enable and choose the keyboard and change its look.
 */
public class HelpAndSupportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same plain fragment_text layout as About; only the text differs.
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(R.string.help_text);
        return view;
    }
}
