/*
 * Collects free-text feedback. Submit trims the input first, so text of only spaces counts as
 * empty: that shows the hint toast and keeps the dialog open. Any other text goes to EventTracker
 * as a feedback event, then a thanks toast shows and the dialog closes.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText

import wind.step.walk.steptw.R

class FeedbackDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_feedback)
        // The views exist only after setContentView, so they are looked up here and not at
        // construction.
        val input = findViewById<EditText>(R.id.et_feedback)
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.show(context, R.string.feedback_hint)
                return@setOnClickListener
            }
            EventTracker.track("feedback", text)
            ToastUtils.show(context, R.string.feedback_thanks)
            dismiss()
        }
    }
}
