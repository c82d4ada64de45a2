package com.fenvadex.callingscreen.yp.fragment;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

/**
 * The dialpad; its key presses reach an OnKeyDownListener.
 */
public class DialpadFragment extends Fragment {

    public interface OnKeyDownListener {
        void onKeyPressed(int keyCode, KeyEvent event);
    }
}
