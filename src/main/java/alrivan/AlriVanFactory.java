/*
 * Dagger factory for ResultActivity; one shared factory instance comes from getInstance, and each
 * get call builds a fresh ResultActivity through createActivity.
 */
package alrivan;

import com.elvivan.implement_module_identification.ui.result.ResultActivity;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlriVanFactory implements Factory<ResultActivity> {

    public static ResultActivity createActivity() {
        return new ResultActivity();
    }

    public static AlriVanFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public ResultActivity get() {
        return createActivity();
    }

    /**
     * Holder class for the shared factory; Java creates the instance only when InstanceHolder is
     * first used.
     */
    public static final class InstanceHolder {

        public static final AlriVanFactory instance = new AlriVanFactory();

        public static AlriVanFactory getInstance() {
            return instance;
        }
    }
}
