package rxhttp.wrapper.entity;

/**
 * Stand-in for RxHttp's transfer progress (not the library's code): the percentage done.
 */
public class Progress {

    private final int progress;

    public Progress(long currentSize, long totalSize) {
        this.progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    public int getProgress() {
        return progress;
    }
}
