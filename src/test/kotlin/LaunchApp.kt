/*
 * Not an assertion test. It starts the launcher on a fixed small xhdpi screen, prints the view
 * tree with ids, sizes and texts, and draws the decor view to a PNG.
 */
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.io.File

/** The app's start: `mvn -B test -Dtest=LaunchApp` opens the launcher, prints its views and writes target/launch.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun launch() {
        val decor = Robolectric.buildActivity(CNDCGJSplashActivity::class.java).setup().get().window.decorView
        print(decor, "")
        // The configured 360 by 640 dp screen is 720 by 1280 px at xhdpi's 2 px per dp, and setup
        // has laid the decor view out against it; NATIVE graphics mode makes the drawing real.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun print(view: View, indent: String) {
        // A view with no id, or with an id that has no resource entry, prints no name instead of
        // throwing.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} $id ${view.width}x${view.height}$text")
        // Each level of depth adds two spaces of indentation.
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
