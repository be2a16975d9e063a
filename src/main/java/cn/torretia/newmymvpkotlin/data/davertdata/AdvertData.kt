package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * One entry of the advert list the splash request returns; the list is only passed on to
 * AdvertDataType, nothing in the app reads its fields.
 */
class AdvertData
