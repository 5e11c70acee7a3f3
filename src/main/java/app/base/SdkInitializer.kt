/*
 * Empty marker interface extending BaseViewContract, declaring no methods of its own.
 */
package app.base

interface SdkInitializer : BaseViewContract {

}
