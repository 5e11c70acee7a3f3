/*
 * Route path strings for three screens, and the key names paired with the detail and result
 * routes.
 */
package app.constants

object Routes {

    // HomeActivity
    const val HOME_ROUTE = "/ident/IdentHomeActivity"

    // DetailActivity
    const val DETAIL_ROUTE = "/ident/IdentDetailActivity"
    const val BEAN_KEY = "bean"

    // ResultActivity
    const val RESULT_ROUTE = "/ident/AlriVanActivity"
    const val RESULT_KEY = "result"
}
