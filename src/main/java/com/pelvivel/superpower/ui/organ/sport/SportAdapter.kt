/*
 * Binds each SportItem to one tab TextView, colored from the item's completed and selected flags,
 * and reports taps through one optional listener.
 */
package com.pelvivel.superpower.ui.organ.sport

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import core.SportItem

import wind.step.walk.steptw.R

/** The sport tabs: blue when selected, green when completed today. */
class SportAdapter(private val list: List<SportItem>) : RecyclerView.Adapter<SportAdapter.TabHolder>() {

    /**
     * Read at tap time, so a listener set after binding still gets taps; while it is null, taps do
     * nothing.
     */
    private var onItemClick: ((View, Int) -> Unit)? = null

    class TabHolder(val tab: TextView) : RecyclerView.ViewHolder(tab)

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sport_tab, parent, false) as TextView)

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        // Items are read from the caller's list on each bind, so a changed flag shows only once
        // the caller notifies the adapter.
        val item = list[position]
        holder.tab.text = item.type.desc
        val background = if (item.completed) {
            // These literals exceed Int.MAX_VALUE, so Kotlin types them as Long; toInt keeps the
            // low 32 bits, which form the ARGB int that setBackgroundColor takes.
            if (item.selected) 0xFF2E7D32 else 0xFFC8E6C9
        } else {
            if (item.selected) 0xFF1565C0 else 0xFFE0E0E0
        }
        holder.tab.setBackgroundColor(background.toInt())
        holder.tab.setTextColor(if (item.selected) Color.WHITE else Color.BLACK)
        // The position is read at tap time, so it stays right after moves; it is NO_POSITION (-1)
        // if the holder has left the adapter.
        holder.tab.setOnClickListener { onItemClick?.invoke(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = list.size
}
