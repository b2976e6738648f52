/*
 * Keeps all DayRecords as one JSON array string under one prefs key, each element holding a date
 * and a list of type names. saveRecords replaces the whole array, so any change means reading,
 * editing and saving the full list.
 */
package core

import app.core.AppPrefs

import org.json.JSONArray
import org.json.JSONObject

import java.time.LocalDate

/** The finished sports of each day, kept in the app's prefs as JSON. */
class SportRepository private constructor() {

    companion object {
        private const val KEY_RECORDS = "sport_records"
        private val instance = SportRepository()

        @JvmStatic
        fun getInstance() = instance
    }

    fun getRecords(): List<DayRecord> {
        // A key that was never written parses as an empty array, which gives an empty list.
        val array = JSONArray(AppPrefs.get().getString(KEY_RECORDS, null) ?: "[]")
        return (0 until array.length()).map { i ->
            val record = array.getJSONObject(i)
            val types = record.getJSONArray("sportTypes")
            // Types are stored by enum name, so renaming a SportType makes valueOf throw
            // IllegalArgumentException on old data; a malformed date throws
            // DateTimeParseException.
            DayRecord(
                LocalDate.parse(record.getString("date")),
                (0 until types.length()).mapTo(mutableListOf()) { SportType.valueOf(types.getString(it)) }
            )
        }
    }

    fun saveRecords(records: List<DayRecord>) {
        val array = JSONArray()
        records.forEach { record ->
            array.put(
                JSONObject()
                    .put("date", record.date.toString())
                    .put("sportTypes", JSONArray(record.sportTypes.map { it.name }))
            )
        }
        // apply updates the in-memory prefs at once, so a getRecords call right after already sees
        // this array.
        AppPrefs.get().edit().putString(KEY_RECORDS, array.toString()).apply()
    }
}
