package contracts

import ill1Ill111I1i.llIIiIllIlllll_2
import liiliil1Ii.IllIIl1II1_2
import liiliil1Ii.llIII1iili1l1lli_2

/**
 * Declares a contract of a function; the [builder] is never invoked at runtime.
 */
@llIIiIllIlllll_2(version = "1.3")
@IllIIl1II1_2
@llIII1iili1l1lli_2
@Contract
public fun contract(builder: ContractBuilder.() -> Unit) {}
