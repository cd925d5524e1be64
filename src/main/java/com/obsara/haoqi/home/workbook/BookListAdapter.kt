/*
 * A generic paged RecyclerView adapter that shows each item as one TextView line, produced by the
 * text lambda. Tapping a line calls click with that item. Both diff checks compare items with
 * equals, so an item whose fields change counts as a different item rather than a changed one.
 */
package com.obsara.haoqi.home.workbook

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obsara.haoqi.R

/** A paged list of books or works, one line of text each; a click opens the item. */
class BookListAdapter<T : Any>(private val text: (T) -> String, private val click: (T) -> Unit)
    : PagedListAdapter<T, BookListAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_book_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * getItem returns null for a position that is not loaded yet. Such rows are left unbound.
         */
        val item = getItem(position) ?: return
        holder.textView.text = text(item)
        holder.textView.setOnClickListener { click(item) }
    }
}
