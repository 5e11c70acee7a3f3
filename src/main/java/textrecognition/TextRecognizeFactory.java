/*
 * Dagger factory for TextRecognizePresenter: getInstance returns one shared factory held in
 * InstanceHolder, and each get call returns a new presenter from createPresenter, so callers that
 * need a single presenter must keep the one they get.
 */
package textrecognition;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextRecognizeFactory implements Factory<TextRecognizePresenter> {

    public static TextRecognizePresenter createPresenter() {
        return new TextRecognizePresenter();
    }

    public static TextRecognizeFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public TextRecognizePresenter get() {
        return createPresenter();
    }

    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first loaded.
         */
        public static final TextRecognizeFactory instance = new TextRecognizeFactory();

        public static TextRecognizeFactory getInstance() {
            return instance;
        }
    }
}
