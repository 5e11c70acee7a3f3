/*
 * Declares a final, empty subclass of BasePresenterFactory that adds no members.
 */
package app.base;

public final class BasePresenter extends BasePresenterFactory {

}
