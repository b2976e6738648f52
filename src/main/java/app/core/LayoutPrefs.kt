/*
 * A stateless singleton over two prefs values, a last switch time and a layout flag, both 0 until
 * set; Java reaches it through LayoutPrefs.getInstance().
 */
package app.core

class LayoutPrefs private constructor() {

    companion object {
        @JvmStatic
        val instance = LayoutPrefs()
    }

    fun getLastSwitchTime(): Long = AppPrefs.get().getLong("layout_last_switch_time", 0L)

    fun setLastSwitchTime(time: Long) = AppPrefs.get().edit().putLong("layout_last_switch_time", time).apply()

    fun getLayoutFlag(): Int = AppPrefs.get().getInt("layout_flag", 0)

    fun setLayoutFlag(flag: Int) = AppPrefs.get().edit().putInt("layout_flag", flag).apply()
}
