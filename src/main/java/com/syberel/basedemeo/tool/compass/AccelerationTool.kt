/*
 * Turns accelerometer and magnetic-field readings into a compass heading and rotates a pointer
 * view to match, acting as a lifecycle observer. init must run first to fetch the SensorManager
 * and both sensors. onResume then registers this listener for both sensors at game rate, and
 * onPause, onStop and onDestroy unregister it and stop the pointer's animation. Each event stores
 * the newest reading of its kind and derives the azimuth from the pair. When the heading has moved
 * more than one degree, it animates the pointer and reports the old and new angles to the optional
 * CompassInterface.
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
import kotlin.math.abs

class AccelerationTool(
    private val pointerImage: View,
    private val compassInterface: CompassInterface?
) :  DefaultLifecycleObserver,
    SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var magneticSensor: Sensor? = null
    private var accelerometerSensor: Sensor? = null
    private var accelerometerValues = FloatArray(3)
    private var magneticValues = FloatArray(3)
    /**
     * Angle the pointer was last animated to, in degrees within -180..180, and the start angle of
     * the next animation.
     */
    private var lastRotateDegree: Float = 0f

    /**
     * Returns this so the call can be chained. Without it sensorManager stays null and onResume
     * registers nothing.
     */
    fun init(): AccelerationTool {
        sensorManager = pointerImage.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        magneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        return this
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        pointerImage.clearAnimation()
        sensorManager?.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME)
        sensorManager?.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        sensorManager?.unregisterListener(this)
        pointerImage.clearAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        sensorManager?.unregisterListener(this)
        pointerImage.clearAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        sensorManager?.unregisterListener(this)
        pointerImage.clearAnimation()
    }
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            // 判断当前是加速度传感器还是地磁场传感器
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Copied so the stored reading is its own array rather than the event's.
                accelerometerValues = event.values.copyOf()
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = event.values.copyOf()
            }

            val R = FloatArray(9)
            val values = FloatArray(3)
            SensorManager.getRotationMatrix(R, values, accelerometerValues, magneticValues)
            SensorManager.getOrientation(R, values)
            // Azimuth comes in radians within -π..π and is negated so the pointer turns against
            // the heading; for example, facing east (π/2) gives -90.
            var rotateDegree = -Math.toDegrees(values[0].toDouble())
            // Changes of one degree or less are ignored, so sensor jitter does not restart the
            // animation.
            if (abs(rotateDegree - lastRotateDegree) > 1) {
                pointerImage.clearAnimation()
                val anim = RotateAnimation(
                    lastRotateDegree,
                    rotateDegree.toFloat(),
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                // Keeps the view at the end angle after the animation finishes.
                anim.fillAfter = true
                pointerImage.animation = anim

                pointerImage.startAnimation(anim)
                compassInterface?.postData(lastRotateDegree, rotateDegree.toFloat())
                lastRotateDegree = rotateDegree.toFloat()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }



}
