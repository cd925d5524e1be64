/*
 * Decodes a six-bit course tag mask into localized names: getCharArray turns the mask into padded
 * binary text, getTags reads each position in order, and getShareTag picks the first name found.
 */
package com.obsara.haoqi.vo

import android.content.Context
import com.obsara.haoqi.R

class CourseTags(val tags: Int) {
    fun getCharArray(): String {
        // For example, 5 becomes "000101", which gives art and synthesis; the 32 bit maps to
        // thinking.
        return Integer.toBinaryString(tags).padStart(6, '0')
        // 最左侧字符对应的是thinking
    }

    fun getTags(context: Context): List<String> {
        val chars = getCharArray()
        val list = ArrayList<String>()
        if (chars[0] == '1') list.add(context.getString(R.string.thinking))
        if (chars[1] == '1') list.add(context.getString(R.string.history))
        if (chars[2] == '1') list.add(context.getString(R.string.science))
        if (chars[3] == '1') list.add(context.getString(R.string.art))
        if (chars[4] == '1') list.add(context.getString(R.string.expression))
        if (chars[5] == '1') list.add(context.getString(R.string.synthesis))
        return list
    }

    fun getShareTag(context: Context): String {
        val allTags = getTags(context)
        // Returns an empty string when no bit is set; otherwise the highest-order tag that is set
        // wins.
        return if (allTags.isEmpty()) "" else allTags[0]
    }
}
