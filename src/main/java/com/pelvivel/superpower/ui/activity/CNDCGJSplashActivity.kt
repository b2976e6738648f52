/*
 * Hosts one fragment at a time in fragment_container. The sport and settings buttons replace it
 * with a fresh SportFragment or OrganSettingFragment, and the WeChat button shows
 * WechatLoginDialog over it under the tag wechat_login.
 */
package com.pelvivel.superpower.ui.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.pelvivel.superpower.ui.dialog.WechatLoginDialog
import com.pelvivel.superpower.ui.organ.OrganSettingFragment
import com.pelvivel.superpower.ui.organ.sport.SportFragment

import wind.step.walk.steptw.R

/** The launcher: the sport screen first, with buttons for sport, settings and WeChat login. */
class CNDCGJSplashActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Runs only on first creation: after recreation the fragment manager restores the previous
        // screen, and a replace here would throw it away.
        if (savedInstanceState == null) {
            show(SportFragment.create())
        }
        findViewById<View>(R.id.btn_sport).setOnClickListener { show(SportFragment.create()) }
        findViewById<View>(R.id.btn_settings).setOnClickListener { show(OrganSettingFragment.newFragment()) }
        findViewById<View>(R.id.btn_wechat).setOnClickListener {
            WechatLoginDialog.newInstance().show(supportFragmentManager, "wechat_login")
        }
    }

    private fun show(fragment: Fragment) {
        // commit runs later on the main looper, which is why the tests idle the looper before they
        // check the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
