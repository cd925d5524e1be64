/*
 * Lists the works of one workbook, filtered by the type passed to create(), using a
 * MyBookWorksViewModel kept per fragment and built with MyBookActivity's factory. Rows with status
 * 2 count as done and show right answers out of total; any other status shows only the total. A
 * tap opens HomeWorkActivity for the lesson, flagged done when status is 2.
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
import com.obsara.haoqi.home.course.HomeWorkActivity
import com.obsara.haoqi.home.viewmodel.MyBookWorksViewModel
import com.obsara.haoqi.vo.MyWork

/** A workbook's lessons with works; one to do opens the questions, one done opens the analysis. */
class BookWorksFragment : Fragment() {

    companion object {
        fun create(type: Int, bookId: String): Fragment = BookWorksFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("bookId", bookId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_book_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires MyBookActivity as host.
        val viewModel = ViewModelProviders.of(this, (requireActivity() as MyBookActivity).viewModelFactory).get(MyBookWorksViewModel::class.java)
        val adapter = BookListAdapter<MyWork>({
            // E.g. status 2, right 3, total 5 formats work_done_item with 3 and 5; status 1
            // formats work_todo_item with 5.
            if (it.status == 2) getString(R.string.work_done_item, it.title, it.right, it.total) else getString(R.string.work_todo_item, it.title, it.total)
        }) {
            HomeWorkActivity.launch(requireContext(), it.lessonId, it.title, it.status == 2)
        }
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        viewModel.workList.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        // A missing "bookId" throws at the !!; a missing "type" reads as 0.
        viewModel.showBookWorks(requireArguments().getString("bookId")!!, requireArguments().getInt("type"))
    }
}
