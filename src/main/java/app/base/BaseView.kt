/*
 * Empty view marker extending BaseContract; BaseSplashContract builds on it.
 */
package app.base

interface BaseView:BaseContract {

}
