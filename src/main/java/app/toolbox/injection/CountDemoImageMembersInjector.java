/*
 * Dagger members injector for CountDemoImageActivity: it keeps a provider of CountImageAdapter
 * and, on each injectMembers call, takes one adapter from it and writes that adapter straight into
 * the activity's countImageAdapter field.
 */
package app.toolbox.injection;

import com.elvivan.scan.toolbox.activity.CountDemoImageActivity;
import com.elvivan.scan.toolbox.adapter.CountImageAdapter;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

/**
 * 成员注入代码类
 */
@QualifierMetadata
@DaggerGenerated
public final class CountDemoImageMembersInjector implements MembersInjector<CountDemoImageActivity> {
  /**
   * Queried once per injectMembers call, not when this injector is built.
   */
  public final Provider<CountImageAdapter> countImageAdapterProvider;

  public CountDemoImageMembersInjector(Provider<CountImageAdapter> countImageAdapterProvider) {
    this.countImageAdapterProvider = countImageAdapterProvider;
  }

  public static MembersInjector<CountDemoImageActivity> create(
      Provider<CountImageAdapter> countImageAdapterProvider) {
    return new CountDemoImageMembersInjector(countImageAdapterProvider);
  }

  @Override
  public void injectMembers(CountDemoImageActivity instance) {
    injectCountImageAdapter(instance, countImageAdapterProvider.get());
  }

  @InjectedFieldSignature("com.elvivan.scan.toolbox.activity.CountDemoImageActivity.countImageAdapter")
  public static void injectCountImageAdapter(CountDemoImageActivity instance,
      CountImageAdapter countImageAdapter) {
    // A plain field write, so countImageAdapter must stay visible to this class, and the signature
    // annotation above must name it.
    instance.countImageAdapter = countImageAdapter;
  }
}
