/*
 * Opens a page inside the app. startWebViewActivity puts the url and title into the intent's
 * extras under EXTRA_URL and EXTRA_TITLE, and onCreate reads them back into the title view and the
 * WebView.
 */
package com.pelvivel.superpower.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import wind.step.walk.steptw.R

/** Shows a title over a WebView that loads the given url. */
class WebViewActivity : Activity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun startWebViewActivity(context: Context?, url: String, title: String, extra: String?) {
            // A null context ends the call without starting anything.
            context ?: return
            context.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // Without a title extra the TextView gets null and shows no text.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }
}
