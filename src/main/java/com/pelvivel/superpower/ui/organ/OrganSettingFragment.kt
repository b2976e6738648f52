/*
 * A settings screen: onCreateView inflates the view binding, and onViewCreated applies the status
 * bar style and then calls initView to wire the rows. The privacy and agreement rows open a web
 * view with a link chosen up front, the about-us row starts an activity, and the feedback row
 * shows a dialog. A switch row flips a stored ad flag, and a row that is kept hidden shows and
 * sets a stored ibu status. The binding must exist before initView runs, because every handler
 * reads it.
 */
package com.pelvivel.superpower.ui.organ

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.core.AppSettings
import app.core.FeedbackDialog
import app.core.AppUtils
import app.core.StatusBarHelper
import app.core.StringDecoder
import app.core.ViewUtils

import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityOrganSettingBinding
import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.activity.CNDCGJAboutUsActivity

import wind.step.walk.steptw.R

@BindStatusBar
class OrganSettingFragment : BaseFragment() {

    companion object {
        fun newFragment() = OrganSettingFragment()
    }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOrganSettingBinding

    override fun initView() {
        super.initView()

        // Links are chosen once here; the alternate ones apply outside the default mode
        var privacyUrl = StringDecoder.decode("")
        if (!SuperPowerApplication.useDefaultLinks()) {
            privacyUrl = StringDecoder.decode("")
        }
        binding.rfPrivacy.setOnClickListener {
            WebViewActivity.startWebViewActivity(context, privacyUrl, resources.getString(R.string.privacy_policy), "")
        }
        var agreementUrl = StringDecoder.decode("")
        if (!SuperPowerApplication.useDefaultLinks()) {
            agreementUrl = StringDecoder.decode("")
        }
        binding.rfUserAgree.setOnClickListener {
            WebViewActivity.startWebViewActivity(
                context,
                agreementUrl,
                resources.getString(R.string.user_agreement),
                ""
            )
        }
        binding.rfAboutUs.setOnClickListener {
            val intent = Intent(context, CNDCGJAboutUsActivity::class.java)
            startActivity(intent)
        }
        binding.rfFeedBack.setOnClickListener {
            // context is null once the fragment is detached, and then no dialog is shown.
            context?.let { FeedbackDialog(it).show() }
        }

        binding.swAd.isChecked = AppSettings.isAdEnabled()
        binding.rlAdSw.setOnClickListener {
            // Reads the stored flag at click time rather than the switch, so the switch follows
            // storage: stored true turns the switch off and saves false.
            val adEnabled = AppSettings.isAdEnabled()
            binding.swAd.isChecked = !adEnabled
            AppSettings.setAdEnabled(!adEnabled)
        }

        // The row is hidden, but its status text and click handler below are still set.
        ViewUtils.setVisible(binding.rlIbu, false)
        // A stored status of 0 shows the open text, and any other value shows the close text.
        binding.tvIbuStatus.text = if (AppSettings.getIbuStatus() == 0) AppUtils.getString(
            R.string.common_open
        ) else AppUtils.getString(R.string.close)
        binding.tvOpenIbu.setOnClickListener {
            AppSettings.setIbuStatus(0)
            binding.tvIbuStatus.text = AppUtils.getString(R.string.common_open)
            SuperPowerApplication.getInstance().openIbu()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityOrganSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the style on every resume, in addition to the call in onViewCreated.
        StatusBarHelper.applyStyle(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.applyStyle(this, true)
        // Runs after the binding is inflated, which initView depends on.
        initView()
    }
}
