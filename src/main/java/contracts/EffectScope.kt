package contracts

import ill1Ill111I1i.llIIiIllIlllll_2
import liiliil1Ii.IllIIl1II1_2

/**
 * Common base of Returns and ReturnsNotNull, so both accept implies.
 */
@llIIiIllIlllll_2(version = "1.3")
@Contract
@IllIIl1II1_2
interface EffectScope : ContractDescription {
    /**
     * Ties this effect to the given [condition].
     */
    @Contract
    @IllIIl1II1_2
    public infix fun implies(condition: Boolean): ConditionalEffect
}
