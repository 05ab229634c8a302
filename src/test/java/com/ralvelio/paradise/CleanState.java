package com.ralvelio.paradise;

import butterknife.internal.DebouncingOnClickListener;

import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.ad.AdConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric keeps statics between tests and never destroys their activities: this rule starts
 * each test with no old EventBus subscribers, fresh ad gates and ButterKnife's click debounce open.
 */
public class CleanState extends ExternalResource {
    @Override
    protected void before() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AdActivity.lastShowDialog = 0;
        AdActivity.curVideoClass = null;
        AdConfig.adDisable = false;
        AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
    }

}
