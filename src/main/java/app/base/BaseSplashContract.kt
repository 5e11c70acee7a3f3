/*
 * Empty splash contract that only adds the BaseView marker type.
 */
package app.base

interface BaseSplashContract : BaseView {

}
