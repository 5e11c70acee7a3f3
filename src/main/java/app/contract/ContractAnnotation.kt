package app.contract

/**
 * Opt-in marker for the contract DSL.
 */
@RequiresOptIn
@SinceKotlin("1.3")
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ContractAnnotation
