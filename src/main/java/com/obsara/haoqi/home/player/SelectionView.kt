/*
 * Shows a vertical list of string choices, with an optional header row built from a title, and
 * marks the one choice whose index equals rendererIndex as checked. setData fills a list that the
 * adapter holds by reference, and the private setters copy title and rendererIndex into the
 * adapter. Clicking a row passes its string to selectionClickListener.
 */
package com.obsara.haoqi.home.player

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.obsara.haoqi.R

class SelectionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var title: CharSequence? = null
        set(value) {
            field = value
            selectionAdapter.title = value
        }
    private var rendererIndex: Int = 0
        set(value) {
            field = value
            selectionAdapter.rendererIndex = value
        }
    /**
     * Each row holder keeps the listener it was given when it was created, so set this before rows
     * are created or existing rows keep the older listener.
     */
    var selectionClickListener: OnSelectionClickListener? = null
        set(value) {
            field = value
            selectionAdapter.selectionClickListener = value
        }
    /**
     * Only cleared and refilled, never replaced, because the adapter reads this same list
     * instance.
     */
    private val selections = arrayListOf<String>()
    private val selectionAdapter = SelectionAdapter(selections)

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = selectionAdapter
    }

    /**
     * Changes are shown only through the single notifyDataSetChanged at the end, because a new
     * title can add or remove the header and shift every row position.
     */
    fun setData(title: CharSequence, selections: Array<String>, rendererIndex: Int) {
        this.title = title
        this.selections.clear()
        this.selections.addAll(selections)
        this.rendererIndex = rendererIndex
        adapter.notifyDataSetChanged()
    }

    interface OnSelectionClickListener {
        fun onSelectionClick(selection: String)
    }

    class SelectionAdapter(private val selections: List<String>) : RecyclerView.Adapter<ViewHolder>() {
        companion object {
            const val HEADER = 1
            const val LIST = 2
        }

        var title: CharSequence? = null
        var rendererIndex: Int = 0
        var selectionClickListener: OnSelectionClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any view type other than HEADER gets the list layout.
            return if (viewType != HEADER) {
                val view = inflater.inflate(R.layout.view_selection_list, parent, false)
                ListViewHolder(view, selectionClickListener)
            } else {
                val view = inflater.inflate(R.layout.view_selection_header, parent, false)
                HeaderViewHolder(view)
            }
        }

        // A non-empty title adds one header row in front of the selections
        override fun getItemCount() = selections.size + if (title.isNullOrEmpty()) 0 else 1

        /**
         * Only position 0 can be the header, and only while the title is non-empty.
         */
        override fun getItemViewType(position: Int): Int {
            return if (title.isNullOrEmpty()) {
                LIST
            } else {
                if (position == 0) HEADER else LIST
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                holder.bind(title)
            } else if (holder is ListViewHolder) {
                // With title "Audio" and rendererIndex 1, position 2 maps to selection index 1, so
                // that row is checked and position 1 is not.
                holder.bind(getSelection(position), getSelectionIndex(position) == rendererIndex)
            }
        }

        /**
         * Takes one off the position when a header occupies row 0, so selection indexes start at 0
         * either way.
         */
        private fun getSelectionIndex(position: Int) = if (title.isNullOrEmpty()) position else position - 1

        private fun getSelection(pos: Int) = if (title.isNullOrEmpty()) selections[pos] else selections[pos - 1]

        class HeaderViewHolder(view: View) : ViewHolder(view) {
            private val titleView: TextView = view.findViewById(R.id.selection_title_view)

            fun bind(title: CharSequence?) = titleView.setText(title)
        }

        class ListViewHolder(view: View, private val selectionClickListener: OnSelectionClickListener?) : ViewHolder(view) {
            private val selectionTextView: CheckedTextView = view.findViewById(R.id.text_selection)

            fun bind(selection: String, checked: Boolean) {
                selectionTextView.text = selection
                selectionTextView.isChecked = checked
                // The click handler reads the string from the tag, so a recycled view reports the
                // selection it shows now.
                itemView.tag = selection
                itemView.setOnClickListener {
                    val s = it.tag as String
                    selectionClickListener?.onSelectionClick(s)
                }
            }
        }
    }
}
