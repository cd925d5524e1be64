/*
 * An Epoxy model for one LessonWork of the wrong-answer book. It shows the title, all options one
 * per line, and an answer line that is visible only when showResult is true. Both buttons share
 * one listener, which has to tell them apart by view id. equals and hashCode cover the work and
 * showResult, so Epoxy rebinds the view when either changes.
 */
package com.obsara.haoqi.home.workbook

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.obsara.haoqi.R
import com.obsara.haoqi.vo.LessonWork

/** A work of the wrong-answer book: its question and options; with showResult, the user's and the right answer. */
class WrongWorkModel(private val work: LessonWork, private val showResult: Boolean, private val listener: View.OnClickListener)
    : EpoxyModel<View>() {

    init {
        // The work id serves as the Epoxy id, so models of the same work keep their identity
        // across builds.
        id(work.workId)
    }

    override fun getDefaultLayout() = R.layout.view_holder_wrong_work

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.text_work_title).text = work.title
        view.findViewById<TextView>(R.id.text_options).text = work.options.joinToString("\n") { it.optContent }
        val answer = view.findViewById<TextView>(R.id.text_answer)
        // A selectedIndex outside the options, for example -1, makes getOrNull return null, and
        // the not-answered text is shown instead. The right answer is indexed directly, so answer
        // has to be a valid option index.
        answer.text = view.context.getString(R.string.work_answer,
                work.options.getOrNull(work.selectedIndex)?.optContent ?: view.context.getString(R.string.work_not_answered),
                work.options[work.answer].optContent)
        answer.visibility = if (showResult) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btn_view_answer).setOnClickListener(listener)
        view.findViewById<View>(R.id.btn_view_lesson).setOnClickListener(listener)
    }

    override fun equals(other: Any?) = other is WrongWorkModel && other.work == work && other.showResult == showResult

    override fun hashCode() = work.hashCode() * 31 + showResult.hashCode()
}
