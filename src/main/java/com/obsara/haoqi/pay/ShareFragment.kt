/*
 * The poster screen inside ShareWebActivity. It shows the course title, the user's name and a QR
 * code, all from ShareCourseViewModel, and saves the rendered poster. The courseId and url
 * arguments, set by newInstance, start the course load and the QR generation after the observers
 * are attached, and missing values fall back to empty strings. Saving draws the poster layout into
 * a bitmap and passes it, with the app's external pictures directory, to saveToGallery. Each
 * saveUri emission shows a toast.
 */
package com.obsara.haoqi.pay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obsara.haoqi.R
import com.obsara.haoqi.common.BaseFragment
import com.obsara.haoqi.paging.UiFeedback

/**
 * The poster of a course: its title, the user's name and the QR code of the share link; saved to the gallery.
 */
class ShareFragment : BaseFragment() {

    private lateinit var viewModel: ShareCourseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as ShareWebActivity
        viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(ShareCourseViewModel::class.java)
        viewModel.courseDetail.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.text_course_title).text = it?.title
        })
        viewModel.userInfo.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.text_user_name).text = it?.name
        })
        viewModel.qrCode.observe(viewLifecycleOwner, Observer {
            view.findViewById<ImageView>(R.id.img_qr_code).setImageBitmap(it)
        })
        viewModel.saveUri.observe(viewLifecycleOwner, Observer {
            UiFeedback.showToast(activity, getString(R.string.poster_saved))
        })
        view.findViewById<View>(R.id.btn_save_poster).setOnClickListener {
            val poster = view.findViewById<View>(R.id.poster_layout)
            // The bitmap matches the laid-out size of the poster view. createBitmap throws if the
            // width or height is 0, so the layout has to be measured before the button is tapped.
            val bitmap = Bitmap.createBitmap(poster.width, poster.height, Bitmap.Config.ARGB_8888)
            poster.draw(Canvas(bitmap))
            // getExternalFilesDir returns null when external storage is unavailable, and the !!
            // then throws.
            viewModel.saveToGallery(activity, bitmap, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!)
        }
        val args = requireArguments()
        viewModel.showCourse(args.getString("courseId") ?: "")
        // The QR code is generated at the qr_code_size dimension, converted to pixels.
        viewModel.createQRCode(args.getString("url") ?: "", resources.getDimensionPixelSize(R.dimen.qr_code_size))
    }

    companion object {
        /**
         * url may be null, and the fragment then treats it as an empty string.
         */
        fun newInstance(courseId: String, url: String?): ShareFragment =
            ShareFragment().apply { arguments = bundleOf("courseId" to courseId, "url" to url) }
    }
}
