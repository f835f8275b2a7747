package com.miverix.lulu.views;

/**
 * A page that shows one of four states in place of its content: loading, empty, error or the
 * content itself.
 */
public interface StateView {

    void showContent();

    void showEmpty();

    void showError();

    void showLoading();
}
