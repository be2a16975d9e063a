/*
 * Asks for coarse and fine location permission, remembering across calls whether it was granted
 * and when it was last refused. All of this state lives in the companion object, so it is shared
 * by every instance: a refusal blocks further requests from any instance for 60 seconds. The
 * first-refusal flag starts from a stored preference, and init resets everything to first-run
 * values.
 */
package com.syberel.basedemeo.tool

import android.Manifest
import android.content.Context
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.permissions.manager.PermissionsManager

class PermissionsTool {

    /**
     * dataCall runs at once when permission was already granted; otherwise the request answers it
     * if 60 s have passed since the last refusal.
     */
    fun requestLocation(context: Context,description:String,dataCall:(isOk:Boolean)->Unit){
        // Once permission is granted, later calls skip the request and answer true at once.
        if (isQx){
            systemTime=0
            dataCall.invoke(true)
        }
        else if (System.currentTimeMillis() - systemTime > 60000){
            PermissionsManager.init()
                .setRefuseData(isFirstLocation)
                .setPrepositionData(isFirstLocation)
                .setPermissionsData(description, listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )).request(context) { isOk ->
                    dataCall(isOk)
                    // The state is updated only after dataCall returns, so a call to
                    // requestLocation made inside dataCall still sees the old state.
                    if (!isOk) {
                        isQx = false
                        systemTime = System.currentTimeMillis()
                        isFirstLocation = false
                        // This stores true, so on the next process start isFirstLocation is read
                        // as false.
                        AppDisposition.mySharedPreferences.setDataBoolean("isFirstLocation", true)
                    } else {
                        isQx = true
                    }
                }
        }
    }

    companion object{
        //是否已获得位置权限
        private var isQx=false
        //拒绝位置权限的时间戳
        private var systemTime=0L
        //是否第一次拒绝
        private var isFirstLocation=!AppDisposition.mySharedPreferences.getDataBoolean("isFirstLocation")

        /**
         * Resets to first-run values in memory. The stored preference is left unchanged.
         */
        fun init(){
            isFirstLocation=true
            isQx=false
            systemTime=0L
        }
    }
}
