package com.syberel.basedemeo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.syberel.stubserver.PublicBackendServer
import java.io.File

/**
 * The README's start command (not a test: its name keeps it out of the test run).
 * Starts the backend replacement, launches the manifest's launcher intent as the host would (Application, then the
 * launcher activity), follows each activity the app starts, taps the view ids given in -Dtaps=a,b,c in order, and
 * writes a PNG and the visible texts of every screen it shows to -Dscreens (default screens/).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w392dp-h800dp-xhdpi")
class StartApp {
    private val out = File(System.getProperty("screens") ?: "screens").apply { mkdirs() }
    private var shot = 0
    private val activities = mutableListOf<Activity>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        PublicBackendServer.start(Uri.parse(app.getString(R.string.public_api_url)).port)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        val taps = (System.getProperty("taps") ?: "").split(',').filter { it.isNotBlank() }
        for (name in taps) {
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            val view = windows().asReversed().firstNotNullOfOrNull { it.findViewById<View>(id) }
            if (view == null) { println("start: no view '$name' on screen"); continue }
            println("start: tap $name")
            view.performClick()
            settle()
        }
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities += Robolectric.buildActivity(cls, intent).setup().get()
        settle()
    }

    /** Idles the main looper, opens what the app started, and records the screen. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (started != null && started.component != null) { open(started); return }
        record()
    }

    private fun windows(): List<View> {
        val top = activities.lastOrNull { !it.isFinishing }
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return listOfNotNull(top?.window?.decorView) + dialogs
    }

    private fun record() {
        val views = windows()
        if (views.isEmpty()) { println("start: the app has closed"); return }
        val name = "%02d-%s".format(++shot, activities.last { !it.isFinishing }.javaClass.simpleName)
        val w = views.maxOf { it.width }.coerceAtLeast(1)
        val h = views.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEachIndexed { i, v ->
            if (i > 0) canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.save(); canvas.translate(((w - v.width) / 2).toFloat(), ((h - v.height) / 2).toFloat()); v.draw(canvas); canvas.restore()
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = views.flatMap { texts(it) }
        File(out, "$name.txt").writeText(texts.joinToString("\n"))
        println("start: screen $name: ${texts.joinToString(" | ")}")
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
