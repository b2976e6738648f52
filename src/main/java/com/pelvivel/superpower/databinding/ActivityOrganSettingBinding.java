/*
 * Typed handles to the views of the settings layout. inflate builds the view tree and hands it to
 * bind, the only path to the constructor, and the constructor looks up each id once under the
 * LinearLayout root. OrganSettingTest drives the ad row and switch, the ibu row and status, and
 * the link rows through these ids.
 */
package com.pelvivel.superpower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import wind.step.walk.steptw.R;

/** The binding of layout/activity_organ_setting.xml, as the Android build would generate it. */
public final class ActivityOrganSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView rfPrivacy;
    public final TextView rfUserAgree;
    public final TextView rfAboutUs;
    public final TextView rfFeedBack;
    public final RelativeLayout rlAdSw;
    public final Switch swAd;
    public final RelativeLayout rlIbu;
    public final TextView tvIbuStatus;
    public final TextView tvOpenIbu;

    private ActivityOrganSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, so these ids must stay in step with
        // activity_organ_setting.xml.
        this.rfPrivacy = rootView.findViewById(R.id.rf_privacy);
        this.rfUserAgree = rootView.findViewById(R.id.rf_user_agree);
        this.rfAboutUs = rootView.findViewById(R.id.rf_about_us);
        this.rfFeedBack = rootView.findViewById(R.id.rf_feed_back);
        this.rlAdSw = rootView.findViewById(R.id.rl_ad_sw);
        this.swAd = rootView.findViewById(R.id.sw_ad);
        this.rlIbu = rootView.findViewById(R.id.rl_ibu);
        this.tvIbuStatus = rootView.findViewById(R.id.tv_ibu_status);
        this.tvOpenIbu = rootView.findViewById(R.id.tv_open_ibu);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrganSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params and leaves attaching to the flag; attaching then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_organ_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrganSettingBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityOrganSettingBinding((LinearLayout) rootView);
    }
}
