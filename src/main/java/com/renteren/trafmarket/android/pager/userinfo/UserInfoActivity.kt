/*
 * Acts as presenter for UserInfoFragment, sending the stored user to it and opening the nickname,
 * real-name and address screens. It also changes the avatar. A photo comes from the camera, after
 * EasyPermissions confirms camera and storage access, or from the gallery. It is cropped by UCrop
 * into a square JPEG of at most 200x200 and uploaded as multipart form data. The returned string
 * is saved as the user's portrait in the local DAO, and the view is refreshed. The steps share
 * state: mFilepath is resolved once and reused, mProviderUri or mUri is set before the camera
 * starts and read when its result arrives, and mFile is set in cropRawPhoto and read when the crop
 * result triggers the upload.
 */
package com.renteren.trafmarket.android.pager.userinfo

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.PictureUtils
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBaseApplication
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.customizeview.CustomizeDialog
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.editnickname.EditNickNameActivity
import com.renteren.trafmarket.android.pager.myaddress.MyAddressActivity
import com.renteren.trafmarket.android.pager.realname.RealNameActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils
import com.yalantis.ucrop.UCrop

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pub.devrel.easypermissions.EasyPermissions

class UserInfoActivity: AppBasePresenterAcitivty<UserInfoContract.View>(), UserInfoContract.Presenter,
    EasyPermissions.PermissionCallbacks {

    /**
     * The fragment is the view, and this activity is its presenter.
     */
    override fun setContentFragment(): BaseFragment<*> {
        return UserInfoFragment()
    }

    override fun start() {
        super.start()
        // Reads the logged-in user's bean and pushes it straight to the view.
        var userBean = UserLoginUtils.getUseBean()
        mView.setUserInfoData(userBean)
    }

    override fun setNickName() {
        var intent = Intent(this, EditNickNameActivity::class.java)
        startActivity(intent)
    }

    override fun goRealName() {
        var intent = Intent(this, RealNameActivity::class.java)
        startActivity(intent)
    }

    override fun getPhotoByCamera() {
        var perms =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // All three permissions must already be held; if any is missing, the request goes out
        // under TYPE_CAMERA, and its result comes back through onRequestPermissionsResult to
        // onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, *perms)){
            //已有权限
            openCamera()
        }else{
            EasyPermissions.requestPermissions(this
                , getString(R.string.need_cammer_permissions),
                TYPE_CAMERA, *perms)
        }
    }

    override fun getPhotoByAlbum() {
        var pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // The picked image returns to onActivityResult under REQUEST_CODE_ALBUM.
        startActivityForResult(pickIntent, REQUEST_CODE_ALBUM)
    }

    /**
     * Used only as the permission request code, which is separate from the activity-result codes
     * below.
     */
    private val TYPE_CAMERA = 1
    /**
     * Storage directory, looked up lazily and cached; openCamera and cropRawPhoto both fill it the
     * same way.
     */
    private var mFilepath: String? = null
    private var mUri: Uri? = null
    /**
     * Set only on API 24 and above, while mUri is set only below it; onActivityResult reads
     * whichever one matches the running SDK.
     */
    private var mProviderUri: Uri? = null
    /**
     * Target file of the current crop and the file that gets uploaded.
     */
    private var mFile: File? = null
    private fun openCamera() {
        // Without an SD card, a toast is shown and the camera never launches.
        if (mFilepath == null) {
            if (!PictureUtils.hasSdcard()) {
                ToastUtils.showToast(applicationContext, getString(R.string.need_sd_card))
                return
            }
            mFilepath = PictureUtils.getSDPath()
        }
        // A millisecond timestamp name keeps successive shots from overwriting each other.
        val file = File(mFilepath, System.currentTimeMillis().toString() + ".jpg")
        // The directory is created so the camera app has somewhere to write the image.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs()
        }
        var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        //Android 7.0及以上的Uri处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProviderUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            //Android 7.0之前的Uri处理
            mUri = Uri.fromFile(file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        }
        try {
            // The camera result returns under REQ_GALLERY; if no app handles image capture, only a
            // toast is shown.
            startActivityForResult(intent, REQ_GALLERY)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(applicationContext, getString(R.string.no_real_camer))
        }

    }

    private val REQUEST_CODE_ALBUM = 2
    private val REQ_GALLERY = 3
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful camera capture continues, and it is cropped from the URI that
        // openCamera stored for this SDK level.
        if (requestCode == REQ_GALLERY && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (mProviderUri != null) {
                    cropRawPhoto(mProviderUri!!)
                }
            } else {
                if (mUri != null) {
                    cropRawPhoto(mUri!!)
                }
            }
        } else if (requestCode == REQUEST_CODE_ALBUM) {
            if (data != null) {
                // data.data is the chosen image's URI; without an Intent, nothing happens.
                cropRawPhoto(data.data)
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {

            // mFile is the output file cropRawPhoto gave UCrop, so it now holds the cropped image.
            uploadingImage(mFile)
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.showToast(applicationContext, getString(R.string.erro_crop))
        }
    }

    private fun uploadingImage(file: File?) {
        var userBean = UserLoginUtils.getUseBean()
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("uid", userBean.uid)
        builder.addFormDataPart(
            "portait",
            file?.name,
            RequestBody.create(MediaType.parse("image/*"), file)
        )
        var multipartBody = builder.build()

        var httpHelper = HttpHelper<String>(this, mCompositeDisposable)
        // The request and listener are attached first, and nothing is sent until startRequestData
        // runs.
        httpHelper.create(apis.uploadImage(multipartBody))
        httpHelper.setListenter(object : HttpHelper.HttpHelperListener<String>{
            override fun onNextCorrect(data: String?) {
                try {
                    UserLoginUtils.getUseBean()
                    // The returned string becomes the portrait on the bean read at the start of
                    // uploadingImage, which is then stored with insertOrReplace and shown; any
                    // exception is only printed.
                    userBean.setPortait(data)
                    var daoSession = AppBaseApplication.getDaoSession()
                    if (daoSession != null) {
                        daoSession.getLoginBeanDao()?.insertOrReplace(userBean)
                    }
                    mView.setUserInfoData(userBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNextDataNot200(data: String?) {

            }

            override fun onRequestError(e: Throwable?) {
            }

        })
        httpHelper.startRequestData()
    }

    fun cropRawPhoto(uri: Uri) {
        if (mFilepath == null) {
            if (!PictureUtils.hasSdcard()) {
                ToastUtils.showToast(applicationContext, getString(R.string.need_sd_card))
                return
            }
            mFilepath = PictureUtils.getSDPath()
        }
        // Each crop writes to a new timestamped file, which replaces the previous mFile.
        mFile = File(mFilepath, System.currentTimeMillis().toString() + ".jpg")
        var options = UCrop.Options()
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary))
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setFreeStyleCropEnabled(true)
        // Locks the crop to a 1:1 ratio and caps the output at 200x200 pixels; the result returns
        // to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(mFile))
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(200, 200)
            .withOptions(options)
            .start(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what lets EasyPermissions call the granted and denied callbacks on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        // requestCode is not checked, so every call to this callback tries to open the camera.
        openCamera()
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        // The dialog offers to open this app's system settings page, where the camera permission
        // can be turned on by hand.
        var dialog = CustomizeDialog(this, R.style.MyDialogStyle)
        dialog.setContentText(getString(R.string.is_open_cammer))
        dialog.setExitTrueText(getString(R.string.sure_text), object : CustomizeDialog.onExitTrueListenter{
            override fun onClick() {
                var intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // From Gingerbread on, the app-details settings action with a package: URI opens
                // the page; the older branch targets the legacy InstalledAppDetails class with the
                // package name as an extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.fromParts("package", this@UserInfoActivity.packageName, null))
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
                    intent.putExtra("com.android.settings.ApplicationPkgName", this@UserInfoActivity.packageName)
                }
                this@UserInfoActivity.startActivity(intent)
            }
        })
        dialog.show()
    }

    override fun goMyAddress() {
        startActivity(Intent(this, MyAddressActivity::class.java))
    }
}
