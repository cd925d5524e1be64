/*
 * Walks through a lesson's works one per screen, using a HomeWorkViewModel scoped to the activity
 * so other screens of the same activity share the selections and results. Whenever workList
 * changes, the work at index current is drawn with one button per option. A click records the
 * choice, then either advances current and redraws or, on the last work, calls answerWork. A
 * successful answer result navigates to the analysis screen, and an error shows its message.
 */
package com.obsara.haoqi.home.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.obsara.haoqi.R
import com.obsara.haoqi.home.viewmodel.HomeWorkViewModel
import com.obsara.haoqi.paging.UiFeedback
import com.obsara.haoqi.vo.LessonWork
import com.obsara.haoqi.vo.Status

/** nav_work's start: the lesson's works one at a time; choosing an option goes on to the next, the last one submits. */
class WorkQuestionFragment : Fragment() {
    private lateinit var viewModel: HomeWorkViewModel
    /**
     * Index of the work on screen. It lives in the fragment, so it restarts at 0 if the fragment
     * is recreated, while the selections stay in the view model.
     */
    private var current = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_work_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(requireActivity()).get(HomeWorkViewModel::class.java)
        viewModel.workList.observe(viewLifecycleOwner, Observer { showWork(view, it?.data) })
        viewModel.answerResult.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> NavHostFragment.findNavController(this).navigate(R.id.action_answer_analysis)
                Status.ERROR -> UiFeedback.showToast(requireContext(), it.error?.message)
                else -> {}
            }
        })
    }

    private fun showWork(view: View, works: List<LessonWork>?) {
        // Nothing is drawn if the list is null or current is past its end.
        val work = works?.getOrNull(current) ?: return
        // Example: the second of five works passes 2, 5 and its title to the format string.
        view.findViewById<TextView>(R.id.text_work_title).text = getString(R.string.work_title, current + 1, works.size, work.title)
        val options = view.findViewById<LinearLayout>(R.id.layout_options)
        // Removes the previous work's buttons before adding this work's buttons.
        options.removeAllViews()
        work.options.forEach { option ->
            val button = Button(requireContext())
            button.text = option.optContent
            button.setOnClickListener {
                // The choice is recorded under the index before it is incremented, so it belongs
                // to the work that was just shown.
                viewModel.selectOption(current, option)
                if (current < works.size - 1) {
                    current++
                    showWork(view, works)
                } else {
                    viewModel.answerWork()
                }
            }
            options.addView(button)
        }
    }
}
