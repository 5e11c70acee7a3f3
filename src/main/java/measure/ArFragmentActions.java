package measure;

/**
 * The AR measuring screen's buttons as its engine fragment (ARCore or HUAWEI AR Engine) carries
 * them out.
 */
public interface ArFragmentActions {
    void addPoint();

    void rollback();

    void removeAll();

    void takePhoto();
}
