package app.log.callback;

/*
 * 无参数、无返回值的函数接口
 */
public interface VoidAction {
    /**
     * 执行
     */
    void execute();
}
