// Stand-in for the ad SDK's shared state (the maker's ad-manager module, not in the tree): the ad
// list the splash request fills. Kept only so that the splash can store it; no ad is shown here.
package cn.torretia.newmymvpkotlin.advermanager

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData

object AdvertDataType {
    var advertList: List<AdvertData> = emptyList()
}
