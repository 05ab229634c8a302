/*
 * Shows 100-row slices of question/answer rows from SQLdm one at a time, picking the slice from
 * the "type" extra that show() passes in. init fills datiList, wires the check, next and previous
 * buttons, and draws the first question. updateContent is the one place that draws the question at
 * currPosition and hides its answer again. Checking a question shows its answer and stores state 1
 * for that row through LitePal.
 */
package com.ralvelio.paradise.ui.second

import android.content.ContentValues
import android.content.Context
import android.view.View
import android.widget.Toast
import com.ralvelio.paradise.R
import com.ralvelio.paradise.ad.AdActivity
import com.ralvelio.paradise.model.BrainsModel
import com.ralvelio.paradise.util.SQLdm
import kotlinx.android.synthetic.main.activity_test.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class TestActivity : AdActivity() {
    companion object {
        private const val paramsType = "type"
        /**
         * Starts TestActivity with type stored under the "type" key; a null context starts
         * nothing.
         */
        fun show(context: Context?, type: Int) {
            context?.startActivity<TestActivity>(paramsType to type)
        }
    }

    /**
     * Index into datiList of the question on screen; the next and previous buttons keep it within
     * 0..size-1.
     */
    private var currPosition: Int = 0
    private val datiList = mutableListOf<BrainsModel>()
    /**
     * Set only when an answer is checked, so reading it before any check would throw.
     */
    private lateinit var model: BrainsModel
    override fun init() {
        val type = intent.getIntExtra(paramsType, 0)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val querylist = SQLdm.queryBrains()
        // Each type takes a 100-row slice with start inclusive and end exclusive; type 3 takes
        // rows 800 to 899, for example. querylist must hold at least the end index or subList
        // throws. Types outside 0 to 7 add nothing.
        when (type) {
            0 -> datiList.addAll(querylist.subList(200, 300))
            1 -> datiList.addAll(querylist.subList(500, 600))
            2 -> datiList.addAll(querylist.subList(700, 800))
            3 -> datiList.addAll(querylist.subList(800, 900))
            4 -> datiList.addAll(querylist.subList(900, 1000))
            5 -> datiList.addAll(querylist.subList(1000, 1100))
            6 -> datiList.addAll(querylist.subList(1100, 1200))
            7 -> datiList.addAll(querylist.subList(1200, 1300))
        }
        updateContent()
        // Created once and reused by every check, which puts the same state value again each time.
        val contentValues = ContentValues()
        btnCheck.setOnClickListener {
            tvAnswer.visibility = View.VISIBLE
            btnCheck.visibility = View.GONE
            // Shows the answer and hides the check button, then saves state 1 for the row with
            // this model's id.
            model = datiList[currPosition]
            tvAnswer.text = model.answer
            contentValues.put("state", 1)
            LitePal.update(BrainsModel::class.java, contentValues, model.id.toLong())
        }

        btnNext.setOnClickListener {
            // At the last index, shows a toast instead of moving on.
            if (currPosition < datiList.size - 1) {
                currPosition += 1
                updateContent()
            } else {
                Toast.makeText(mActivity, "已经是最后一题了", Toast.LENGTH_SHORT).show()
            }
        }
        btnPre.setOnClickListener {
            if (currPosition > 0) {
                currPosition -= 1
                updateContent()
            } else {
                Toast.makeText(mActivity, "当前是第一题", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Shows the check button and hides the answer again, so a newly shown question never starts
     * with its answer visible.
     */
    private fun updateContent() {
        btnCheck.visibility = View.VISIBLE
        tvAnswer.visibility = View.GONE
        /* 更新当前题目内容 */
        tvContent.text = datiList[currPosition].content
    }


    override fun getContentViewId(): Int = R.layout.activity_test
}
