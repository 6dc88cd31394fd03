/*
 * Contract for the lock screen header: view setup, wave and clean actions, alpha, display texts
 * and release, plus a callback for starting a clean.
 */
package unnamed;

/**
 * 锁屏界面顶部头
 */
public interface LockerHeader {

    void initViews();

    void setCleanListener(CleanListener cleanListener);

    void setHeaderAlpha(float alpha);

    void startWave();

    void updateWave();

    /**
     * @return 清理的内存
     */
    float cleanMemory();

    void setDisplayData(String displayData);

    void setDisplayTime(String displayTime);

    void release();

    interface CleanListener {
        void startClean();
    }
}
