package cn.torretia.newmymvpkotlin.tool

import java.util.TimerTask

/**
 * A TimerTask from a lambda; the action runs on the Timer's own thread.
 */
class MyTimerTaskTool(private val action: () -> Unit) : TimerTask() {
    override fun run() {
        // An uncaught exception here stops the whole Timer.
        action()
    }
}
