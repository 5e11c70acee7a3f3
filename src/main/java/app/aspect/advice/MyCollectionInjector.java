/*
 * Hilt entry point installed in the activity component; the component implements this interface,
 * and its inject method fills the @Inject members of a MyCollectionActivity.
 */
package app.aspect.advice;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MyCollectionActivity.class)
public interface MyCollectionInjector {
  void inject(MyCollectionActivity myCollectionActivity);
}
