/*
 * Connects MainActivity's layout views to its fields and routes the five tab clicks to onClick,
 * then undoes all of it in unbind. The constructor looks up each required view in the source tree
 * and stops with an error that names the field if a view is missing or has the wrong type. It
 * keeps each tab view so that unbind can remove the click listener later, and unbind may run only
 * once.
 */
package com.ralvelio.paradise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private MainActivity target;

    /**
     * These references are kept only so unbind can detach the click listeners.
     */
    private View tab1ClickView;
    private View tab2ClickView;
    private View tab3ClickView;
    private View tab5ClickView;
    private View tab4ClickView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class, using the quoted text
        // in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View view;
        // One lookup serves both the field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
        target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", ImageView.class);
        tab1ClickView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the main
        // thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
        target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", ImageView.class);
        tab2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
        target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", ImageView.class);
        tab3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab5, "field 'tab5' and method 'onClick'");
        target.tab5 = Utils.castView(view, R.id.tab5, "field 'tab5'", ImageView.class);
        tab5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClick'");
        target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", ImageView.class);
        tab4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call to unbind throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds the views after unbinding.
        target.viewPager = null;
        target.bannerView = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tab5 = null;
        target.tab4 = null;


        // Removes the listeners, whose anonymous classes capture target, so the views stop
        // referring to the activity.
        tab1ClickView.setOnClickListener(null);
        tab1ClickView = null;
        tab2ClickView.setOnClickListener(null);
        tab2ClickView = null;
        tab3ClickView.setOnClickListener(null);
        tab3ClickView = null;
        tab5ClickView.setOnClickListener(null);
        tab5ClickView = null;
        tab4ClickView.setOnClickListener(null);
        tab4ClickView = null;

    }
}
