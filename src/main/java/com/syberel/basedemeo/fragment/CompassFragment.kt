/*
 * Shows a compass heading, the current city, coordinates, altitude and air pressure. Location
 * permission is requested on each resume and on tapping the location text until it is granted.
 * Once granted, the pressure sensor is registered and the location lookup starts. Pressure comes
 * from the sensor when the device has one. Otherwise the weather presenter is asked for the city's
 * data, and getSuccessful writes its pressure. onPause unregisters the sensor listener and
 * onResume registers it again.
 */
package com.syberel.basedemeo.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import cn.torretia.newmymvpkotlin.base.BaseMVPFragment

import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean
import com.syberel.basedemeo.databinding.FragmentCompassBinding
import com.syberel.basedemeo.presente.WeatherPresenter
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.basedemeo.tool.compass.CompassInterfaceCustom
import com.syberel.basedemeo.tool.compass.CompassTool
import com.syberel.basedemeo.tool.compass.LocationInterfaceCustom

import java.text.DecimalFormat

import kotlin.math.absoluteValue

class CompassFragment : BaseMVPFragment<FragmentCompassBinding, WeatherBean, WeatherPresenter>(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    /**
     * Set to the outcome of the last permission request; while false, resuming or tapping asks
     * again.
     */
    private var isQx = false
    private var defaultSensor: Sensor? = null
    private val compassTool = CompassTool()
    /**
     * Two fixed decimals, e.g. a longitude of 116.397 is shown as "116.40".
     */
    private val decimalFormat = DecimalFormat("0.00")
    private val permissionsTool by lazy {
        PermissionsTool()
    }

    override fun initData() {
        binding.tvLocation.setOnClickListener {
            if (!isQx) {
                PermissionsTool.init()
                getQx()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun getSuccessful(data: WeatherBean) {
        binding.tvAirPressure.text = data.pressure.toString()
    }

    override fun onResume() {
        super.onResume()
        getQx()
        // sensorManager stays null until permission is granted, so before that this call does
        // nothing.
        sensorManager?.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * 获取权限
     */
    private fun getQx() {
        if (!isQx) {
            //检查权限
            permissionsTool.requestLocation(requireContext(), "我们将要获取您的定位权限，获取您所在的气压、海拔、经纬度信息，以便指南针能正常工作") {
                if (it) {
                    //获取传感器管理者
                    sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
                    //气压传感器
                    defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PRESSURE)
                    //注册监听器,设置为普通
                    sensorManager?.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL)
                    // 获取位置
                    setLocationData()
                }
                // Recording a refusal as false leaves the next resume or tap free to ask again.
                isQx = it
                if (!it) {
                    binding.tvLocation.text = "没有位置权限，我们无法为您提供服务哦，点击开启权限服务"
                }
            }
        }
    }

    private fun setLocationData() {
        //绑定监听
        lifecycle.addObserver(compassTool.getCompassLifecycle(binding.ivComPass, CompassInterfaceCustom { _: Float, floatY: Float ->
            binding.tvLocationData.text = compassTool.getDirectionText(floatY.absoluteValue.toInt())
        }))

        compassTool.getLocation(requireContext(), LocationInterfaceCustom {
            binding.tvLocation.text = it.city
            binding.tvLongitude.text = decimalFormat.format(it.longitude)
            binding.tvLatitude.text = decimalFormat.format(it.latitude)
            binding.tvElevation.text = decimalFormat.format(it.altitude)
            // With no pressure sensor, the city from the location fix is used to fetch the
            // pressure from the weather service instead.
            if (defaultSensor == null) {
                presenter.startGetData(it.city)
            }
        })
    }

    override fun getMessage(message: String) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // For a pressure sensor, values[0] is the reading in hPa; a null event sets the text to
        // null.
        binding.tvAirPressure.text = event?.values?.get(0)?.toString()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
