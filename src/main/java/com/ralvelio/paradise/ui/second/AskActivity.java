/*
 * Runs a quiz over a shuffled list of Question objects, one at a time, with A–D options, previous
 * and next navigation, and running right and wrong counts. init reads the type extra, attaches the
 * option listeners, loads and shuffles the data, shows the first question and places two banner
 * ads. updateView redraws the question at currPosition. An option click goes through handleAnswer,
 * which stores the pick in didMap by question ID, bumps a counter once and colors the options.
 * Going back to an answered question replays the stored pick without counting it again and keeps
 * the options locked.
 */
package com.ralvelio.paradise.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.model.Question;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskActivity extends AdActivity {

    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    QMUIAlphaTextView optionA;
    @BindView(R.id.optionB)
    QMUIAlphaTextView optionB;
    @BindView(R.id.optionC)
    QMUIAlphaTextView optionC;
    @BindView(R.id.optionD)
    QMUIAlphaTextView optionD;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Replaced by Question.getData() when type is 1, and otherwise left as the empty list created
     * here.
     */
    private List<Question> dataList = new ArrayList<>();
    /**
     * Index into dataList of the question on screen; the navigation checks keep it between 0 and
     * size-1.
     */
    private int currPosition = 0;
    private int type = -1;

    /**
     * Maps a question ID to the letter picked for it, so each question is counted once per
     * activity instance however often the user navigates back to it.
     */
    private final Map<Integer, String> didMap = new HashMap<>();

    public static void startJump(Context mContext, int type){
        Intent intent = new Intent(mContext, AskActivity.class);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

    /**
     * Same as the overload above, but it also puts a "pos" extra.
     */
    public static void startJump(Context mContext, int type,int pos){
        Intent intent = new Intent(mContext, AskActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("pos",pos);
        mContext.startActivity(intent);
    }

    /**
     * The question on screen, set by updateView and read by handleAnswer and updateTypeName.
     */
    private Question currEntity;

    @Override
    protected void init() {
        // The default of 1 means an intent without the extra still loads Question.getData().
        type = getIntent().getIntExtra("type",1);
        qibBack.setOnClickListener(v -> finish());
        checkboxListener();
        loadData(type);
        showSecondPageAd_TwoBanner(bannerView,bannerView2);
    }

    /**
     * Turning off clickable blocks a second answer to the same question; updateView turns it back
     * on only for questions not yet in didMap.
     */
    private void setAllCbEnable(boolean isEnable){
        optionA.setClickable(isEnable);
        optionB.setClickable(isEnable);
        optionC.setClickable(isEnable);
        optionD.setClickable(isEnable);
    }

    private void checkboxListener() {
        optionA.setOnClickListener(v -> {
            // true marks a fresh answer so handleAnswer counts it; the letters match the "A : " to
            // "D : " prefixes set in updateView.
            handleAnswer("A",true);
            setAllCbEnable(false);
        });
        optionB.setOnClickListener(v -> {
            handleAnswer("B",true);
            setAllCbEnable(false);
        });
        optionC.setOnClickListener(v -> {
            handleAnswer("C",true);
            setAllCbEnable(false);
        });
        optionD.setOnClickListener(v -> {
            handleAnswer("D",true);
            setAllCbEnable(false);
        });
    }

    private void loadData(int type) {
        if(type==1){
            dataList = Question.getData();
        }
        // The list is shuffled once per load, so the order is random for each visit but stays the
        // same while navigating; didMap keys on ID, not position, for the same reason.
        Collections.shuffle(dataList);//打乱集合数据
        updateView();
    }

    private void updateView() {
        Log.d("89757", "updateView: "+currPosition);
        // Requires a non-empty dataList and currPosition in range.
        currEntity = dataList.get(currPosition);
        // A question without an image hides the view with GONE, so it takes no space.
        if (TextUtils.isEmpty(currEntity.img)){
            img.setVisibility(View.GONE);
        }else {
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(currEntity.img).placeholder(R.mipmap.ic_launcher).into(img);
        }

        // The same four option views are reused for every question, so backgrounds, colors and
        // selection are reset first; otherwise the previous question's result colors would carry
        // over.
        optionA.setBackgroundResource(R.mipmap.guess_option);
        optionB.setBackgroundResource(R.mipmap.guess_option);
        optionC.setBackgroundResource(R.mipmap.guess_option);
        optionD.setBackgroundResource(R.mipmap.guess_option);
        optionA.setTextColor(Color.parseColor("#037EDD"));
        optionB.setTextColor(Color.parseColor("#037EDD"));
        optionC.setTextColor(Color.parseColor("#037EDD"));
        optionD.setTextColor(Color.parseColor("#037EDD"));
        optionA.setSelected(false);
        optionB.setSelected(false);
        optionC.setSelected(false);
        optionD.setSelected(false);

        // An answered question is replayed with isFirst false, which redraws the colors but leaves
        // the counters alone. Example: the user picks B on the question with ID 7, goes next, then
        // back; didMap holds 7 → "B", the result colors return and the options stay locked.
        if (didMap.containsKey(currEntity.ID)){
            handleAnswer(didMap.get(currEntity.ID),false);
            setAllCbEnable(false);
        }else {
            setAllCbEnable(true);
        }

        updateTypeName();

        optionA.setText("A : " + currEntity.An1);
        optionB.setText("B : " + currEntity.An2);
        optionC.setText("C : " + currEntity.An3);
        // Every question shows A to C. Only D is hidden, when An4 is empty, and it is shown again
        // for the next question that has one.
        optionC.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currEntity.An4)) {
            optionD.setText("D : " + currEntity.An4);
            optionD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.tvNext,R.id.tvPre})
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tvNext:
                // At either end the index does not move, and a tip is shown anchored on tvQuestion
                // instead.
                if(currPosition==dataList.size()-1){
                    showErrorTip(tvQuestion,"已经是最后一题了");
                    return;
                }
                currPosition++;
                updateView();
                break;
            case R.id.tvPre:
                if(currPosition==0){
                    showErrorTip(tvQuestion,"已经是第一题了");
                    return;
                }
                currPosition--;
                updateView();
                break;
        }
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Closing an ad moves on by one question, and stays on the last one.
        if (currPosition == dataList.size() - 1) {
            return;
        }
        currPosition++;
        updateView();
    }

    private void updateTypeName() {
        tvQuestion.setText(currEntity.Question);
        // Renders the question as HTML. Any <img> tag is resolved through MyImageGetter, which
        // loads the image asynchronously and refreshes this text when it arrives.
        tvQuestion.setText(Html.fromHtml(currEntity.Question, new MyImageGetter(), null));
    }

    private int errorCount = 0;
    private int correctCount =0;

    /**
     * Both counters only grow, and each is shown in its own text view.
     */
    private void updateJieda(boolean result){
        if(result){//正确
            correctCount++;
            update_right.setText(""+correctCount);
        }else {//错误
            errorCount++;
            update_wrong.setText(""+errorCount);
        }
    }

    /**
     * isFirst is true only when the call comes from an option click, and that is what stops a
     * replayed answer from being counted twice.
     */
    private void handleAnswer(String answer,boolean isFirst){
        // The pick is stored before it is judged, so a later visit replays exactly this letter.
        didMap.put(currEntity.ID,answer);
        // The match ignores case, so an answer key of "b" still counts a tap on B as correct.
        boolean isTrue = currEntity.AnswerTrue.equalsIgnoreCase(answer);
        if(isFirst){
            updateJieda(isTrue);
        }
        setAllCbEnable(false);
        // The correct option is colored every time, so the user sees the answer whether they were
        // right or wrong.
        switch (currEntity.AnswerTrue){
            case "A":
                optionA.setTextColor(Color.parseColor("#238800"));
                break;
            case "B":
                optionB.setTextColor(Color.parseColor("#238800"));
                break;
            case "C":
                optionC.setTextColor(Color.parseColor("#238800"));
                break;
            case "D":
                optionD.setTextColor(Color.parseColor("#238800"));
                break;
        }
        // A wrong pick gets a second color. A right pick needs nothing more, because it already
        // has the correct color. Example: AnswerTrue is "C" and the user taps A; C gets the
        // correct color, A gets the second color, and errorCount rises by one.
        if(!isTrue){
            switch (answer){
                case "A":
                    optionA.setTextColor(Color.parseColor("#FF0000"));
                    break;
                case "B":
                    optionB.setTextColor(Color.parseColor("#FF0000"));
                    break;
                case "C":
                    optionC.setTextColor(Color.parseColor("#FF0000"));
                    break;
                case "D":
                    optionD.setTextColor(Color.parseColor("#FF0000"));
                    break;
            }
        }
    }

    /**
     * Supplies drawables for <img> tags in the question HTML. Html needs a drawable at once, so it
     * returns an empty LevelListDrawable and fills it in when Glide delivers the bitmap.
     */
    private class MyImageGetter implements Html.ImageGetter {
        public Drawable getDrawable(String source) {
            final LevelListDrawable drawable = new LevelListDrawable();
            //以匿名内部类的方式进行 ，其中source参数是图片资源路径
            Glide.with(mContext).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(resource != null){
                        BitmapDrawable bd = new BitmapDrawable(getResources(), resource);
                        // The bitmap is added as level 1 and the drawable is switched to that
                        // level, so it starts drawing the bitmap. The bounds fix it at 100×100 dp
                        // whatever the bitmap's own size.
                        drawable.addLevel(1, 1, bd);
                        drawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(mContext,100), QMUIDisplayHelper.dp2px(mContext,100));
                        drawable.setLevel(1);
                        tvQuestion.invalidate();//刷新
                        // Setting the same text again makes the TextView lay itself out afresh, so
                        // the drawable's new bounds take effect.
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }

    }

    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ask;
    }
}
