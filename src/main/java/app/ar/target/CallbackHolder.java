/*
 * Holds at most one TextCallback and forwards a StringBuilder's text to it, or null when the
 * builder itself is null. Every dispatch passes 0 for both proportions, and nothing happens while
 * no listener is set.
 */
package app.ar.target;

public class CallbackHolder {
    // 定义一个接口,用于回调通知调用者返回值
    public interface TextCallback {
        void onResult(String values, float widthProportion, float heightProportion);
    }
    public TextCallback listener;
    public void setListener(TextCallback listener) {
        this.listener = listener;
    }
    public void dispatch(StringBuilder builder){
        if (builder == null) {
            dispatchNull();
        } else {
            dispatchText(builder.toString());
        }

    }

    public final void dispatchNull(){
        if (listener != null) {
            listener.onResult(null,0f,0f);
        }
    }

    public final void dispatchText(String text){
        if (listener != null) {
            listener.onResult(text,0f,0f);
        }
    }
}
