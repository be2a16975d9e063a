/*
 * Rotates a pointer view to follow the device heading from the orientation sensor, and passes each
 * old and new angle to an optional CompassInterface. isHaveOrientationSensor must run before the
 * owner reaches onResume. It looks up the SensorManager and keeps it only when an orientation
 * sensor is present, and every lifecycle callback acts through that nullable manager. The listener
 * is registered in onResume and removed in onPause, onStop and onDestroy. Each sensor event
 * replaces the running rotation with a short one from the last angle to the new one.
 */
package com.syberel.basedemeo.tool.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OrientationSensorTool(private val pointerImage: View, private val compassInterface: CompassInterface?) :
    SensorEventListener, DefaultLifecycleObserver {

    private var mSensorManager: SensorManager? = null
    private var currentDegree: Float = 0.0f
    /**
     * Set once a matching sensor is found; this class never resets it to false.
     */
    var isHave = false

    fun isHaveOrientationSensor(): OrientationSensorTool {
        if (mSensorManager == null) {
            mSensorManager = pointerImage.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // Each sensor's name is compared with the literal, so a device that names its sensor
        // differently reports none.
        mSensorManager!!.getSensorList(Sensor.TYPE_ALL).forEach {
            if (it.name == "Orientation Sensor") {
                isHave = true
            }
        }
        // Without an orientation sensor the manager is dropped so no listener gets registered
        if (!isHave) {
            mSensorManager = null
        }
        return this
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        pointerImage.clearAnimation()
        mSensorManager?.registerListener(
            this,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mSensorManager?.unregisterListener(this)
        pointerImage.clearAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        mSensorManager?.unregisterListener(this)
        pointerImage.clearAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mSensorManager?.unregisterListener(this)
        pointerImage.clearAnimation()
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (sensorEvent == null || sensorEvent.sensor?.type != Sensor.TYPE_ORIENTATION) {
            return
        }
        val degree = sensorEvent.values[0]
        pointerImage.clearAnimation()
        // The target is the negated azimuth, so the pointer turns against the device: a heading of
        // 90 rotates the view to -90 around its centre.
        val animation = RotateAnimation(
            currentDegree, -degree, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 100
        animation.fillAfter = true
        pointerImage.animation = animation
        pointerImage.startAnimation(animation)
        compassInterface?.postData(currentDegree, -degree)
        currentDegree = -degree
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
