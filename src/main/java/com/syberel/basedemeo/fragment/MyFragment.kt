/*
 * Builds the "my" screen: a fixed list of eight icon-and-label entries goes to UserAdapter along
 * with a click handler that picks an action by the tapped row's position. Depending on the row,
 * the handler opens the feedback or about screen, shows a fixed toast, opens WebViewActivity with
 * one of four AppDisposition URLs plus the row's label, or runs WithdrawTool for the last row. The
 * same initData pass also sets the app name and loads the header image. Nothing is kept in fields;
 * all state lives in the views and the adapter.
 */
package com.syberel.basedemeo.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import com.syberel.basedemeo.R
import com.syberel.basedemeo.activity.AboutActivity
import com.syberel.basedemeo.activity.OpinionActivity
import com.syberel.basedemeo.activity.WebViewActivity
import com.syberel.basedemeo.adapter.UserAdapter
import com.syberel.basedemeo.data.UserMyData
import com.syberel.basedemeo.databinding.FragmentMyBinding
import com.syberel.basedemeo.tool.WithdrawTool

class MyFragment : BaseFragment<FragmentMyBinding>() {
    override fun initData() {
        val recyclerView = binding.rvUserList
        // The order of this list fixes the positions the click handler switches on. Reordering or
        // inserting an entry changes which action each row triggers, and the withdrawal entry must
        // stay at index 7.
        val dataList: List<UserMyData> = listOf(
            UserMyData(R.mipmap.icon_feedback, "意见反馈"),
            UserMyData(R.mipmap.icon_about_us, "关于我们"),
            UserMyData(R.mipmap.icon_ceck_or_pdates, "检查更新"),
            UserMyData(R.mipmap.icon_user_agreement, "用户协议"),
            UserMyData(R.mipmap.icon_privacy_pgreement, "隐私协议"),
            UserMyData(R.mipmap.icon_information_collection, "个人信息收集"),
            UserMyData(R.mipmap.icon_share_the_manifest, "共享清单"),
            UserMyData(R.mipmap.icon_privacy_policy, "撤回同意隐私政策")
        )
        // The handler receives the tapped view, its position and that row's UserMyData. Only the
        // position, and for web pages the item name, are used. A position outside 0–7 matches no
        // branch and does nothing.
        val itemDataOnClickCustom: ItemDataOnClickCustom<UserMyData> =
            ItemDataOnClickCustom { view, position, userMyData ->
                when (position) {
                    0 -> {
                        // The activity is started from the application context, not from an
                        // Activity, so FLAG_ACTIVITY_NEW_TASK is needed. Without it, Android
                        // rejects startActivity from a non-Activity context with an exception.
                        AppDisposition.appContext.startActivity(
                            Intent(
                                AppDisposition.appContext,
                                OpinionActivity::class.java
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    }

                    1 -> {
                        AppDisposition.appContext.startActivity(
                            Intent(
                                AppDisposition.appContext,
                                AboutActivity::class.java
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    }

                    // No version check is performed; this branch only shows a fixed toast.
                    2 -> {
                        "已经是最新版本啦".showToast()
                    }

                    // Rows 3 to 6 differ only in the AppDisposition URL they pass.
                    // MyBundleData.setKeyData bundles that URL with the row's label into the
                    // extras handed to WebViewActivity.
                    3 -> {
                        AppDisposition.appContext.startActivity(
                            Intent(
                                AppDisposition.appContext,
                                WebViewActivity::class.java
                            ).putExtras(
                                MyBundleData.setKeyData(
                                    AppDisposition.userUrl,
                                    userMyData.itemName
                                )
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                    4 -> {
                        AppDisposition.appContext.startActivity(
                            Intent(
                                AppDisposition.appContext,
                                WebViewActivity::class.java
                            ).putExtras(
                                MyBundleData.setKeyData(
                                    AppDisposition.privateUrl,
                                    userMyData.itemName
                                )
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                    5 -> {
                        AppDisposition.appContext.startActivity(
                            Intent(
                                AppDisposition.appContext,
                                WebViewActivity::class.java
                            ).putExtras(
                                MyBundleData.setKeyData(
                                    AppDisposition.userManifestUrl,
                                    userMyData.itemName
                                )
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                    // Same as the rows above, but with userManifestShareUrl.
                    6 -> {
                        AppDisposition.appContext.startActivity(
                            Intent(
                                AppDisposition.appContext,
                                WebViewActivity::class.java
                            ).putExtras(
                                MyBundleData.setKeyData(
                                    AppDisposition.userManifestShareUrl,
                                    userMyData.itemName
                                )
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                    7 -> {
                        // This call passes the RecyclerView's context, the one the fragment's view
                        // was inflated with, instead of the application context used by the other
                        // rows.
                        WithdrawTool().setCancelAllData(recyclerView.context)
                    }
                }
            }
        recyclerView.adapter = UserAdapter(dataList, itemDataOnClickCustom)
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
        recyclerView.addItemDecoration(MyItemDecoration(30, 40, 30, 40))
        binding.tvAppName.text = AppDisposition.appName
        // The header shows the app name from AppDisposition and the icon_512 image, loaded through
        // GlideLoadingTool.
        GlideLoadingTool.glideLoad(binding.image, R.mipmap.icon_512, 1000)

    }
}
