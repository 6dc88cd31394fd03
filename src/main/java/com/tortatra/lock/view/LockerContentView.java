/*
 * Turns finger drags on the lock screen into three gestures: a rightward drag, or an upward drag
 * that starts on the camera icon or on the phone icon. onTouchEvent feeds handleTouch, which picks
 * a state once the finger passes the touch slop, tracks slideOffset and invalidates. dispatchDraw
 * then shifts the background and fades the icons, hint text and header through drawSlide. On
 * release, settleAnimation animates the offset either off the screen or back to zero, and fires
 * the matching listener callback when it ends past half the screen. onFinishInflate must run
 * first, because it binds the children, inflates the header and computes the slop and threshold.
 */
package com.tortatra.lock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.st.core.R;
import com.st.core.StringDecoder;
import com.tortatra.clean.CleanResultController;
import com.tortatra.lock.LockMenu;
import com.tortatra.shimmer.ShimmerAnimator;
import com.tortatra.shimmer.ShimmerTextView;

import unnamed.LockerHeader;
import unnamed.ScreenUtils;

/**
 * 锁屏界面内容
 */
public class LockerContentView extends FrameLayout implements
        View.OnClickListener, LockerHeader.CleanListener {
    /**
     * 从手机图标开始向上滑动
     */
    private static final int STATE_LEFT = 0;

    /**
     * 从相机图标开始向上滑动
     */
    private static final int STATE_RIGHT = 1;

    /**
     * 水平滑动
     */
    private static final int STATE_HORIZONTAL = 2;

    /**
     * 未滑动
     */
    private static final int STATE_NONE = -1;

    /**
     * 锁屏通知接口
     */
    public interface LockerPerformListener {
        /**
         * 滑动到达阈值时的状态
         *
         * @param state
         */
        public void onStateChanged(int state);

        /**
         * 水平滑动超过屏幕一半
         */
        public void onUnlockRequested();

        /**
         * 从手机图标向上滑动超过屏幕一半
         */
        public void onSlideLeftAction();

        /**
         * 从相机图标向上滑动超过屏幕一半
         */
        public void onCameraRequested();

        /**
         * 顶部工具栏更多按钮
         */
        public void onMenuClick(View anchor);
    }

    // UI
    /**
     * 滑动阈值
     */
    private float slideThreshold;

    /**
     * 当前滑动偏移量
     */
    private float slideOffset;

    /**
     * 上下左右滑动是否到达阈值
     */
    private boolean thresholdReached;

    /**
     * 手机图标
     */
    public ImageView phoneImage;

    /**
     * 滑动提示文字
     */
    private ShimmerTextView slideHintView;

    /**
     * 相机图标
     */
    public ImageView cameraImage;

    /**
     * 锁屏内容界面
     */
    public View contentView;

    /**
     * 顶部工具栏更多按钮
     */
    public View menuMoreButton;

    /**
     * 锁屏界面顶部头viewStub
     */
    private ViewStub headerStub;

    /**
     * 锁屏界面顶部头布局
     */
    private LockerHeader header;

    /**
     * 清理结果stub
     */
    private ViewStub cleanResultStub;

    /**
     * Created in initViews around cleanResultStub. It is prepared when a clean animation starts,
     * shown with the cleaned amount when it ends, and reset by release.
     */
    private CleanResultController cleanController;

    /**
     * 清理动画
     */
    private CleanAnimator cleanAnimator;
    /**
     * The view that is actually translated during a slide. Its parent is the container the clean
     * animation is set up in.
     */
    private View contentBg;

    /**
     * 锁屏菜单
     */
    public LockMenu lockMenu;

    /**
     * 手机内存显示
     */
    private View toolWave;

    private boolean pendingFlag = false;

    /**
     * 已从窗口移除
     */
    private boolean detached = false;

    /**
     * 抖动动画
     */
    private Animation shakeAnimation;

    /**
     * 是否正在清理
     */
    private boolean cleaning = false;

    /**
     * 手指滑动状态
     */
    private int state = STATE_NONE;

    /**
     * 系统判定为滑动的最小距离
     */
    private int touchSlop;

    /**
     * 手指触摸的X轴起始位置
     */
    private float touchDownX;

    /**
     * 手指触摸的Y轴起始位置
     */
    private float touchDownY;

    /**
     * 手指触摸从左到右滑动结束时，界面的偏移量
     */
    private float releaseOffsetX;

    /**
     * 手指触摸从下到上滑动结束时，界面的偏移量
     */
    private float releaseOffsetY;

    /**
     * 发光动画
     */
    private ShimmerAnimator shimmerAnimator;

    /**
     * Receives the threshold, unlock, slide, camera and menu callbacks. Every call site checks it
     * for null, so with no listener set those events are simply dropped.
     */
    private LockerPerformListener performListener;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 构造函数
     */
    public LockerContentView(Context context, AttributeSet attrs) {
        // Uses a default style of 0. All setup waits for onFinishInflate, because the child views
        // only exist after inflation.
        super(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public LockerContentView(Context context) {
        this(context, null);
    }

    /**
     * 初始化锁屏界面
     */
    private void initViews() {
        // Called from onFinishInflate after the children exist. Later methods use these fields
        // without null checks. header and toolWave are bound separately in inflateHeader.
        phoneImage = (ImageView) findViewById(R.id.locker_img_phone);
        cameraImage = (ImageView) findViewById(R.id.locker_img_camera);

        // Non-clickable icons do not consume touches, so drags that start on them reach this view.
        // handleTouch then hit-tests them by rectangle.
        phoneImage.setClickable(false);
        cameraImage.setClickable(false);

        // 获取锁屏内容界面
        contentView = findViewById(R.id.locker_content);

        // 获取锁屏界面顶部工具栏更多按钮
        menuMoreButton = findViewById(R.id.toolbar_menu_more);
        menuMoreButton.setOnClickListener(this);

        // 获取锁屏界面下方手势指示文字
        slideHintView = (ShimmerTextView) findViewById(R.id.locker_tv_slide_hint);

        slideHintView.setReflectionColor(Color.parseColor(StringDecoder.decode(
                "")));

        // 从锁屏界面获取滑动头部内容stub
        headerStub = (ViewStub) findViewById(R.id.locker_stub_locker_header_a);

        // 获取清理结果stub
        cleanResultStub = (ViewStub) findViewById(R.id.locker_clean_result_stub);
        contentBg = findViewById(R.id.locker_content_bg);

        // 获取锁屏菜单
        lockMenu = (LockMenu) findViewById(R.id.locker_menu_root);

        // 初始化slideHintView发光动画
        shimmerAnimator = new ShimmerAnimator();
        // The shimmer repeats forever: 3000 ms runs after a 3000 ms start delay. It is stopped on
        // every slide move and restarted when a slide snaps back or refreshContent runs.
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE).setDuration(3000)
                .setStartDelay(3000).setRepeatMode(0);

        // The controller gets this view and the clean result stub, and it is used only by
        // startClean and release.
        cleanController = new CleanResultController(this, cleanResultStub);
    }

    /**
     * 从锁屏界面获取滑动头部内容和手机内存显示
     */
    private void inflateHeader() {

        // Makes inflation one-shot. A ViewStub removes itself from the hierarchy when inflated, so
        // a second inflate() call would throw.
        if (header != null) {
            return;
        }

        headerStub.inflate();
        // After inflation the stub is replaced by the layout with id locker_header. The cast
        // requires that layout to implement LockerHeader.
        header = (LockerHeader) findViewById(R.id.locker_header);
        header.initViews();
        // Registers this view so a clean request from the header arrives at startClean.
        header.setCleanListener(this);

        // Looked up here rather than in initViews because it lives inside the inflated header.
        // startClean starts its animation from this view.
        toolWave = findViewById(R.id.locker_tool_wave);
    }

    /**
     * 设置alpha用于渐隐渐现效果
     *
     * @param alpha 渐变透明度
     */
    private void setContentAlpha(float alpha) {
        // The icon being dragged keeps its alpha. During a camera slide (STATE_RIGHT) the camera
        // stays opaque while the phone icon and the rest fade, and the reverse happens for
        // STATE_LEFT.
        if (cameraImage != null && state != STATE_RIGHT) {
            cameraImage.setAlpha(alpha);
        }

        if (phoneImage != null && state != STATE_LEFT) {
            phoneImage.setAlpha(alpha);
        }

        if (slideHintView != null) {
            slideHintView.setAlpha(alpha);
        }

        if (header != null) {
            header.setHeaderAlpha(alpha);
        }
    }

    /**
     * 设置滑动状态
     *
     * @param newState 滑动状态
     */
    private void setState(int newState) {
        // Only a real transition does work. Entering STATE_NONE clears the offsets and touch
        // origins and restores translation and alpha, so the next gesture starts from rest.
        if (state != newState) {
            state = newState;

            if (state == STATE_NONE) {
                slideOffset = 0;

                // 触摸的X轴初始位置
                touchDownX = 0;

                // 触摸的Y轴初始位置
                touchDownY = 0;

                // 离开界面的X轴位移
                releaseOffsetX = 0;

                // 离开界面的Y轴位移
                releaseOffsetY = 0;

                if (contentBg != null) {
                    // 每次释放将界面的运动恢复
                    contentBg.setTranslationY(0);
                    contentBg.setTranslationX(0);
                }

                setContentAlpha(1);
            }
        }
    }

    /**
     * 根据滑动偏移移动界面并改变透明度
     */
    private void drawSlide(Canvas canvas) {

        // With no active gesture, the content is drawn unshifted and fully opaque.
        if (state == STATE_NONE) {
            // 每次释放将界面的运动恢复
            contentBg.setTranslationY(0);
            contentBg.setTranslationX(0);
            setContentAlpha(1);
            return;
        }

        // 如果是从左到右滑动
        if (state == STATE_HORIZONTAL) {
            // A horizontal slide moves the background right by the offset. A vertical slide moves
            // it up, so the offset is negated for Y.
            contentBg.setTranslationX(slideOffset);
        // 上下滑动
        } else {
            contentBg.setTranslationY(-slideOffset);
        }

        // Alpha falls linearly from 1 at offset 0 to 0 at the threshold. For example, a threshold
        // of 540 and an offset of 270 give (540 - 270) / 540 = 0.5.
        setContentAlpha((slideThreshold - slideOffset)
                / (slideThreshold * 1.0f));
    }

    /**
     * 上下左右滑动是否到达阈值
     *
     * @param reached
     */
    private void setThresholdReached(boolean reached) {
        // Edge-triggered: the listener hears only the moment the offset crosses above the
        // threshold, not every move. Dropping back below rearms it, so a later crossing notifies
        // again.
        if (reached != thresholdReached) {
            thresholdReached = reached;

            if (thresholdReached && performListener != null) {
                performListener.onStateChanged(state);
            }
        }
    }

    /**
     * 判断触摸点是否在手机图标上
     *
     * @param hitRect
     * @param x
     * @param y
     * @return
     */
    private boolean isPointInPhone(Rect hitRect, float x, float y) {
        // 手机y坐标
        y = y - contentView.getTop();
        // getHitRect fills the rect in the icon's parent coordinates. The touch y has been shifted
        // by contentView's top, x is used as it is, and both are truncated to ints for the test.
        phoneImage.getHitRect(hitRect);
        return hitRect.contains((int) x, (int) y);
    }

    /**
     * 放手界面回弹处理
     */
    private void settleAnimation() {
        // 如果是刚点击，不是滑动
        if (state == STATE_NONE) {
            // A release with no chosen state, such as a tap or a drag under the slop, only clears
            // the offset and redraws.
            slideOffset = 0;
            invalidate();
            return;
        }

        ValueAnimator valueAnimator;

        // 水平滑动
        EmptyAnimatorListener animatorListener;
        // Past the threshold the offset is flung to the full screen width; otherwise it returns to
        // 0. With a width of 1080 and a threshold of 540, releasing at 600 animates 600 to 1080,
        // and releasing at 300 animates 300 to 0.
        if (state == STATE_HORIZONTAL) {
            // 获取屏幕宽度
            final int widthPixels = ScreenUtils.getScreenWidth(context);
            // Equal in value to slideThreshold, since both are the screen width divided by 2 in
            // integer arithmetic.
            final int halfWidth = widthPixels / 2;

            // 回弹
            if (releaseOffsetX > slideThreshold) {
                valueAnimator = ValueAnimator.ofFloat(releaseOffsetX,
                        widthPixels);
            } else {
                valueAnimator = ValueAnimator.ofFloat(releaseOffsetX, 0);
            }

            valueAnimator
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(
                                final ValueAnimator animation) {
                            slideOffset = (Float) animation.getAnimatedValue();
                            invalidate();
                        }
                    });

            animatorListener = new EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // At the end, slideOffset holds the animator's final value. A fling ends at
                    // the full width, which exceeds half the width and requests unlock. A
                    // snap-back ends at 0, restarts the shimmer and resets the state 200 ms later.
                    if (performListener != null && slideOffset > halfWidth) {
                        performListener.onUnlockRequested();
                    } else {
                        if (shimmerAnimator != null && slideHintView != null) {
                            shimmerAnimator.start(slideHintView);
                        }

                        // The deferred reset clears offsets and touch origins and restores the
                        // background translation and full alpha.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setState(STATE_NONE);
                            }
                        }, 200);
                    }
                }
            };

        } else {
            // 获取屏幕高度
            final int heightPixels = ScreenUtils.getScreenHeight(context);
            // The vertical branch flings to the screen height but still compares against
            // slideThreshold, which is half the screen width. With 1080 by 1920, releasing at 600
            // passes 540 and animates to 1920; then 1920 > 960 fires the action.
            final int target = heightPixels / 2;

            if (releaseOffsetY > slideThreshold) {
                valueAnimator = ValueAnimator.ofFloat(releaseOffsetY,
                        heightPixels);
            } else {
                valueAnimator = ValueAnimator.ofFloat(releaseOffsetY, 0);
                // Only the snap-back bounces. The fling-off keeps the animator's default
                // interpolator.
                valueAnimator.setInterpolator(new BounceInterpolator());
            }

            valueAnimator
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(
                                final ValueAnimator animation) {
                            slideOffset = (Float) animation.getAnimatedValue();
                            invalidate();
                        }
                    });

            animatorListener = new EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    if (performListener != null && slideOffset > target) {
                        // The state records where the drag began: STATE_LEFT is the phone icon,
                        // and any other vertical state is the camera icon.
                        if (state == STATE_LEFT) {
                            performListener.onSlideLeftAction();
                        } else {
                            performListener.onCameraRequested();
                        }
                    } else {
                        if (shimmerAnimator != null && slideHintView != null) {
                            shimmerAnimator.start(slideHintView);
                        }

                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setState(STATE_NONE);
                            }
                        }, 200);
                    }
                }
            };
        }

        // Both branches share the 200 ms duration and start the end listener chosen above.
        valueAnimator.addListener(animatorListener);
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Implements all four callbacks as no-ops, so settleAnimation's subclasses override only
     * onAnimationEnd.
     */
    public static class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }

    /**
     * 初始化滑动参数
     */
    private void initMetrics() {
        // On API 19 and later, the background copies this view's left, top and right padding and
        // uses the navigation bar height as its bottom padding.
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            contentBg.setPadding(getPaddingLeft(), getPaddingTop(),
                    getPaddingRight(), ScreenUtils.getNavigationBarHeight());
        }

        // 系统用来进行判断是否属于拖动
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // One threshold, half the screen width, serves both directions. Integer division happens
        // before the float conversion, so a width of 1081 gives 540.
        slideThreshold = ScreenUtils.getScreenWidth(context) / 2;
    }

    /**
     * 点击未滑动时抖动提示文字
     *
     * @param ev
     */
    private void handleTap(MotionEvent ev) {

        // Runs on up or cancel before settleAnimation, and only when no slide state was chosen.
        // The hint shakes only if the finger stayed within the slop on both axes. The animation is
        // loaded once and reused.
        if (state == STATE_NONE) {
            // 获取触摸事件的X坐标
            float x = ev.getX();

            // 获取触摸事件的Y坐标
            float y = ev.getY();

            // 触摸的X轴偏移量
            float offsetX = x - touchDownX;

            // 触摸的Y轴偏移量
            float offsetY = y - touchDownY;

            if (Math.abs(offsetX) < touchSlop
                    && Math.abs(offsetY) < touchSlop) {

                if (shakeAnimation == null) {
                    shakeAnimation = AnimationUtils.loadAnimation(getContext(),
                            R.anim.shake);
                }

                slideHintView.startAnimation(shakeAnimation);
            }
        }
    }

    /**
     * 触摸的点是否在相机
     *
     * @param hitRect
     * @param x
     * @param y
     * @return
     */
    private boolean isPointInCamera(Rect hitRect, float x, float y) {
        // 手机y坐标
        y = y - contentView.getTop();
        cameraImage.getHitRect(hitRect);
        return hitRect.contains((int) x, (int) y);
    }

    /**
     * While the offset is positive, drawSlide applies translation and alpha before the children
     * draw. A zero or negative offset, such as a horizontal drag that moved back left of its
     * start, takes the rest branch. In the layout editor contentBg is never bound, because
     * onFinishInflate returns early.
     */
    @Override
    protected void dispatchDraw(final Canvas canv) {
        if (slideOffset > 0) {
            canv.drawColor(Color.TRANSPARENT);
            int saved = canv.save();
            drawSlide(canv);
            super.dispatchDraw(canv);
            canv.restoreToCount(saved);
        } else if (isInEditMode()) {
            super.dispatchDraw(canv);
        } else {
            contentBg.setTranslationY(0);
            contentBg.setTranslationX(0);
            setContentAlpha(1);
            super.dispatchDraw(canv);
        }
    }

    /**
     * Reached through the header's clean listener. Each call builds a new animator and sets
     * cleaning. The animation start prepares the result controller. Its end shows the header's
     * cleanMemory result, releases the animator and clears the flag.
     */
    @Override
    public void startClean() {
        final CleanAnimator animator = new CleanAnimator(getContext());
        cleanAnimator = animator;
        cleaning = true;
        animator.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);
                cleanController.prepare();
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // cleanMemory also moves the header's wave to the new level. Its float result is
                // truncated to int here.
                cleanController.showResult((int) (header.cleanMemory()));
                animator.release();
                cleaning = false;
            }
        });

        animator.setup((ViewGroup) contentBg.getParent());
        animator.start(toolWave);
    }

    public void handleTouch(MotionEvent ev) {

        // Public, so a host can feed events directly. ACTION_DOWN resets the state and records the
        // origin that every later offset is measured from.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setState(STATE_NONE);

                // 触摸的X轴初始位置
                touchDownX = ev.getX();

                // 触摸的Y轴初始位置
                touchDownY = ev.getY();
                break;
            // offsetY is computed as touchDownY - y, so it is positive for upward movement,
            // because screen y grows downward.
            case MotionEvent.ACTION_MOVE:
                // 获取触摸事件的X坐标
                float x = ev.getX();

                // 获取触摸事件的Y坐标
                float y = ev.getY();

                // 触摸的X轴偏移量
                float offsetX = x - touchDownX;

                // 触摸的Y轴偏移量
                float offsetY = touchDownY - y;

                // 如果界面未滑动，且触摸的点在系统默认的滑动阈值之外，则开始处理滑动
                if (state == STATE_NONE
                        && (offsetX > touchSlop || offsetY > touchSlop)) {

                    // 如果从左到右滑动的偏移量大于从下到上滑动的偏移量，则开始从左到右滑动
                    if (offsetX > offsetY) {
                        // The direction is fixed once per gesture. Horizontal wins only when the
                        // rightward displacement exceeds the upward one. For example, with a slop
                        // of 24, moving 30 right and 10 up starts a horizontal slide. Leftward or
                        // downward drags never start a slide.
                        setState(STATE_HORIZONTAL);
                    } else {
                        // The camera is tested before the phone icon. An upward drag that begins
                        // on neither leaves the state at STATE_NONE, so the gesture is ignored
                        // until release.
                        Rect hitRect = new Rect();
                        if (isPointInCamera(hitRect, touchDownX, touchDownY)) {

                            // 从相机图标开始滑动
                            setState(STATE_RIGHT);
                        } else if (isPointInPhone(hitRect, touchDownX,
                                touchDownY)) {

                            // 从手机图标开始滑动
                            setState(STATE_LEFT);
                        }
                    }
                }

                if (state == STATE_NONE) {
                    break;
                }

                // 从左向右滑动的偏移量
                if (state == STATE_HORIZONTAL) {

                    // 滑动的偏移量
                    slideOffset = x - touchDownX - touchSlop;

                    // 将滑动的偏移量赋值给释放界面后的偏移量，释放界面后根据偏移量与阈值比较，如果已经滑动到阈值，界面不复原
                    releaseOffsetX = slideOffset;
                    releaseOffsetY = 0;

                } else {
                    // Both branches subtract touchSlop, so the offset starts near zero when the
                    // slide begins instead of jumping by the slop. With a slop of 24, a finger 100
                    // px from its start gives an offset of 76.
                    slideOffset = touchDownY - y - touchSlop;
                    releaseOffsetX = 0;
                    releaseOffsetY = slideOffset;
                }

                // Checked on every move, but setThresholdReached notifies only on a crossing.
                setThresholdReached(slideOffset > slideThreshold);

                // 滑动时停止提示文字发光
                if (shimmerAnimator != null) {
                    shimmerAnimator.stop();
                }

                // The redraw runs dispatchDraw, which applies the new offset.
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cancel is handled like up: a short tap shakes the hint, then the offset settles
                // or flings.
                handleTap(ev);
                settleAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Restarts the header's wave and stops the shimmer; refreshContent is what starts the shimmer
     * again.
     */
    public void onResume() {
        header.startWave();

        if (shimmerAnimator != null) {
            shimmerAnimator.stop();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Tears down the header, cancels a running clean animation, resets the result controller
        // and stops the shimmer.
        if (header != null) {
            header.release();
        }

        if (cleanAnimator != null && cleanAnimator.isRunning()) {
            cleanAnimator.cancel();
        }

        if (cleanController != null) {
            cleanController.reset();
        }

        if (shimmerAnimator != null) {
            shimmerAnimator.stop();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the menu button registers this listener. It forwards to openMenu, which passes the
        // button as the anchor.
        if (id == R.id.toolbar_menu_more) {
            openMenu();
            return;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once set, touches go to FrameLayout's default handling instead of the gesture logic.
        // Nothing here sets it back to false.
        detached = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        // Order matters: context is needed by initMetrics, initViews binds headerStub before
        // inflateHeader, and contentBg must exist before initMetrics pads it. In edit mode none of
        // this runs.
        context = getContext();
        initViews();
        inflateHeader();
        initMetrics();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning true keeps this view as the target for the rest of the gesture after
        // ACTION_DOWN.
        if (detached) {
            return super.onTouchEvent(event);
        } else {
            handleTouch(event);
            return true;
        }
    }

    public void openMenu() {
        if (performListener != null) {
            performListener.onMenuClick(menuMoreButton);
        }
    }

    /**
     * Forwards to the header, which is inflated in onFinishInflate.
     */
    public void setDisplayData(String displayData) {
        header.setDisplayData(displayData);
    }

    public void setDisplayTime(String displayTime) {
        header.setDisplayTime(displayTime);
    }

    public void setILockerPerformListener(
            LockerPerformListener lockerPerformListener) {
        this.performListener = lockerPerformListener;
    }

    /**
     * Restarts the header's wave animation and the hint shimmer.
     */
    public void refreshContent() {
        header.updateWave();
        if (shimmerAnimator != null) {
            shimmerAnimator.start(slideHintView);
        }
    }
}
