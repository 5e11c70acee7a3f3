/*
 * Marker presenter interface with a nested marker Contract, both extending BaseContract.
 */
package app.base

interface BasePresenter:BaseContract {
    interface Contract : BaseContract
}
