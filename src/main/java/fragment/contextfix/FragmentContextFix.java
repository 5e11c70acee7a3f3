package fragment.contextfix;

import I11IIIil1l.iIIiiI1IiII_2;

import IiiIl1il1iilIi.lliiiil1i1_2;

import android.content.Context;

import i111IiIl11.li1iIIi1IliIi1_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Set;

import lI1IilIii111.lI1liIiIi1i1l1I;

import ll11illIi1iiiIIl.lil11lI1lIi111ii_2;

/** Reads the flag that turns off the fragment getContext fix. */
public final class FragmentContextFix {
  /** Qualifier for the flag binding. */
  @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
  @lI1liIiIi1i1l1I
  public @interface DisableFragmentGetContextFix {
  }

  /** Returns the bound flag value, or true when none is bound. */
  public static boolean isGetContextFixDisabled(Context context) {
    // The set can hold zero or one value; more than one binding is rejected on the next step.
    Set<Boolean> flagValues =
        iIIiiI1IiII_2.lI1liIiIi1i1l1I(context, FlagProvider.class).getFlagValues();
    // Fails when two or more distinct values are bound, since a set cannot say which one should
    // win.
    lliiiil1i1_2.lI1liIiIi1i1l1I(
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
  @li1iIIi1IliIi1_2
  @IlI1IllI11.iIIiiI1IiII_2(IIlllII1IliIl.Ill11IiIiI_2.class)
  public abstract static class FragmentContextFixComponent {
    /**
     * Declares the set so it may be empty; without this, asking for an unbound set would fail.
     */
    @lil11lI1lIi111ii_2
    @DisableFragmentGetContextFix
    public abstract Set<Boolean> getFlagValues();
  }

  /** Entry point that exposes the flag set. */
  @IlI1IllI11.IiilIliiliiI1ilI_2
  @IlI1IllI11.iIIiiI1IiII_2(IIlllII1IliIl.Ill11IiIiI_2.class)
  public interface FlagProvider {
    /**
     * Must carry the same qualifier as the component method, or it would resolve to a different,
     * unqualified set.
     */
    @DisableFragmentGetContextFix
    Set<Boolean> getFlagValues();
  }
}
