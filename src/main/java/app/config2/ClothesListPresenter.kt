/*
 * Groups named integer code constants for reference elsewhere.
 */
package app.config2

object ClothesListPresenter {
    const val CODE_703 = 703

    const val CODE_1 = 1

    const val CODE_2 = 2

    const val CODE_704 = 704

    const val CODE_3 = 3

    const val CODE_701 = 701

    const val CODE_702 = 702
}
