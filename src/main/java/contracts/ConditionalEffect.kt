/*
 * Result type of EffectScope.implies; adds no members to ContractDescription.
 */
package contracts

import ill1Ill111I1i.llIIiIllIlllll_2
import liiliil1Ii.IllIIl1II1_2

@llIIiIllIlllll_2(version = "1.3")
@Contract
@IllIIl1II1_2
interface ConditionalEffect : ContractDescription
