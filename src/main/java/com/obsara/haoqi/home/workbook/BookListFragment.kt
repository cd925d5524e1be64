/*
 * Lists the user's workbooks for the book number passed to create(), using the MyBookViewModel
 * scoped to the host activity. Each row shows title, done and total counts; a tap posts
 * BookWorkArgs with type 0 and that book's id to startWorkAction.
 */
package com.obsara.haoqi.home.workbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.obsara.haoqi.R
import com.obsara.haoqi.home.viewmodel.MyBookViewModel
import com.obsara.haoqi.vo.WorkBook

/** My workbooks (MyBookActivity's start for a book other than the wrong-answer book); a book opens its works. */
class BookListFragment : Fragment() {

    companion object {
        fun create(book: Int): Fragment = BookListFragment().apply { arguments = Bundle().apply { putInt("book", book) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_book_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Activity-scoped with the default factory, so startWorkAction reaches the activity and
        // any other fragment sharing this view model.
        val viewModel = ViewModelProviders.of(requireActivity()).get(MyBookViewModel::class.java)
        val adapter = BookListAdapter<WorkBook>({ getString(R.string.workbook_item, it.title, it.done, it.total) }) {
            viewModel.startWorkAction.value = BookWorkArgs(0, it.bookId)
        }
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        viewModel.bookList.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        // requireArguments() throws if the fragment was made without create(); a missing "book"
        // reads as 0.
        viewModel.showBooks(requireArguments().getInt("book"))
    }
}
