/*
 * Hosts a drawing screen: a bitmap loaded through Glide is shown in a zoomable view, the user
 * paints on a separate panel, and confirming merges that paint layer into the bitmap. mBitmap
 * holds the image on screen, and RedoUndoController is told of each new one through switchMainBit.
 * The save and add-image buttons first record an action in type and show a video ad.
 * fragmentAdClose then runs that action, either saving the composed bitmap as a PNG or opening
 * AddImageActivity, whose returned resource id is loaded in turn. Compositing runs on a worker
 * thread and hands its result back on the UI thread.
 */
package com.ralvelio.paradise.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvelio.paradise.App
import com.ralvelio.paradise.R
import com.ralvelio.paradise.ad.AdFragment
import com.ralvelio.paradise.adapter.GraffitiColorAdapter
import com.ralvelio.paradise.mine.MineFragment
import com.ralvelio.paradise.ui.second.AddImageActivity
import com.ralvelio.paradise.util.ImageUtils
import com.ralvelio.paradise.util.MyPermissionsUtils
import com.ralvelio.paradise.util.ThisUtils
import com.ralvelio.paradise.view.RedoUndoController
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.fragment_draw.*
import org.jetbrains.anko.startActivity

class DrawFragment : AdFragment() {
    /**
     * Pending action for fragmentAdClose: 0 saves, 1 opens AddImageActivity, and -1 means nothing
     * is pending. The buttons set it before showVideoAd, and the posted block resets it.
     */
    private var type = -1
    /**
     * Last bitmap produced by doGraffiti; it is set on the worker thread and read on the UI
     * thread.
     */
    var mCurrentBitmap: Bitmap? = null
    /**
     * Image currently shown in image_edit, assigned only in setImageBitmap. loadCompose and the
     * save both read it, so neither can run before the first Glide result arrives.
     */
    private lateinit var mBitmap: Bitmap
    private lateinit var mRedoUndoController: RedoUndoController

    // Registered at construction time, as required before the fragment is started
    private val addImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data != null) {
            val data = result.data!!
            // The extra is read as an Int and handed to Glide as a resource. When it is missing,
            // the first entry of ThisUtils.getModel() is used instead, and -1 means nothing is
            // loaded.
            val imgPath =
                data.getIntExtra("imagePath", ThisUtils.getModel()[0])
            if (imgPath != -1) {
                loadImage(imgPath)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_draw
    }

    companion object {
        const val MODE_NONE = 0
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_mine).setOnClickListener {
            requireActivity().startActivity<MineFragment>()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_save).setOnClickListener {
            type = 0
            // Without storage permission the dialog only offers the permission settings page and
            // no ad is shown, so the user has to tap save again after granting.
            if (!XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                QMUIDialog.MessageDialogBuilder(activity)
                    .setTitle("使用该功能需要以下权限：")
                    .setMessage("存储权限/照片权限说明:用于在保存作品场景中读取和写入相册和文件内容")
                    .addAction("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .addAction(0, "授权", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                        XXPermissions.startPermissionActivity(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        dialog.dismiss()
                    }
                    .show()
            } else {
                showVideoAd()
            }
        }
        // Built before loadImage because the Glide callback calls switchMainBit on it.
        mRedoUndoController = RedoUndoController(this, requireView().findViewById<LinearLayout>(R.id.redo_undo_panel))
        val position = ThisUtils.getModel()[0]
        loadImage(position)
        image_edit.setScaleEnabled(true)
        mRedoUndoController.updateEnabled(true)
        initGraffiti()
        add_btn.setOnClickListener {
            type = 1
            showVideoAd()
        }
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Defers the chosen action to the UI queue through the save button's view.
        qib_save.post {
            when (type) {
                0 -> {
                    // doGraffiti replaces mBitmap only once its worker thread posts back, so the
                    // save runs from there.
                    doGraffiti {
                        // Permission is requested only after compositing. The PNG is then written
                        // in havePermission from mBitmap, which by that point is the composed
                        // bitmap because changeMainBitmap runs before afterCompose.
                        MyPermissionsUtils.requestPermissionsTurn(requireActivity(), object : MyPermissionsUtils.HavePermissionListener {
                            override fun havePermission() {
                                ImageUtils.saveBitmapPNG(mContext, mBitmap, App.getContext().imgPath)
                                hideLoading()
                                val toast = Toast.makeText(
                                    requireActivity(),
                                    "保存成功！可在系统相册查看~",
                                    Toast.LENGTH_SHORT
                                )
                                toast.show()
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    }

                }
                1 -> {
                    val intent = Intent(requireActivity(), AddImageActivity::class.java)
                    addImageLauncher.launch(intent)
                }
            }
            // Cleared right after dispatch; the save path never reads type again, so a later ad
            // close without a new button press does nothing.
            type = -1
        }
    }

    /**
     * imgPath is an Int, so Glide treats it as a resource id. onResourceReady shows the bitmap and
     * then registers the shown mBitmap with the redo/undo controller. onLoadCleared holds no
     * reference that would need releasing.
     */
    fun loadImage(imgPath: Int) {
        Glide.with(this)
            .asBitmap()
            .load(imgPath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setImageBitmap(resource)
                    mRedoUndoController.switchMainBit(mBitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun initGraffiti() {
        val position = ThisUtils.getGraffitiColor()[0]
        paint_panel.setColor(position)
        seekbar_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Width is progress plus 10 in whichever mode is active, so progress 0 gives 10
                // and progress 40 gives 50. The mode buttons set progress back as width minus 10.
                if (paint_panel.isEraser) paint_panel.eraserWidth =
                    seekbar_graffiti.progress + 10f else paint_panel.paintWidth =
                    seekbar_graffiti.progress + 10f
            }
        })
        val adapter = GraffitiColorAdapter()
        // The panel color changes only when updateCheckPosition returns true.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.updateCheckPosition(position)) paint_panel.setColor(
                adapter.getItem(
                    position
                )
            )
        }
        recycler_graffiti_color.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recycler_graffiti_color.adapter = adapter
        (recycler_graffiti_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The pen starts selected, which matches the non-eraser state. Each mode button acts only
        // when it is not yet selected, then swaps both icons, the eraser flag and the slider to
        // the newly active width.
        qib_graffiti_p.isSelected = true
        qib_graffiti_p.setOnClickListener { v ->
            if (!qib_graffiti_p.isSelected) {
                qib_graffiti_p.isSelected = true
                qib_graffiti_p.setImageResource(R.mipmap.draw_ic_graffiti_p_s)
                qib_graffiti_e.isSelected = false
                qib_graffiti_e.setImageResource(R.mipmap.draw_ic_graffiti_e)
                paint_panel.isEraser = false
                seekbar_graffiti.progress = paint_panel.paintWidth.toInt() - 10
            }
        }
        qib_graffiti_e.setOnClickListener { v ->
            if (!qib_graffiti_e.isSelected) {
                qib_graffiti_p.isSelected = false
                qib_graffiti_p.setImageResource(R.mipmap.draw_ic_graffiti_p)
                qib_graffiti_e.isSelected = true
                qib_graffiti_e.setImageResource(R.mipmap.draw_ic_graffiti_e_s)
                paint_panel.isEraser = true
                seekbar_graffiti.progress = paint_panel.eraserWidth.toInt() - 10
            }
        }
        qib_graffiti_sure.setOnClickListener {
            doGraffiti()
        }
    }

    /**
     * Shows a loading view and composes on a worker thread. Back on the UI thread it hides
     * loading, makes the result the main bitmap with an undo entry, and calls afterCompose last,
     * so callers see the updated mBitmap.
     */
    fun doGraffiti(afterCompose: () -> Unit = {}) {
        showLoadingC("")
        thread {
            loadCompose { canvas: Canvas, m: Matrix, resultBit: Bitmap ->
                val value = FloatArray(9)
                m.getValues(value)
                // Only the translation and scale of the matrix are used, and the translation is
                // truncated to whole pixels. If the view shows the bitmap at scale 2 offset by
                // (100, 50), the inverse has scale 0.5 and offset (-50, -25), so panel point (100,
                // 50) lands on bitmap pixel (0, 0).
                val dx = value[Matrix.MTRANS_X].toInt()
                val dy = value[Matrix.MTRANS_Y].toInt()
                val scaleX = value[Matrix.MSCALE_X]
                val scaleY = value[Matrix.MSCALE_Y]
                canvas.save()
                canvas.translate(dx.toFloat(), dy.toFloat())
                canvas.scale(scaleX, scaleY)
                // When paintBit is null nothing is drawn, and the result is the unchanged copy.
                if (paint_panel.paintBit != null) {
                    canvas.drawBitmap(paint_panel.paintBit, 0f, 0f, null)
                }
                canvas.restore()
                mCurrentBitmap = resultBit
                // View and controller calls must run on the main thread, so the result is handed
                // back here.
                requireActivity().runOnUiThread {
                    hideLoading()
                    image_edit.setScaleEnabled(true)
                    mRedoUndoController.updateEnabled(true)
                    changeMainBitmap(mCurrentBitmap, true)
                    image_edit.setScaleEnabled(true)
                    afterCompose()
                }
            }
        }
    }

    /**
     * 加载涂鸦合成参数
     */
    private fun loadCompose(doNext: (Canvas, Matrix, Bitmap) -> Unit) {
        // Passes doNext a canvas over a mutable ARGB_8888 copy of mBitmap, the matrix built by
        // Matrix3.inverseMatrix from the view's image matrix, and that same copy. A Canvas can
        // draw only into a mutable bitmap, hence the copy call.
        val imgMatrix = image_edit.imageViewMatrix
        val copy = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(copy)
        val m = FloatArray(9)
        imgMatrix.getValues(m)
        val reverseMatrix = Matrix3(m).inverseMatrix()
        val imgMatx = Matrix()
        imgMatx.setValues(reverseMatrix.values)
        doNext(canvas, imgMatx, copy)
    }

    private fun setImageBitmap(bitmap: Bitmap) {
        mBitmap = Bitmap.createBitmap(bitmap)
        image_edit.setImageBitmap(mBitmap)
        image_edit.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
    }

    /**
     * Does nothing for null or for a bitmap equal to mBitmap. Otherwise it can push the bitmap to
     * the undo stack, then shows it and clears paint_panel, so strokes already merged into the
     * bitmap are not drawn over it again.
     */
    fun changeMainBitmap(newBit: Bitmap?, needPushUndoStack: Boolean) {
        if (newBit == null) return
        if (mBitmap != newBit) {
            if (needPushUndoStack) mRedoUndoController.switchMainBit(newBit)
            setImageBitmap(newBit)
            paint_panel.reset()
            paint_panel.invalidate()
        }
    }

    override fun onDestroy() {
        // The controller is released before the fragment's own teardown.
        mRedoUndoController.onDestroy()
        super.onDestroy()
    }
}
