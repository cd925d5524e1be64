/*
 * Renders the answer sheet from the HomeWorkViewModel shared with the activity: a score line and
 * one TextView per work. Every emission of workList redraws the whole list, so the views match the
 * latest works.
 */
package com.obsara.haoqi.home.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obsara.haoqi.R
import com.obsara.haoqi.home.viewmodel.HomeWorkViewModel
import com.obsara.haoqi.vo.LessonWork

/** The analysis of the lesson's works: for each, the user's choice, right or wrong, and the right answer. */
class AnswerAnalysisFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_answer_analysis, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Activity scope with the default factory: this returns the instance already created for
        // the activity, or makes one through a no-argument constructor.
        val viewModel = ViewModelProviders.of(requireActivity()).get(HomeWorkViewModel::class.java)
        // A null value or null data counts as no works, so the score is computed over zero works
        // and the list stays empty.
        viewModel.workList.observe(viewLifecycleOwner, Observer { showAnalysis(view, it?.data ?: emptyList()) })
    }

    private fun showAnalysis(view: View, works: List<LessonWork>) {
        // A work counts as right when selectedIndex equals answer; three works with two matches
        // pass 2 and 3 to work_result.
        view.findViewById<TextView>(R.id.text_result).text =
                getString(R.string.work_result, works.count { it.selectedIndex == it.answer }, works.size)
        val layout = view.findViewById<LinearLayout>(R.id.layout_analysis)
        // Clearing first keeps repeated emissions from stacking old rows under the new ones.
        layout.removeAllViews()
        works.forEachIndexed { i, work ->
            val chosen = work.options.getOrNull(work.selectedIndex)?.optContent ?: getString(R.string.work_not_answered)
            val text = TextView(requireContext())
            // Numbering starts at 1. getOrNull above shows the not-answered text when
            // selectedIndex is not a valid option, such as -1, but answer must index a real option
            // or this lookup throws.
            text.text = getString(if (work.selectedIndex == work.answer) R.string.work_analysis_right else R.string.work_analysis_wrong,
                    i + 1, work.title, chosen, work.options[work.answer].optContent)
            layout.addView(text)
        }
    }
}
