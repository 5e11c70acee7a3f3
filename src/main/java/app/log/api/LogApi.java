package app.log.api;

import mvp.base.MvpPresenter;
import mvp.base.MvpView;

/**
 * 日志系统抽象接口
 *
 * 核心概念：
 *
 * - LogTarget: 接收日志的目标 (View)
 * - LogSink:   日志汇聚点 (Presenter)
 *
 * 与 MVP 的映射：
 *
 * - LogTarget 继承 MvpView
 * - LogSink   继承 MvpPresenter
 */
public class LogApi {

    /**
     * 日志目标
     */
    public interface LogTarget extends MvpView {
    }

    /**
     * 日志汇聚点
     * <p>
     * MVP 对应：
     * - Presenter (mvp.base.MvpPresenter)，其视图为 LogTarget
     */
    public interface LogSink extends MvpPresenter<LogTarget> {

    }
}
