package com.syberel.basedemeo.data

/**
 * The city list grouped by first letter; a letter with no cities may be missing (null).
 */
data class CharListData(
    val a: List<CityData>?,
    val b: List<CityData>?,
    val c: List<CityData>?,
    val d: List<CityData>?,
    val e: List<CityData>?,
    val f: List<CityData>?,
    val g: List<CityData>?,
    val h: List<CityData>?,
    val i: List<CityData>?,
    val j: List<CityData>?,
    val k: List<CityData>?,
    val l: List<CityData>?,
    val m: List<CityData>?,
    val n: List<CityData>?,
    val o: List<CityData>?,
    val p: List<CityData>?,
    val q: List<CityData>?,
    val r: List<CityData>?,
    val s: List<CityData>?,
    val t: List<CityData>?,
    val u: List<CityData>?,
    val v: List<CityData>?,
    val w: List<CityData>?,
    val x: List<CityData>?,
    val y: List<CityData>?,
    val z: List<CityData>?
)
