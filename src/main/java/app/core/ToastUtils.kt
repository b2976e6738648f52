/*
 * Shows a short toast of a string resource; Toast needs a thread with a Looper, normally the main
 * one.
 */
package app.core

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

object ToastUtils {
    @JvmStatic
    fun show(context: Context, @StringRes id: Int) = Toast.makeText(context, id, Toast.LENGTH_SHORT).show()
}
