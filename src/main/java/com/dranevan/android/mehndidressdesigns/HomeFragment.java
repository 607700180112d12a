package com.dranevan.android.mehndidressdesigns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import com.dranevan.android.mehndidressdesigns.ui.theme.ThemeKt;

/**
 * The home shown in MainActivity's frame_container: the program's Compose MainScreen, in the app's
 * theme.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new ComposeView is made each time the view is created, so the screen is rebuilt after
        // the fragment's view has been destroyed.
        ComposeView composeView = new ComposeView(requireContext());
        ThemeKt.setMainScreen(composeView);
        return composeView;
    }
}
