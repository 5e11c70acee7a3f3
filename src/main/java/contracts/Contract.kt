package contracts

import ill1Ill111I1i.iI1lIiiI1I1l111_2
import ill1Ill111I1i.llIIiIllIlllll_2

/**
 * Marks the declarations of the contract DSL in this package.
 */
@llIIiIllIlllll_2(version = "1.3")
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@iI1lIiiI1I1l111_2
public annotation class Contract
