/*
 * Shows a login dialog that cannot be cancelled, where the login button starts a WeChat login only
 * after the user has ticked an agreement box. The tick state lives in isSelected: the select
 * button toggles it, and alternate mode presets it to true. The login click reads it and either
 * shows a toast or hands the host activity to WechatLoginHelper.login and dismisses. initLink
 * builds the agreement text, with clickable ranges for the user agreement and the privacy policy
 * that open WebViewActivity. Opening the dialog and each button tap are reported to EventTracker.
 */
package com.pelvivel.superpower.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.core.ClickUtils
import app.core.EventTracker
import app.core.StringDecoder
import app.core.ToastUtils
import app.core.WechatLoginHelper

import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogWechatLoginBinding
import com.pelvivel.superpower.ui.WebViewActivity

import wind.step.walk.steptw.R

class WechatLoginDialog : BaseCommonDialog<DialogWechatLoginBinding>() {

    /**
     * Starts false, so a fresh dialog blocks login until btnPrivacySelect is tapped, unless
     * alternate mode presets it.
     */
    private var isSelected: Boolean = false

    companion object {
        fun newInstance(): WechatLoginDialog {
            return WechatLoginDialog()
        }
    }
    override fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogWechatLoginBinding
        = DialogWechatLoginBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Because of this, the back key and outside touches do not close the dialog; only
            // ivClose or a started login dismisses it.
            setCancelable(false)
        }
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        binding.btnWechatLogin.setOnClickListener {
            // Taps rejected by isFastClick return before tracking, so a quick double tap neither
            // tracks twice nor starts two logins.
            if (ClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (!isSelected) {
                context?.let { context -> ToastUtils.show(context, R.string.login_tips) }
                return@setOnClickListener
            }
            // If the fragment has no activity, nothing happens and the dialog stays open; dismiss
            // runs only after login has been started.
            activity?.let {
                WechatLoginHelper.login(it)
                dismiss()
            }
         }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The image is set here as well as in the toggle, so the pre-ticked state in alternate
        // mode is also visible; a later tap can still untick it.
        if (SuperPowerApplication.isAlternateMode()) {
            isSelected = true
            binding.btnPrivacySelect.setImageResource( if (!isSelected) R.mipmap.wechat_xieyi_select_default else R.mipmap.wechat_xieyi_select_selected )
        }

        binding.btnPrivacySelect.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Each tap flips the flag and then redraws from the new value, so the image and the
            // flag never drift apart.
            isSelected = !isSelected
            binding.btnPrivacySelect.setImageResource( if (!isSelected) R.mipmap.wechat_xieyi_select_default else R.mipmap.wechat_xieyi_select_selected )
        }

        initLink()
    }

    private fun initLink() {
        val spannableString =
            SpannableString(StringDecoder.decode(""))
        val spannableStr = spannableString.toString()
        val privacyPolicy: String = getString(R.string.privacy_policy)
        val userAgreement: String = getString(R.string.user_agreement)
        // indexOf returns the first match, so these ranges depend on each resource string
        // appearing in the decoded text.
        val agreeFrom: Int = spannableStr.indexOf(userAgreement)
        val agreeEnd: Int = agreeFrom + userAgreement.length
        val privacyFrom: Int = spannableStr.indexOf(privacyPolicy)
        val privacyEnd: Int = privacyFrom + privacyPolicy.length
        //设置文字的前景色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            agreeFrom, agreeEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            privacyFrom, privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置文字的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            // context is the fragment's own, so this opens the page titled with the user agreement
            // string.
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivity(context,
                     StringDecoder.decode(""),
                    getString(R.string.user_agreement),null)
            }

            // Because super is not called, ClickableSpan's default link colour and underline are
            // never applied, and the ForegroundColorSpan colour set above stays visible.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, agreeFrom, agreeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivity(context,
                     StringDecoder.decode(""),
                    getString(R.string.privacy_policy),null)

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, privacyFrom, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans, so
        // the coloured ranges would do nothing when tapped.
        binding.textWechatLonginPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.textWechatLonginPrivacy.text = spannableString
    }

}
