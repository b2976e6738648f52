/*
 * Fills the version text from the installed package's versionName, which OrganSettingTest expects
 * to read 1.0.0.
 */
package com.pelvivel.superpower.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import wind.step.walk.steptw.R

/** Shows the app's icon, name and version name. */
class CNDCGJAboutUsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        // The text comes from the build's version name, so changing the shown version means
        // changing the build.
        findViewById<TextView>(R.id.tv_version).text = packageManager.getPackageInfo(packageName, 0).versionName
    }
}
