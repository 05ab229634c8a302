/*
 * Runs a quiz asking who directed a film, stepping through questions built from
 * SQLdm.queryFilmData records by Util.getGuess. initData fills models and maxPos, then loadData
 * shows the question at pos: title text, image and answer options in the adapter. The previous and
 * next buttons, the hint dialog and the dialog after a right answer all move pos within 0 to
 * maxPos and call loadData again; a wrong answer only shows a toast.
 */
package com.ralvelio.paradise.ui

import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.ralvelio.paradise.R
import com.ralvelio.paradise.ad.AdFragment
import com.ralvelio.paradise.adapter.GuessAdapter
import com.ralvelio.paradise.mine.MineFragment
import com.ralvelio.paradise.model.DataModel
import com.ralvelio.paradise.model.GuessModel
import com.ralvelio.paradise.util.SQLdm
import com.ralvelio.paradise.util.Util
import com.ralvelio.paradise.view.DialogAdd
import com.ralvelio.paradise.view.DialogTip

import kotlinx.android.synthetic.main.activity_guess.*

import org.jetbrains.anko.startActivity

class GuessFragment : AdFragment() {

    /**
     * Index of the shown question, kept within 0..maxPos; with 10 questions maxPos is 9, and next
     * at pos 9 shows a toast instead of moving.
     */
    private var pos = 0
    private var maxPos = 0
    private var models: MutableList<GuessModel> = ArrayList()
    /**
     * The question on screen; null until the first loadData call.
     */
    private var model: GuessModel? = null
    private var type = 1
    private var title = ""
    private var dataModel: DataModel? = null
    private var datamodels: MutableList<DataModel> = ArrayList()
    private var checkPos = 0
    var madapter: GuessAdapter = GuessAdapter()
    override fun initKotlinWidget() {
        super.initKotlinWidget()
        qib_mine.setOnClickListener {
            requireActivity().startActivity<MineFragment>()
        }
        pre.setOnClickListener {
            if (pos == 0) {
                Toast.makeText(requireActivity(), "已经是第一个了", Toast.LENGTH_SHORT).show()
            } else {
                pos -= 1
                loadData()
            }
        }
        next.setOnClickListener {
            if (pos == maxPos) {
                Toast.makeText(requireActivity(), "已经是最后一个了", Toast.LENGTH_SHORT).show()
            } else {
                pos += 1
                loadData()
            }
        }
        // The hint dialog shows the current question's image, and its listener advances just like
        // the next button.
        hint.setOnClickListener {
            DialogTip(mActivity, models[pos].img)
                .setImgListener {
                    if (pos == maxPos) {
                        Toast.makeText(requireActivity(), "已经是最后一个了", Toast.LENGTH_SHORT).show()
                    } else {
                        pos += 1
                        loadData()
                    }
                }.show()
        }
        initList()
    }

    private fun initList() {
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter = madapter
        // A tap is right only when its row position equals the current question's stored answer
        // position; DialogAdd then advances only when it reports 1.
        madapter.setOnItemClickListener { adapter, _, position ->
            if (model != null && model!!.mAddGuessModel != null && model!!.mAddGuessModel.pos == position) {
                DialogAdd(mActivity).setImgListener {
                    if (it == 1) {
                        if (pos == maxPos) {
                            Toast.makeText(requireActivity(), "已经是最后一个了", Toast.LENGTH_SHORT).show()
                        } else {
                            pos += 1
                            loadData()
                        }
                    }
                }
                    .show()
            } else {
                Toast.makeText(requireActivity(), "您猜错了", Toast.LENGTH_SHORT).show()
            }

        }
        initData()
    }

    private fun loadData() {
        // Indexes models directly, so models must already be filled and pos in range.
        model = models[pos]
        question.text = "《${model?.title}》电影导演是谁？"
        Glide.with(mActivity).load(model?.img).into(img)
        madapter.setNewInstance(models[pos].mAddGuessModel.options)

    }

    private fun initData() {

        datamodels = SQLdm.queryFilmData()
        models = Util.getGuess(datamodels, 1)
        maxPos = models.size - 1
        // Hides the loading indicator and shows the first question on the UI thread.
        mActivity.runOnUiThread {
            hideLoading()
            loadData()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_guess
    }

}
