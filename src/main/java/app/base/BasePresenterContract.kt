/*
 * Empty marker interface extending BaseContract; BaseViewContract builds on it.
 */
package app.base

interface BasePresenterContract : BaseContract {

}
