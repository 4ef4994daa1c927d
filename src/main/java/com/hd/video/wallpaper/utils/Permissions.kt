package com.hd.video.wallpaper.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

private val STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/** The request code of the storage permission asked by an activity. */
const val STORAGE_PERMISSION_CODE = 100

/**
 * Both permissions must be granted; either one missing gives false.
 */
fun Activity.hasStoragePermission(): Boolean = STORAGE_PERMISSIONS.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

/** True when the permission is already granted; otherwise it is asked for and false returned. */
fun Activity.requestPermissionStorage(): Boolean {
    if (hasStoragePermission()) return true
    ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, STORAGE_PERMISSION_CODE)
    return false
}

/**
 * The answer goes to this fragment's onRequestPermissionsResult under requestCode, not to the
 * activity's.
 */
fun Fragment.requestPermissionStorage(requestCode: Int) {
    requestPermissions(STORAGE_PERMISSIONS, requestCode)
}

/**
 * An empty result counts as not granted, since all() alone is true for an empty array.
 */
fun IntArray.isAllGranted(): Boolean = isNotEmpty() && all { it == PackageManager.PERMISSION_GRANTED }
