/*
 * Typed handles to the views of the sport screen: the tab list, start and stop icons, two
 * countdown texts and a completion text. inflate builds the view tree and bind wraps it.
 */
package com.pelvivel.superpower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import wind.step.walk.steptw.R;

/** The binding of layout/fragment_sport.xml, as the Android build would generate it. */
public final class FragmentSportBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvTabs;
    public final ImageView ivCountStart;
    public final ImageView ivCountStop;
    public final TextView tvCountDown;
    public final TextView tvCountDownDesc;
    public final TextView tvSportComplete;

    private FragmentSportBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // AppStartTest finds this list by rv_tabs and expects its adapter to hold six items after
        // launch.
        this.rvTabs = rootView.findViewById(R.id.rv_tabs);
        this.ivCountStart = rootView.findViewById(R.id.iv_count_start);
        this.ivCountStop = rootView.findViewById(R.id.iv_count_stop);
        this.tvCountDown = rootView.findViewById(R.id.tv_count_down);
        this.tvCountDownDesc = rootView.findViewById(R.id.tv_count_down_desc);
        this.tvSportComplete = rootView.findViewById(R.id.tv_sport_complete);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the root take the parent's layout params;
        // attaching then needs that parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSportBinding bind(View rootView) {
        // Only a LinearLayout root passes this cast; a view the layout does not contain leaves its
        // field null.
        return new FragmentSportBinding((LinearLayout) rootView);
    }
}
