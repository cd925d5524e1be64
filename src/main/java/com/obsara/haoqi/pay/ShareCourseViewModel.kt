/*
 * ViewModel for a course-sharing screen. It loads the current user at construction, fetches a
 * course's detail using the stored access token, renders a QR code bitmap for a URL, and saves a
 * bitmap as a JPEG that it announces to the media scanner. Each result reaches its LiveData on the
 * main scheduler, and every subscription joins the composite disposable inherited from
 * HaoQiViewModel. saveToGallery builds its file name from the current course detail and user, so
 * showCourse and the user load should finish first.
 */
package com.obsara.haoqi.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.obsara.haoqi.common.HaoQiViewModel
import com.obsara.haoqi.repository.CourseRepository
import com.obsara.haoqi.repository.UserRepository
import com.obsara.haoqi.paging.AppRxSchedulers
import com.obsara.haoqi.utils.QrCodeUtils
import com.obsara.haoqi.paging.SingleLiveEvent
import com.obsara.haoqi.vo.CourseDetail
import com.obsara.haoqi.vo.User
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class ShareCourseViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val courseRepository: CourseRepository,
        private val schedulers: AppRxSchedulers) : HaoQiViewModel() {

    val startPlayBillAction = SingleLiveEvent<Unit>()

    private val _courseDetail = MutableLiveData<CourseDetail>()
    val courseDetail: LiveData<CourseDetail>
        get() = _courseDetail

    private val _qrCode = MutableLiveData<Bitmap>()
    val qrCode: LiveData<Bitmap>
        get() = _qrCode

    private val _userInfo = MutableLiveData<User>()
    val userInfo: LiveData<User>
        get() = _userInfo

    private val _saveUri = SingleLiveEvent<Uri>()
    val saveUri: LiveData<Uri>
        get() = _saveUri

    init {
        compositeDisposable() += userRepository.getUser()
                .subscribeOn(schedulers.database())
                .observeOn(schedulers.main())
                .subscribe({
                    // Only the first user in the list is kept; an empty list sets the value to
                    // null.
                    _userInfo.value = if (it.isNotEmpty()) it[0] else null
                }, {  })
    }

    // order type 2: group purchase, order type 3: gift
    fun getCloseTip(orderType: Int?): Boolean {
        // Only order types 2 and 3 map to a stored tip key. Any other value, including null, reads
        // as not shown, and putCloseTip ignores it.
        return when (orderType) {
            2 -> userRepository.isCloseTipShown("group_close_tip")
            3 -> userRepository.isCloseTipShown("gift_close_tip")
            else -> false
        }
    }

    fun putCloseTip(orderType: Int?) {
        when (orderType) {
            2 -> userRepository.setCloseTipShown("group_close_tip")
            3 -> userRepository.setCloseTipShown("gift_close_tip")
        }
    }

    fun showCourse(courseId: String) {
        // The token is read on the database scheduler, and the detail request runs on the network
        // scheduler inside flatMap. The result is delivered on main.
        compositeDisposable() += userRepository.accessToken()
                .subscribeOn(schedulers.database())
                .observeOn(schedulers.network())
                .flatMap {
                    courseRepository.getCourseDetail(it, courseId)
                }
                .observeOn(schedulers.main())
                .subscribe({
                    _courseDetail.value = it
                }, { it.printStackTrace() }
                )
    }

    fun createQRCode(url: String, size: Int) {
        compositeDisposable() += Flowable.just(url)
                .map {
                    // subscribeOn also covers just and map, so the bitmap is built on the io
                    // scheduler, not the caller's thread.
                    QrCodeUtils.createQRCode(it, size)
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({
                    _qrCode.value = it
                }, { it.printStackTrace() }
                )
    }

    @Suppress("DEPRECATION_ERROR")
    fun saveToGallery(context: Context, bitmap: Bitmap, fileDir: File) {
        // Courseld "ab12", user "u1" and time 123 give "AB12_u1_123.jpg". A missing course or user
        // becomes the text "null" in the name.
        val fileName = "".plus(_courseDetail.value?.courseId?.toUpperCase()).plus("_").plus(_userInfo.value?.name).plus("_").plus(System.currentTimeMillis()).plus(".jpg")
        compositeDisposable() += Flowable.just(bitmap)
                .flatMap {
                    val file = File(fileDir, fileName)
                    // use closes the stream even if compress throws. The error then reaches the
                    // error consumer and no Uri is emitted.
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                    }
                    val uri = Uri.fromFile(file)
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    context.sendBroadcast(intent)
                    Flowable.just(uri)
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({
                    _saveUri.value = it
                }, {
                    it.printStackTrace()
                })
    }

}
