/*
 * Main screen with four fragment pages in a pager that cannot be swiped, switched by five bottom
 * tab icons, and ads requested on start. init builds the pages and then hands ad display to the
 * AdActivity helpers. Tab clicks arrive through MainActivity_ViewBinding; they move the pager
 * without animation and refresh the tab icons so that only the clicked tab shows its selected
 * image.
 */
package com.ralvelio.paradise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.ad.AdConfig;
import com.ralvelio.paradise.ad.AdManager;
import com.ralvelio.paradise.base.BaseFragment;
import com.ralvelio.paradise.ui.ArticleFrament;
import com.ralvelio.paradise.ui.BrainsFragment;
import com.ralvelio.paradise.ui.DrawFragment;
import com.ralvelio.paradise.ui.GuessFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tab1)
    ImageView tab1;
    @BindView(R.id.tab2)
    ImageView tab2;
    @BindView(R.id.tab3)
    ImageView tab3;
    @BindView(R.id.tab4)
    ImageView tab4;
    @BindView(R.id.tab5)
    ImageView tab5;

    /**
     * Pages in pager index order, 0 to 3; PageAdapter serves fragments straight from this list.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out); //淡入淡出动画效果
        initPages();
        // Runs after initPages, so the pager is already set up when ad loading begins.
        showDialogAd();
    }

    private void showDialogAd() {
        // When ads are disabled, both the full-screen video and the banner are skipped.
        if (AdConfig.adDisable) {
            return;
        }
        // The full-screen video loads only in holiday mode; the banner call below then applies
        // AdActivity's hourly throttle on its own.
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        //显示banner广告
        showSecondPage_OneBanner(bannerView);
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new DrawFragment());
        mPages.add(new BrainsFragment());
        mPages.add(new GuessFragment());
        mPages.add(new ArticleFrament());
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), mPages);
        viewPager.setAdapter(pageAdapter);
        // Swiping is turned off, so only tab clicks change the page.
        viewPager.setSwipeable(false);
    }


    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4,R.id.tab5})
    public void onClick(View view) {
        // Each tab id maps to a pager index; passing false jumps straight to that page with no
        // scroll animation.
        switch (view.getId()) {
            case R.id.tab1:
                viewPager.setCurrentItem(0, false);
                initChange(tab1, R.mipmap.tab1_sel);
                break;
            case R.id.tab2:
                viewPager.setCurrentItem(1, false);
                initChange(tab2, R.mipmap.tab2_sel);
                break;
            case R.id.tab3:
                viewPager.setCurrentItem(2, false);
                initChange(tab3, R.mipmap.tab3_sel);
                break;
            case R.id.tab4:
                viewPager.setCurrentItem(3, false);
                initChange(tab4, R.mipmap.tab4_sel);
                break;
            case R.id.tab5:
                viewPager.setCurrentItem(3, false);
                initChange(tab5, R.mipmap.tab5_sel);
                break;
            default:
                break;
        }
    }

    // 底部导航
    private void initChange(ImageView v, int id) {
        // All five icons are reset to their normal image first, so the selected image set next is
        // the only one showing.
        tab1.setImageResource(R.mipmap.tab1_nor);
        tab2.setImageResource(R.mipmap.tab2_nor);
        tab3.setImageResource(R.mipmap.tab3_nor);
        tab4.setImageResource(R.mipmap.tab4_nor);
        tab5.setImageResource(R.mipmap.tab5_nor);
        v.setImageResource(id);
    }


    /**
     * Hands out the fragments from the shared list by position and reports the list size (four
     * here) as the page count.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id that MainActivity_ViewBinding looks up, or binding
        // fails.
        return R.layout.activity_main;
    }

    private Map<String, Boolean> dialogMap = new HashMap<>();


}
