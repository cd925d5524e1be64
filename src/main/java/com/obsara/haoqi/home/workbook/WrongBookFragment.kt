/*
 * Lists the user's wrong-answer books through BookListAdapter, with each line formatted from the
 * book's title and count. A tap only writes the book id into startWrongWorkAction of the
 * activity-scoped view model, where other observers of that shared instance can react. The list
 * observer is attached before showWrongBooks is called to start loading.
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
import com.obsara.haoqi.vo.WrongBook

/** The wrong-answer book: one entry per course with wrong answers; an entry opens its works. */
class WrongBookFragment : Fragment() {

    companion object {
        fun create(): Fragment = WrongBookFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_book_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping to the activity shares one MyBookViewModel instance with the activity and its
        // other fragments.
        val viewModel = ViewModelProviders.of(requireActivity()).get(MyBookViewModel::class.java)
        val adapter = BookListAdapter<WrongBook>({ getString(R.string.wrongbook_item, it.title, it.count) }) {
            viewModel.startWrongWorkAction.value = it.bookId
        }
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Tying the observer to viewLifecycleOwner stops list updates once the fragment's view is
        // destroyed.
        viewModel.wrongBookList.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewModel.showWrongBooks()
    }
}
