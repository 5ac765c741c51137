/*
 * Home shows one of two states, chosen from MainActivity.isInputEnabled when the view is created.
 * When the keyboard is enabled, its section is dimmed to half opacity and disabled, and the input
 * section is shown. Otherwise the keyboard section is active and the input section is hidden. Each
 * tap logs a Firebase Analytics event before opening the settings screen or the input method
 * picker.
 */
package com.obvotec.photokeyboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.obvotec.photokeyboard.MainActivity;
import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.databinding.FragmentHomeBinding;

/**
 * Home: the keyboard section opens the input method settings, the input section the system input
 * method picker. It opens in the state that MainActivity.onActivityResult sets for 111.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * The field is public and is replaced on each onCreateView.
     */
    public FragmentHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.constraintLayoutKeyboard.setOnClickListener(this);
        binding.constraintLayoutInput.setOnClickListener(this);
        // The cast requires that the host activity is MainActivity.
        boolean enabled = ((MainActivity) getActivity()).isInputEnabled();
        binding.constraintLayoutKeyboard.setAlpha(enabled ? 0.5f : 1f);
        // A disabled section gets no clicks, so it cannot open the settings again.
        binding.constraintLayoutKeyboard.setEnabled(!enabled);
        binding.constraintLayoutInput.setVisibility(enabled ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Any other view goes to the picker, and the input section is the only other view
        // registered.
        if (v.getId() == R.id.constraintLayoutKeyboard) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_home_keyboard", null);
            // The activity, not this fragment, starts the screen, so request 111 comes back to the
            // activity's onActivityResult.
            getActivity().startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 111);
        } else {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_home_input", null);
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }
    }
}
