package com.syberel.basedemeo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Environment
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import com.syberel.stubserver.PublicBackendServer
import java.io.File

/**
 * The README's start command (not a test: its name keeps it out of the test run).
 * Plays the phone's part: free storage, the geocoder of [TestSupport.DeviceGeocoder], and with -Dposition=lat,lng[,alt]
 * the location permission and that position, with -Dheading=degrees an orientation sensor reporting that azimuth.
 * Starts the backend replacement, launches the manifest's launcher intent as the host would (Application, then the
 * launcher activity), follows each activity the app starts, taps in order the views given in -Dtaps=a,b,c (a view id,
 * else the shown text), and writes a PNG and the visible texts of every screen it shows to -Dscreens (default screens/).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w392dp-h800dp-xhdpi", shadows = [TestSupport.DeviceGeocoder::class])
class StartApp {
    /**
     * Missing directories are created. An existing directory is reused, and files in it with the
     * same names are overwritten.
     */
    private val out = File(System.getProperty("screens") ?: "screens").apply { mkdirs() }
    /**
     * Screens are numbered from 01, so file names sort in visit order, e.g. 03-MainActivity.png.
     */
    private var shot = 0
    /**
     * Toasts already reported. A toast appears in at most one screen's text.
     */
    private var toasts = 0
    private val activities = mutableListOf<Activity>()
    /**
     * Lazy, so the SensorManager is fetched only when a heading is given.
     */
    private val sensors by lazy { shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)) }
    private val heading = System.getProperty("heading")?.toFloat()
    private var compass: Sensor? = null

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Registered before launch: 16,000,000 blocks with 8,000,000 free and available, so the
        // app sees half its storage free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_000_000, 8_000_000, 8_000_000)
        // "39.9,116.4" gives that point at altitude 0. Fewer than two values, or a value that is
        // not a number, throws.
        System.getProperty("position")?.split(',')?.map { it.trim().toDouble() }?.let {
            TestSupport.setPosition(it[0], it[1], alt = it.getOrElse(2) { 0.0 })
        }
        if (heading != null) {
            // Added before launch, so the app finds the sensor when it asks SensorManager.
            compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION).also { s -> shadowOf(s).setName("Orientation Sensor"); sensors.addSensor(s) }
        }
        // The port comes from the app's own public_api_url, so the app reaches the backend
        // replacement without any URL change.
        PublicBackendServer.start(Uri.parse(app.getString(R.string.public_api_url)).port)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        // A missing or empty -Dtaps means no taps. Blank entries such as the middle one in "a,,b"
        // are dropped.
        val taps = (System.getProperty("taps") ?: "").split(',').filter { it.isNotBlank() }
        for (name in taps) {
            // getIdentifier returns 0 when no id has this name; the name is then matched as shown
            // text.
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            // Dialogs come after the activity in windows(), so reversing searches the topmost
            // window first.
            val view = windows().asReversed().firstNotNullOfOrNull { if (id != 0) it.findViewById<View>(id) else shown(it, name) }
            if (view == null) { println("start: no view '$name' on screen"); continue }
            println("start: tap $name")
            view.performClick()
            settle()
        }
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start and resume.
        activities += Robolectric.buildActivity(cls, intent).setup().get()
        settle()
    }

    /** The clickable view that shows [text] (the text itself or the nearest clickable parent), or null. */
    private fun shown(v: View, text: String): View? = when {
        !v.isShown -> null
        // The TextView itself counts if it is clickable. If nothing up the chain is clickable, the
        // search moves on to later siblings.
        v is TextView && v.text.toString() == text -> generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }

    /** Idles the main looper for 2 s while replies come (the compass reports the heading), opens what the app started, and records the screen. */
    private fun settle() {
        // 10 × 200 ms of looper time gives the 2 s. The real 100 ms sleeps let OkHttp threads
        // deliver their replies.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); Thread.sleep(100) }
        compass?.let {
            // heading!! holds because compass is set only when heading is non-null. The values are
            // azimuth, pitch, roll.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(it).setValues(floatArrayOf(heading!!, 0f, 0f)).setTimestamp(1).build(), it)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reading nextStartedActivity consumes it, so each intent is opened once. An intent
        // without a component is not followed.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // open settles again, so chains of started activities are followed. The new screen is
        // recorded there, not the old one.
        if (started != null && started.component != null) { open(started); return }
        record()
    }

    private fun windows(): List<View> {
        // Finished activities stay in the list. The last one not finishing is the one on screen.
        val top = activities.lastOrNull { !it.isFinishing }
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return listOfNotNull(top?.window?.decorView) + dialogs
    }

    private fun record() {
        val views = windows()
        if (views.isEmpty()) { println("start: the app has closed"); return }
        val name = "%02d-%s".format(++shot, activities.last { !it.isFinishing }.javaClass.simpleName)
        // The canvas is as large as the largest window. The minimum of 1 is there because
        // Bitmap.createBitmap rejects a width or height of 0.
        val w = views.maxOf { it.width }.coerceAtLeast(1)
        val h = views.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEachIndexed { i, v ->
            if (i > 0) canvas.drawColor(Color.argb(120, 0, 0, 0))
            // Windows are centred: a 600 px dialog on a 784 px canvas is drawn 92 px from the
            // left.
            canvas.save(); canvas.translate(((w - v.width) / 2).toFloat(), ((h - v.height) / 2).toFloat()); v.draw(canvas); canvas.restore()
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only the latest toast, and only if the count grew since the last record. Several toasts
        // in one settle show as one.
        val toast = ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > toasts }
        toasts = ShadowToast.shownToastCount()
        val texts = views.flatMap { texts(it) } + listOfNotNull(toast?.let { "toast: $it" })
        File(out, "$name.txt").writeText(texts.joinToString("\n"))
        println("start: screen $name: ${texts.joinToString(" | ")}")
    }

    private fun texts(v: View): List<String> = when {
        // Hidden views and their children add no text.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
