/*
 * Turns a list of lesson works into Epoxy items, one WrongWorkModel per work, and gives each item
 * a click listener. The answer button marks that work in answerShown, and the lesson button hands
 * the work to the host through Callbacks.
 */
package com.obsara.haoqi.home.workbook

import androidx.collection.ArrayMap
import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.obsara.haoqi.R
import com.obsara.haoqi.vo.LessonWork

class WrongWorkController(private val callback: Callbacks) : TypedEpoxyController<List<LessonWork>>() {

    // Remembers which works already have their answer shown
    private val answerShown = ArrayMap<LessonWork, Boolean>()

    interface Callbacks {
        fun onViewLessonClick(work: LessonWork)
    }

    override fun buildModels(data: List<LessonWork>?) {
        data?.forEach {
            val showResult = answerShown.getOrDefault(it, false)
            val listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    when (view.id) {
                        R.id.btn_view_answer -> {
                            answerShown[it] = true
                            // The flag only takes effect on a rebuild: resubmitting the same list
                            // reruns buildModels, so that work's model is created with showResult
                            // true.
                            setData(data)
                        }
                        R.id.btn_view_lesson -> callback.onViewLessonClick(it)
                    }
                }
            }

            add(WrongWorkModel(it, showResult, listener))
        }
    }
}
