/*
 * Shows time and date text plus a wave view of memory, and asks for a clean when the wave is
 * tapped. initViews must be called after inflation: it binds the views, styles the wave, creates
 * the MemoryCleaner and starts the wave animator. A tap forwards to the registered CleanListener.
 * The content view calls cleanMemory when its clean animation ends, which computes the cleaned
 * amount and moves the wave to the new level. release drops the listener and stops the animator.
 */
package com.tortatra.lock.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.st.core.R;
import com.st.core.StringDecoder;
import com.tortatra.clean.CleanCalculator;
import com.tortatra.clean.MemoryCleaner;
import com.tortatra.wave.WaveAnimator;
import com.tortatra.wave.WaveView;

import unnamed.LockerHeader;
import unnamed.ScreenUtils;

public class LockerHeaderA extends LinearLayout implements View.OnClickListener, LockerHeader {

    private LockerHeader.CleanListener cleanListener;
    TextView timeView;
    TextView dateView;
    WaveView waveView;
    WaveAnimator waveAnimator;
    /**
     * Starts as the cleaner's process count and is lowered by cleanMemory. It is then divided by
     * total memory to get the wave's target level.
     */
    private int waveLevel;
    private MemoryCleaner cleaner;

    public LockerHeaderA(Context context) {
        super(context);
    }

    public LockerHeaderA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockerHeaderA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LockerHeaderA(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void notifyCleanRequested() {
        if (cleanListener != null) {
            cleanListener.startClean();
        }
    }

    @Override
    public void initViews() {
        // 获取锁屏界面头部时间显示部分
        timeView = (TextView) findViewById(R.id.locker_content_time);
        dateView = (TextView) findViewById(R.id.locker_content_date);

        // 获取手机内存显示
        waveView = (WaveView) findViewById(R.id.locker_tool_wave);
        // The wave gets a 44 dp default size, a zero-width white border and a white background.
        waveView.setDefaultSize(ScreenUtils.dpToPx(44.0f));
        waveView.setWaveColor(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        waveView.setBorder(ScreenUtils.dpToPx(0.0f), Color.WHITE);
        waveView.setBackgroundColor(Color.WHITE);

        waveView.setOnClickListener(this);

        waveAnimator = new WaveAnimator(waveView);
        waveAnimator.setDuration(50);

        cleaner = new MemoryCleaner(getContext());

        // The starting level is the process count, while the first wave target is the available
        // memory.
        waveLevel = cleaner.getProcessCount();
        waveAnimator.setTargetLevel(cleaner.getAvailableMemory());
        waveAnimator.start();
    }

    @Override
    public void setHeaderAlpha(float alpha) {
        setAlpha(alpha);
    }

    @Override
    public void startWave() {
        if (waveAnimator != null) {
            waveAnimator.start();
        }
    }

    @Override
    public float cleanMemory() {
        // Works from the process counts before and after. For example, an old level of 40 and a
        // new count of 35 give a difference of 5, which goes to CleanCalculator. A negative
        // difference is clamped to 0. The level becomes 40 minus the non-negative result. The
        // cleaner is created here if initViews never ran.
        float oldLevel = waveLevel;
        if (cleaner == null) {
            cleaner = new MemoryCleaner(getContext());
        }

        waveLevel = cleaner.getProcessCount();
        float sizeDiff = oldLevel - waveLevel;
        if (sizeDiff < 0) {
            sizeDiff = 0;
        }

        int canClean = CleanCalculator.calculate((int) sizeDiff);

        waveLevel = (int) (oldLevel - Math.max(0, canClean));

        // Float division; the animator is restarted toward this target.
        float targetLevel = waveLevel / (float) cleaner.getTotalMemory();
        if (waveAnimator != null) {
            waveAnimator.setTargetLevel(targetLevel);
            waveAnimator.start();
        }

        // Returns the calculator's value unclamped, even though only its non-negative part was
        // taken off the level.
        return canClean;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.locker_tool_wave) {
            notifyCleanRequested();
            return;
        }
    }

    @Override
    public void release() {
        // With the listener cleared, later wave taps request nothing. The animator is kept, so
        // startWave and updateWave still call start on it.
        cleanListener = null;
        if (waveAnimator != null) {
            waveAnimator.stop();
            waveAnimator.setListener(null);
        }

        waveView = null;
    }

    @Override
    public void setCleanListener(LockerHeader.CleanListener cleanListener) {
        this.cleanListener = cleanListener;
    }

    @Override
    public void setDisplayData(String displayData) {
        dateView.setText(displayData);
    }

    @Override
    public void setDisplayTime(String displayTime) {
        timeView.setText(displayTime);
    }

    @Override
    public void updateWave() {
        if (waveAnimator != null) {
            waveAnimator.start();
        }
    }
}
