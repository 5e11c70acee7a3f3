package fragment.contextfix;



import android.content.Context;


import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Set;


import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;
import javax.inject.Qualifier;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;
import dagger.hilt.EntryPoint;

/** Reads the flag that turns off the fragment getContext fix. */
public final class FragmentContextFix {
  /** Qualifier for the flag binding. */
  @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
  @Qualifier
  public @interface DisableFragmentGetContextFix {
  }

  /** Returns the bound flag value, or true when none is bound. */
  public static boolean isGetContextFixDisabled(Context context) {
    // The set can hold zero or one value; more than one binding is rejected on the next step.
    Set<Boolean> flagValues =
        EntryPointAccessors.fromApplication(context, FlagProvider.class).getFlagValues();
    // Fails when two or more distinct values are bound, since a set cannot say which one should
    // win.
    Preconditions.checkState(
        flagValues.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    // With no binding, the fix counts as disabled, so callers get true by default.
    if (flagValues.isEmpty()) {
      return true;
    }
    // Safe to take the first element because the check above limits the set to a single value
    // here.
    return flagValues.iterator().next();
  }

  /** Module that declares the flag set. */
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class FragmentContextFixComponent {
    /**
     * Declares the set so it may be empty; without this, asking for an unbound set would fail.
     */
    @Multibinds
    @DisableFragmentGetContextFix
    public abstract Set<Boolean> getFlagValues();
  }

  /** Entry point that exposes the flag set. */
  @EntryPoint
  @InstallIn(SingletonComponent.class)
  public interface FlagProvider {
    /**
     * Must carry the same qualifier as the component method, or it would resolve to a different,
     * unqualified set.
     */
    @DisableFragmentGetContextFix
    Set<Boolean> getFlagValues();
  }
}
