package com.elvivan.module.common.util.timer;

/**
 * <p>描述：CountTimer计时监听 </p>
 *
 */
public interface CountUpListener extends CountTimer.Listener {
    /**
     * 计时开始回调
     */
    @Override
    void onStart(long currentTimeMillis);

    /**
     * 计时运行回调
     */
    @Override
    void onTick(long millisUntilFinished);

    /**
     * 计时暂停回调
     */
    @Override
    void onPause(long millisUntilFinished);

    /**
     * 计时继续回调
     */
    @Override
    void onResume(long currentTimeMillis);

    /**
     * 计时停止回调
     */
    @Override
    void onStop(long millisUntilFinished);
}
