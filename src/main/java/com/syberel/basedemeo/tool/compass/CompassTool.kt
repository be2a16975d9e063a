/*
 * Entry points for compass features: choosing a heading source, starting a city lookup and naming
 * a direction.
 */
package com.syberel.basedemeo.tool.compass

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver

class CompassTool{
    /**
     * Returns the OrientationSensorTool result when its isHave is true. Otherwise it returns an
     * AccelerationTool that has already run init and is ready to be added as a lifecycle observer.
     */
    fun getCompassLifecycle(pointerImage: View, compassInterface: CompassInterface?=null):DefaultLifecycleObserver{
        return OrientationSensorTool(pointerImage,compassInterface).isHaveOrientationSensor().let {
            if (it.isHave){//判断是否为可用的传感器
                it
            }else{
                AccelerationTool(pointerImage,compassInterface).init()
            }
        }
    }
    fun getLocation( context: Context, locationInterface: LocationInterface){
        LocationTool(context,locationInterface).getLocationCity()
    }
    /**
     * Maps whole degrees 0..360 to a Chinese compass label plus an offset; for example, 300 gives
     * "西北方 30" and 200 gives "西南方 70". The when block below replaces the label for exactly 90, 180
     * and 270, and any value outside 0..360 returns an empty string.
     */
    fun getDirectionText(newNumber:Int):String{
        var cardinalDirection=""
        if (newNumber==360||newNumber==0){//正北
            cardinalDirection="正北方"
        }else if (newNumber in 271..359){//西北方
            cardinalDirection="西北方 ${newNumber-270}"
        }else if (newNumber in 181..269){//西南方
            cardinalDirection="西南方 ${90-(newNumber-180)}"
        }else if (newNumber in 91..179){//东南方
            cardinalDirection="东南方 ${newNumber-90}"
        }else if (newNumber in 1..89){//东北方
            cardinalDirection="东北方 $newNumber"
        }
        when(newNumber){
            270->{
                cardinalDirection="正西方"
            }
            180->{
                cardinalDirection="正南方"
            }
            90->{
                cardinalDirection="正东方"
            }

        }
        return cardinalDirection
    }



}
