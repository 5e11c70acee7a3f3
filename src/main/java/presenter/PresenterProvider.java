/*
 * Factory whose get() builds a new ProxyPresenterImpl on every call, while the factory itself is
 * one shared instance reached through getInstance().
 */
package presenter;

import factory.GeneratedCode;
import factory.InstanceFactory;
import factory.QualifierInfo;
import factory.ScopeInfo;

/**
 * 描述：{@link ProxyPresenterImpl} 的工厂
 */

@ScopeInfo
@QualifierInfo
@GeneratedCode
public final class PresenterProvider
        implements InstanceFactory<ProxyPresenterImpl> {
    
    /**
     * 内部类延时加载，保证单例
     */
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, so the JVM's class-initialization
         * rules yield a single instance without locking.
         */
        public static final PresenterProvider INSTANCE = new PresenterProvider();
        public static PresenterProvider getInstance() {
            return INSTANCE;
        }
    }
    
    public static PresenterProvider getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /** 构建{@link ProxyPresenterImpl}对象*/
    public static ProxyPresenterImpl createPresenter() {
        return new ProxyPresenterImpl();
    }
    
    /**
     * Nothing is cached here, so two callers never receive the same presenter.
     */
    @Override
    public ProxyPresenterImpl get() {
        return createPresenter();
    }
}
