package com.obsara.haoqi.vo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoUrls(val L:String,val H:String,val S:String):Parcelable
