/*
 * Empty marker linking BasePresenterContract to the guide and SdkInitializer contracts.
 */
package app.base

interface BaseViewContract : BasePresenterContract {

}
