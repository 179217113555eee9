/*
 * Shows a single image whose drawable depends on whether the dark theme is set.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talneria.videosongs.utils.ThemeHelper;

import talneria.com.ntrteluguoldsongs.R;

public class HomeFragment extends Fragment {

    View rootView;
    ImageView mainImage;
    ThemeHelper settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        settings = new ThemeHelper(getActivity());

        mainImage = rootView.findViewById(R.id.main_image);

        // The dark-theme variant is chosen on every view creation, so a theme change shows once
        // the view is rebuilt.
        if (settings.isDarkTheme()) {
            mainImage.setImageResource(R.drawable.main_image_dark);
        } else {
            mainImage.setImageResource(R.drawable.main_image);
        }

        return rootView;
    }
}
