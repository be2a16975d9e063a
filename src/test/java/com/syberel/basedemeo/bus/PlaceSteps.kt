package com.syberel.basedemeo.bus

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syberel.basedemeo.R
import com.syberel.basedemeo.TestSupport
import com.syberel.basedemeo.TestSupport.view
import com.syberel.basedemeo.activity.MainActivity
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.helper.UserDBHelper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Steps shared by the place, route, frequent-place and ride-code tests. */
object PlaceSteps {
    /** A fresh install, the device at the given point (default 东长安街, between 天安门西 and 天安门东): the main screen's bus tab. */
    fun busTab(lat: Double = 39.9075, lng: Double = 116.395): Fragment {
        // the app's database helper is one object for the whole test run, so its file is removed
        UserDBHelper.userDBHelper.run { val file = File(readableDatabase.path); close(); SQLiteDatabase.deleteDatabase(file) }
        // The backend is started after the database is removed, so the app starts from an empty
        // store.
        TestSupport.startBackend()
        TestSupport.setPosition(lat, lng)
        val main = TestSupport.launch(MainActivity::class.java) as FragmentActivity
        // The bus fragment is looked up among the main screen's fragments rather than by the tab
        // shown.
        return main.supportFragmentManager.fragments.first { it is PublicTransitFragment }
    }

    /** The bus tab's search box with [text] typed, once suggestions are listed. */
    fun search(tab: Fragment, text: String) = tab.open(R.id.llSearch).apply { type(R.id.edInputLocationName, text, R.id.rvLocation) }

    fun Fragment.open(id: Int): Activity {
        requireView().findViewById<View>(id).performClick()
        return TestSupport.startedActivity()!!
    }

    fun Activity.type(id: Int, text: String, list: Int) {
        // Setting the text starts the suggestion request.
        view<TextView>(id).text = text
        // If no row arrives, the wait just ends without failing; the caller's own asserts then
        // fail.
        TestSupport.waitFor { view<RecyclerView>(list).adapter!!.itemCount > 0 }
    }

    /** Taps a view; returns the activity this started, if any. */
    fun Activity.tap(id: Int): Activity? = started(view<View>(id).performClick())

    /** Taps the row whose first text is [text]; returns the activity this started, if any. */
    fun Activity.tapRow(list: Int, text: String) = tapRow(view(list), text)

    fun tapRow(list: RecyclerView, text: String) = started(rows(list).first { texts(it).first() == text }.performClick())

    /**
     * The performClick result is unused. Taking it as an argument makes the tap happen before
     * settle().
     */
    private fun started(@Suppress("UNUSED_PARAMETER") tapped: Boolean): Activity? {
        settle()
        // A second settle() lays out the started screen before it is read.
        return TestSupport.startedActivity()?.also { settle() }
    }

    fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map { i ->
        settle()
        // A row that isn't laid out has no holder until it is scrolled to.
        list.findViewHolderForAdapterPosition(i) ?: list.scrollToPosition(i).let { settle(); list.findViewHolderForAdapterPosition(i)!! }
    }.map { it.itemView }

    fun Activity.rowTexts(list: Int) = rowTexts(view(list))

    fun rowTexts(list: RecyclerView) = rows(list).map { texts(it) }

    fun texts(v: View): List<String> = when {
        // Hidden views and blank texts contribute nothing, so an unset row reads as just its
        // visible labels.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs what is due on the main thread, delayed steps (camera moves) included, and lays the screens out. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}
