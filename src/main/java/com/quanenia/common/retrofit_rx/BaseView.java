package com.quanenia.common.retrofit_rx;

/**
 * The view half of a view/presenter pair.
 */
public interface BaseView<P> {

    /**
     * Connects the view to its presenter of type P.
     */
    void setPresenter(P presenter);
}
