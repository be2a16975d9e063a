package cn.torretia.permissions.manager

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.tool.showToast
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions as a builder: init(), then the permissions wanted, then request(context) {
 * isOk -> }. The call back is true at once when everything is granted already; otherwise the
 * system prompt is asked through the activity behind the context (with the description shown
 * first when setPrepositionData is true), and the answer comes back on the main thread once the
 * user has chosen (after a refusal hint when setRefuseData is true).
 */
class PermissionsManager {
    companion object {
        /**
         * Shared by all instances, so two requests in flight never share a registry key.
         */
        private val nextKey = AtomicInteger()

        fun init(): PermissionsManager {
            return PermissionsManager()
        }
    }

    /**
     * Both default to true: a refusal shows the hint, and the description is shown before asking.
     */
    private var isRefuse = true
    private var isPreposition = true
    private var description = ""
    private val permissions = mutableListOf<String>()

    /** 拒绝后是否提示 */
    fun setRefuseData(isRefuse: Boolean): PermissionsManager {
        this.isRefuse = isRefuse
        return this
    }

    /** 申请前是否说明 */
    fun setPrepositionData(isPreposition: Boolean): PermissionsManager {
        this.isPreposition = isPreposition
        return this
    }

    /** 权限用途说明与要申请的权限 */
    fun setPermissionsData(description: String, permissions: List<String>): PermissionsManager {
        this.description = description
        // Adds to the permissions already given rather than replacing them; duplicates are dropped
        // at launch.
        this.permissions.addAll(permissions)
        return this
    }

    /** 加上存储权限（API 33 起为读取图片） */
    fun setPermissionsSdList(isSd: Boolean = true): PermissionsManager {
        if (isSd) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        return this
    }

    fun request(context: Context, call: (isOk: Boolean) -> Unit) {
        // An empty permission list counts as granted, because all() over nothing is true.
        if (isGranted(context)) {
            call(true)
            return
        }
        val activity = findActivity(context)
        if (activity == null) {
            // Without an activity there is no way to show the system prompt.
            call(false)
            return
        }
        // Declared first so the callback can unregister its own launcher.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering through the registry with a key works outside onCreate, unlike
        // registerForActivityResult, but the launcher then has to be unregistered by hand.
        launcher = activity.activityResultRegistry.register(
            "PermissionsManager#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Unregistered on the first answer, so each launcher serves one request.
            launcher?.unregister()
            // Read back from the system, so a cancelled prompt (empty answer) counts as refused.
            val isOk = isGranted(activity)
            if (!isOk && isRefuse) showToast("您拒绝了权限申请，可以在系统设置中开启该权限")
            call(isOk)
        }
        if (isPreposition && description.isNotEmpty()) showToast(description)
        // distinct() drops permissions added twice, for example by two setPermissionsSdList calls.
        launcher.launch(permissions.distinct().toTypedArray())
    }

    private fun isGranted(context: Context): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun findActivity(context: Context): ComponentActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is ComponentActivity) return c
            c = if (c is ContextWrapper) c.baseContext else null
        }
        return null
    }
}
