/*
 * Shows the wrong answers of the book whose id create() stored, through a WrongWorkController that
 * calls back into this fragment. MyBookWorksViewModel is kept per fragment with MyBookActivity's
 * factory; each posted result hands its data, or null, to the controller.
 */
package com.obsara.haoqi.home.workbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obsara.haoqi.R
import com.obsara.haoqi.home.course.LessonActivity
import com.obsara.haoqi.home.viewmodel.MyBookWorksViewModel
import com.obsara.haoqi.vo.LessonWork

/** The wrong answers of one wrong-answer book (WrongWorkController). */
class WrongWorksFragment : Fragment(), WrongWorkController.Callbacks {

    companion object {
        fun create(id: String): Fragment = WrongWorksFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_wrong_works, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProviders.of(this, (requireActivity() as MyBookActivity).viewModelFactory).get(MyBookWorksViewModel::class.java)
        val controller = WrongWorkController(this)
        view.findViewById<EpoxyRecyclerView>(R.id.list).setController(controller)
        // A null result also reaches setData as null, so the controller must handle it.
        viewModel.wrongWorkListResult.observe(viewLifecycleOwner, Observer { controller.setData(it?.data) })
        viewModel.showWrongWorks(requireArguments().getString("id")!!)
    }

    override fun onViewLessonClick(work: LessonWork) {
        // Opens the lesson behind the tapped answer by course and lesson id, with an empty list
        // and null for the last two arguments.
        LessonActivity.launcher.start(requireContext(), work.courseId, work.lessonId, emptyList(), null)
    }
}
