package com.miverix.lulu.ui.base;

/**
 * The parser a BaseActivity screen keeps for turning replies into models.
 */
public class ObjectParser {
}
