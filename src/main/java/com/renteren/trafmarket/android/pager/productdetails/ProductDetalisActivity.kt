/*
 * Hosts the product web page fragment and serves its file pickers: album, any file, camera photo
 * and video recording. Each picker starts for a result, and onActivityResult passes the picked or
 * captured Uri to the view. Failure paths such as a missing SD card, no capture app, a denied
 * permission or a cancelled capture pass null instead. Camera and recording check permissions
 * through EasyPermissions first, using TYPE_CAMERA or TYPE_AUDIO as the request code, so
 * onPermissionsGranted can hand that code straight to capture. mCaptureUri holds the output target
 * from the start of a capture until its result.
 */
package com.renteren.trafmarket.android.pager.productdetails

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.PictureUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * 产品详情页：key_1 网址，key_2 标题
 */
class ProductDetalisActivity : AppBasePresenterAcitivty<ProductDetalisContract.View>(), ProductDetalisContract.Presenter, EasyPermissions.PermissionCallbacks {

    var mProductUrl: String? = null
    var mProductTitle: String? = null
    /**
     * Kept between startActivityForResult and onActivityResult, because capture results are read
     * from this Uri rather than from the returned intent.
     */
    private var mCaptureUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Filled before super.onCreate, so anything the base setup reads already sees the url and
        // title.
        mProductUrl = intent.getStringExtra("key_1")
        mProductTitle = intent.getStringExtra("key_2")
        super.onCreate(savedInstanceState)
    }

    override fun setContentFragment(): BaseFragment<*> = ProductDetalisFragment()

    override fun showLoadding() = showViewByType(TYPE_LOADDING)

    override fun loaddingFinished() = showViewByType(TYPE_LOADDING_FINISH)

    override fun finishPager() = finish()

    override fun getPhotoByAlbum() {
        // Album and file picks share REQUEST_CODE_ALBUM, since both return their Uri in data.data.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), REQUEST_CODE_ALBUM)
    }

    override fun getFile() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_CODE_ALBUM)
    }

    override fun getPhotoByCamera() {
        // Storage permissions are requested with the camera because the capture is written to a
        // file on the SD card path.
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) capture(TYPE_CAMERA)
        else EasyPermissions.requestPermissions(this, getString(R.string.need_cammer_permissions), TYPE_CAMERA, *perms)
    }

    override fun getRecording() {
        // Recording adds RECORD_AUDIO to the camera and storage set and uses TYPE_AUDIO as its
        // request code.
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        if (EasyPermissions.hasPermissions(this, *perms)) capture(TYPE_AUDIO)
        else EasyPermissions.requestPermissions(this, getString(R.string.need_audio_permissions), TYPE_AUDIO, *perms)
    }

    /**
     * 拍照或录像，结果写到sd卡上的文件里
     */
    private fun capture(type: Int) {
        // Without an SD card there is nowhere to write, so the page gets null at once.
        if (!PictureUtils.hasSdcard()) {
            ToastUtils.showToast(applicationContext, getString(R.string.need_sd_card))
            mView.setUri(null)
            return
        }
        // The name is the current millis plus .jpg for a photo or .3gp for video, e.g. 123.jpg.
        val file = File(PictureUtils.getSDPath(), "" + System.currentTimeMillis() + if (type == TYPE_CAMERA) ".jpg" else ".3gp")
        val intent = Intent(if (type == TYPE_CAMERA) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE)
        // From API 24 a file Uri may not be passed to another app, so a FileProvider content Uri
        // with a read grant is used there. Its authority, package name plus .fileprovider, must
        // match the manifest's provider.
        mCaptureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        } else Uri.fromFile(file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri)
        try {
            // Captures come back under REQ_GALLERY. A device with no app for the capture action
            // ends in the catch, which still answers the page with null.
            startActivityForResult(intent, REQ_GALLERY)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(applicationContext, getString(R.string.no_real_camer))
            mView.setUri(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled pick carries no data, so null reaches the view.
            REQUEST_CODE_ALBUM -> mView.setUri(data?.data)
            // The returned intent is ignored for captures; the file behind mCaptureUri is passed
            // only on RESULT_OK.
            REQ_GALLERY -> mView.setUri(if (resultCode == RESULT_OK) mCaptureUri else null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so EasyPermissions can call onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The request code is TYPE_CAMERA or TYPE_AUDIO, which is the type capture expects.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) = capture(requestCode)

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Any code other than TYPE_CAMERA shows the audio message, and the page is answered with
        // null.
        ToastUtils.showToast(applicationContext, getString(if (requestCode == TYPE_CAMERA) R.string.is_open_cammer else R.string.is_open_audio))
        mView.setUri(null)
    }

    companion object {
        /**
         * TYPE_CAMERA and TYPE_AUDIO act both as capture type and as permission request code.
         * REQUEST_CODE_ALBUM and REQ_GALLERY are activity result codes, so all four values must
         * stay distinct.
         */
        private const val TYPE_CAMERA = 1
        private const val REQUEST_CODE_ALBUM = 2
        private const val REQ_GALLERY = 3
        private const val TYPE_AUDIO = 4
    }
}
