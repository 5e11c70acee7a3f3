/*
 * Builds SettingAdapter objects for Dagger: get and newSettingAdapter each construct a new
 * adapter, so no adapter is shared between calls.
 */
package di.settings;

import com.elvivan.implement_module_camera.adapter.SettingAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingAdapterFactory implements Factory<SettingAdapter> {
  @Override
  public SettingAdapter get() {
    return newSettingAdapter();
  }

  public static SettingAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingAdapter newSettingAdapter() {
    return new SettingAdapter();
  }

  // The JVM initialises this holder on first access, which gives create one shared factory without
  // any locking.
  public static final class InstanceHolder {
    public static final SettingAdapterFactory INSTANCE = new SettingAdapterFactory();
  }
}
