/*
 * Host-side settings for the statistics SDK; by default there is no activity filter.
 */
package com.snail.statics;

import unnamed.ActivityFilter;

/**
 * 宿主App的统计配置
 */
public class StaticsAdapter {

    /**
     * @return 需要统计的Activity, null时统计所有Activity
     */
    public ActivityFilter getActivityFilter() {
        return null;
    }
}
