/*
 * Stores the app's saved lists (city entries, frequently used places, search history, bus
 * collections and place collections) in a local SQLite file. Every public method opens the shared
 * writable connection held in `db`, runs its query or writes, then closes the connection, so no
 * connection stays open between calls. Four tables keep a Gson JSON copy of each object keyed by
 * its id; the bus table also keeps three plain lookup columns, and the place table keeps only
 * plain columns and rebuilds objects from them. Most insert methods look up the id first and
 * update instead of inserting when a row already exists.
 */
package com.syberel.basedemeo.helper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.google.gson.Gson
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.data.FrequentlyData
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.data.SearchHistoryData
import com.syberel.basedemeo.data.TipsData

import cn.torretia.newmymvpkotlin.tool.AppDisposition

/**
 * Opens user.db at dbVERSION. SQLiteOpenHelper calls onCreate only when the file does not exist
 * yet.
 */
class UserDBHelper(context: Context) : SQLiteOpenHelper(context, dbNAME, null, dbVERSION) {

    companion object {
        private const val dbNAME = "user.db"
        /**
         * SQLiteOpenHelper compares this number with the version stored in the file to decide
         * whether to call onUpgrade.
         */
        private const val dbVERSION = 1
        private const val tableNAME = "user_info"
        private const val LocationNAME = "Location"
        /**
         * The table created from this constant is literally named SearchHistoryNAME.
         */
        private const val SearchHistoryNAME = "SearchHistoryNAME"
        private const val BusCollection = "BusCollection"
        private const val PlaceCollection = "PlaceCollection"

        /**
         * Built on first access from AppDisposition.appContext. Kotlin's default lazy is
         * synchronized, so every caller gets this one instance.
         */
        val userDBHelper: UserDBHelper by lazy {
            UserDBHelper(AppDisposition.appContext)
        }
    }


    /**
     * The connection for the current call. It is null between calls because each public method
     * ends with closeLink.
     */
    private var db: SQLiteDatabase? = null
    /**
     * Takes the connection from the companion singleton rather than from this instance, so any
     * instance ends up writing to the same database file. It reuses `db` if the field is already
     * set.
     */
    private fun openWriteLink() {
        if (db == null) {
            db = userDBHelper.writableDatabase
        }
    }

    /**
     * Clearing the field makes the next openWriteLink request a fresh connection instead of
     * reusing a closed one.
     */
    private fun closeLink() {
        db?.close()
        db = null
    }

    /**
     * Runs once, when the database file is first created. It builds all five tables with
     * autoincrement integer ids.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // On a newly created file there is nothing to drop, so this only matters if onCreate is
        // called on an existing database.
        db?.execSQL("DROP TABLE IF EXISTS $tableNAME;")
        db?.execSQL("CREATE TABLE IF NOT EXISTS $tableNAME(id INTEGER PRIMARY KEY AUTOINCREMENT,GetCityData VARCHAR NOT NULL);")
        db?.execSQL("CREATE TABLE IF NOT EXISTS $LocationNAME(id INTEGER PRIMARY KEY AUTOINCREMENT,FrequentlyData VARCHAR NOT NULL);")
        db?.execSQL("CREATE TABLE IF NOT EXISTS $SearchHistoryNAME(id INTEGER PRIMARY KEY AUTOINCREMENT,SearchHistoryData VARCHAR NOT NULL);")
        // cityName, stationsName and otherLineId are copied out of the JSON so that
        // queryBusCollection and the three-field delete can filter on them in SQL.
        db?.execSQL("CREATE TABLE IF NOT EXISTS $BusCollection(id INTEGER PRIMARY KEY AUTOINCREMENT,cityName VARCHAR NOT NULL,stationsName VARCHAR NOT NULL,otherLineId VARCHAR NOT NULL,BusCollectionData VARCHAR NOT NULL);")
        // Coordinates are stored as text produced by Double.toString. queryPlaceCollection and
        // deletePlaceCollectionData match that exact text.
        db?.execSQL("CREATE TABLE IF NOT EXISTS $PlaceCollection(id INTEGER PRIMARY KEY AUTOINCREMENT,cityName VARCHAR NOT NULL,name VARCHAR NOT NULL,latitude VARCHAR NOT NULL,longitude VARCHAR NOT NULL);")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Adds the city data without checking for an existing row, unlike the other insert methods.
     */
    fun insertGetCityData(data: GetCityData) {
        openWriteLink()
        db?.apply {
            val values = ContentValues()
            // An id of 0 is replaced by the current time in milliseconds. The caller's object is
            // changed too, so it keeps the new id and can later be passed to deleteGetCityData.
            if (data.id == 0L) {
                data.id = System.currentTimeMillis()
            }
            values.put("id", data.id)
            values.put("GetCityData", Gson().toJson(data))
            // If a row with this id already exists, SQLiteDatabase.insert returns -1 and no row is
            // added.
            insert(tableNAME, "", values)
        }
        closeLink()
    }

    /**
     * Rebuilds each object from its JSON column. No ORDER BY is given, so rows come back in
     * whatever order SQLite returns them.
     */
    fun queryGetCityData(): MutableList<GetCityData> {
        val list = mutableListOf<GetCityData>()
        openWriteLink()
        db?.apply {
            val gson = Gson()
            val cursor = query(tableNAME, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    val item =
                        gson.fromJson(
                            getString(getColumnIndex("GetCityData")),
                            GetCityData::class.java
                        )
                    list += item
                }
            }
            cursor?.close()
        }
        closeLink()
        return list
    }

    /**
     * Deletes by id only. The rest of the object is ignored.
     */
    fun deleteGetCityData(data: GetCityData) {
        openWriteLink()
        db?.apply {
            delete(tableNAME, "id=?", arrayOf(data.id.toString()))
        }
        closeLink()
    }

    /**
     * Upsert: it scans every row of the Location table for a matching id, then either inserts or
     * updates with the same JSON.
     */
    fun insertFrequentlyData(data: FrequentlyData) {
        openWriteLink()
        db?.apply {
            var isExists = false
            // This query has no WHERE clause, so the whole table is read even though only the id
            // is compared.
            val cursor = query(LocationNAME, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    if (getLong(getColumnIndex("id")) == data.id) {
                        isExists = true
                    }
                }
            }
            val values = ContentValues()
            values.put("id", data.id)
            values.put("FrequentlyData", Gson().toJson(data))
            if (isExists.not()) {
                insert(LocationNAME, "", values)
            } else {
                update(LocationNAME, values, "id=?", arrayOf(data.id.toString()))
            }
            cursor?.close()
        }
        closeLink()
    }

    /**
     * Returns the stored entries followed by one extra "添加" entry that is never saved. An empty
     * table is seeded first.
     */
    fun queryFrequentlyData(): MutableList<FrequentlyData> {
        val list = mutableListOf<FrequentlyData>()
        openWriteLink()
        db?.apply {
            val gson = Gson()
            val cursor = query(LocationNAME, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    val item =
                        gson.fromJson(
                            getString(getColumnIndex("FrequentlyData")),
                            FrequentlyData::class.java
                        )
                    list += item
                }
            }
            cursor?.close()
        }
        closeLink()
        // When the table is empty, two default entries are created, saved through
        // insertFrequentlyData (which opens its own connection after closeLink above) and added to
        // the result.
        if (list.size == 0) {
            val d = System.currentTimeMillis()
            val homeData = FrequentlyData(
                d,
                "家",
                "添加",
                null
            )
            list.add(homeData)
            insertFrequentlyData(homeData)
            // Using d + 1 keeps the two seeded ids different even though both come from the same
            // clock reading. For example, d = 1000 gives the ids 1000 and 1001.
            val companyData = FrequentlyData(
                d + 1,
                "公司",
                "添加",
                null
            )
            list.add(companyData)
            insertFrequentlyData(companyData)
        }
        // This trailing entry gets a fresh timestamp id on every call. Because it is not stored,
        // deleting it later removes nothing.
        list.add(
            FrequentlyData(
                System.currentTimeMillis(),
                "添加",
                "",
                null
            )
        )
        return list
    }

    fun deleteFrequentlyData(data: FrequentlyData) {
        openWriteLink()
        db?.apply {
            delete(LocationNAME, "id=?", arrayOf(data.id.toString()))
        }
        closeLink()
    }

    /**
     * Same id-scan upsert as insertFrequentlyData, applied to the search history table.
     */
    fun insertSearchHistoryData(data: SearchHistoryData) {
        openWriteLink()
        db?.apply {
            var isExists = false
            val cursor = query(SearchHistoryNAME, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    if (getLong(getColumnIndex("id")) == data.id) {
                        isExists = true
                    }
                }
            }
            val values = ContentValues()
            values.put("id", data.id)
            values.put("SearchHistoryData", Gson().toJson(data))
            if (isExists.not()) {
                insert(SearchHistoryNAME, "", values)
            } else {
                update(SearchHistoryNAME, values, "id=?", arrayOf(data.id.toString()))
            }
            cursor?.close()
        }
        closeLink()
    }

    /**
     * Search history comes back in table order with no sorting or limit.
     */
    fun querySearchHistoryData(): MutableList<SearchHistoryData> {
        val list = mutableListOf<SearchHistoryData>()
        openWriteLink()
        db?.apply {
            val gson = Gson()
            val cursor = query(SearchHistoryNAME, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    val item =
                        gson.fromJson(
                            getString(getColumnIndex("SearchHistoryData")),
                            SearchHistoryData::class.java
                        )
                    list += item
                }
            }
            cursor?.close()
        }
        closeLink()
        return list
    }

    fun deleteSearchHistoryData(data: SearchHistoryData) {
        openWriteLink()
        db?.apply {
            delete(SearchHistoryNAME, "id=?", arrayOf(data.id.toString()))
        }
        closeLink()
    }

    /**
     * Deletes every item in one open connection. An empty list opens and closes the connection
     * without deleting anything.
     */
    fun deleteSearchHistoryData(dataList: List<SearchHistoryData>) {
        openWriteLink()
        dataList.forEach { data ->
            db?.apply {
                delete(SearchHistoryNAME, "id=?", arrayOf(data.id.toString()))
            }
        }
        closeLink()
    }

    /**
     * Upsert keyed by id. The lookup runs before an id of 0 is replaced, so a new object with id 0
     * finds no row and is inserted under a timestamp id.
     */
    fun insertBusCollectionData(data: BusCollectionData) {
        openWriteLink()
        db?.apply {
            var isExists = false
            val cursor = query(
                BusCollection,
                null,
                "id=?",
                arrayOf(data.id.toString()),
                null,
                null,
                null,
                null
            )
            cursor?.apply {
                while (moveToNext()) {
                    if (getLong(getColumnIndex("id")) == data.id) {
                        isExists = true
                    }
                }
            }
            val values = ContentValues()
            // The id is assigned before toJson, so the stored JSON and the caller's object both
            // carry the new id.
            if (data.id == 0L) {
                data.id = System.currentTimeMillis()
            }
            values.put("id", data.id)
            values.put("cityName", data.cityName)
            // The otherLineId column is filled from singleData.busLineId. The query and delete
            // methods filter on this value.
            values.put("otherLineId", data.singleData.busLineId)
            values.put("stationsName", data.stationsName)
            values.put("BusCollectionData", Gson().toJson(data))
            if (isExists.not()) {
                insert(BusCollection, "", values)
            } else {
                update(BusCollection, values, "id=?", arrayOf(data.id.toString()))
            }
            cursor?.close()
        }
        closeLink()
    }

    /**
     * Reports whether any saved bus row matches all three strings exactly.
     */
    fun queryBusCollection(otherLineId: String, cityName: String, stationsName: String): Boolean {
        openWriteLink()
        var isExists = false
        db?.apply {
            val cursor = query(
                BusCollection,
                null,
                "otherLineId=? and cityName=? and stationsName=?",
                arrayOf(otherLineId, cityName, stationsName),
                null,
                null,
                null,
                null
            )
            cursor?.apply {
                while (moveToNext()) {
                    val cityName1 = getString(getColumnIndex("cityName"))
                    val stationsName1 = getString(getColumnIndex("stationsName"))
                    val otherLineId1 = getString(getColumnIndex("otherLineId"))
                    // Repeats the SQL filter in Kotlin and stops at the first match. Any returned
                    // row makes the result true.
                    if (cityName1 == cityName && otherLineId1 == otherLineId && stationsName1 == stationsName) {
                        isExists = true
                        break
                    }
                }
            }
            cursor?.close()
        }
        closeLink()
        return isExists
    }

    /**
     * Rebuilds each collection object from its stored JSON, not from the plain columns.
     */
    fun queryBusCollectionList(): MutableList<BusCollectionData> {
        val list = mutableListOf<BusCollectionData>()
        openWriteLink()
        db?.apply {
            val gson = Gson()
            val cursor = query(BusCollection, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    val item =
                        gson.fromJson(
                            getString(getColumnIndex("BusCollectionData")),
                            BusCollectionData::class.java
                        )
                    list += item
                }
            }
            cursor?.close()
        }
        closeLink()
        return list
    }

    /**
     * Deletes by id only. The other fields of the object are not checked.
     */
    fun deleteBusCollectionData(data: BusCollectionData) {
        openWriteLink()
        db?.apply {
            delete(BusCollection, "id=?", arrayOf(data.id.toString()))
        }
        closeLink()
    }

    /**
     * Deletes every row that matches all three fields, so duplicate collections are removed
     * together.
     */
    fun deleteBusCollectionData(otherLineId: String, cityName: String, stationsName: String) {
        openWriteLink()
        db?.apply {
            delete(
                BusCollection,
                "cityName=? and stationsName=? and otherLineId=?",
                arrayOf(cityName, stationsName, otherLineId)
            )
        }
        closeLink()
    }

    /**
     * Upsert keyed by data.id. Unlike the bus insert, an id of 0 is kept as it is and stored as 0.
     */
    fun insertPlaceCollection(data: TipsData) {
        openWriteLink()
        db?.apply {
            var isExists = false
            val cursor = query(
                PlaceCollection,
                null,
                "id=?",
                arrayOf(data.id.toString()),
                null,
                null,
                null,
                null
            )
            cursor?.apply {
                while (moveToNext()) {
                    if (getLong(getColumnIndex("id")) == data.id) {
                        isExists = true
                    }
                }
            }
            val values = ContentValues()
            values.put("id", data.id)
            values.put("cityName", data.cityName)
            values.put("name", data.name)
            // Both coordinates are saved as Double.toString text. For example, 31.2 is stored as
            // "31.2", the same text queryPlaceCollection later sends as its argument.
            values.put("latitude", data.latitude.toString())
            values.put("longitude", data.longitude.toString())
            if (isExists.not()) {
                insert(PlaceCollection, "", values)
            } else {
                update(PlaceCollection, values, "id=?", arrayOf(data.id.toString()))
            }
            cursor?.close()
        }
        closeLink()
    }

    /**
     * Rebuilds TipsData from the plain columns in the constructor order cityName, name, latitude,
     * longitude, id.
     */
    fun queryPlaceCollectionList(): MutableList<TipsData> {
        val list = mutableListOf<TipsData>()
        openWriteLink()
        db?.apply {
            val cursor = query(PlaceCollection, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    val id = getLong(getColumnIndex("id"))
                    val cityName = getString(getColumnIndex("cityName"))
                    val name = getString(getColumnIndex("name"))
                    val latitude = getString(getColumnIndex("latitude")).toDouble()
                    val longitude = getString(getColumnIndex("longitude")).toDouble()
                    list += TipsData(
                        cityName,
                        name,
                        latitude,
                        longitude,
                        id
                    )
                }
            }
            cursor?.close()
        }
        closeLink()
        return list
    }

    /**
     * Matches on city, name and both coordinate strings, not on id. Two places with equal fields
     * count as the same saved place.
     */
    fun queryPlaceCollection(data: TipsData): Boolean {
        openWriteLink()
        var isExists = false
        db?.apply {
            val cursor = query(
                PlaceCollection,
                null,
                "cityName=? and name=? and latitude=? and longitude=?",
                arrayOf(
                    data.cityName,
                    data.name,
                    data.latitude.toString(),
                    data.longitude.toString()
                ),
                null,
                null,
                null,
                null
            )
            cursor?.apply {
                while (moveToNext()) {
                    val cityName = getString(getColumnIndex("cityName"))
                    val name = getString(getColumnIndex("name"))
                    val latitude = getString(getColumnIndex("latitude")).toDouble()
                    val longitude = getString(getColumnIndex("longitude")).toDouble()
                    // Compares the parsed doubles again after the SQL text match. isExists stays
                    // true once any row matches.
                    if (cityName == data.cityName && name == data.name && latitude == data.latitude && longitude == data.longitude) {
                        isExists = true
                    }
                }
            }
            cursor?.close()
        }
        closeLink()
        return isExists
    }

    /**
     * Deletes by the same four fields queryPlaceCollection matches on, so every row with equal
     * fields is removed, whatever its id.
     */
    fun deletePlaceCollectionData(data: TipsData) {
        openWriteLink()
        db?.apply {
            delete(
                PlaceCollection,
                "cityName=? and name=? and latitude=? and longitude=?",
                arrayOf(
                    data.cityName,
                    data.name,
                    data.latitude.toString(),
                    data.longitude.toString()
                )
            )
        }
        closeLink()
    }
}
