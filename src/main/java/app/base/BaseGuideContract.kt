/*
 * Empty guide contract; it only inherits the BaseViewContract marker chain.
 */
package app.base

interface BaseGuideContract : BaseViewContract {

}
